/* Stand-in for the AppLovin MAX SDK (ad services are not rebuilt and cannot be reached here):
 * the consent flow, which is logged and completes on the main thread. */
package com.applovin.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class AppLovinCmpService {
    public interface OnCompletedListener {
        void onCompleted(AppLovinCmpError error);
    }

    /**
     * Shows nothing; always completes without error.
     */
    public void showCmpForExistingUser(Activity activity, OnCompletedListener listener) {
        Log.i("AppLovinSdk", "consent flow shown");
        new Handler(Looper.getMainLooper()).post(() -> listener.onCompleted(null));
    }
}
