// Stand-in for the CSJ ad SDK's CSJSplashAd: shows a solid placeholder in the container and closes
// itself after a short countdown.
package com.bytedance.sdk.openadsdk;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

public class CSJSplashAd {

    private static final long COUNTDOWN_MS = 3000;
    private static final int CLOSE_TYPE_COUNTDOWN = 1;

    private SplashAdListener listener;
    private final Runnable click = () -> {
        if (listener != null) {
            listener.onSplashAdClick(this);
        }
    };
    private boolean shown;

    CSJSplashAd() {
    }

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    /**
     * Adds a dark gray view instead of fetched ad content and removes it after three seconds with
     * close type 1, where the SDK shows a real ad.
     */
    public void showSplashView(ViewGroup container) {
        if (shown) {
            return;
        }
        shown = true;
        View placeholder = new View(container.getContext());
        placeholder.setBackgroundColor(Color.DKGRAY);
        container.addView(placeholder, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TTAdSdk.play(click, () -> {
            if (listener != null) {
                listener.onSplashAdShow(this);
            }
        }, COUNTDOWN_MS, () -> {
            container.removeView(placeholder);
            if (listener != null) {
                listener.onSplashAdClose(this, CLOSE_TYPE_COUNTDOWN);
            }
        });
    }
}
