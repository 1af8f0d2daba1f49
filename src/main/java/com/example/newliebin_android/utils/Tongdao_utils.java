package com.example.newliebin_android.utils;

import io.flutter.plugin.common.MethodChannel;

/**
 * 通道工具: the app's one channel to Dart, set by MainActivity and read by the ad and content-page
 * code.
 */
public class Tongdao_utils {
    public static MethodChannel methodChannel;
}
