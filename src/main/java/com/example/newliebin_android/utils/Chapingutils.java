/*
 * Loads and shows an interstitial ad from one of two ad networks and reports the result to an
 * Adlistenter. initad picks the network by platform string; the Tencent path keeps one
 * UnifiedInterstitialAD in a field and tears down the previous one first, while the Pangle path
 * either loads a plain full-screen video or, for task ads, starts the SDK and then loads a
 * mediated ad with bid notification. The shared click field is reset when a Tencent or mediated
 * load begins, set by click callbacks, and sent as 1 or 0 with the eCPM when a task ad closes.
 * Task requests report through onSuccessRenwu and onErrorRenwu, other requests through onError.
 */
package com.example.newliebin_android.utils;

import android.app.Activity;
import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;

public class Chapingutils {
    /**
     * The listener callbacks read this field, not a captured copy, so they act on whatever
     * instance it holds when they fire; tengxun replaces it on every call.
     */
    public UnifiedInterstitialAD interstitialAD;


    /**
     * @param platform    广告提供方
     * @param codeId      广告的id
     * @param adlistenter 广告结果回调
     */
    public void initad(boolean isrenwu, String adplacetbid, String platform, String codeId, Activity context, Adlistenter adlistenter) {
        // "csj" and "ylh" load an ad. "ks", "bd" and "gg" do nothing and never call adlistenter.
        // Any other value goes home. A null platform throws.
        if (platform.equals("ks")) {
        } else if (platform.equals("csj")) {
            csj_cp(isrenwu, adplacetbid, codeId, context, adlistenter);
        } else if (platform.equals("bd")) {
        } else if (platform.equals("ylh")) {
            tengxun(isrenwu, adplacetbid, codeId, context, adlistenter);
        } else if (platform.equals("gg")) {
        } else {
            adlistenter.gotohome();
        }
    }

    //==========广点通插屏广告=========================

    boolean click = false;

