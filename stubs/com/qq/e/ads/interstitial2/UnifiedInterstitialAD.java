// Stand-in for the GDT ad SDK's UnifiedInterstitialAD: loads on the main looper, then "plays" for a
// fixed time once shown and closes by itself.
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.pi.IBidding;
import com.qq.e.comm.util.AdError;

import java.util.HashMap;
import java.util.Map;

/**
 * Reports a loaded ad on the main looper for any non-empty posId, where the real SDK asks the ad
 * network; show() posts opened and exposure and closes itself after five seconds. The video option
 * is ignored, and eCPM comes from GDTAdSdk.setEcpm.
 */
public class UnifiedInterstitialAD implements IBidding {

    private static final long PLAY_TIME_MS = 5000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String posId;
    private final UnifiedInterstitialADListener listener;
    private final Runnable click;
    private boolean loaded;
    private boolean shown;
    private boolean closed;
    private boolean destroyed;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.posId = posId;
        this.listener = listener;
        this.click = listener::onADClicked;
    }

    public void setVideoOption(VideoOption option) {
    }

    public void loadAD() {
        handler.post(() -> {
            if (TextUtils.isEmpty(posId)) {
                listener.onNoAD(new AdError(5004, "没有广告"));
                return;
            }
            loaded = true;
            listener.onADReceive();
            if (!destroyed) {
                listener.onVideoCached();
            }
            if (!destroyed) {
                listener.onRenderSuccess();
            }
        });
    }

    public void loadFullScreenAD() {
        loadAD();
    }

    public boolean isValid() {
        return loaded && !shown && !destroyed;
    }

    public void show() {
        if (!isValid()) {
            return;
        }
        shown = true;
        GDTAdSdk.adOnScreen(click);
        handler.post(() -> {
            listener.onADOpened();
            listener.onADExposure();
        });
        handler.postDelayed(this::close, PLAY_TIME_MS);
    }

    public void showFullScreenAD(Activity activity) {
        show();
    }

    public void close() {
        if (!shown || closed || destroyed) {
            return;
        }
        closed = true;
        handler.removeCallbacksAndMessages(null);
        GDTAdSdk.adOffScreen(click);
        listener.onADClosed();
    }

    public void destroy() {
        destroyed = true;
        handler.removeCallbacksAndMessages(null);
        GDTAdSdk.adOffScreen(click);
    }

    @Override
    public int getECPM() {
        return GDTAdSdk.getEcpm();
    }

    public Map<String, Object> getExtraInfo() {
        Map<String, Object> info = new HashMap<>();
        info.put("ecpm", getECPM());
        return info;
    }

    @Override
    public void sendWinNotification(int price) {
        // Sent to the ad network, which the stand-in does not have.
    }
}
