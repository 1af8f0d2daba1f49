/*
 * Calls AdshowViewUtils.showAdview and Kaipinutils.initad directly with a recording Adlistenter
 * that appends each callback's name, and for onError also its first and third arguments, to heard,
 * so tests compare the exact callback sequence.
 */
package com.example.newliebin_android.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdHelpersTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<String> heard = new ArrayList<>();
    private final Adlistenter recorder = new Adlistenter() {
        @Override
        public void onSuccessRenwu(String adplacetbid, String ecpm, String click, String style) {
            heard.add("onSuccessRenwu");
        }

        @Override
        public void dissdialog() {
            heard.add("dissdialog");
        }

        @Override
        public void onError(String js, String msg, String code) {
            // js and code are joined with single spaces, so an empty js gives "onError  20001"
            // with two spaces.
            heard.add("onError " + js + " " + code);
        }

        @Override
        public void onErrorRenwu(String ggid, String msg, String code) {
            heard.add("onErrorRenwu");
        }

        @Override
        public void gotohome() {
            heard.add("gotohome");
        }
    };

    @Test
    public void unknownPlatformsGoHomeWhileStyle3AndUnsupportedPlatformsDoNothing() {
        // For styles 1, 2, 4 and 5 the unknown platform "xx" gives exactly one gotohome; "ks",
        // "bd" and "gg" add nothing, as the next round's equality check and the final isEmpty
        // after the csj style 3 call show, ten seconds of looper time included.
        for (String style : new String[]{"1", "2", "4", "5"}) {
            AdshowViewUtils.showAdview(true, "12", "xx", style, "887", activity, null, recorder);
            assertEquals(style, List.of("gotohome"), heard);
            heard.clear();
            for (String platform : new String[]{"ks", "bd", "gg"}) {
                AdshowViewUtils.showAdview(true, "12", platform, style, "887", activity, null, recorder);
            }
        }
        AdshowViewUtils.showAdview(true, "12", "csj", "3", "887", activity, null, recorder);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertTrue(heard.isEmpty());
    }

    @Test
    public void aSplashThatFailsToLoadReportsTheErrorAndGoesHome() {
        // The csj SDK is started first; an empty id then makes each splash fail to load, giving
        // exactly two callbacks: gotohome and one onError with empty js and code 20001 for csj or
        // 5004 for ylh.
        AD_utls.init_csj(activity);
        for (String platform : new String[]{"csj", "ylh"}) {
            heard.clear();
            new Kaipinutils().initad(platform, "", activity, new FrameLayout(activity), recorder);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(platform, 2, heard.size());
            assertTrue(platform, heard.contains("gotohome"));
            assertTrue(platform, heard.contains(platform.equals("csj") ? "onError  20001" : "onError  5004"));
        }
    }
}
