/* Stand-in for Firebase Analytics (its service can't be reached here): logs each event and its
 * parameters under the tag "FA". */
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class FirebaseAnalytics {
    private static final FirebaseAnalytics instance = new FirebaseAnalytics();

    public static FirebaseAnalytics getInstance(Context context) {
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        // Only logs; nothing is sent.
        Log.i("FA", "Logging event: " + name + (params == null ? "" : " " + params));
    }
}
