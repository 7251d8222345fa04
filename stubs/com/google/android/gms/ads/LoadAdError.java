/* Stand-in for the Google Mobile Ads SDK (ad services are not rebuilt and cannot be reached here):
 * an error of an ad load. */
package com.google.android.gms.ads;

public abstract class LoadAdError extends AdError {
}
