/*
 * Initializes three ad SDKs with fixed app ids and names: one through a separate
 * register-then-start step whose callbacks do nothing, one from a built config with mediation and
 * debug mode on, and one whose init is rerun before each scene builder or load manager is handed
 * out.
 */
package com.example.newliebin_android.utils;

import android.content.Context;
import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.example.newliebin_android.BaseApp;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsInitCallback;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.SdkConfig;
import com.qq.e.comm.managers.GDTAdSdk;

public class AD_utls {


    //=================优量汇=====================


    /**
     * 初始化优量汇SDK
     */
    public static void init_ylh(Context context) {

        // initWithoutStart only registers the app id; the start call below is what begins startup,
        // so both are needed, in this order.
        GDTAdSdk.initWithoutStart(context, "YOUR_GDT_APP_ID");// 传入应用在接入流量主时申请的appid

// 调用start方法
        GDTAdSdk.start(new GDTAdSdk.OnStartListener() {
            @Override
            public void onStartSuccess() {
                // 初始化SDK成功的回调
            }

            @Override
            public void onStartFailed(Exception e) {
                // 初始化SDK失败的回调
            }
        });
    }

    //===========csj============

    public static void init_csj(Context context) {
        //初始化穿山甲
        TTAdSdk.init(context, buildConfig(context));
    }


    /**
     * The context argument is not read; the config holds only the fixed app id, app name, debug
     * flag and mediation flag.
     */
    private static TTAdConfig buildConfig(Context context) {
        return new TTAdConfig.Builder()
                .appId("YOUR_CSJ_APP_ID")//应用id
                .appName("粒记帮助手_android")//应用名称
                .debug(true)
                .useMediation(true)//开启聚合
                .build();
    }

    //===========快手===========


    public static void init_ks(Context context) {
        // Init runs before start because the start callback that logs the outcome is passed in
        // through the init config.
        initKSSDK(context);
        KsAdSDK.start();

    }


    public static KsScene.Builder createKSSceneBuilder(long posid) {
        // Init is repeated here with the application instance, so callers can build a scene
        // without first calling init_ks.
        initKSSDK(BaseApp.getInstance());

        KsScene.Builder builder = new KsScene.Builder(posid);// 此posId为快手联盟后台申请的广告位id
        // Sets the back URL given to the builder, which is returned to the caller unbuilt so it
        // can add more settings.
        builder.setBackUrl("ksad://returnback");
        return builder;
    }

    public static KsLoadManager getLoadManager() {
        initKSSDK(BaseApp.getInstance());
        // Init runs first for the same reason as in createKSSceneBuilder, so the returned manager
        // never comes before an init call.
        return KsAdSDK.getLoadManager();
    }

    public static void initKSSDK(Context context) {
        KsAdSDK.init(context, new SdkConfig.Builder()
                .appId("YOUR_KS_APP_ID")
                .appName("粒记帮助手_android")
                .showNotification(true) //是否让下载完成的apk在通知栏显示图标，用于安装
                .debug(true)
                .setStartCallback(new KsInitCallback() {
                    @Override
                    public void onSuccess() {
                        Log.i("快手", "start success");
                    }

                    @Override
                    public void onFail(int i, String s) {
                        Log.i("快手", "start fail msg: " + s);
                    }
                })

                .build());
    }

}
