/*
 * Sets up and posts local notifications. OnApplication runs at app start to create the channel and
 * register the receiver, and requestNotificationPermission asks for the Android 13 permission.
 * showLocalPush posts this app's own notification under one fixed id, and ReplyInteractReceiver
 * sends an explicit broadcast to another package's receiver. showReplyPush posts a notification
 * for another package under an id taken from its name. Both posting methods build through NewPush,
 * which adds the channel, texts, small icon and tap action.
 */
package tetris.wood.blockpuzzle;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.drawable.Icon;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.core.app.ActivityCompat;

import com.calsanex.unity.app.GameApp;

/**
 * Local pushes: the channel and the run-time receiver, the permission request, this app's own
 * push, and the pushes it posts for its sibling apps.
 */
public class RedEyeNotify {
    /**
     * Passed to requestPermissions so the activity's permission result can be matched to this
     * request.
     */
    private static final int RequestCodeNotify = 1001;
    private static final int LocalPushId = 1;

    /**
     * Records the process start, creates the channel, and registers the receiver for unlock and
     * network changes, which Android delivers only to receivers registered at run time.
     */
    public static void OnApplication(GameApp app) {
        RedReceiver.AppTime = System.currentTimeMillis();
        // Channels exist from API 26, and NewPush always names MainApp.PushChannelId, so this
        // channel has to exist before the first push.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(MainApp.PushChannelId, MainApp.PushName, NotificationManager.IMPORTANCE_DEFAULT);
            app.getSystemService(NotificationManager.class).createNotificationChannel(channel);
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_USER_PRESENT);
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        app.registerReceiver(new AutoStartBroadcastReceiver(), filter);
    }

    public static void requestNotificationPermission(Activity act) {
        // Below Android 13 this permission does not exist and notifications are allowed by
        // default, so nothing is asked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                && ActivityCompat.checkSelfPermission(act, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(act, new String[]{Manifest.permission.POST_NOTIFICATIONS}, RequestCodeNotify);
        }
    }

    /**
     * This app's push, in the notification layout; a tap opens the game.
     */
    public static void showLocalPush(Context context, NotificationManager nm, String title, String content) {
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.notification);
        views.setTextViewText(R.id.appName, context.getString(R.string.app_name));
        views.setTextViewText(R.id.notifyTitle, title);
        views.setTextViewText(R.id.notifyText, content);
        Intent intent = new Intent(context, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The fixed id 1 serves as both the notification id and the request code, so a new local
        // push replaces the one still shown.
        nm.notify(LocalPushId, NewPush(context, title, content, R.drawable.ic_notify, intent, LocalPushId)
                .setCustomContentView(views)
                .build());
    }

    /**
     * Asks the sibling app pkgId, which offered to post for this app, to push for it.
     */
    public static void ReplyInteractReceiver(GameApp app, String pkgId) {
        Intent intent = new Intent();
        // The target class name is built from the package id, so the other app needs
        // AutoStartBroadcastReceiver directly in its root package; with no such receiver the
        // broadcast reaches nothing.
        intent.setComponent(new ComponentName(pkgId, pkgId + ".AutoStartBroadcastReceiver"));
        intent.putExtra("PkgRole", 1);
        intent.putExtra("PkgID", app.getPackageName());
        app.sendBroadcast(intent);
    }

    /**
     * A push for the sibling app pkgId, with its icons; a tap opens that app, or its store page.
     */
    public static void showReplyPush(GameApp app, NotificationManager nm, String title, String content, String pkgId) {
        int smallIcon = R.drawable.ic_interact_notify_woodblock;
        int largeIcon = R.drawable.ic_launcher_notify_woodblock;
        // Three listed packages get their own icons, and any other package keeps the default pair.
        if ("com.casualgame.waterpuzzle".equals(pkgId)) {
            smallIcon = R.drawable.ic_interact_notify_waterpuzzle;
            largeIcon = R.drawable.ic_launcher_notify_waterpuzzle;
        } else if ("com.matchgame.tiletriple".equals(pkgId)) {
            smallIcon = R.drawable.ic_interact_notify_tiletripe;
            largeIcon = R.drawable.ic_launcher_notify_tiletripe;
        } else if ("com.casualgame.soliatire".equals(pkgId)) {
            smallIcon = R.drawable.ic_interact_notify_fishsolitaire;
            largeIcon = R.drawable.ic_launcher_notify_fishsolitaire;
        }
        // getLaunchIntentForPackage returns null when the package is not installed or has no
        // launcher activity; the market URI then opens its store page instead.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(pkgId);
        if (intent == null) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkgId));
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Each package gets its own notification id and request code from the hash of its name.
        // Pushes for different packages therefore stay side by side, while a repeat for the same
        // package replaces the earlier one.
        int id = pkgId.hashCode();
        nm.notify(id, NewPush(app, title, content, smallIcon, intent, id)
                .setLargeIcon(Icon.createWithResource(app, largeIcon))
                .build());
    }

    private static Notification.Builder NewPush(Context context, String title, String content, int smallIcon, Intent intent, int requestCode) {
        // Auto-cancel dismisses the notification when it is tapped, and FLAG_UPDATE_CURRENT makes
        // a repeat under the same request code take the new intent's extras.
        return new Notification.Builder(context, MainApp.PushChannelId)
                .setSmallIcon(smallIcon)
                .setContentTitle(title)
                .setContentText(content)
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
    }
}
