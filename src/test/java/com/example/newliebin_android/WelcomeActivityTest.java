/*
 * Checks WelcomeActivity's first-launch and later-launch paths under Robolectric. On a fresh
 * install a consent dialog with two links appears and neither outside taps nor back close it;
 * agreeing clears FIRST_OPEN_APP, starts a service and goes to MainActivity, while declining
 * finishes without starting anything. Later launches go home at once, or first show the splash ad
 * stored in GGINFO and go home when it closes.
 */
package com.example.newliebin_android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.example.newliebin_android.utils.PreferenceUtils;
import com.ljb.LiJiBang.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private WelcomeActivity launch() {
        return Robolectric.buildActivity(WelcomeActivity.class).setup().get();
    }

    /**
     * The dialog text is a Spanned whose ClickableSpans are the links; the tests take index 0 as
     * the service-agreement link and index 1 as the privacy link.
     */
    private static ClickableSpan[] links(Dialog dialog) {
        Spanned text = (Spanned) ((TextView) dialog.findViewById(R.id.tv_content)).getText();
        return text.getSpans(0, text.length(), ClickableSpan.class);
    }

    private static String linked(Dialog dialog, ClickableSpan link) {
        Spanned text = (Spanned) ((TextView) dialog.findViewById(R.id.tv_content)).getText();
        // Widens the span by one character on each side so the text includes the 《 》 brackets
        // around the link; a span starting at index 0 would make the start negative and
        // subSequence would throw.
        return text.subSequence(text.getSpanStart(link) - 1, text.getSpanEnd(link) + 1).toString();
    }

    private void assertWentHome(WelcomeActivity welcome) {
        assertEquals(MainActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void freshInstallShowsConsentWithBlueLinksThatOutsideTapsAndBackDoNotClose() {
        WelcomeActivity welcome = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("服务协议和隐私政策", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        ClickableSpan[] links = links(dialog);
        assertEquals(2, links.length);
        assertEquals("《服务协议》", linked(dialog, links[0]));
        assertEquals("《隐私政策》", linked(dialog, links[1]));
        // updateDrawState paints the link into a fresh TextPaint, so its colour can be compared
        // with the new_blue resource.
        TextPaint paint = new TextPaint();
        links[1].updateDrawState(paint);
        assertEquals(welcome.getColor(R.color.new_blue), paint.getColor());

        ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0).performClick();
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        assertTrue(welcome.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(welcome.onKeyDown(KeyEvent.KEYCODE_HOME, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_HOME)));
        assertFalse(welcome.isFinishing());
    }

    @Test
    public void agreeingClearsFirstOpenStartsTheSdksAndGoesHome() {
        WelcomeActivity welcome = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_affirm).performClick();
        // Idling the main looper lets any work posted by the click run before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(dialog.isShowing());
        assertFalse(PreferenceUtils.getBoolean(app, PreferenceUtils.FIRST_OPEN_APP, true));
        // The service started on agreement has the action that AppLaunchTest resolves to
        // JpushServer.
        assertEquals("cn.jiguang.user.service.action", shadowOf(app).getNextStartedService().getAction());
        assertWentHome(welcome);
    }

    @Test
    public void decliningStartsNothingAndAsksAgainOnTheNextLaunch() {
        WelcomeActivity welcome = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_dismiss).performClick();

        assertFalse(dialog.isShowing());
        assertTrue(welcome.isFinishing());
        assertNull(shadowOf(welcome).getNextStartedActivity());
        assertNull(shadowOf(app).getNextStartedService());
        // The second launch shows a new dialog because declining did not clear FIRST_OPEN_APP.
        launch();
        assertNotSame(dialog, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void eachLinkOpensTheWebPageWithItsUrlAndTitle() {
        WelcomeActivity welcome = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // URLs in the same order as the links; each click must open WebViewActivity titled with
        // the bracketed link text, whose WebView, the only child of the content view, last loaded
        // the matching URL.
        String[] urls = {welcome.PROTOCOL, welcome.POLICY};
        ClickableSpan[] links = links(dialog);
        for (int i = 0; i < links.length; i++) {
            links[i].onClick(dialog.findViewById(R.id.tv_content));
            Intent page = shadowOf(welcome).getNextStartedActivity();
            WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, page).setup().get();
            assertEquals(linked(dialog, links[i]), web.getTitle().toString());
            assertEquals(urls[i], shadowOf((WebView) ((ViewGroup) web.findViewById(android.R.id.content)).getChildAt(0)).getLastLoadedUrl());
        }
    }

    @Test
    public void laterLaunchWithoutSplashAdGoesStraightHome() {
        PreferenceUtils.putBoolean(app, PreferenceUtils.FIRST_OPEN_APP, false);
        WelcomeActivity welcome = launch();
        // No dialog was shown at all in this test, so the latest dialog is null.
        assertNull(ShadowDialog.getLatestDialog());
        assertWentHome(welcome);
    }

    @Test
    public void storedSplashAdShowsInTheContainerAndGoesHomeWhenItCloses() {
        PreferenceUtils.putBoolean(app, PreferenceUtils.FIRST_OPEN_APP, false);
        for (String platform : new String[]{"csj", "ylh"}) {
            // The stored string follows kaipininfo's adplacetbid_stagecode_adtype_ggid form; after
            // idling, the container holds one view and nothing has started, then ten seconds of
            // looper time let the ad close and go home.
            PreferenceUtils.putString(app, PreferenceUtils.GGINFO, "12_" + platform + "_1_887");
            WelcomeActivity welcome = launch();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(1, ((ViewGroup) welcome.findViewById(R.id.container)).getChildCount());
            assertNull(shadowOf(welcome).getNextStartedActivity());

            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
            assertWentHome(welcome);
        }
    }

    @Test
    public void splashAdOfAnUnknownPlatformGoesHomeAtOnce() {
        PreferenceUtils.putBoolean(app, PreferenceUtils.FIRST_OPEN_APP, false);
        // An unknown platform "xx" skips the ad, so MainActivity is already started when setup
        // returns, without idling the looper.
        PreferenceUtils.putString(app, PreferenceUtils.GGINFO, "12_xx_1_887");
        assertWentHome(launch());
    }
}
