// Stand-in for the CSJ ad SDK's TTFullScreenVideoAd: "plays" for a fixed time once shown, then
// closes by itself.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

public class TTFullScreenVideoAd {

    private static final long PLAY_TIME_MS = 5000;

    private final MediationBaseManager mediationManager = new MediationBaseManager();
    private FullScreenVideoAdInteractionListener listener;
    private final Runnable click = () -> {
        if (listener != null) {
            listener.onAdVideoBarClick();
        }
    };
    private boolean shown;

    TTFullScreenVideoAd() {
    }

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * Plays nothing and ignores the activity; five seconds after showing it reports completion and
     * then closes itself, never reporting a skip.
     */
    public void showFullScreenVideoAd(Activity activity) {
        if (shown) {
            return;
        }
        shown = true;
        TTAdSdk.play(click, () -> {
            if (listener != null) {
                listener.onAdShow();
            }
        }, PLAY_TIME_MS, () -> {
            if (listener != null) {
                listener.onVideoComplete();
                listener.onAdClose();
            }
        });
    }

    public void showFullScreenVideoAd(Activity activity, TTAdConstant.RitScenes scenes, String scenesName) {
        showFullScreenVideoAd(activity);
    }

    public MediationBaseManager getMediationManager() {
        return mediationManager;
    }
}
