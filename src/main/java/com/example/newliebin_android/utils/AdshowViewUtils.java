/*
 * Sends an ad request to a helper chosen by style code: "1" splash into the given container, "2"
 * interstitial, "4" rewarded, "5" full-screen; "3" and any other code do nothing and never call
 * the listener.
 */
package com.example.newliebin_android.utils;

import android.app.Activity;
import android.view.ViewGroup;

public class AdshowViewUtils {

    public static void showAdview(boolean isrenwu, String adplacetbid, String platform, String style, String ggid, Activity context, ViewGroup viewgroup, Adlistenter adlistenter) {

        // A null style throws NullPointerException, and a fresh helper object is made on each
        // call, so no ad state carries over between calls.
        if (style.equals("1")) {
            new Kaipinutils().initad(platform, ggid, context, viewgroup, adlistenter);
        } else if (style.equals("2")) {
            new Chapingutils().initad(isrenwu, adplacetbid, platform, ggid, context, adlistenter);
        } else if (style.equals("3")) {
        } else if (style.equals("4")) {
            new Jiliutils().initad(isrenwu, adplacetbid, platform, ggid, context, adlistenter);
        } else if (style.equals("5")) {
            new Quanpingutils().initad(isrenwu, adplacetbid, platform, ggid, context, adlistenter);
        }

    }
}
