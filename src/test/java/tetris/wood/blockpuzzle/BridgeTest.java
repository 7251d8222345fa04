/*
 * Checks the game-facing bridge from the Android side: startup places the ad overlay, initializes
 * the ad SDK and records the open time; each App call has its Android effect (store page, share
 * chooser, toast, vibration, finish, analytics event). A malformed call is dropped without
 * stopping later calls, and ad rules can skip interstitials. The typed query forms give fixed
 * defaults unless an intercept registered in RedEyeBridge's static per-form maps answers instead,
 * so those maps are cleared in a finally block.
 */
package tetris.wood.blockpuzzle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Vibrator;

import com.calsanex.sdk_module_i.IUnityMsgIntercept;
import com.calsanex.unity.app.RedEyeBridge;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * The start and the bridge's app calls.
 */
public class BridgeTest extends AppHost {

    @Test
    public void startInflatesTheAdOverlayAndInitialisesTheSdkWithTheManifestKey() {
        // The banner's parent is the activity's mAdLayout, which shows the overlay was inflated
        // during setup and the banner placed inside it.
        assertSame(act.mAdLayout, act.findViewById(R.id.ad_banner_banner).getParent());
        // AppLovinSdk.initialize logs the key and provider it was given; this key is the manifest
        // value that AppReadMeta returns for "applovin.sdk.key".
        assertTrue(logs("AppLovinSdk").contains("initialize: key YOUR_APPLOVIN_SDK_KEY, mediation max"));
        // Startup stores the open time under KeyOpenTime, which the push rules read to hold pushes
        // back while the game was opened recently.
        assertEquals(START, app.RedPref.getLong(RedReceiver.KeyOpenTime, 0));
    }

    @Test
    public void appRateOpensTheStorePageOrElseTheWebPage() {
        call("AppRate");
        assertEquals("market://details?id=tetris.wood.blockpuzzle", shadowOf(app).getNextStartedActivity().getDataString());

        String web = "https://play.google.com/store/apps/details?id=tetris.wood.blockpuzzle";
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "com.browser";
        browser.activityInfo.name = "com.browser.Main";
        // A browser now resolves the https page, and checkActivities(true) makes starts fail when
        // no activity resolves the intent, so the market intent fails and the second AppRate falls
        // back to the web page.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        shadowOf(app).checkActivities(true);
        call("AppRate");
        assertEquals(web, shadowOf(app).getNextStartedActivity().getDataString());
    }

