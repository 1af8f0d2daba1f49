/*
 * Subclasses the JPush common service without adding or overriding any members.
 */
package com.example.newliebin_android;

import cn.jpush.android.service.JCommonService;

public class JpushServer extends JCommonService {
}
