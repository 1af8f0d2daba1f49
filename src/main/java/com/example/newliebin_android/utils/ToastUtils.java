package com.example.newliebin_android.utils;

import android.widget.Toast;

import com.example.newliebin_android.BaseApp;

/**
 * Short toasts on the application, for code without a Context.
 */
public class ToastUtils {

    public static void show(String message) {
        Toast.makeText(BaseApp.getInstance(), message, Toast.LENGTH_SHORT).show();
    }
}
