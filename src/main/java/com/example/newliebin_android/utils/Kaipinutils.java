/*
 * Loads a splash ad into a given ViewGroup and tells the listener when the app should move on.
 * initad chooses the loader by platform code: "csj" starts TTAdSdk and then runs CSJloadSplashAd,
 * and "ylh" runs tengxun. Both loaders call gotohome when the ad closes or fails, and report
 * failures through onError, before gotohome on the CSJ path and after it on the tengxun path.
 * splashAD keeps the current SplashAD so its load callback can report the bidding result.
 */
package com.example.newliebin_android.utils;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADZoomOutListener;
import com.qq.e.comm.util.AdError;

public class Kaipinutils {

    String TAG="广告";

    SplashAD splashAD=null;
    /**
     * Platform must be non-null; a code outside the listed ones goes to gotohome at once.
     */
    public void initad(String platform, String ggid, Activity context, ViewGroup layoutView, Adlistenter adlistenter) {
        if (platform.equals("ks")) {//快手

        } else if (platform.equals("csj")) {//穿山甲
            // Loading waits for TTAdSdk.start to succeed before any request is made.
            TTAdSdk.start(new TTAdSdk.Callback() {
                @Override
                public void success() {
                    CSJloadSplashAd(ggid,context,layoutView,adlistenter);
                }
                @Override
                public void fail(int code, String msg) {

                }
            });
        } else if (platform.equals("bd")) {//百度

        } else if (platform.equals("ylh")) {//腾讯
            tengxun(ggid,context,layoutView,adlistenter);
        } else if (platform.equals("gg")) {//谷歌

        }else {
            adlistenter.gotohome();
        }
    }


    public void CSJloadSplashAd(String ggid,Activity context, ViewGroup layoutView,  Adlistenter adlistenter) {

        // The request sizes come from the screen: the image size in pixels, and the express view
        // size in dp, with the pixel height converted through px2dip.
        float expressViewWidth = UIUtils.getScreenWidthDp(context);
        int imageWidth = UIUtils.getScreenWidthInPx(context);
        int imageHeight = UIUtils.getScreenHeight(context);
        float expressViewHeight = UIUtils.px2dip(context, imageHeight);

        TTAdManager ttAdManager = TTAdSdk.getAdManager();
        TTAdNative ttAdNative = ttAdManager.createAdNative(context);
        //step4:创建广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(ggid)
                .setImageAcceptedSize(imageWidth,imageHeight) //单位px
                .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight)//单位dp
                .setAdLoadType(TTAdLoadType.PRELOAD)//标注此次的广告请求为预加载
                .build();

        //step5:请求广告
        ttAdNative.loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashLoadFail(CSJAdError error) {
                // A load failure is logged, reported through onError and then moves on with
                // gotohome.
                Log.d(TAG, String.valueOf(error.getMsg()));
                adlistenter.onError(ggid, "穿山甲——开屏："+error.getMsg(), ""+error.getCode());
                adlistenter.gotohome();
            }

            @Override
            public void onSplashLoadSuccess(CSJSplashAd ad) {

            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd ad) {
                //获取SplashView
                if (ad == null) {
                    return;
                }
                // The view is only replaced and shown while the layout exists and the activity is
                // not finishing; removeAllViews clears earlier children so the splash view is the
                // only child.
                if (layoutView != null && !context.isFinishing()) {
                    layoutView.removeAllViews();
                    //把SplashView 添加到ViewGroup中
                    ad.showSplashView(layoutView);
                    //设置开屏广告interact监听器
                    ad.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                        @Override
                        public void onSplashAdShow(CSJSplashAd ad) {

                        }

                        @Override
                        public void onSplashAdClick(CSJSplashAd ad) {
                        }

                        @Override
                        public void onSplashAdClose(CSJSplashAd ad, int closeType) {
                            // Closing, for any closeType, moves on to gotohome.
                            adlistenter.gotohome();
                        }

                    });
                }

            }

            @Override
            public void onSplashRenderFail(CSJSplashAd ad, CSJAdError error) {
                // A render failure is handled the same way as a load failure.
                adlistenter.onError(ggid, "穿山甲——开屏："+error.getMsg(), ""+error.getCode());
                adlistenter.gotohome();
            }

        }, 3000); //设置超时时间
    }

    public void tengxun(String ggid, Activity activity, ViewGroup layoutView, Adlistenter adlistenter) {
        try {
            // Stored in the field before fetchAndShowIn so onADLoaded can pass it to
            // reportBiddingWinLoss.
            splashAD=new SplashAD(activity, ggid,
                    new SplashADZoomOutListener() {
                        @Override
                        public void onADDismissed() {
                            adlistenter.gotohome();
                        }

                        @Override
                        public void onNoAD(AdError adError) {
                            // Here gotohome runs before onError, the reverse of the order on the
                            // CSJ path.
                            adlistenter.gotohome();
                            adlistenter.onError(ggid, "腾讯——开屏："+adError.getErrorMsg(), ""+adError.getErrorCode());
                        }

                        @Override
                        public void onADPresent() {

                        }

                        @Override
                        public void onADClicked() {

                        }

                        @Override
                        public void onADTick(long l) {

                        }

                        @Override
                        public void onADExposure() {
                            // The dialog is dismissed on exposure, when the ad is first seen.
                            adlistenter.dissdialog();
                        }

                        @Override
                        public void onADLoaded(long l) {
                            DemoBiddingC2SUtils.reportBiddingWinLoss(splashAD);
                        }

                        @Override
                        public void onZoomOut() {

                        }

                        @Override
                        public void onZoomOutPlayFinish() {

                        }

                        @Override
                        public boolean isSupportZoomOut() {
                            return false;
                        }
                    } ,  0);

            splashAD.fetchAndShowIn(layoutView);
        } catch (Exception e) {
            // Any exception thrown while constructing the ad or starting the fetch falls back to
            // gotohome, so the app still moves on.
            adlistenter.gotohome();
        }
    }

}
