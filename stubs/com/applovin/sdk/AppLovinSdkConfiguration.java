/* Stand-in for the AppLovin MAX SDK (ad services are not rebuilt and cannot be reached here):
 * what initializing hands back. The user is never in a GDPR region here. */
package com.applovin.sdk;

public class AppLovinSdkConfiguration {
    public enum ConsentFlowUserGeography { UNKNOWN, GDPR, OTHER }

    public ConsentFlowUserGeography getConsentFlowUserGeography() {
        return ConsentFlowUserGeography.OTHER;
    }
}
