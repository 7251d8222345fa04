/* Stand-in for the AppLovin MAX SDK (ad services are not rebuilt and cannot be reached here):
 * hears of a banner. */
package com.applovin.mediation;

public interface MaxAdViewAdListener extends MaxAdListener {
    void onAdExpanded(MaxAd ad);

    void onAdCollapsed(MaxAd ad);
}
