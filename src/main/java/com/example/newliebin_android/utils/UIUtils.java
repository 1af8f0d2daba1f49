/*
 * Reads the context's display metrics for screen width and height in pixels and converts pixels to
 * dp by dividing by the density.
 */
package com.example.newliebin_android.utils;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen sizes from the context's display metrics.
 */
public class UIUtils {

    public static float getScreenWidthDp(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels / dm.density;
    }

    public static int getScreenWidthInPx(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int px2dip(Context context, float pxValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds positive values to the nearest dp: 300 px at density
        // 2.75 gives 109.09 + 0.5, which is cast to 109.
        return (int) (pxValue / scale + 0.5f);
    }
}
