/*
 * Exercises KsContentAllianceActivity as opened by Dart's "open_xiaoshipin" call: its status
 * labels, title bar and full-screen layout, task reports to Dart, and sharing through
 * KsMediaShareActivity. Tests that need a particular feed call KsContentPage.setFeed before
 * opening, and the @After resets it to null so a feed does not leak into the next test. Task
 * reports are read from the calls Dart received, after real-time waits that also idle the main
 * looper.
 */
package com.example.newliebin_android.ksad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.newliebin_android.MainActivity;
import com.example.newliebin_android.ksad.utils.KsShareData;
import com.kwad.sdk.api.KsContentPage;
import com.ljb.LiJiBang.R;

import io.flutter.plugin.common.MethodCall;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class KsContentPageTest {
    private MainActivity main;

    @Before
    public void createMainActivity() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void restoreFeed() {
        KsContentPage.setFeed(null);
    }

    /**
     * Sends open_xiaoshipin with stagecode "ks", adtype "6" and the given isrenwu, takes the
     * intent MainActivity started, adds KEY_SHOW_TITLE, and runs the page through setup, returning
     * the controller so tests can pause and resume it.
     */
    private ActivityController<KsContentAllianceActivity> open(String isrenwu, boolean showTitle) {
        Map<String, Object> arguments = new HashMap<>();
        arguments.put("ggid", "887");
        arguments.put("adplacetbid", "12");
        arguments.put("stagecode", "ks");
        arguments.put("adtype", "6");
        arguments.put("isrenwu", isrenwu);
        main.getFlutterEngine().getDartExecutor().getHandler("newliebin_tongdao")
                .onMethodCall(new MethodCall("open_xiaoshipin", arguments), null);
        Intent intent = shadowOf(main).getNextStartedActivity().putExtra(KsContentAllianceActivity.KEY_SHOW_TITLE, showTitle);
        return Robolectric.buildActivity(KsContentAllianceActivity.class, intent).setup();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The task reports Dart has received after waiting about the given time. */
    private List<Object> reportsAfter(long millis) throws InterruptedException {
        // Real time passes here, not only looper time; each 50 ms step idles the main looper so
        // anything posted there runs before the reports are read.
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Collects every onSuccessRenwu argument map received so far, including those from earlier
        // waits in the same test, so the counts are cumulative.
        List<Object> reports = new ArrayList<>();
        for (MethodCall call : main.getFlutterEngine().getDartExecutor().getReceivedCalls()) {
            if (call.method.equals("onSuccessRenwu")) {
                reports.add(call.arguments);
            }
        }
        return reports;
    }

    @Test
    public void openXiaoshipinShowsThePageWithItsStatusAndPauseResumeButtons() throws Exception {
        KsContentAllianceActivity page = open("no", false).get();
        // The string ggid "887" arrives in the page as the long 887; with isrenwu "no" no report
        // follows within 1.2 s.
        assertEquals(887L, page.ggid);
        assertNotNull(page.getSupportFragmentManager().findFragmentById(R.id.container));
        assertEquals("内容", text(page, R.id.item_type));
        assertEquals("item position: 0", text(page, R.id.item_position));
        assertEquals("item page: Enter", text(page, R.id.item_page_status));
        assertEquals("item videoStatus: PlayStart", text(page, R.id.item_video_status));
        page.findViewById(R.id.test_pause_video).performClick();
        assertEquals("item videoStatus: PlayPaused", text(page, R.id.item_video_status));
        page.findViewById(R.id.test_resume_video).performClick();
        assertEquals("item videoStatus: PlayResume", text(page, R.id.item_video_status));

        assertEquals(View.GONE, page.findViewById(R.id.ksad_main_title_layout).getVisibility());
        // Without a title the window lays out full screen behind the status bar; the title test
        // below expects this flag unset.
        assertTrue((page.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN) != 0);
        assertTrue(reportsAfter(1200).isEmpty());
    }

    @Test
    public void titleBarBackGoesToThePageFirst() {
        KsContentAllianceActivity page = open("no", true).get();
        assertEquals(View.VISIBLE, page.findViewById(R.id.ksad_main_title_layout).getVisibility());
        assertEquals(0, page.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        // showNext moves the page to the next item, an ad here; the first back press returns to
        // position 0 and only the second one finishes the activity.
        page.mKsContentPage.showNext();
        assertEquals("广告", text(page, R.id.item_type));
        page.findViewById(R.id.ksad_main_left_back_btn).performClick();
        assertEquals("item position: 0", text(page, R.id.item_position));
        assertFalse(page.isFinishing());
        page.findViewById(R.id.ksad_main_left_back_btn).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void taskModeReportsAnAdItemOncePastHalfItsDuration() throws Exception {
        // A single item of type 2 whose second argument, read as a duration in ms as the test name
        // says, is 200; half of it passes well within 1.6 s, giving one report with ecpm and click
        // both "0".
        KsContentPage.setFeed(Arrays.asList(new KsContentPage.ContentItem(2, 200)));
        open("isrenwu", false);
        List<Object> reports = reportsAfter(1600);
        assertEquals(1, reports.size());
        Map<String, Object> expected = new HashMap<>();
        expected.put("adplacetbid", "12");
        expected.put("ecpm", "0");
        expected.put("click", "0");
        expected.put("adType", "6");
        expected.put("isrenwu", "isrenwu");
        assertEquals(expected, reports.get(0));
    }

    @Test
    public void onlyAdItemsPastHalfTheirDurationReportAndEachOnlyOnce() throws Exception {
        // Worked timing: the type-1 item yields nothing in 1.3 s; after showNext the 3000 ms item
        // has half of 1500 ms, so nothing at 1.2 s, one report by 3.0 s, and still one after a
        // further 1.2 s.
        KsContentPage.setFeed(Arrays.asList(new KsContentPage.ContentItem(1, 200), new KsContentPage.ContentItem(2, 3000)));
        KsContentAllianceActivity page = open("isrenwu", false).get();
        assertTrue(reportsAfter(1300).isEmpty());

        page.mKsContentPage.showNext();
        assertTrue(reportsAfter(1200).isEmpty());
        assertEquals(1, reportsAfter(1800).size());
        assertEquals(1, reportsAfter(1200).size());
    }

    @Test
    public void pausingThePageStopsTheTimerUntilItResumes() throws Exception {
        KsContentPage.setFeed(Arrays.asList(new KsContentPage.ContentItem(2, 200)));
        ActivityController<KsContentAllianceActivity> controller = open("isrenwu", false);
        // While paused the page shows "Pause" and no report comes in 1.3 s, although the 200 ms
        // item is long past half; after resume one report arrives within 1.6 s.
        controller.pause();
        assertEquals("item page: Pause", text(controller.get(), R.id.item_page_status));
        assertTrue(reportsAfter(1300).isEmpty());

        controller.resume();
        assertEquals("item page: Resume", text(controller.get(), R.id.item_page_status));
        assertEquals(1, reportsAfter(1600).size());
    }

    @Test
    public void theTimerIsScheduledOnceAndOnlyOnTaskScreens() throws Exception {
        KsContentPage.setFeed(Arrays.asList(new KsContentPage.ContentItem(2, 200)));
        // A second start before any pause, as when the page's first resume follows onCreate.
        open("isrenwu", false).get().init_Timer();
        // Neither the second init_Timer on the task page nor pause and resume on the plain page
        // may add a timer: exactly one report arrives, and it carries isrenwu "isrenwu".
        ActivityController<KsContentAllianceActivity> plain = open("no", false);
        plain.pause();
        plain.resume();
        List<Object> reports = reportsAfter(1600);
        assertEquals(1, reports.size());
        assertEquals("isrenwu", ((Map<?, ?>) reports.get(0)).get("isrenwu"));
    }

    @Test
    public void shareButtonOpensTheSharedItemInANewPage() {
        KsContentAllianceActivity page = open("no", false).get();
        // The share control is found by its visible text inside the fragment's view; clicking it
        // starts KsMediaShareActivity with posId 887 and a non-empty shareSchema, and that
        // activity puts a fragment in its container.
        ViewGroup fragmentView = (ViewGroup) page.getSupportFragmentManager().findFragmentById(R.id.container).getView();
        ArrayList<View> share = new ArrayList<>();
        fragmentView.findViewsWithText(share, "分享", View.FIND_VIEWS_WITH_TEXT);
        share.get(0).performClick();

        Intent intent = shadowOf(page).getNextStartedActivity();
        assertEquals(KsMediaShareActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(887L, intent.getLongExtra("posId", 0));
        assertFalse(intent.getStringExtra("shareSchema").isEmpty());
        KsMediaShareActivity shared = Robolectric.buildActivity(KsMediaShareActivity.class, intent).setup().get();
        assertNotNull(shared.getSupportFragmentManager().findFragmentById(R.id.container));
    }

    @Test
    public void shareDataThatIsNotJsonOrHasNoUrlOpensNothing() {
        // getMediaShareUrl is null for text that is not JSON and "" for JSON without a URL, while
        // other fields such as coverUrl still parse; launch starts no activity in either case.
        KsShareData notJson = new KsShareData("not json");
        assertNull(notJson.getMediaShareUrl());
        KsShareData noUrl = new KsShareData("{\"coverUrl\":\"c\",\"videoDesc\":\"d\"}");
        assertEquals("", noUrl.getMediaShareUrl());
        assertEquals("c", noUrl.getCoverUrl());

        KsMediaShareActivity.launch(main, 887, notJson);
        KsMediaShareActivity.launch(main, 887, noUrl);
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
