/* Stand-in for the AppLovin MAX SDK (ad services are not rebuilt and cannot be reached here):
 * the reward of a rewarded ad. */
package com.applovin.mediation;

public class MaxReward {
}
