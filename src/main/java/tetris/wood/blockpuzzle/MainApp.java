package tetris.wood.blockpuzzle;

import com.calsanex.unity.app.GameApp;

public class MainApp extends GameApp {
    public static final String PushChannelId = "wood_block";
    public static final String PushName = "WoodBlock";
    @Override
    public void onCreate() {
        super.onCreate();

        // The SDK must exist before any activity runs, since MainActivity calls sdk.OnCreate.
        sdk = new AndroidSdk();
        sdk.OnApplication(this);
        RedEyeNotify.OnApplication(this);

    }
}
