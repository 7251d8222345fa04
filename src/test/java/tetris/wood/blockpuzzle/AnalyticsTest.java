/*
 * Robolectric tests that send AppAnaly calls through the bridge. They read the analytics events
 * logged under the "FA" tag, the Unity messages, and the activities Robolectric records as
 * started.
 */
package tetris.wood.blockpuzzle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import org.junit.Test;

import java.util.Arrays;

/**
 * AppAnaly: events, the reserved keys and the sibling apps' keys.
 */
public class AnalyticsTest extends AppHost {

    @Test
    public void eventsAreLoggedWithTheirParametersOrNoneAndBadJsonIsDropped() {
        call("AppAnaly", "level_end", "{\"level\":3,\"score\":12.5,\"mode\":\"daily\"}");
        call("AppAnaly", "start", "");
        // Malformed JSON logs nothing, so only two events follow.
        call("AppAnaly", "broken", "{level");
        assertEquals(2, events().size());
        String event = events().get(0);
        // Bundle.toString lists key=value pairs: level, a JSON int, is stored as the long 3, score
        // as the double 12.5, and mode as text.
        assertTrue(event, event.startsWith("Logging event: level_end Bundle[") && event.contains("level=3")
                && event.contains("score=12.5") && event.contains("mode=daily"));
        assertEquals("Logging event: start", events().get(1));
    }

    @Test
    public void reservedKeysAreHandledAndNotLogged() {
        for (String key : Arrays.asList("LoadingOk", "MayGameOver", "Privacy", "AppReview")) {
            call("AppAnaly", key, "");
        }
        waitFor(1);
        // The reserved keys log no event of their own, and the only event allowed is ad_int from
        // an interstitial one of them may show. With no events at all the loop passes.
        for (String event : events()) {
            assertEquals("Logging event: ad_int", event);
        }
    }

    @Test
    public void siblingKeysOpenTheAppOrElseItsStorePageAndAreLogged() {
        // Registers a launcher activity for one package so that getLaunchIntentForPackage finds
        // it; the second package has none and falls back to its store page.
        ResolveInfo launcher = new ResolveInfo();
        launcher.activityInfo = new ActivityInfo();
        launcher.activityInfo.packageName = "com.matchgame.tiletriple";
        launcher.activityInfo.name = "com.matchgame.tiletriple.Main";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.matchgame.tiletriple"), launcher);
        call("AppAnaly", "com.matchgame.tiletriple", "");
        assertEquals(new ComponentName("com.matchgame.tiletriple", "com.matchgame.tiletriple.Main"), shadowOf(app).getNextStartedActivity().getComponent());
        call("AppAnaly", "com.casualgame.waterpuzzle", "");
        assertEquals("market://details?id=com.casualgame.waterpuzzle", shadowOf(app).getNextStartedActivity().getDataString());
        assertEquals(Arrays.asList("Logging event: com.matchgame.tiletriple", "Logging event: com.casualgame.waterpuzzle"), events());
    }

    @Test
    public void appReviewRunsTheReviewFlowThenTheInterstitial() {
        // Sixty seconds let the interstitial load, so the show after the review flow can succeed.
        waitFor(60);
        call("AppAnaly", "AppReview", "");
        waitFor(1);
        assertTrue(logs("PlayCore").stream().anyMatch(msg -> msg.contains("requestInAppReview")));
        assertTrue(unity().contains("RedEye.OnAdInterstitialRst(true|AppReview)"));
    }

    @Test
    public void privacyOpensThePrivacyPage() {
        call("AppAnaly", "Privacy", "");
        assertEquals("https://policy.example/privacy-policy.html", shadowOf(app).getNextStartedActivity().getDataString());
    }
}
