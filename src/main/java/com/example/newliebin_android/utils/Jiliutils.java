/*
 * Loads and shows a rewarded video ad for a chosen platform code and reports the outcome to an
 * Adlistenter. initad picks the loader: "csj" goes through csj_jl, which either starts TTAdSdk and
 * runs csj_jili_jingjia or runs csjjili directly, and "ylh" runs tengxun. Each loader shows the ad
 * from a cache callback and calls dissdialog once the ad is on screen or has failed. The isrenwu
 * loads also report ECPM and a click flag through onSuccessRenwu, or failures through
 * onErrorRenwu. The click field is shared by every load on one instance.
 */
package com.example.newliebin_android.utils;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.comm.util.AdError;

import java.util.Map;

public class Jiliutils {
    /**
     * Kept in a field only by csj_jili_jingjia; csjjili builds its own local TTAdNative instead.
     */
    TTAdNative mTTAdNative;
    /**
     * Holds the csjjili ad between onRewardVideoAdLoad, which stores it, and the no-argument
     * onRewardVideoCached, which shows it and then sets it back to null so it is shown once.
     */
    private TTRewardVideoAd mttRewardVideoAd;
    /**
     * Assigned from the constructor's result before loadAD, so the listener callbacks can read
     * hasShown, isValid and getECPM from it; each call to tengxun replaces it.
     */
    public RewardVideoAD rewardVideoAD;
    /**
     * Set by the click callbacks and sent as "1" or "0" with onSuccessRenwu. tengxun and
     * csj_jili_jingjia reset it at the start; csjjili neither resets nor reads it.
     */
    boolean click=false;

    /**
     * Platform codes are matched exactly and case-sensitively, and a null platform throws
     * NullPointerException on equals. A code outside the listed ones goes straight to gotohome
     * without loading anything.
     */
    public void initad(boolean isrenwu,String adplacetbid, String platform, String ggid, Activity context, Adlistenter adlistenter) {
        if (platform.equals("ks")) {//快手
        } else if (platform.equals("csj")) {//穿山甲
            csj_jl(isrenwu,adplacetbid,ggid, context, adlistenter);

        } else if (platform.equals("bd")) {//百度

        } else if (platform.equals("ylh")) {//腾讯
            tengxun(isrenwu,adplacetbid, ggid, context,  adlistenter);

        } else if (platform.equals("gg")) {//谷歌

        }else {
            adlistenter.gotohome();
        }
    }

    /**
     * Passes the loaded RewardVideoAD to DemoBiddingC2SUtils.reportBiddingWinLoss; tengxun calls
     * it from onADLoad only when isrenwu is true.
     */
    private void reportBiddingResult(RewardVideoAD ad) {
        DemoBiddingC2SUtils.reportBiddingWinLoss(ad);
    }
    public void tengxun(boolean isrenwu,String adplacetbid, String ggid, Activity context, Adlistenter adlistenter) {
        // Reset per load so a click on an earlier ad is not reported for this one.
        click=false;
        rewardVideoAD = new RewardVideoAD(context, ggid, new RewardVideoADListener() {
            @Override
            public void onADLoad() {
                if(isrenwu){
                    reportBiddingResult(rewardVideoAD);
                }
            }

            @Override
            public void onVideoCached() {
                // Shows the ad as soon as its video is cached, and only if it has not been shown
                // yet and is still valid; dissdialog runs first so the dialog is gone before
                // playback starts.
                if (!rewardVideoAD.hasShown()) {
                    //此处展示激励视频广告
                    if (rewardVideoAD.isValid()) {
                        adlistenter.dissdialog();
                        rewardVideoAD.showAD();
                    }
                }
            }

            @Override
            public void onVideoComplete() {
            }

            @Override
            public void onADExpose() {

            }

            @Override
            public void onADClose() {
                //此处当视频广告关闭时回调
            }

            @Override
            public void onError(AdError error) {
                //此处收集失败回调
                ToastUtils.show("获取广告失败，请重试");
               // Failures go to onErrorRenwu or onError depending on isrenwu, after the toast; the
               // int error code is turned into text, so code 5004 arrives as "5004".
               if(isrenwu){
                   adlistenter.onErrorRenwu(ggid, error.getErrorMsg(), ""+error.getErrorCode());
               }else {
                   adlistenter.onError(ggid, error.getErrorMsg(), ""+error.getErrorCode());
               }

            }

            @Override
            public void onReward(Map<String, Object> map) {
                Log.e("aa","aa");
                // Only isrenwu loads report the reward. ecpm is a double, so an ECPM of 120 is
                // sent as "120.0"; the click flag is "1" after onADClick and "0" otherwise, and
                // "4" is a fixed value passed through.
                if(isrenwu){
                    double ecpm = rewardVideoAD.getECPM();
                    adlistenter.onSuccessRenwu(adplacetbid, ""+ecpm, ""+(click?1:0), "4");
                }
            }

            @Override
            public void onADShow() {

            }

            @Override
            public void onADClick() {
                click=true;
            }
        }, true);
        // The fixed custom data and user ID are attached before loadAD, which is the last step and
        // starts the request.
        ServerSideVerificationOptions options = new ServerSideVerificationOptions.Builder()
                .setCustomData("android,")
.setUserId("userId")
                .build();
        rewardVideoAD.setServerSideVerificationOptions(options);
        rewardVideoAD.loadAD();
    }

