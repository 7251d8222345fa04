/* Stand-in for the AppLovin MAX SDK (ad services are not rebuilt and cannot be reached here):
 * an ad error. */
package com.applovin.mediation;

public interface MaxError {
}
