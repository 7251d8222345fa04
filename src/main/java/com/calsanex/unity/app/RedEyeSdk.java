/*
 * Callers assign the four module fields and call through them. The lifecycle hooks have empty
 * bodies here, and OnCreate keeps the activity that ExitGame later finishes.
 */
package com.calsanex.unity.app;

import android.app.Activity;
import android.app.Application;

import com.calsanex.sdk_module_i.IAdvert;
import com.calsanex.sdk_module_i.IAnaly;
import com.calsanex.sdk_module_i.IApp;
import com.calsanex.sdk_module_i.IPay;

import org.json.JSONObject;

/**
 * The SDK's modules, which the bridge calls, and the game activity's lifecycle.
 */
public class RedEyeSdk {
    public IAnaly iAnaly;
    public IAdvert iAdvert;
    public IApp iApp;
    public IPay iPay;
    protected Activity ctx;

    public void OnApplication(Application mainCtx) {
    }

    public void OnCreate(Activity activity) {
        // ExitGame needs this, because ctx is null before OnCreate.
        ctx = activity;
    }

    public void OnResume() {
    }

    public void OnPause() {
    }

    public void OnStop() {
    }

    public void OnRestart() {
    }

    /**
     * Logs the sign result that the game reports as the event "AppSignRst".
     */
    public void OnAppSignRst(int app, String sign, String rst) {
        // JSONObject.put declares JSONException, so the whole build and log sit in one try, and
        // any failure only prints its stack trace.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("app", app);
            jsonObject.put("sign", sign);
            jsonObject.put("rst", rst);
            iAnaly.AnalysisLog("AppSignRst", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void ExitGame() {
        ctx.finish();
    }
}
