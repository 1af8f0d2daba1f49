package com.example.newliebin_android.utils;

import com.qq.e.comm.pi.IBidding;

/**
 * Reports client-side bidding results for com.qq.e ads. The app runs no competing bid, so every
 * loaded ad is reported as the winner at its own eCPM.
 */
public class DemoBiddingC2SUtils {

    public static void reportBiddingWinLoss(IBidding ad) {
        ad.sendWinNotification(ad.getECPM());
    }

    /** A CSJ mediation eCPM string as a number; a missing or non-numeric value counts as 0. */
    public static double parseEcpm(String ecpm) {
        try {
            return Double.parseDouble(ecpm);
        } catch (NullPointerException | NumberFormatException e) {
            return 0;
        }
    }
}
