/*
 * Sends the broadcasts the push receiver listens for and checks what it leaves behind:
 * notifications in the NotificationManager's shadow and the push time stored under KeyPushTime.
 * Each trigger action posts its own titled push under id 1, while a set of rules holds pushes
 * back: game alive, pushed within 12 h, opened within 2 h, or process just started. PkgRole and
 * PkgID extras drive a relay between sibling apps: role 0 asks the named sibling to post only
 * while this app cannot notify, and role 1 posts for each named app, a minute apart, without
 * touching KeyPushTime.
 */
package tetris.wood.blockpuzzle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;
import android.net.ConnectivityManager;

import org.junit.Test;

import java.util.List;

/**
 * Local pushes and the cross-app push relay, from the broadcasts Android sends.
 */
public class NotifyTest extends AppHost {

    private void broadcast(String action, Integer role, String pkgId) {
        Intent intent = new Intent(action);
        // The extras are added only when a role is given; a null role sends a plain system
        // broadcast.
        if (role != null) { intent.putExtra("PkgRole", role).putExtra("PkgID", pkgId); }
        app.sendBroadcast(intent);
        waitFor(0);
    }

    private Notification push(int id) {
        // Returns the notification posted under the id, or null when none is.
        return shadowOf(app.getSystemService(NotificationManager.class)).getNotification(id);
    }

    private long pushTime() {
        return app.RedPref.getLong(RedReceiver.KeyPushTime, 0);
    }

    /**
     * Exiting, then letting 7201 s pass, clears both the game-alive rule and the opened-within-2-h
     * rule, so a push may go out.
     */
    private void gameClosedLongAgo() {
        call("AppGameExit");
        waitFor(2 * 60 * 60 + 1);
    }

    @Test
    public void bootNetworkAndUnlockEachPostTheirOwnPush() {
        gameClosedLongAgo();
        String[][] cases = {
                {Intent.ACTION_BOOT_COMPLETED, "New User Rewards Ending Soon"},
                {ConnectivityManager.CONNECTIVITY_ACTION, "Test your internet speed"},
                {Intent.ACTION_USER_PRESENT, "It's time to relax"}};
        for (String[] c : cases) {
            // Zeroing KeyPushTime before each action clears the 12 h rule so every action can
            // post; each push replaces the previous one under id 1.
            app.RedPref.edit().putLong(RedReceiver.KeyPushTime, 0).apply();
            broadcast(c[0], null, null);
            assertEquals(c[1], push(1).extras.getString(Notification.EXTRA_TITLE));
        }
        Notification push = push(1);
        assertEquals(MainApp.PushChannelId, push.getChannelId());
        assertEquals(R.drawable.ic_notify, push.getSmallIcon().getResId());
        assertEquals(R.layout.notification, push.contentView.getLayoutId());
        assertEquals(new ComponentName(app, MainActivity.class), shadowOf(push.contentIntent).getSavedIntent().getComponent());
    }

    @Test
    public void rulesHoldThePushBack() {
        // the game is alive
        app.RedPref.edit().putLong(RedReceiver.KeyOpenTime, 0).apply();
        // With the game not exited no push goes out and KeyPushTime stays 0; after AppGameExit the
        // same broadcast posts and stamps now.
        broadcast(Intent.ACTION_BOOT_COMPLETED, null, null);
        assertEquals(0, pushTime());
        call("AppGameExit");
        broadcast(Intent.ACTION_BOOT_COMPLETED, null, null);
        assertEquals(now(), pushTime());
        // pushed within 12 h
        waitFor(11 * 60 * 60);
        broadcast(Intent.ACTION_BOOT_COMPLETED, null, null);
        // After 11 h the stamp is still the old one, 39,600,000 ms before now, so the 12 h rule
        // blocked a new push.
        assertEquals(now() - 11 * 60 * 60 * 1000L, pushTime());
        // opened within 2 h
        app.RedPref.edit().putLong(RedReceiver.KeyPushTime, 0).putLong(RedReceiver.KeyOpenTime, now() - 60 * 60 * 1000L).apply();
        // KeyOpenTime one hour ago is within 2 h, so nothing posts.
        broadcast(Intent.ACTION_BOOT_COMPLETED, null, null);
        assertEquals(0, pushTime());
        // the process has just started
        app.RedPref.edit().putLong(RedReceiver.KeyOpenTime, now() - 3 * 60 * 60 * 1000L).apply();
        // AppTime 30 s ago blocks the push even though the game was opened 3 h ago; at 2 min ago
        // it posts, so the start guard lies between the two.
        RedReceiver.AppTime = now() - 30 * 1000L;
        broadcast(Intent.ACTION_BOOT_COMPLETED, null, null);
        assertEquals(0, pushTime());
        RedReceiver.AppTime = now() - 2 * 60 * 1000L;
        broadcast(Intent.ACTION_BOOT_COMPLETED, null, null);
        assertEquals(now(), pushTime());
    }

    @Test
    public void roleZeroAsksTheSiblingToPostOnlyWhileThisAppCannotNotify() {
        gameClosedLongAgo();
        broadcast(Intent.ACTION_USER_PRESENT, 0, "com.casualgame.waterpuzzle");
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        Intent reply = sent.get(sent.size() - 1);
        // The reply goes explicitly to the sibling's AutoStartBroadcastReceiver with role 1 and
        // this app's package as PkgID.
        assertEquals(new ComponentName("com.casualgame.waterpuzzle", "com.casualgame.waterpuzzle.AutoStartBroadcastReceiver"), reply.getComponent());
        assertEquals(1, reply.getIntExtra("PkgRole", -1));
        assertEquals("tetris.wood.blockpuzzle", reply.getStringExtra("PkgID"));

        int count = sent.size();
        app.RedPref.edit().putLong(RedReceiver.KeyPushTime, 0).apply();
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        broadcast(Intent.ACTION_USER_PRESENT, 0, "com.casualgame.waterpuzzle");
        // With POST_NOTIFICATIONS granted, the only new broadcast is the one sent here, so no
        // reply went to the sibling.
        assertEquals(count + 1, shadowOf(app).getBroadcastIntents().size());
    }

    @Test
    public void roleOnePostsForEachNamedAppAMinuteApart() {
        // Each role-1 push uses the named package's hashCode as its notification id.
        broadcast(Intent.ACTION_BOOT_COMPLETED, 1, "com.casualgame.waterpuzzle");
        broadcast(Intent.ACTION_BOOT_COMPLETED, 1, "com.matchgame.tiletriple");
        // After 5 s only the first push exists; the second appears only after 60 more seconds.
        waitFor(5);
        Notification water = push("com.casualgame.waterpuzzle".hashCode());
        assertEquals(R.drawable.ic_interact_notify_waterpuzzle, water.getSmallIcon().getResId());
        assertEquals(R.drawable.ic_launcher_notify_waterpuzzle, water.getLargeIcon().getResId());
        // Tapping the push opens the named app's store page.
        assertEquals("market://details?id=com.casualgame.waterpuzzle", shadowOf(water.contentIntent).getSavedIntent().getDataString());
        assertNull(push("com.matchgame.tiletriple".hashCode()));
        waitFor(60);
        assertEquals(R.drawable.ic_interact_notify_tiletripe, push("com.matchgame.tiletriple".hashCode()).getSmallIcon().getResId());
        // These pushes leave KeyPushTime at 0, so they do not count against this app's own 12 h
        // rule.
        assertEquals(0, pushTime());
    }
}
