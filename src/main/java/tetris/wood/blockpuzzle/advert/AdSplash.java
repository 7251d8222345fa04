/*
 * Loads and shows one app-open ad, tracking whether a load is running, whether an ad is on screen
 * and when the held ad was loaded. loadAd starts a load only when none is running and no fresh ad
 * is held. A finished load stores the ad and its time, then calls
 * RedEyeAdvert.ShowSplashAd(false), which returns at once, so loading alone never shows it.
 * showAdIfAvailable either shows the held ad or reports close and starts a new load. Dismissal or
 * show failure drops the ad and loads the next one, so each loaded ad is shown at most once.
 */
package tetris.wood.blockpuzzle.advert;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.calsanex.sdk_module_i.ICallback;

import java.util.Date;

public class AdSplash {

    private RedEyeAdvert mAdvert;
    private String mAdUnit;
    public AdSplash(RedEyeAdvert advert, String adUnit) { mAdvert = advert; mAdUnit = adUnit; }

    private AppOpenAd appOpenAd = null;
    private boolean isLoadingAd = false;
    private boolean isShowingAd = false;
    private long loadTime = 0;

    public void loadAd(Context context) {

        // Blocks parallel loads and keeps a held ad that is still under four hours old from being
        // replaced.
        if (isLoadingAd || isAdAvailable()) { return; }
        isLoadingAd = true;
        AdRequest request = new AdRequest.Builder().build();
        AppOpenAd.load(
                context, mAdUnit, request,
                new AppOpenAd.AppOpenAdLoadCallback() {

                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        appOpenAd = ad;
                        isLoadingAd = false;
                        // Wall-clock milliseconds; isAdAvailable compares against this to expire
                        // the ad.
                        loadTime = (new Date()).getTime();
                        mAdvert.ShowSplashAd(false);
                        Log.d(RedEyeAdvert.TAG, "Splash onAdLoaded.");
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Clearing the flag lets the next loadAd call retry; no retry is scheduled
                        // here.
                        isLoadingAd = false;
                        Log.d(RedEyeAdvert.TAG, "Splash onAdFailedToLoad: " + loadAdError.getMessage());
                    }
                }
        );
    }


    /**
     * With numHours 4 the limit is 3600000 * 4 = 14400000 ms, so an ad loaded 3 h 59 min ago
     * passes and one loaded 4 h ago does not.
     */
    private boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
        long dateDifference = (new Date()).getTime() - this.loadTime;
        long numMilliSecondsPerHour = 3600000L;
        return (dateDifference < (numMilliSecondsPerHour * numHours));
    }

    private boolean isAdAvailable() {
        return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4);
    }

    public boolean showAdIfAvailable(final Activity activity) {

        // A second call while showing reports success without showing again.
        if (isShowingAd) {
            Log.d(RedEyeAdvert.TAG, "Splash The app open ad is already showing.");
            return true;
        }

        if (!isAdAvailable()) {
            Log.d(RedEyeAdvert.TAG, "Splash The app open ad is not ready yet.");
            // The close signal is sent even with no ad, so the caller can carry on as if a splash
            // had ended.
            ICallback.OnAdSplashClose();
            loadAd(activity);
            return false;
        }

        Log.d(RedEyeAdvert.TAG, "Splash Will show ad.");
        // The callback is attached before show so the dismiss and failure events reach it.
        appOpenAd.setFullScreenContentCallback(
                new FullScreenContentCallback() {

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Nulling the ad first makes isAdAvailable false, so the loadAd call below
                        // passes its guard.
                        appOpenAd = null;
                        isShowingAd = false;
                        Log.d(RedEyeAdvert.TAG, "Splash onAdDismissedFullScreenContent.");
                        ICallback.OnAdSplashClose();
                        loadAd(activity);
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        appOpenAd = null;
                        isShowingAd = false;
                        Log.d(RedEyeAdvert.TAG, "Splash onAdFailedToShowFullScreenContent: " + adError.getMessage());
                        ICallback.OnAdSplashClose();
                        loadAd(activity);
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        Log.d(RedEyeAdvert.TAG, "Splash onAdShowedFullScreenContent.");
                    }
                }
        );
        // Set before show so a call made during showing returns early.
        isShowingAd = true;
        appOpenAd.show(activity);
        return true;
    }

}
