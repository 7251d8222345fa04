/* Stand-in for the Google Mobile Ads SDK (ad services are not rebuilt and cannot be reached here):
 * an ad error. */
package com.google.android.gms.ads;

public abstract class AdError {
    public abstract String getMessage();
}
