/* Stand-in for the AppLovin MAX SDK (ad services are not rebuilt and cannot be reached here):
 * a tablet is a screen whose smallest width is 600 dp or more. */
package com.applovin.sdk;

import android.content.Context;

public class AppLovinSdkUtils {
    public static boolean isTablet(Context context) {
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }
}
