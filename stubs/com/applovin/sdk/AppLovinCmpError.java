/* Stand-in for the AppLovin MAX SDK (ad services are not rebuilt and cannot be reached here):
 * an error of the consent flow. */
package com.applovin.sdk;

public interface AppLovinCmpError {
}
