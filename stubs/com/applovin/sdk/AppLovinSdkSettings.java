/* Stand-in for the AppLovin MAX SDK (ad services are not rebuilt and cannot be reached here):
 * the SDK's settings, with the terms and privacy policy flow settings, which no consent form
 * shows here. */
package com.applovin.sdk;

import android.net.Uri;

public class AppLovinSdkSettings {
    public static class TermsAndPrivacyPolicyFlowSettings {
        /**
         * Ignored here; the real SDK stores it.
         */
        public void setEnabled(boolean enabled) {
        }

        public void setPrivacyPolicyUri(Uri uri) {
        }

        public void setTermsOfServiceUri(Uri uri) {
        }
    }

    private final TermsAndPrivacyPolicyFlowSettings flowSettings = new TermsAndPrivacyPolicyFlowSettings();

    public TermsAndPrivacyPolicyFlowSettings getTermsAndPrivacyPolicyFlowSettings() {
        return flowSettings;
    }
}
