// Stand-in for the CSJ ad SDK's TTAdSdk: start succeeds once init was called, and it holds the
// network's eCPM and the ad on screen for the test hooks.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class TTAdSdk {

    private static final TTAdManager AD_MANAGER = new TTAdManager();
    private static TTAdConfig config;
    private static String ecpm = "0";
    private static Runnable shownAdClick;

    private TTAdSdk() {
    }

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    public static void init(Context context, TTAdConfig adConfig) {
        config = adConfig;
    }

    public static void start(Callback callback) {
        if (config != null) {
            callback.success();
        } else {
            callback.fail(-1, "TTAdSdk.init was not called");
        }
    }

    public static TTAdManager getAdManager() {
        return AD_MANAGER;
    }

    /** Test hook: the eCPM every CSJ ad reports through its mediation manager. Default "0". */
    public static void setEcpm(String value) {
        ecpm = value;
    }

    public static String getEcpm() {
        return ecpm;
    }

    /** Test hook: clicks the CSJ ad on screen now, if any. */
    public static void clickShownAd() {
        if (shownAdClick != null) {
            shownAdClick.run();
        }
    }

    /**
     * Stand-in plumbing for a shown ad: it is on screen (clickable) from now, its show callback is
     * posted, and after playMs it leaves the screen and ends.
     */
    static void play(Runnable click, Runnable show, long playMs, Runnable end) {
        shownAdClick = click;
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(show);
        handler.postDelayed(() -> {
            if (shownAdClick == click) {
                shownAdClick = null;
            }
            end.run();
        }, playMs);
    }
}
