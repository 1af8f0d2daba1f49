package com.example.newliebin_android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.ljb.LiJiBang.R;

import io.flutter.plugin.common.MethodCall;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app under Robolectric as a phone does (a run, not a test; see README): the launcher
 * activity from the manifest on a fresh install, the consent dialog, a tap on 同意, and the screen
 * that opens with the calls Dart has received.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        System.out.println("application: " + app.getClass().getName());
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity welcome = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        System.out.println("screen: " + welcome.getClass().getSimpleName());

        Dialog dialog = ShadowDialog.getLatestDialog();
        System.out.println("dialog title: " + ((TextView) dialog.findViewById(R.id.tv_title)).getText());
        System.out.println("dialog text: " + ((TextView) dialog.findViewById(R.id.tv_content)).getText());

        TextView agree = dialog.findViewById(R.id.tv_affirm);
        System.out.println("tap: " + agree.getText());
        agree.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(welcome).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        System.out.println("screen: " + main.getClass().getSimpleName() + " (splash finished: " + welcome.isFinishing() + ")");
        for (MethodCall call : main.getFlutterEngine().getDartExecutor().getReceivedCalls()) {
            System.out.println("Dart received: " + call.method + " " + call.arguments);
        }
    }
}
