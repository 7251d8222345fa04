package tetris.wood.blockpuzzle;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Build;
import android.util.Log;

import com.calsanex.unity.app.GameApp;

import java.util.ArrayList;

import tetris.wood.blockpuzzle.advert.RedEyeAdvert;

/**
 * Handles pushes that carry a package ID, then system broadcasts such as boot and connectivity
 * changes.
 */
public class AutoStartBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || context == null) return;
        String action = intent.getAction();

        try{
            // -1 means no role was given, so neither push branch runs and the action handling
            // below still runs.
            int PkgPushRole = intent.getIntExtra("PkgRole",-1);
            String PkgID = intent.getStringExtra("PkgID");
            Log.d(RedEyeAdvert.TAG,"PkgID " + PkgID+" PkgRole" + PkgPushRole);
            if(PkgID != null && !"".equals(PkgID)){
                if(PkgPushRole == 0){
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && RedReceiver.shouldNotify()){
                        RedEyeNotify.ReplyInteractReceiver(MainApp.Ins(),PkgID);
                    }
                }else if(PkgPushRole == 1){
                    // Role 1 IDs are collected for 5 seconds so that broadcasts arriving close
                    // together are sent as one batch. The return skips the action-based
                    // notification.
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
                        pkgIds.add(PkgID);
                    }
                    GameApp.Ins().handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
                                PkgNotifyHandler();
                            }
                        }
                    },5000);
                    return;
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        if (Intent.ACTION_BOOT_COMPLETED.equals(action)) {
            RedReceiver.showNotification(context,"boot");
        } else if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
            RedReceiver.showNotification(context,"network");
        } else {
            RedReceiver.showNotification(context,"unlock");
        }
    }

    private void PkgNotifyHandler(){
        try{
            if(pkgIds.size() > 0){
                // Notifications are spaced one minute apart by index: the first at 0, the second
                // at 60 s, and so on.
                for (int i = 0; i < pkgIds.size(); i++) {
                    String s = pkgIds.get(i);
                    GameApp.Ins().handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try{
                                String title = "It's time to relax";
                                String content = "Play the game to relax your brain";
                                try{
                                    RedEyeNotify.showReplyPush(MainApp.Ins(),(NotificationManager) GameApp.Ins().getSystemService(Context.NOTIFICATION_SERVICE),title,content,s);
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                            }

                        }
                    },(60 * 1000L) * i);
                }
            }

        }catch (Exception e){
            e.printStackTrace();
        }
        // The list is cleared right away, while the posted runnables still hold their own copies
        // of each ID.
        pkgIds.clear();
    }
    /**
     * The list is static, so IDs from separate receiver instances land in the same batch.
     */
    private static final ArrayList<String> pkgIds = new ArrayList<>();
}
