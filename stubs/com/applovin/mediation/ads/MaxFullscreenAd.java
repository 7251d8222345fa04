/* Stand-in for the AppLovin MAX SDK (ad services are not rebuilt and cannot be reached here):
 * what interstitial and rewarded ads share. A load succeeds on the main thread; a loaded ad is
 * ready until it is shown; a show tells displayed, revenue paid, then hidden. */
package com.applovin.mediation.ads;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;

abstract class MaxFullscreenAd {
    private final String adUnitId;
    private final Handler main = new Handler(Looper.getMainLooper());
    private MaxAdRevenueListener revenueListener;
    private boolean ready;

    MaxFullscreenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    abstract MaxAdListener listener();

    /** What a show does between revenue paid and hidden. */
    void onShown(MaxAd ad) {
    }

    public void setRevenueListener(MaxAdRevenueListener listener) {
        revenueListener = listener;
    }

    /**
     * Every load succeeds here; the SDK's loads can fail.
     */
    public void loadAd() {
        main.post(() -> {
            ready = true;
            Log.i("AppLovinSdk", adUnitId + " loaded");
            listener().onAdLoaded(new MaxAd());
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd() {
        if (!ready) { return; }
        ready = false;
        MaxAd ad = new MaxAd();
        main.post(() -> {
            Log.i("AppLovinSdk", adUnitId + " shown");
            listener().onAdDisplayed(ad);
            if (revenueListener != null) { revenueListener.onAdRevenuePaid(ad); }
            onShown(ad);
            Log.i("AppLovinSdk", adUnitId + " hidden");
            listener().onAdHidden(ad);
        });
    }
}
