package tetris.wood.blockpuzzle;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.SystemClock;
import android.view.View;

import com.calsanex.unity.app.RedEyeBridge;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * The start command: starts the app as Android does and plays the calls of -Dcalls, split by ';',
 * as Unity and Android would. Its output is the app's log (what reached Unity under "Unity", the
 * analytics events under "FA", the ad code) and, after each call, the activities started, the
 * broadcasts sent, the ads on screen, the toasts and the notifications posted.
 * <ul>
 * <li>{@code Method|data|...}: a bridge call; the IsReady forms and AppReadMeta print their answer.</li>
 * <li>{@code action[|PkgRole|PkgID]}: a broadcast to the app (an action has a dot in it).</li>
 * <li>{@code wait|N}: N seconds of the app's time pass.</li>
 * </ul>
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    /**
     * Notifications already printed, so each is reported once though the manager still holds it.
     */
    private final Set<Notification> posted = new HashSet<>();
    private int toasts;
    /**
     * How many of the shadow's sent broadcasts are already printed; that list only grows.
     */
    private int broadcasts;
    /**
     * The ads last printed; a line appears only when the visible set changes.
     */
    private String shownAds = "";

    @Test
    public void run() {
        ShadowLog.stream = System.out;
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        MainActivity act = Robolectric.buildActivity(MainActivity.class).setup().get();
        Application app = RuntimeEnvironment.getApplication();
        // Runs what the start posted to the main thread, such as the SDK's initialize answer,
        // before the first call.
        ShadowLooper.idleMainLooper();
        for (String call : System.getProperty("calls", "").split(";")) {
            // An unset -Dcalls gives one empty entry, as does ";;" in the middle; both are
            // skipped.
            if (call.isEmpty()) { continue; }
            System.out.println("> " + call);
            // The -1 limit keeps trailing empty fields: "AppToast|Hi|" passes two values, the
            // second empty.
            String[] parts = call.split("\\|", -1);
            String[] data = Arrays.copyOfRange(parts, 1, parts.length);
            if ("wait".equals(parts[0])) {
                ShadowLooper.idleMainLooper(Long.parseLong(data[0]), TimeUnit.SECONDS);
            } else if (parts[0].contains(".")) {
                Intent intent = new Intent(parts[0]);
                // The role and package go along only when exactly two values follow; the role must
                // parse as an int.
                if (data.length == 2) {
                    intent.putExtra("PkgRole", Integer.parseInt(data[0])).putExtra("PkgID", data[1]);
                }
                app.sendBroadcast(intent);
            } else if (parts[0].endsWith("IsReady")) {
                System.out.println("= " + RedEyeBridge.OnMsgByUnityBool(0, parts[0], data));
            } else if ("AppReadMeta".equals(parts[0])) {
                System.out.println("= " + RedEyeBridge.AppReadMeta(data[0]));
            } else {
                RedEyeBridge.OnMsgByUnity(0, parts[0], data);
            }
            // Lets the work the call posted finish before reporting.
            ShadowLooper.idleMainLooper();
            Report(app, act);
        }
    }

    private void Report(Application app, MainActivity act) {
        String ads = "";
        for (int id : new int[]{R.id.ad_banner_banner, R.id.ad_native_container, R.id.ad_native_admob}) {
            if (act.findViewById(id).getVisibility() == View.VISIBLE) { ads += app.getResources().getResourceEntryName(id) + " "; }
        }
        if (!ads.equals(shownAds)) {
            shownAds = ads;
            System.out.println("ads on screen: " + ads);
        }
        Intent started;
        // Each read removes the intent, so every start is printed once.
        while ((started = shadowOf(app).getNextStartedActivity()) != null) {
            System.out.println("started activity: " + started + " " + started.getExtras());
        }
        var sent = shadowOf(app).getBroadcastIntents();
        for (; broadcasts < sent.size(); broadcasts++) {
            System.out.println("broadcast sent: " + sent.get(broadcasts) + " " + sent.get(broadcasts).getExtras());
        }
        // Only the latest text can be read, so two toasts in one call print one line.
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
        NotificationManager nm = app.getSystemService(NotificationManager.class);
        for (Notification n : shadowOf(nm).getAllNotifications()) {
            if (posted.add(n)) {
                System.out.println("notification: " + n.extras.getString(Notification.EXTRA_TITLE) + " / "
                        + n.extras.getString(Notification.EXTRA_TEXT) + " (icon " + app.getResources().getResourceEntryName(n.getSmallIcon().getResId()) + ")");
            }
        }
    }
}
