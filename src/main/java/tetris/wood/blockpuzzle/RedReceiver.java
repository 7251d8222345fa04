package tetris.wood.blockpuzzle;

import android.Manifest;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;

import com.calsanex.unity.app.GameApp;

public class RedReceiver {
    public static long AppTime = 0;
    public static final String KeyPushTime = "PushTime";
    public static final String KeyOpenTime = "OpenTime";

    /**
     * The checks run in order: recent process start, recent app open, a push within 12 hours, then
     * a live activity. The push time is written before the notification is built, so a failed post
     * still counts.
     */
    public static void showNotification(Context context,String type) {
        long currentTime = System.currentTimeMillis();
        long LastOpen = MainApp.Ins().RedPref.getLong(KeyOpenTime,0);
        // The one-minute window from AppTime applies only after an open has been recorded.
        if(LastOpen > 0 && (currentTime - AppTime) < 1 * 60 * 1000L){
            return;
        }
        // If no open was ever recorded, LastOpen is 0 and the difference is huge, so this check
        // passes.
        if(currentTime - LastOpen < 2 * 60 * 60 * 1000L){
            return;
        }
        long LastPush = MainApp.Ins().RedPref.getLong(KeyPushTime,0);
        if(currentTime - LastPush < 12 * 60 * 60 * 1000L){
            return;
        }
        try{
            GameApp main = MainApp.Ins();
            // No push is sent while the game activity is alive and not finishing.
            if(main.mainCtx != null && !main.mainCtx.isFinishing()){
                return;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        MainApp.Ins().RedPref.edit().putLong(KeyPushTime,currentTime).apply();

        // Below API 26 the push time is still saved, but no notification is shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if ("boot".equals(type)) {
                // These fields are static, so an unknown type reuses the text set by the last
                // call.
                title = "New User Rewards Ending Soon";
                content = "Don’t miss it";
            } else if ("network".equals(type)) {
                title = "Test your internet speed";
                content = "Boost your internet speed for fast entertainment";
            } else if ("unlock".equals(type)) {
                title = "It's time to relax";
                content = "Play the game to relax your brain";
            }
            try{
                NotificationManager mNM = (NotificationManager) GameApp.Ins().getSystemService(Context.NOTIFICATION_SERVICE);
                RedEyeNotify.showLocalPush(context,mNM,title,content);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }
    /**
     * Uses the same timing checks as showNotification but writes nothing. It returns false as soon
     * as the notification permission is granted.
     */
    public static boolean shouldNotify() {
        long currentTime = System.currentTimeMillis();
        try{
            if (ActivityCompat.checkSelfPermission(MainApp.Ins(), Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        long LastOpen = MainApp.Ins().RedPref.getLong(KeyOpenTime,0);
        if(LastOpen > 0 && (currentTime - AppTime) < 1 * 60 * 1000L){
            return false;
        }
        if(currentTime - LastOpen < 2 * 60 * 60 * 1000L){
            return false;
        }
        long LastPush = MainApp.Ins().RedPref.getLong(KeyPushTime,0);
        if(currentTime - LastPush < 12 * 60 * 60 * 1000L){
            return false;
        }
        try{
            GameApp main = MainApp.Ins();
            if(main.mainCtx != null && !main.mainCtx.isFinishing()){
                return false;
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        return true;
    }

    private static String title = "It's time to relax";
    private static String content = "Play the game to relax your brain";
}
