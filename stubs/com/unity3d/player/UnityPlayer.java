/* Stand-in for the Unity engine's player view (the engine is not rebuilt): a plain view, and the
 * game's message entry point, which logs each message under the tag "Unity". */
package com.unity3d.player;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.widget.FrameLayout;

public class UnityPlayer extends FrameLayout {
    public UnityPlayer(Context context) {
        super(context);
        setBackgroundColor(Color.rgb(93, 64, 35));
    }

    public static void UnitySendMessage(String gameObject, String method, String param) {
        // Only logs; nothing receives it.
        Log.i("Unity", gameObject + "." + method + "(" + param + ")");
    }
}