    private void csj_jl(boolean isrenwu,String adplacetbid,String ggid, Activity context, Adlistenter adlistenter) {
        // The isrenwu path starts TTAdSdk first and loads only from its success callback; the
        // other path calls csjjili without starting the SDK here.
        if(isrenwu){
            TTAdSdk.start(new TTAdSdk.Callback() {
                @Override
                public void success() {
                    csj_jili_jingjia(adplacetbid,ggid,context,adlistenter);
                }

                // A failed start dismisses the dialog and reports the failure through onErrorRenwu.
                @Override
                public void fail(int code, String msg) {
                    adlistenter.dissdialog();
                    adlistenter.onErrorRenwu(ggid, "穿山甲——竞价激励："+msg, ""+code);
                }
            });

        }else {
            csjjili(ggid,context,adlistenter);
        }
    }

//穿山甲 激励
public void csj_jili_jingjia(String adplacetbid,String ggid, Activity context, Adlistenter adlistenter) {
    // Reset so a click from a previous ad is not counted for this one.
    click=false;
    mTTAdNative = TTAdSdk.getAdManager().createAdNative(context);
    //step4:创建广告请求参数AdSlot

    AdSlot adSlot = new AdSlot.Builder()
            .setCodeId(ggid)
            //横屏方向
            .setOrientation(TTAdConstant.HORIZONTAL)
            //设置mediation激励视频的扩展参数
            .setMediationAdSlot(
                    new MediationAdSlot.Builder()
                            .setExtraObject("pangle", "pangleRewardCustomData")
                            .setExtraObject("gdt", "gdtRewardCustomData")
                            .setExtraObject("baidu", "baiduRewardCustomData")
                            .build()
            )
            .build();

    mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {

        // Load failures show two toasts and go to onErrorRenwu with the message prefixed and the
        // code turned into text.
        @Override
        public void onError(int code, String message) {
            ToastUtils.show("TAGCallback --> onError: " + code + ", " + message);
            ToastUtils.show("任务请求失败");
            adlistenter.onErrorRenwu(ggid, "穿山甲——竞价激励："+message, ""+code);
        }

        //视频广告加载后，视频资源缓存到本地的回调
        @Override
        public void onRewardVideoCached() {

        }
        //视频广告加载后，callback的返回值是广告类型
        @Override
        public void onRewardVideoAdLoad(TTRewardVideoAd ad) {

        }
        // Only this overload, which receives the ad, acts; onRewardVideoAdLoad and the no-argument
        // onRewardVideoCached are empty, so the ad is shown from here.
        @Override
        public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {
            // The interaction listener is set before showRewardVideoAd so the show, click, close
            // and reward callbacks of this showing reach it.
            ttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                @Override
                public void onAdShow() {
                    adlistenter.dissdialog();

                }

                @Override
                public void onAdVideoBarClick() {
                    // Read later in onRewardArrived to build the click flag.
                    click=true;
                }

                @Override
                public void onAdClose() {
                    // Close and video error dismiss the dialog as well as show, so dissdialog can
                    // run more than once for one ad.
                    adlistenter.dissdialog();
                }

                @Override
                public void onVideoComplete() {
                }

                @Override
                public void onVideoError() {
                    adlistenter.dissdialog();
                }

                @Override
                public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                }

                @Override
                public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
                    // Only a valid reward is reported. The ECPM arrives as a string and is parsed
                    // and then turned back into text, which normalises it: "120" becomes 120.0 and
                    // is sent as "120.0". A null or non-numeric value is sent as "0.0".
                    if (isRewardValid) {
                        double ecpm = DemoBiddingC2SUtils.parseEcpm(ttRewardVideoAd.getMediationManager().getShowEcpm().getEcpm());
                        adlistenter.onSuccessRenwu(adplacetbid, ""+ecpm, ""+(click?1:0), "4");
                    }
                }


                @Override
                public void onSkippedVideo() {
                }
            });

            ttRewardVideoAd.showRewardVideoAd(context);
        }
    });

}

    /**
     * Plain load with no isrenwu handling: failures go to onError, and its reward callbacks are
     * empty, so no success is reported from this path. It does not call TTAdSdk.start itself.
     */
    private void csjjili(String ggid, Activity context, Adlistenter adlistenter) {
    TTAdManager ttAdManager = TTAdSdk.getAdManager();
    TTAdNative ttAdNative = ttAdManager.createAdNative(context);

    //step4:创建广告请求参数AdSlot
    AdSlot adSlot = new AdSlot.Builder()
            .setCodeId(ggid)
            .setAdLoadType(TTAdLoadType.LOAD)//标注此次的广告请求为实时加载
            .setUserID("userId")
            .setMediaExtra("android,")
            .build();
    //step5:请求广告，对请求回调的广告作一些处理
    ttAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
        @Override
        public void onError(int code, String message) {
            adlistenter.onError(ggid, "穿山甲——激励："+message, ""+code);
        }
        //视频广告加载后，视频资源缓存到本地的回调
        @Override
        public void onRewardVideoCached() {
            Log.e("TAG", "Callback --> onRewardVideoCached");
            // Shows only if onRewardVideoAdLoad has already stored the ad; null means it has not
            // arrived or was already shown. Clearing the field right after showing keeps a later
            // cached callback from showing it again.
            if (mttRewardVideoAd != null) {
                //step7:在获取到广告后展示
                mttRewardVideoAd.showRewardVideoAd(context, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
                mttRewardVideoAd = null;
                adlistenter.dissdialog();
            }
        }

        @Override
        public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {

            // This overload only logs; the show happens in the no-argument overload above.
            Log.e("TAG", "Callback --> onRewardVideoCached");
        }

        //视频广告的素材加载完毕，比如视频url等，在此回调后，可以播放在线视频，网络不好可能出现加载缓冲，影响体验。
        @Override
        public void onRewardVideoAdLoad(TTRewardVideoAd ad) {

            Log.e("TAG", "Callback --> onRewardVideoAdLoad");
            // Stored so the no-argument onRewardVideoCached can show it; both listeners are
            // attached here, before any show.
            mttRewardVideoAd = ad;
            mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

                @Override
                public void onAdShow() {
                    Log.d("TAG", "Callback --> rewardVideoAd show");
                    // The dialog is dismissed here on show, and also right after showRewardVideoAd
                    // in the cached callback.
                    adlistenter.dissdialog();
                }

                @Override
                public void onAdVideoBarClick() {
                    Log.d("TAG", "Callback --> rewardVideoAd bar click");
                }

                @Override
                public void onAdClose() {
                    Log.d("TAG", "Callback --> rewardVideoAd close");
                }

                @Override
                public void onVideoComplete() {
                    Log.d("TAG", "Callback --> rewardVideoAd complete");
                }

                @Override
                public void onVideoError() {
                    Log.e("TAG", "Callback --> rewardVideoAd error");
                }

                @Override
                public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {

                }

                @Override
                public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {

                }

                @Override
                public void onSkippedVideo() {
                    Log.e("TAG", "Callback --> rewardVideoAd has onSkippedVideo");
                }
            });
            // The play-again listener only logs and reports nothing to adlistenter.
            mttRewardVideoAd.setRewardPlayAgainInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

                @Override
                public void onAdShow() {
                    Log.d("TAG", "Callback --> rewardPlayAgain show");
                }

                @Override
                public void onAdVideoBarClick() {
                    Log.d("TAG", "Callback --> rewardPlayAgain bar click");
                }

                @Override
                public void onAdClose() {
                    Log.d("TAG", "Callback --> rewardPlayAgain close");
                }

                @Override
                public void onVideoComplete() {
                    Log.d("TAG", "Callback --> rewardPlayAgain complete");
                }

                @Override
                public void onVideoError() {
                    Log.e("TAG", "Callback --> rewardPlayAgain error");
                }

                @Override
                public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {

                }

                @Override
                public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {

                }

                @Override
                public void onSkippedVideo() {
                    Log.e("TAG", "Callback --> rewardPlayAgain has onSkippedVideo");
                }
            });
        }
    });

}

}
