/* Stand-in for the Google Mobile Ads SDK (ad services are not rebuilt and cannot be reached here):
 * hears of a full-screen ad's show. */
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }
}
