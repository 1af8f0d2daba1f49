/*
 * Loads and shows a full-screen video or interstitial ad for a platform code and reports the
 * result to an Adlistenter. initad sends "csj" through TTAdSdk.start to csj_quanpin_jingjia and
 * "ylh" to tengxun. Each loader shows the ad once it is cached or rendered, dismisses the dialog
 * around showing, and on close reports ECPM and a click flag through onSuccessRenwu. The
 * interstitial and the click flag live in fields, so each new tengxun call replaces the previous
 * ad and resets the flag.
 */
package com.example.newliebin_android.utils;

import android.app.Activity;
import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;

public class Quanpingutils {
    /**
     * Only one interstitial is held at a time; tengxun closes and destroys the old one before
     * creating the next.
     */
    public UnifiedInterstitialAD interstitialAD;
    /**
     * Shared click flag, reset at the start of each loader and sent as "1" or "0".
     */
    boolean click = false;

    /**
     * The csj branch ignores isrenwu: it always uses csj_quanpin_jingjia and reports errors
     * through onErrorRenwu. The argument order differs between the loaders: ggid comes before
     * adplacetbid for csj_quanpin_jingjia and after it for tengxun.
     */
    public void initad(boolean isrenwu, String adplacetbid, String platform, String ggid, Activity context, Adlistenter adlistenter) {
        if (platform.equals("ks")) {//快手
        } else if (platform.equals("csj")) {//穿山甲
            TTAdSdk.start(new TTAdSdk.Callback() {
                @Override
                public void success() {
                    csj_quanpin_jingjia(ggid, adplacetbid, context, adlistenter);
                }

                @Override
                public void fail(int code, String msg) {
                    adlistenter.dissdialog();
                    adlistenter.onErrorRenwu(ggid, "穿山甲——竞价全屏："+msg, ""+code);
                }
            });
        } else if (platform.equals("bd")) {//百度
        } else if (platform.equals("ylh")) {//腾讯
            tengxun(isrenwu, adplacetbid, ggid, context, adlistenter);
        } else if (platform.equals("gg")) {//谷歌

        } else {
            adlistenter.gotohome();
        }
    }


    public void csj_quanpin_jingjia(String ggid, String adplacetbid, Activity context, Adlistenter adlistenter) {
        click = false;
        // A fresh TTAdNative is made per call and is not kept in a field.
        TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(context);
        //step4:创建全屏广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(ggid)
                .setOrientation(TTAdConstant.HORIZONTAL)
                .setMediationAdSlot(
                        new MediationAdSlot.Builder()
                                .setMuted(true)
                                .setVolume(0.7f)
                                .setBidNotify(true)
                                .build()
                )
                .build();
        // Only the onFullScreenVideoCached overload that receives the ad acts; the other load
        // callbacks are empty.
        ttAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                adlistenter.onErrorRenwu(ggid, "穿山甲——竞价全屏："+message, ""+code);

            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
            }

