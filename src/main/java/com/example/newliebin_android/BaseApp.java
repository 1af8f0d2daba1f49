/*
 * Holds a static reference to the application object, which onCreate sets to the instance the
 * framework created.
 */
package com.example.newliebin_android;

import android.app.Application;

public class BaseApp extends Application {
    private static BaseApp instance;

    /**
     * Returns the stored instance; only when none is stored yet does it construct a new object
     * itself.
     */
    public static BaseApp getInstance() {
        if (instance == null) {
            instance = new BaseApp();
        }
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
