// Stand-in for the GDT ad SDK's SplashAD: fetches on the main looper, shows a solid placeholder in
// the container and dismisses itself after a short countdown.
package com.qq.e.ads.splash;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.pi.IBidding;
import com.qq.e.comm.util.AdError;

/**
 * Shows a dark grey placeholder instead of an ad fetched from the network for any non-empty posId,
 * reports ticks of 3000, 2000 and 1000 ms a second apart, then removes it and reports dismissal;
 * fetchDelay is ignored.
 */
public class SplashAD implements IBidding {

    private static final long COUNTDOWN_MS = 3000;
    private static final long TICK_MS = 1000;
    private static final long VALID_FOR_MS = 30 * 60 * 1000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String posId;
    private final SplashADListener listener;
    private final Runnable click;
    private ViewGroup container;
    private View placeholder;

    public SplashAD(Activity activity, String posId, SplashADListener listener, int fetchDelay) {
        this.posId = posId;
        this.listener = listener;
        this.click = listener::onADClicked;
    }

    public void fetchAndShowIn(ViewGroup container) {
        this.container = container;
        handler.post(() -> {
            if (TextUtils.isEmpty(posId)) {
                listener.onNoAD(new AdError(5004, "没有广告"));
                return;
            }
            listener.onADLoaded(System.currentTimeMillis() + VALID_FOR_MS);
            placeholder = new View(container.getContext());
            placeholder.setBackgroundColor(Color.DKGRAY);
            container.addView(placeholder, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            GDTAdSdk.adOnScreen(click);
            listener.onADPresent();
            listener.onADExposure();
            tick(COUNTDOWN_MS);
        });
    }

    private void tick(long msLeft) {
        if (msLeft <= 0) {
            container.removeView(placeholder);
            GDTAdSdk.adOffScreen(click);
            listener.onADDismissed();
            return;
        }
        listener.onADTick(msLeft);
        handler.postDelayed(() -> tick(msLeft - TICK_MS), TICK_MS);
    }

    @Override
    public int getECPM() {
        return GDTAdSdk.getEcpm();
    }

    @Override
    public void sendWinNotification(int price) {
        // Sent to the ad network, which the stand-in does not have.
    }
}