    @Test
    public void appShareOffersTheWordsInAChooser() {
        call("AppShare", "Share", "Play with me");
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share", chooser.getStringExtra(Intent.EXTRA_TITLE));
        // The chooser carries the title itself and wraps the send intent, which holds the words as
        // EXTRA_TEXT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals("Play with me", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void appToastShowsTheText() {
        call("AppToast", "Saved", "0");
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void appVibrateVibratesForTheTime() {
        call("AppVibrate", "40");
        // The string "40" becomes a 40 ms vibration, as the vibrator's shadow records it.
        assertEquals(40, shadowOf(app.getSystemService(Vibrator.class)).getMilliseconds());
    }

    @Test
    public void appGameExitFinishesTheGame() {
        call("AppGameExit");
        assertTrue(act.isFinishing());
    }

    @Test
    public void appSignRstIsLoggedWithItsThreeValues() {
        call("AppSignRst", "2", "sig", "ok");
        String event = events().get(0);
        // Only the prefix and each key=value pair are checked, not their order; the event is the
        // failure message so the full text shows.
        assertTrue(event, event.startsWith("Logging event: AppSignRst ") && event.contains("app=2") && event.contains("sign=sig") && event.contains("rst=ok"));
    }

    @Test
    public void aBadCallIsDroppedAndTheBridgeGoesOn() {
        // AppSignRst with one value instead of three and AppToast with one instead of two are
        // dropped: no event is logged and only the well-formed toast shows.
        call("AppSignRst", "2");
        call("AppToast", "next");
        call("AppToast", "Saved", "0");
        assertTrue(events().isEmpty());
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void adNoAdAndIgnoredScenesSkipInterstitials() {
        // AdNoAD true skips the Home interstitial; after AdNoAD false, a scene in the ignore set
        // is still skipped, and only Home then logs ad_int.
        call("AdNoAD", "true");
        call("AdInterstitialShow", "Home");
        advert().ignore.add("Pause");
        call("AdNoAD", "false");
        call("AdInterstitialShow", "Pause");
        assertTrue(events().isEmpty());
        call("AdInterstitialShow", "Home");
        assertEquals("Logging event: ad_int", events().get(0));
    }

    @Test
    public void appReadMetaAnswersTheManifestValue() {
        assertEquals("YOUR_APPLOVIN_SDK_KEY", RedEyeBridge.AppReadMeta("applovin.sdk.key"));
        // A key absent from the manifest answers null, not an empty string.
        assertNull(RedEyeBridge.AppReadMeta("missing"));
    }

    @Test
    public void queryFormsAnswerTheirDefaultsUnlessAnInterceptTakesOver() {
        // With no intercept, an unknown or unhandled method answers false, -1, -1f or "".
        assertFalse(RedEyeBridge.OnMsgByUnityBool(0, "Unknown"));
        assertEquals(-1, RedEyeBridge.OnMsgByUnityInt(0, "Level"));
        assertEquals(-1f, RedEyeBridge.OnMsgByUnityFloat(0, "Volume"), 0f);
        assertEquals("", RedEyeBridge.OnMsgByUnityString(0, "Version"));

        // One intercept serves all five forms: true, 7, 0.5f, and the string form echoes its first
        // data value.
        IUnityMsgIntercept intercept = new IUnityMsgIntercept() {
            public void OnMsgByUnity(int sequence, String method, String... data) {}
            public boolean OnMsgByUnityBool(int sequence, String method, String... data) { return true; }
            public int OnMsgByUnityInt(int sequence, String method, String... data) { return 7; }
            public float OnMsgByUnityFloat(int sequence, String method, String... data) { return 0.5f; }
            public String OnMsgByUnityString(int sequence, String method, String... data) { return data[0]; }
        };
        try {
            // Each map is keyed by method name, one map per return form; the maps are static, so
            // entries would outlive this test.
            RedEyeBridge.interceptVoid.put("AppToast", intercept);
            RedEyeBridge.interceptBool.put("AdRewardIsReady", intercept);
            RedEyeBridge.interceptInt.put("Level", intercept);
            RedEyeBridge.interceptFloat.put("Volume", intercept);
            RedEyeBridge.interceptString.put("Version", intercept);
            // a null intercept: the query falls through to the built-in answer
            RedEyeBridge.interceptBool.put("AdInterstitialIsReady", null);
            call("AppToast", "Saved", "0");
            // The void intercept takes the AppToast call in place of the bridge, so no toast is
            // shown.
            assertEquals(0, ShadowToast.shownToastCount());
            assertTrue(RedEyeBridge.OnMsgByUnityBool(0, "AdRewardIsReady", "Revive", "coin"));
            // The null entry falls through, and the built-in answer for AdInterstitialIsReady is
            // true at this point.
            assertTrue(RedEyeBridge.OnMsgByUnityBool(0, "AdInterstitialIsReady", "Home"));
            assertEquals(7, RedEyeBridge.OnMsgByUnityInt(0, "Level"));
            assertEquals(0.5f, RedEyeBridge.OnMsgByUnityFloat(0, "Volume"), 0f);
            // "1.3.5" comes back because this intercept's string form returns data[0].
            assertEquals("1.3.5", RedEyeBridge.OnMsgByUnityString(0, "Version", "1.3.5"));
        } finally {
            // Clearing in finally empties the static maps even when an assertion fails, so later
            // tests see the defaults.
            RedEyeBridge.interceptVoid.clear();
            RedEyeBridge.interceptBool.clear();
            RedEyeBridge.interceptInt.clear();
            RedEyeBridge.interceptFloat.clear();
            RedEyeBridge.interceptString.clear();
        }
    }
}
