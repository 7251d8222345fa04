/* Stand-in for the AppLovin MAX SDK (ad services are not rebuilt and cannot be reached here):
 * loads a native ad into the view it is given, on the main thread, with no ad content. */
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.applovin.mediation.MaxAd;

public class MaxNativeAdLoader {
    private final String adUnitId;
    private MaxNativeAdListener listener;

    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    /**
     * Always succeeds, filling no content, unlike the SDK.
     */
    public void loadAd(MaxNativeAdView view) {
        new Handler(Looper.getMainLooper()).post(() -> {
            Log.i("AppLovinSdk", adUnitId + " loaded");
            listener.onNativeAdLoaded(view, new MaxAd());
        });
    }
}
