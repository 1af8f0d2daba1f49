// Stand-in for the GDT ad SDK's RewardVideoAD: loads on the main looper, then "plays" for a fixed
// time once shown and rewards before it closes.
package com.qq.e.ads.rewardvideo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.pi.IBidding;
import com.qq.e.comm.util.AdError;

import java.util.HashMap;

/**
 * Reports a loaded ad for any non-empty posId instead of asking the ad network; showAD() "plays"
 * five seconds, then sends an empty reward map, completion and close. Verification options are
 * ignored.
 */
public class RewardVideoAD implements IBidding {

    private static final long PLAY_TIME_MS = 5000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String posId;
    private final RewardVideoADListener listener;
    private final Runnable click;
    private boolean loaded;
    private boolean shown;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn) {
        this.posId = posId;
        this.listener = listener;
        this.click = listener::onADClick;
    }

    public void setServerSideVerificationOptions(ServerSideVerificationOptions options) {
    }

    public void loadAD() {
        handler.post(() -> {
            if (TextUtils.isEmpty(posId)) {
                listener.onError(new AdError(5004, "没有广告"));
                return;
            }
            loaded = true;
            listener.onADLoad();
            listener.onVideoCached();
        });
    }

    public boolean hasShown() {
        return shown;
    }

    public boolean isValid() {
        return loaded && !shown;
    }

    public void showAD() {
        if (!isValid()) {
            return;
        }
        shown = true;
        GDTAdSdk.adOnScreen(click);
        handler.post(() -> {
            listener.onADShow();
            listener.onADExpose();
        });
        handler.postDelayed(() -> {
            GDTAdSdk.adOffScreen(click);
            listener.onReward(new HashMap<>());
            listener.onVideoComplete();
            listener.onADClose();
        }, PLAY_TIME_MS);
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
