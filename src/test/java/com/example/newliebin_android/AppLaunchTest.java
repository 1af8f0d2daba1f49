/*
 * Robolectric checks of the manifest wiring: the launcher activity found through the package's
 * launch intent, its first screen and consent dialog, the application label, the application class
 * and the two push services resolved by intent.
 */
package com.example.newliebin_android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.ljb.LiJiBang.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AppLaunchTest {

    @Test
    public void launcherFromManifestOpensWithLayoutConsentDialogAndAppName() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The launcher class comes from the manifest's launch intent rather than being named, so
        // this follows whichever activity the manifest marks as launcher; setup() runs it through
        // create, start and resume.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity launcher = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();

        assertTrue(launcher instanceof WelcomeActivity);
        assertNotNull(launcher.findViewById(R.id.container));
        // On a fresh install the latest dialog is the consent dialog, which must be showing and
        // hold the tv_affirm button.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNotNull(dialog.findViewById(R.id.tv_affirm));
        assertEquals("粒记帮助手", app.getPackageManager().getApplicationLabel(app.getApplicationInfo()).toString());
    }

    @Test
    public void applicationAndBothPushServicesAreRegistered() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof BaseApp);
        assertSame(app, BaseApp.getInstance());

        PackageManager pm = app.getPackageManager();
        // Each service is resolved by its action, plus a category equal to the package name for
        // the message service, within this package only; a changed intent filter leaves nothing to
        // resolve and the check fails.
        ResolveInfo core = pm.resolveService(
                new Intent("cn.jiguang.user.service.action").setPackage(app.getPackageName()), 0);
        assertEquals(JpushServer.class.getName(), core.serviceInfo.name);
        ResolveInfo message = pm.resolveService(new Intent("cn.jpush.android.intent.SERVICE_MESSAGE")
                .addCategory(app.getPackageName()).setPackage(app.getPackageName()), 0);
        assertEquals(JpushMessageServer.class.getName(), message.serviceInfo.name);
    }
}
