package com.calsanex.analy_firebase;

import android.app.Application;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import org.json.JSONObject;

import java.util.Iterator;

/**
 * Logs events to Firebase Analytics.
 */
public class FirebaseAnaly {
    private FirebaseAnalytics mFirebaseAnalytics;

    public void OnApplication(Application application) {
        // This must run before any AnalysisLog, because mFirebaseAnalytics is null until then.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(application);
    }

    /**
     * The object's fields become the event's parameters: whole numbers as long, other numbers as
     * double, anything else as its text. No object logs the event without parameters.
     */
    public void AnalysisLog(String key, JSONObject jsonObject) {
        // A null bundle logs the event with no parameters.
        Bundle bundle = null;
        if (jsonObject != null) {
            bundle = new Bundle();
            Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()) {
                String name = keys.next();
                Object value = jsonObject.opt(name);
                // {"level":3,"score":12.5,"mode":"daily"} gives level as long 3, score as double
                // 12.5 and mode as text. Booleans and JSON null are logged as their text.
                if (value instanceof Integer || value instanceof Long) {
                    bundle.putLong(name, ((Number) value).longValue());
                } else if (value instanceof Number) {
                    bundle.putDouble(name, ((Number) value).doubleValue());
                } else {
                    bundle.putString(name, String.valueOf(value));
                }
            }
        }
        AnalysisLog(key, bundle);
    }

    public void AnalysisLog(String key, Bundle bundle) {
        mFirebaseAnalytics.logEvent(key, bundle);
    }
}
