/* Stand-in for the AppLovin MAX SDK (ad services are not rebuilt and cannot be reached here):
 * hears of a rewarded ad, and of its reward. */
package com.applovin.mediation;

public interface MaxRewardedAdListener extends MaxAdListener {
    void onUserRewarded(MaxAd ad, MaxReward reward);
}
