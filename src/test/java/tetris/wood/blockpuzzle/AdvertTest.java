/*
 * Robolectric tests that drive the ad slots through the bridge as Unity does and check the results
 * in the log. The ad SDK tags show loads and shows, "Unity" holds messages to the game, and "FA"
 * holds analytics events. The simulated seconds passed to waitFor decide which loads have finished
 * and which cooldowns have run out.
 */
package tetris.wood.blockpuzzle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.calsanex.unity.app.RedEyeBridge;
import com.calsanex.unity.app.RedEyeTimer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;
import java.util.Timer;
import java.util.TimerTask;
import java.util.stream.Collectors;

/**
 * The ad slots as Unity calls them.
 */
public class AdvertTest extends AppHost {

    private int visibility(int id) {
        return act.findViewById(id).getVisibility();
    }

    @Test
    public void bannerLoadsInItsContainerAndShowsAndHides() {
        // Three simulated seconds let the banner's first load finish and log.
        waitFor(3);
        ViewGroup banner = act.findViewById(R.id.ad_banner_banner);
        assertTrue(banner.getChildAt(0) instanceof MaxAdView);
        assertTrue(logs("MaxAdvert").contains("Banner Load Ok"));
        call("AdBannerShow", "home");
        assertEquals(View.VISIBLE, banner.getVisibility());
        call("AdBannerHide", "home");
        assertEquals(View.GONE, banner.getVisibility());
    }

    @Test
    public void nativeShowsItsViewReportsItsSizeAndTakesTheBannersPlace() {
        // Eight seconds let the native slot load.
        waitFor(8);
        call("AdBannerShow", "home");
        call("AdNativeShow", "home");
        ViewGroup container = act.findViewById(R.id.ad_native_container);
        assertEquals(View.VISIBLE, container.getVisibility());
        assertTrue(container.getChildAt(0) instanceof MaxNativeAdView);
        assertEquals(View.GONE, visibility(R.id.ad_banner_banner));
        waitFor(1);
        String size = "RedEye.OnAdNativeShow(home|" + container.getWidth() + "|" + container.getHeight() + ")";
        // Each of the three delays in nativeDelay (100, 500 and 1000 ms) falls inside the
        // one-second wait and reports the same size, so the message appears exactly three times.
        assertEquals(3, Collections.frequency(unity(), size));
        call("AdNativeHide", "home");
        assertEquals(View.GONE, container.getVisibility());
        assertEquals(View.VISIBLE, visibility(R.id.ad_banner_banner));
    }

    @Test
    public void interstitialsGoToTheirSceneSlotsWithACooldown() {
        // Sixty seconds give the interstitial loads time to finish before the first show.
        waitFor(60);
        call("AdInterstitialShow", "HomeResume");
        assertTrue(logs("AppLovinSdk").contains("YOUR_INTERSTITIAL_RESUME_AD_UNIT_ID shown"));
        // within 15 s of the last one
        call("AdInterstitialShow", "Level");
        // The one event is ad_int from the HomeResume show; the Level call inside the cooldown
        // neither shows nor logs.
        assertEquals(Arrays.asList("Logging event: ad_int"), events());

        // Sixteen more seconds take the last show past the 15-second cooldown.
        waitFor(16);
        // the game-over slot has not loaded: its backup shows, and after it the AdMob native loads
        call("AdInterstitialShow", "ReviveSkip");
        assertTrue(unity().containsAll(Arrays.asList("RedEye.OnAdInterstitialRst(false|ReviveSkip)", "RedEye.OnAdInterstitialRst(true|ReviveSkip)")));
        assertTrue(logs("AppLovinSdk").contains("YOUR_INTERSTITIAL_AD_UNIT_ID shown"));
        waitFor(1);
        assertTrue(logs("GoogleMobileAds").contains("YOUR_ADMOB_NATIVE_AD_UNIT_ID loaded"));
        // The AdMob native loads after the backup show but stays hidden, unlike in the MayGameOver
        // test, where it appears.
        assertEquals(View.GONE, visibility(R.id.ad_native_admob));

        waitFor(30);
        call("AdInterstitialShow", "Level");
        assertTrue(unity().contains("RedEye.OnAdInterstitialRst(true|Level)"));
        // Three ad_int events, one each for the HomeResume, backup and Level shows.
        assertEquals(3, events().size());
    }

    @Test
    public void mayGameOverPreloadsAndTheAdmobNativeFollowsReviveSkipUntilClosed() {
        // MayGameOver starts the game-over slot's load early, so six seconds later ReviveSkip
        // shows that slot instead of the backup.
        call("AppAnaly", "MayGameOver", "");
        waitFor(6);
        call("AdInterstitialShow", "ReviveSkip");
        assertTrue(logs("AppLovinSdk").contains("YOUR_INTERSTITIAL_OVER_AD_UNIT_ID shown"));
        waitFor(1);
        assertEquals(View.VISIBLE, visibility(R.id.ad_native_admob));
        assertEquals("Ad YOUR_ADMOB_NATIVE_AD_UNIT_ID", ((TextView) act.findViewById(R.id.ad_headline)).getText().toString());
        act.findViewById(R.id.ad_native_admob_close).performClick();
        assertEquals(View.GONE, visibility(R.id.ad_native_admob));
    }

