/* Stand-in for the AppLovin MAX SDK (ad services are not rebuilt and cannot be reached here):
 * hears of the revenue a shown ad paid. */
package com.applovin.mediation;

public interface MaxAdRevenueListener {
    void onAdRevenuePaid(MaxAd ad);
}
