/*
 * Plays Dart's renwu_adinfo call on MainActivity's real channel for interstitial (2), rewarded (4)
 * and full-screen (5) ads on the ylh and csj platforms and checks which calls come back to Dart.
 * Both ad SDKs are started before each test with fixed eCPMs, 1500 through GDTAdSdk.setEcpm and
 * "88" through TTAdSdk.setEcpm. renwu returns only the calls received during one play, so each
 * assertion sees a single ad's outcome, and isrenwu decides in most cases whether success is
 * reported.
 */
package com.example.newliebin_android.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.example.newliebin_android.MainActivity;
import com.qq.e.comm.managers.GDTAdSdk;

import io.flutter.plugin.common.MethodCall;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Dart's renwu_adinfo on the real channel, for interstitial (2), rewarded (4) and full-screen (5) ads. */
@RunWith(RobolectricTestRunner.class)
public class AdJobsTest {
    private MainActivity main;

    @Before
    public void startSdksAndMainActivity() {
        Application app = RuntimeEnvironment.getApplication();
        AD_utls.init_ylh(app);
        AD_utls.init_csj(app);
        GDTAdSdk.setEcpm(1500);
        TTAdSdk.setEcpm("88");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Plays Dart's call, clicks the shown ad if asked, lets it close, and returns what Dart received. */
    private List<MethodCall> renwu(String platform, String style, String ggid, String isrenwu, boolean click) {
        Map<String, Object> arguments = new HashMap<>();
        arguments.put("adplacetbid", "12");
        arguments.put("stagecode", platform);
        arguments.put("ggid", ggid);
        arguments.put("adtype", style);
        arguments.put("isrenwu", isrenwu);
        List<MethodCall> received = main.getFlutterEngine().getDartExecutor().getReceivedCalls();
        // before marks how many calls were already recorded; the slice is copied because the
        // recorded list keeps growing, which would invalidate a subList view.
        int before = received.size();
        main.getFlutterEngine().getDartExecutor().getHandler("newliebin_tongdao")
                .onMethodCall(new MethodCall("renwu_adinfo", arguments), null);
        // The first idle lets the ad load and show, so the optional click lands on a shown ad; the
        // ten seconds after it let the ad close and report.
        shadowOf(Looper.getMainLooper()).idle();
        if (click) {
            GDTAdSdk.clickShownAd();
            TTAdSdk.clickShownAd();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        return new ArrayList<>(received.subList(before, received.size()));
    }

    private static List<String> methods(List<MethodCall> calls) {
        List<String> methods = new ArrayList<>();
        for (MethodCall call : calls) {
            methods.add(call.method);
        }
        return methods;
    }

    private static void assertSuccess(List<MethodCall> calls, String ecpm, String click, String adType, String isrenwu) {
        // Requires onDissdialog and exactly one onSuccessRenwu, first and last index equal, whose
        // arguments match exactly; if none arrives both indexes are -1 and get(-1) fails the test.
        // The ecpm arrives as a double's text, so 1500 becomes "1500.0" and "88" becomes "88.0".
        List<String> methods = methods(calls);
        assertTrue(methods.contains("onDissdialog"));
        int index = methods.indexOf("onSuccessRenwu");
        assertEquals(index, methods.lastIndexOf("onSuccessRenwu"));
        Map<String, Object> expected = new HashMap<>();
        expected.put("adplacetbid", "12");
        expected.put("ecpm", ecpm);
        expected.put("click", click);
        expected.put("adType", adType);
        expected.put("isrenwu", isrenwu);
        assertEquals(expected, calls.get(index).arguments);
    }

    private static void assertShownWithoutSuccess(List<MethodCall> calls) {
        assertTrue(methods(calls).contains("onDissdialog"));
        assertFalse(methods(calls).contains("onSuccessRenwu"));
    }

    @Test
    public void interstitialTaskAdsReportTheirPriceAndClickWhenTheyClose() {
        // A click on the ylh ad gives click "1"; the unclicked csj ad gives "0".
        assertSuccess(renwu("ylh", "2", "887", "isrenwu", true), "1500.0", "1", "2", "isrenwu");
        assertSuccess(renwu("csj", "2", "887", "isrenwu", false), "88.0", "0", "2", "isrenwu");
    }

    @Test
    public void plainInterstitialsShowWithoutReportingSuccess() {
        assertShownWithoutSuccess(renwu("ylh", "2", "887", "no", false));
        assertShownWithoutSuccess(renwu("csj", "2", "887", "no", false));
    }

    @Test
    public void rewardedTaskAdsReportOnReward() {
        assertSuccess(renwu("ylh", "4", "887", "isrenwu", false), "1500.0", "0", "4", "isrenwu");
        assertSuccess(renwu("csj", "4", "887", "isrenwu", true), "88.0", "1", "4", "isrenwu");
        // Rewarded ads with isrenwu "no" are shown but report no success.
        assertShownWithoutSuccess(renwu("ylh", "4", "887", "no", false));
        assertShownWithoutSuccess(renwu("csj", "4", "887", "no", false));
    }

    @Test
    public void fullScreenAdsReportOnCloseAndCsjAlwaysBids() {
        assertSuccess(renwu("ylh", "5", "887", "isrenwu", true), "1500.0", "1", "5", "isrenwu");
        assertShownWithoutSuccess(renwu("ylh", "5", "887", "no", false));
        // The csj full-screen ad reports success even with isrenwu "no", passing that value back
        // unchanged.
        assertSuccess(renwu("csj", "5", "887", "no", false), "88.0", "0", "5", "no");
    }

    @Test
    public void csjTaskAdsWithoutAReadableEcpmStillReportSuccess() {
        // With no eCPM from TTAdSdk the report still succeeds, with ecpm "0.0" for each style.
        TTAdSdk.setEcpm(null);
        for (String style : new String[]{"2", "4", "5"}) {
            assertSuccess(renwu("csj", style, "887", "isrenwu", false), "0.0", "0", style, "isrenwu");
        }
    }

    @Test
    public void csjTaskAdsReportAFailedSdkStart() {
        // Starting the csj SDK with a null config makes it fail; each style then ends with
        // onErrorRenwu carrying ggid "887" and code "-1". The SDK is started again at the end so
        // the failed state does not carry over.
        TTAdSdk.init(RuntimeEnvironment.getApplication(), null);
        for (String style : new String[]{"2", "4", "5"}) {
            List<MethodCall> calls = renwu("csj", style, "887", "isrenwu", false);
            assertTrue(style, methods(calls).contains("onDissdialog"));
            MethodCall error = calls.get(calls.size() - 1);
            assertEquals(style, "onErrorRenwu", error.method);
            assertEquals(style, "887", error.argument("ggid"));
            assertEquals(style, "-1", error.argument("code"));
        }
        AD_utls.init_csj(RuntimeEnvironment.getApplication());
    }

    @Test
    public void failedLoadsGoToTheTaskOrPlainErrorAsEachHelperRoutesThem() {
        // Each row gives platform, style, isrenwu, the expected Dart method and code; an empty
        // ggid makes every load fail. The csj full-screen row with "no" still ends in
        // onErrorRenwu, matching its success case above.
        String[][] cases = {
                // platform, style, isrenwu, Dart method, code
                {"ylh", "2", "isrenwu", "onErrorRenwu", "5004"},
                {"ylh", "2", "no", "onError", "5004"},
                {"csj", "2", "isrenwu", "onErrorRenwu", "20001"},
                {"csj", "2", "no", "onError", "20001"},
                {"ylh", "4", "isrenwu", "onErrorRenwu", "5004"},
                {"ylh", "4", "no", "onError", "5004"},
                {"csj", "4", "isrenwu", "onErrorRenwu", "20001"},
                {"csj", "4", "no", "onError", "20001"},
                {"ylh", "5", "isrenwu", "onErrorRenwu", "5004"},
                {"ylh", "5", "no", "onError", "5004"},
                {"csj", "5", "no", "onErrorRenwu", "20001"},
        };
        for (String[] c : cases) {
            List<MethodCall> calls = renwu(c[0], c[1], "", c[2], false);
            MethodCall error = calls.get(calls.size() - 1);
            String label = String.join(" ", c);
            assertEquals(label, c[3], error.method);
            assertEquals(label, "", error.argument("ggid"));
            assertEquals(label, c[4], error.argument("code"));
            // Messages end with one text for 5004 and another for 20001, so the check also tells
            // which platform produced the error.
            assertTrue(label, ((String) error.argument("message")).endsWith(c[4].equals("5004") ? "没有广告" : "no ad"));
            assertFalse(label, methods(calls).contains("onSuccessRenwu"));
        }
        // A failed plain rewarded ylh load also shows a toast, which ShadowToast reads back.
        renwu("ylh", "4", "", "no", false);
        assertEquals("获取广告失败，请重试", ShadowToast.getTextOfLatestToast());
    }
}