    /**
     * isShown is a one-element array because the anonymous listener can only capture effectively
     * final locals yet must set the flag; each call gets a fresh one, unlike click, which is a
     * field.
     */
    public void tengxun(boolean isrenwu, String adplacetbid, String codeid, Activity context, Adlistenter adlistenter) {
        boolean[] isShown = {false};
        click = false;
        // Any earlier interstitial is closed and destroyed before the field is reassigned, so at
        // most one is held at a time.
        if (interstitialAD != null) {
            interstitialAD.close();
            interstitialAD.destroy();
            interstitialAD = null;
        }
        interstitialAD = new UnifiedInterstitialAD(context, codeid, new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                // dissdialog can be called several times for one ad (on receive, open and render
                // success), so listener implementations must handle repeated calls.
                adlistenter.dissdialog();
            }

            @Override
            public void onVideoCached() {
                //上报竞价结果; task ads report in onRenderSuccess instead
                if (!isrenwu) {
                    DemoBiddingC2SUtils.reportBiddingWinLoss(interstitialAD);
                }
                interstitialAD.isValid();
                //插屏广告视频型素材下载完成。在视频类广告中，此回调后的广告展示不消耗用户流量
            }

            @Override
            public void onNoAD(AdError adError) {
                // Errors are routed by isrenwu, and the numeric code is turned into a string, so
                // error 5004 is reported as "5004" with the SDK message.
                adlistenter.dissdialog();
                if (isrenwu){
                    adlistenter.onErrorRenwu(codeid, adError.getErrorMsg(), "" + adError.getErrorCode());
                } else {
                    adlistenter.onError(codeid, adError.getErrorMsg(), "" + adError.getErrorCode());
                }

            }

            @Override
            public void onADOpened() {
                adlistenter.dissdialog();
            }

            @Override
            public void onADClicked() {
                // Read in onADClosed to report whether the user clicked this ad.
                click = true;
            }

            @Override
            public void onADClosed() {
                // isShown is set only in onRenderSuccess after show, so a close without a
                // successful render reports nothing; non-task ads report nothing on close either.
                if (isShown[0]) {
                    if (isrenwu) {
                        // getECPM yields an int that is widened to double, so an eCPM of 120 is
                        // sent as "120.0".
                        double ecpm = interstitialAD.getECPM();
                        adlistenter.onSuccessRenwu(adplacetbid, "" + ecpm, "" + (click ? 1 : 0), "2");
                    }
                }
            }

            @Override
            public void onADLeftApplication() {
            }

            @Override
            public void onRenderSuccess() {
                //专为模板渲染设计的回调方法，原生广告不会回调此方法,广告渲染成功
                //模版广告 渲染成功拿到cpm
                if (isrenwu) {
                    reportBiddingResult(interstitialAD);
                }
                // isShown is set after show so that onADClosed treats the ad as displayed.
                interstitialAD.show();
                adlistenter.dissdialog();
                isShown[0] = true;
                int ecpm = interstitialAD.getECPM();
                System.out.println("getECPM------" + ecpm + " ====" + interstitialAD.getExtraInfo());
            }

            @Override
            public void onRenderFail() {
                //专为模板渲染设计的回调方法，原生广告不会回调此方法,广告渲染失败
                adlistenter.dissdialog();
                // A render failure reports a fixed message with an empty code string, routed by
                // isrenwu as in onNoAD.
                if (isrenwu) {
                    adlistenter.onErrorRenwu(codeid, "广告渲染失败", "");
                } else {
                    adlistenter.onError(codeid, "广告渲染失败", "");
                }
            }

            @Override
            public void onADExposure() {
                //专为原生插屏设计的回调方法，模板广告不会回调此方法,原生广告被渲染出来
            }
        });

        // Videos autoplay muted; the option is set before loadAD starts the request.
        VideoOption option = new VideoOption.Builder()
                .setAutoPlayMuted(true)// 可选是否静音
                .build();
        interstitialAD.setVideoOption(option);
        interstitialAD.loadAD();
    }

    /**
     * 上报广点通模版插屏竞价结果
     */
    private void reportBiddingResult(UnifiedInterstitialAD ad) {
        // The same report the non-task path makes in onVideoCached, here for the ad that just
        // rendered.
        DemoBiddingC2SUtils.reportBiddingWinLoss(ad);
    }


    //===========穿山甲插屏===

    TTAdNative mTTAdNative;
    /**
     * Holds the non-task ad from load until the cache callback shows it, then is cleared so a
     * repeated cache callback does not show it again.
     */
    private TTFullScreenVideoAd mttFullVideoAd;

    private void csj_cp(boolean isrenwu, String adplacetbid, String codeId, Activity context, Adlistenter adlistenter) {
        if (isrenwu) {
            // Task ads load only after TTAdSdk.start succeeds. On fail the dialog is dismissed and
            // the failure goes to onErrorRenwu.
            TTAdSdk.start(new TTAdSdk.Callback() {
                @Override
                public void success() {

                    csj_chaping_jingjia(codeId, adplacetbid, context, adlistenter);
                }

                @Override
                public void fail(int code, String msg) {
                    adlistenter.dissdialog();
                    adlistenter.onErrorRenwu(codeId, "穿山甲——竞价插屏：" + msg, "" + code);
                }
            });

        } else {
            csjloadAd(codeId, context, adlistenter);
        }
    }

    /**
     * @param codeId 普通的插屏任务
     */
    private void csjloadAd(String codeId, Activity context, Adlistenter adlistenter) {
        // A plain load with a 500 by 500 dp template size and no mediation settings, unlike the
        // task path.
        AdSlot adSlot = new AdSlot.Builder()
                .setAdLoadType(TTAdLoadType.LOAD)//标注此次广告请求的用途
                .setCodeId(codeId)//广告位id
                .setExpressViewAcceptedSize(500, 500)//期望模板广告view的size,单位dp
                .build();
        // A new native object is made on each call and stored in mTTAdNative.
        TTAdManager ttAdManager = TTAdSdk.getAdManager();
        //step2:在合适的时机申请权限，如果已有权限，跳过下面方法
        ttAdManager.requestPermissionIfNecessary(context);
        //step3:创建TTAdNative对象，用于调用广告请求接口
        mTTAdNative = ttAdManager.createAdNative(context);

        mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // Non-task errors go to onError; on this path the dialog is dismissed only from
                // onAdShow.
                adlistenter.onError(codeId, "穿山甲——激励：" + message, "" + code);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd fullScreenVideoAd) {
                // Only onAdShow acts, dismissing the dialog; close, click and completion are
                // ignored, so non-task Pangle ads report no success and never set click.
                mttFullVideoAd = fullScreenVideoAd;
                mttFullVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        adlistenter.dissdialog();
                    }

                    @Override
                    public void onAdVideoBarClick() {
                    }

                    @Override
                    public void onAdClose() {
                    }

                    @Override
                    public void onVideoComplete() {
                    }

                    @Override
                    public void onSkippedVideo() {
                    }
                });
            }

            @Override
            public void onFullScreenVideoCached() {

            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                if (mttFullVideoAd != null) {
                    // 调用show方法的时候记得传入Activity
                    mttFullVideoAd.showFullScreenVideoAd(context, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
                    mttFullVideoAd = null;
                }
            }
        });
    }

    /**
     * @param codeId      广告代码ID
     * @param adlistenter 回调接口
     */
    public void csj_chaping_jingjia(String codeId, String adplacetbid, Activity context, Adlistenter adlistenter) {
        // Reset so a click on an earlier ad is not reported for this one.
        click = false;
        TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(context);
        // Muted at volume 0.7 with bid notification on; this config goes into a horizontal slot.
        MediationAdSlot mediationAdSlot = new MediationAdSlot.Builder()
                .setMuted(true)//设置静音,配置广告声音
                .setVolume(0.7f)
                .setBidNotify(true) //媒介可配置是否在广告返回时进行竞价结果通知
                .build();
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)//广告位id
                .setOrientation(TTAdConstant.HORIZONTAL)
                .setMediationAdSlot(mediationAdSlot)
                .build();
        ttAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // Load errors here go to onErrorRenwu with no dialog dismissal, unlike the SDK
                // start failure in csj_cp.
                adlistenter.onErrorRenwu(codeId, "穿山甲——竞价插屏：" + message, "" + code);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {

            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                // The listener is attached before showFullScreenVideoAd below, so onAdShow and
                // onAdClose reach it.
                ad.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        adlistenter.dissdialog();
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        // Read in onAdClose, which then reports click as "1".
                        click = true;
                    }

                    @Override
                    public void onAdClose() {
                        // Success is reported on close whether or not the video finished. The eCPM
                        // string is parsed, so "1234.5" is sent as "1234.5" and "12" as "12.0". A
                        // missing or non-numeric value is sent as "0.0".
                        String ecpm = ad.getMediationManager().getShowEcpm().getEcpm();
                        Log.e("aaa33_插屏", "" + ecpm);
                        double price = DemoBiddingC2SUtils.parseEcpm(ecpm);
                        // Sent on each close with style "2"; click is "1" if the video bar was
                        // tapped, otherwise "0".
                        adlistenter.onSuccessRenwu(adplacetbid, "" + price, "" + (click ? 1 : 0), "2");
                    }

                    @Override
                    public void onVideoComplete() {


                    }

                    @Override
                    public void onSkippedVideo() {
                    }
                });
                // Shown with the Activity passed in from initad, which is also used to create the
                // native object.
                ad.showFullScreenVideoAd(context);
            }

            @Override
            public void onFullScreenVideoCached() {

            }
        });
    }
}