            @Override
            public void onFullScreenVideoCached() {
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {
                // The listener is set before showFullScreenVideoAd so this showing's show, click
                // and close callbacks reach it.
                ttFullScreenVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        adlistenter.dissdialog();

                    }

                    @Override
                    public void onAdVideoBarClick() {
                        // Counted only if the bar is clicked before the ad closes, since onAdClose
                        // reads the flag.
                        click = true;
                    }

                    @Override
                    public void onAdClose() {
                        // Success is reported on close, not on show. The ECPM string is parsed and
                        // re-joined, so "80" is sent as "80.0". A null or non-numeric value is sent
                        // as "0.0".
                        String ecpm = ttFullScreenVideoAd.getMediationManager().getShowEcpm().getEcpm();
                        Log.e("aaa33_全屏", ""+ecpm);
                        double price = DemoBiddingC2SUtils.parseEcpm(ecpm);
                        adlistenter.onSuccessRenwu(adplacetbid, ""+price, ""+(click?1:0), "5");
                    }

                    @Override
                    public void onVideoComplete() {

                    }

                    @Override
                    public void onSkippedVideo() {
                    }
                });

                ttFullScreenVideoAd.showFullScreenVideoAd(context);
            }
        });

    }

    private void reportBiddingResult(UnifiedInterstitialAD ad) {
        DemoBiddingC2SUtils.reportBiddingWinLoss(ad);
    }


    public void tengxun(boolean isrenwu, String adplacetbid, String ggid, Activity context, Adlistenter adlistenter) {
        // A one-element array lets the listener callbacks change the flag, because a captured
        // local must be effectively final. It becomes true only in onRenderSuccess, so a close
        // before rendering reports nothing.
        final boolean[] isShown = {false};// 插屏广告是否已展示
        click = false;
        //如果之前创建实例对象不为空,就先关闭
        if (interstitialAD != null) {
            interstitialAD.close();
            interstitialAD.destroy();
            interstitialAD = null;
        }
        interstitialAD = new UnifiedInterstitialAD(context, ggid, new UnifiedInterstitialADListener() {
            /**
             * 广告加载成功，广告此时还没有展示
             */
            @Override
            public void onADReceive() {
                // dissdialog is called from several callbacks here, so it can run more than once
                // per load.
                adlistenter.dissdialog();
            }

            /**
             * 广告展示时曝光回调
             */
            @Override
            public void onADExposure() {

            }

            /**
             * 广告视频素材下载成功的回调
             */
            @Override
            public void onVideoCached() {
                // Task loads report the bidding result in onRenderSuccess, so only the others
                // report it here.
                if (!isrenwu) {
                    reportBiddingResult(interstitialAD);
                }
                interstitialAD.isValid();
            }

            /**
             * 广告加载失败，参数为本次拉取错误信息
             * @param adError
             */
            @Override
            public void onNoAD(AdError adError) {
                // Failures go to onErrorRenwu or onError depending on isrenwu, with the int error
                // code turned into text.
                adlistenter.dissdialog();
                if (isrenwu) {
                    adlistenter.onErrorRenwu(ggid, adError.getErrorMsg(), ""+adError.getErrorCode());
                } else {
                    adlistenter.onError(ggid, adError.getErrorMsg(), ""+adError.getErrorCode());
                }
            }

            /**
             * 点击回调
             */
            @Override
            public void onADClicked() {
                click = true;
            }

            /**
             * 广告离开应用回调
             */
            @Override
            public void onADLeftApplication() {

            }

            /**
             * 插屏广告打开回调
             */
            @Override
            public void onADOpened() {
                adlistenter.dissdialog();
            }

            /**
             * 插屏广告关闭回调
             */
            @Override
            public void onADClosed() {

                // Success needs both a completed render and isrenwu. ecpm is a double, so an ECPM
                // of 80 is sent as "80.0", with "5" passed as a fixed value.
                if (isShown[0] && isrenwu) {
                    double ecpm = interstitialAD.getECPM();
                    adlistenter.onSuccessRenwu(adplacetbid, ""+ecpm, ""+(click?1:0), "5");
                }
                adlistenter.dissdialog();
            }

            /**
             * 广告渲染成功回调
             */
            @Override
            public void onRenderSuccess() {
                if (isrenwu) {
                    reportBiddingResult(interstitialAD);
                }
                // Shows as soon as rendering succeeds, after the bidding report for isrenwu loads,
                // then marks the ad shown for onADClosed.
                interstitialAD.showFullScreenAD(context);
                adlistenter.dissdialog();
                isShown[0] = true;
            }

            /**
             * 广告渲染失败回调
             */
            @Override
            public void onRenderFail() {
                adlistenter.dissdialog();
                if (isrenwu) {
                    // A render failure has no error code, so an empty string is sent in its place.
                    adlistenter.onErrorRenwu(ggid, "广告渲染失败", "");
                } else {
                    adlistenter.onError(ggid, "广告渲染失败", "");
                }
            }
        });

        // Video in the interstitial starts muted; the option is set before loadFullScreenAD starts
        // the load.
        VideoOption option = new VideoOption.Builder()
                .setAutoPlayMuted(true)
                .build();
        interstitialAD.setVideoOption(option);
        interstitialAD.loadFullScreenAD();
    }

}
