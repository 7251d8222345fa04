package com.calsanex.unity.app;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.calsanex.sdk_module_i.IUnityContext;

/**
 * The application: holds the game activity, the main-thread handler, the SDK and the app's
 * preferences for every part of the program.
 */
public class GameApp extends Application {
    private static GameApp ins;

    public static GameApp Ins() {
        return ins;
    }

    public Activity mainCtx;
    public Handler handler;
    public RedEyeSdk sdk;
    public SharedPreferences RedPref;

    @Override
    public void onCreate() {
        super.onCreate();
        // Ins() returns null until this runs.
        ins = this;
        // This is bound to the main looper, so posted work runs on the UI thread whichever thread
        // posts it.
        handler = new Handler(Looper.getMainLooper());
        RedPref = getSharedPreferences("RedPref", MODE_PRIVATE);
    }

    /**
     * Hands the message to the game activity, which sends it to Unity.
     */
    public static void SendMsgToUnity(String game, String function, String param) {
        // instanceof is false for null, so messages are dropped while there is no game activity or
        // it is not an IUnityContext.
        if (ins.mainCtx instanceof IUnityContext) {
            ((IUnityContext) ins.mainCtx).SendMsgToUnity(game, function, param);
        }
    }
}