    @Test
    public void rewardedAnswersNoFillUntilLoadedThenTheReward() {
        call("AdRewardBadgeCheck", "Revive", "coin");
        call("AdRewardShow", "Revive", "coin");
        // Before any load the ready query is false, and the badge check and the show above answer
        // false by message.
        assertFalse(RedEyeBridge.OnMsgByUnityBool(0, "AdRewardIsReady", "Revive", "coin"));
        waitFor(10);
        assertTrue(RedEyeBridge.OnMsgByUnityBool(0, "AdRewardIsReady", "Revive", "coin"));
        call("AdRewardBadgeCheck", "Revive", "coin");
        call("AdRewardShow", "Revive", "coin");
        // Filtering on "Reward" keeps only badge and result messages, so the list also proves
        // their order: the no-fill answers come before the ten-second load and the true ones after
        // it.
        assertEquals(Arrays.asList("RedEye.OnAdRewardBadge(false|Revive|coin)", "RedEye.OnAdRewardRst(false|Revive|coin)",
                "RedEye.OnAdRewardBadge(true|Revive|coin)", "RedEye.OnAdRewardRst(true|Revive|coin)"),
                unity().stream().filter(msg -> msg.contains("Reward")).collect(Collectors.toList()));
    }

    @Test
    public void launchSequenceEndsTheIntervalAndShowsTheSplashOnce() {
        waitFor(1);
        assertEquals(Arrays.asList("RedEye.OnIntervalLoadOk(null)"), unity());
        call("AppLogo");
        // The first AppLogo asks for the notification permission, and Robolectric records the
        // request as a started activity carrying the permission names.
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, shadowOf(app).getNextStartedActivity()
                .getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")[0]);
        call("AppLogo");
        waitFor(1);
        assertEquals(Arrays.asList("RedEye.OnIntervalLoadOk(null)", "RedEye.OnAdSplashClose()",
                "RedEye.OnIntervalLoadOk(null)", "RedEye.OnIntervalLoadOk(null)"), unity());
        // The splash ad shows once even though AppLogo was called twice.
        assertEquals(1, Collections.frequency(logs("GoogleMobileAds"), "YOUR_SPLASH_AD_UNIT_ID shown"));
        // LogoOver is for tablets only
        call("AppAnaly", "LoadingOk", "");
        waitFor(1);
        assertFalse(logs("AppLovinSdk").contains("YOUR_INTERSTITIAL_LOGO_AD_UNIT_ID shown"));
    }

    @Test
    @Config(qualifiers = "sw600dp")
    public void onATabletLoadingOkShowsLogoOverAndTheNativeIsScaled() {
        call("AppAnaly", "LoadingOk", "");
        assertTrue(logs("AppLovinSdk").contains("YOUR_INTERSTITIAL_LOGO_AD_UNIT_ID shown"));
        assertTrue(unity().contains("RedEye.OnAdInterstitialRst(true|LogoOver)"));
        assertTrue(events().isEmpty());

        waitFor(8);
        call("AdNativeShow", "home");
        waitFor(1);
        View container = act.findViewById(R.id.ad_native_container);
        assertEquals(1.68f, container.getScaleX(), 0.001f);
        // The width is reported unscaled, but the height is scaled by 1.68 and truncated, so a
        // container 100 pixels high reports 168.
        assertTrue(unity().contains("RedEye.OnAdNativeShow(home|" + container.getWidth() + "|" + (int) (container.getHeight() * 1.68f) + ")"));
    }

    @Test
    public void timerTicksReloadASlotThatIsNotReadyOnceItsCheckIsDue() {
        // Six seconds fall below AdBase's default 30-second TimeStateCheck, so no check runs. The
        // 24 that follow bring the sum to 30, the check runs, and the banner, neither ready nor
        // loading, reloads.
        app.sdk.iApp.OnTimeSpan(6);
        waitFor(0);
        assertFalse(logs("AppLovinSdk").contains("YOUR_BANNER_AD_UNIT_ID loaded"));
        app.sdk.iApp.OnTimeSpan(24);
        waitFor(0);
        assertTrue(logs("AppLovinSdk").contains("YOUR_BANNER_AD_UNIT_ID loaded"));
        // the interstitial slot waits for its own first load
        assertFalse(logs("AppLovinSdk").contains("YOUR_INTERSTITIAL_AD_UNIT_ID loaded"));
    }

    @Test
    public void aRecreatedActivityEndsThePreviousTimer() throws Exception {
        // Reads the private Timer held by RedEyeTimer.
        Field timerThread = RedEyeTimer.class.getDeclaredField("timer");
        timerThread.setAccessible(true);
        Timer previous = (Timer) timerThread.get(timer());
        Robolectric.buildActivity(MainActivity.class).setup().recreate();
        // java.util.Timer throws IllegalStateException on schedule once it is cancelled, so this
        // proves that recreating the activity cancelled the earlier timer.
        assertThrows(IllegalStateException.class, () -> previous.schedule(new TimerTask() {
            @Override public void run() {}
        }, 60000));
    }
}
