/*
 * Subclasses the JPush message service with no added behavior, only an empty constructor.
 */
package com.example.newliebin_android;

import cn.jpush.android.service.JPushMessageService;

public class JpushMessageServer extends JPushMessageService {
    public JpushMessageServer() {
    }
}
