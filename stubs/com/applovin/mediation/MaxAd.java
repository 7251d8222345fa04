/* Stand-in for the AppLovin MAX SDK (ad services are not rebuilt and cannot be reached here):
 * a loaded ad. */
package com.applovin.mediation;

public class MaxAd {
}
