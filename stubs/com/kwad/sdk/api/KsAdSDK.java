// Stand-in for the Kuaishou SDK class com.kwad.sdk.api.KsAdSDK.
package com.kwad.sdk.api;

import android.content.Context;

public final class KsAdSDK {
    private static SdkConfig config;
    private static final KsLoadManager LOAD_MANAGER = new KsLoadManager();

    private KsAdSDK() {
    }

    /**
     * Only the config is kept; the context is unused and nothing else is set up here.
     */
    public static void init(Context ctx, SdkConfig sdkConfig) {
        config = sdkConfig;
    }

    /** Reports success to the kept config's start callback; does nothing before init. */
    public static void start() {
        if (config != null && config.startCallback != null) {
            config.startCallback.onSuccess();
        }
    }

    public static KsLoadManager getLoadManager() {
        return LOAD_MANAGER;
    }

    public static void pauseCurrentPlayer() {
        KsContentPage page = KsContentPage.current;
        if (page != null) {
            page.pauseVideo();
        }
    }

    public static void resumeCurrentPlayer() {
        KsContentPage page = KsContentPage.current;
        if (page != null) {
            page.resumeVideo();
        }
    }
}
