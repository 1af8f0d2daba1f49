// Stand-in for the GDT ad SDK's GDTAdSdk: start succeeds once initWithoutStart was called, and it
// holds the network's eCPM and the ad on screen for the test hooks.
package com.qq.e.comm.managers;

import android.content.Context;

public final class GDTAdSdk {

    private static boolean initialized;
    private static int ecpm;
    private static Runnable shownAdClick;

    private GDTAdSdk() {
    }

    public interface OnStartListener {
        void onStartSuccess();

        void onStartFailed(Exception e);
    }

    public static void initWithoutStart(Context context, String appId) {
        initialized = true;
    }

    public static void start(OnStartListener listener) {
        if (initialized) {
            listener.onStartSuccess();
        } else {
            listener.onStartFailed(new IllegalStateException("initWithoutStart was not called"));
        }
    }

    /** Test hook: the eCPM every GDT ad reports from getECPM(). Default 0. */
    public static void setEcpm(int value) {
        ecpm = value;
    }

    public static int getEcpm() {
        return ecpm;
    }

    /** Test hook: clicks the GDT ad on screen now, if any. */
    public static void clickShownAd() {
        if (shownAdClick != null) {
            shownAdClick.run();
        }
    }

    /** Stand-in plumbing: an ad registers its click callback while it is on screen. */
    public static void adOnScreen(Runnable click) {
        shownAdClick = click;
    }

    public static void adOffScreen(Runnable click) {
        if (shownAdClick == click) {
            shownAdClick = null;
        }
    }
}
