/*
 * Drives MainActivity's "newliebin_tongdao" handler as Dart would and checks the effects: the
 * first call sent to Dart on create, the splash-ad string stored for a later WelcomeActivity
 * launch, the push alias, and that unknown methods are ignored. A fresh MainActivity is built
 * before each test, and dart is its engine's executor, which records calls sent to Dart and holds
 * the registered handler.
 */
package com.example.newliebin_android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.ViewGroup;

import cn.jpush.android.api.JPushInterface;

import com.example.newliebin_android.utils.PreferenceUtils;
import com.example.newliebin_android.utils.Tongdao_utils;
import com.ljb.LiJiBang.R;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.MethodCall;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private MainActivity main;
    private DartExecutor dart;

    @Before
    public void createMainActivity() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        dart = main.getFlutterEngine().getDartExecutor();
    }

    /**
     * Pairs the varargs as key, value, key, value, so dartCalls("m", "a", "1") delivers method m
     * with {a=1}; an odd count throws on the missing value.
     */
    private void dartCalls(String method, String... keysAndValues) {
        Map<String, Object> arguments = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            arguments.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        dart.getHandler("newliebin_tongdao").onMethodCall(new MethodCall(method, arguments), null);
    }

    @Test
    public void onCreateBindsTheChannelAndSendsDartAaa() {
        List<MethodCall> received = dart.getReceivedCalls();
        // After setup exactly one call has reached Dart, "aaa" with argument "c"; a call made
        // through Tongdao_utils then appears as the second recorded call, which shows the static
        // channel is bound to this engine.
        assertEquals(1, received.size());
        assertEquals("aaa", received.get(0).method);
        assertEquals("c", received.get(0).arguments);
        Tongdao_utils.methodChannel.invokeMethod("onDissdialog", null);
        assertEquals("onDissdialog", received.get(1).method);
    }

    @Test
    public void kaipininfoStoresTheSplashAdThatTheNextLaunchShows() {
        // The four arguments are joined in order with underscores into GGINFO as "12_ylh_1_887";
        // with FIRST_OPEN_APP false the next WelcomeActivity skips consent and puts that splash ad
        // into its container.
        dartCalls("kaipininfo", "adplacetbid", "12", "stagecode", "ylh", "adtype", "1", "ggid", "887");
        assertEquals("12_ylh_1_887", PreferenceUtils.getString(app, PreferenceUtils.GGINFO, ""));

        PreferenceUtils.putBoolean(app, PreferenceUtils.FIRST_OPEN_APP, false);
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ((ViewGroup) welcome.findViewById(R.id.container)).getChildCount());
    }

    @Test
    public void jgUserinfoSetsThePushAliasToAppNameAndPhone() {
        dartCalls("JG_Userinfo", "UserPhone", "13800138000");
        assertEquals("粒记帮助手13800138000", JPushInterface.getAlias(1));
    }

    @Test
    public void anUnknownMethodIsIgnored() {
        dartCalls("no_such_method", "ggid", "1");
        // Still only the "aaa" call from create, and no activity has been started.
        assertEquals(1, dart.getReceivedCalls().size());
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
