/*
 * Base for the Robolectric tests. Before each test it resets the advert's static launch flags,
 * fixes the clock, builds MainActivity through its lifecycle and runs the work startup posted;
 * after each test it ends the SDK timer. The helpers call the bridge as Unity does and read the
 * results from ShadowLog by tag.
 */
package tetris.wood.blockpuzzle;

import android.os.SystemClock;

import com.calsanex.unity.app.RedEyeBridge;
import com.calsanex.unity.app.RedEyeTimer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystem;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import tetris.wood.blockpuzzle.advert.RedEyeAdvert;

/**
 * Starts the app as Android does, on a fixed clock, and calls it as Unity does.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppHost {
    static final long START = 1765000000000L;
    protected MainActivity act;
    protected MainApp app;

    @Before
    public void start() {
        // once per process on a device; the test JVM keeps them between tests
        RedEyeAdvert.IsIntervalOk = false;
        RedEyeAdvert.IsByLoadOk = false;
        RedEyeAdvert.IsLoadingOk = false;
        // Set before the activity is built, so everything timed from startup starts at START in
        // every run.
        SystemClock.setCurrentTimeMillis(START);
        act = Robolectric.buildActivity(MainActivity.class).setup().get();
        app = (MainApp) MainApp.Ins();
        ShadowLooper.idleMainLooper();
    }

    @After
    public void stopTimer() throws Exception {
        timer().End();
    }

    RedEyeTimer timer() throws Exception {
        // mTimer is private to AndroidSdk, the type app.sdk is read as here, so it is fetched by
        // reflection.
        Field timer = AndroidSdk.class.getDeclaredField("mTimer");
        timer.setAccessible(true);
        return (RedEyeTimer) timer.get(app.sdk);
    }

    void call(String method, String... data) {
        RedEyeBridge.OnMsgByUnity(0, method, data);
        // Draining the main looper runs the work the call posted, so assertions see its effects.
        ShadowLooper.idleMainLooper();
    }

    static void waitFor(long seconds) {
        // Advances the simulated clock and runs the tasks that fall due on the way; 0 runs only
        // the tasks already due.
        ShadowLooper.idleMainLooper(seconds, TimeUnit.SECONDS);
    }

    static long now() {
        return ShadowSystem.currentTimeMillis();
    }

    static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
    }

    static List<String> unity() {
        return logs("Unity");
    }

    static List<String> events() {
        return logs("FA");
    }

    RedEyeAdvert advert() {
        return (RedEyeAdvert) app.sdk.iAdvert;
    }
}
