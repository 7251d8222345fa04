/* Stand-in for the Google Mobile Ads SDK (ad services are not rebuilt and cannot be reached here):
 * hears of an ad's load failure and clicks. */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdClicked() {
    }
}
