package tetris.wood.blockpuzzle;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import com.calsanex.analy_firebase.FirebaseAnaly;
import com.calsanex.sdk_module_i.IAnaly;
import com.calsanex.sdk_module_i.IApp;
import com.calsanex.unity.app.GameApp;
import com.calsanex.unity.app.RedEyeSdk;
import com.calsanex.unity.app.RedEyeTimer;

import org.json.JSONObject;

import tetris.wood.blockpuzzle.advert.RedEyeAdvert;

/**
 * Bridges the Unity side to ads, analytics and app hooks; the constructor makes this object serve
 * as both the analytics and the app handler.
 */
public class AndroidSdk extends RedEyeSdk implements IApp, IAnaly {
    private static final String InjectAppReview = "AppReview";
    private static final String InjectLoadingOk = "LoadingOk";
    private static final String InjectPrivacy = "Privacy";
    private static final String InjectMayGameOver = "MayGameOver";
    private RedEyeTimer mTimer;
    private FirebaseAnaly firebase;
    public AndroidSdk() {
        iAnaly = this;
        iAdvert = new RedEyeAdvert();
        iApp = this;
    }

    @Override
    public void OnApplication(Application mainCtx) {
        iAdvert.OnApplication(mainCtx);
        firebase = new FirebaseAnaly();
        firebase.OnApplication(mainCtx);
    }

    @Override
    public void OnCreate(Activity activity) {
        super.OnCreate(activity);
        iAdvert.OnCreate(activity);
        // The timer starts only after the base class has the activity; a recreated activity ends
        // the previous one's timer first.
        if(mTimer!=null){
            mTimer.End();
        }
        mTimer = new RedEyeTimer(activity,12000,6000).Begin();
    }

    @Override
    public void AnalysisLog(String key, JSONObject jsonObject) {
        // Reserved keys are handled here and return early, so they never reach Firebase.
        if(InjectLoadingOk.equals(key)){
            ((RedEyeAdvert)iAdvert).OnLoadingOk();
            return;
        }
        if(InjectAppReview.equals(key)){
            // The interstitial is shown only from the review callback, after the review flow has
            // run.
            ((MainActivity)ctx).mAppReview.AppReview(new Runnable() {
                @Override
                public void run() {
                    iAdvert.InterstitialShow(InjectAppReview);
                }
            });
            return;
        }
        if(InjectMayGameOver.equals(key)){
            ((RedEyeAdvert)iAdvert).OnMayGameOver();
            return;
        }
        if(InjectPrivacy.equals(key)){
            // A failure while showing the privacy screen is logged and swallowed, so the message
            // bridge keeps working.
            try {
                ((RedEyeAdvert)iAdvert).ShowPrivacy(ctx);
            }catch (Exception e){
                e.printStackTrace();
            }
            return;
        }

        try{
            // These package keys open the named app, but they are still logged to Firebase below.
            if("com.casualgame.waterpuzzle".equals(key)){
                GoOtherApp(key);
            }else if("tetris.wood.blockpuzzle".equals(key)){
                GoOtherApp(key);
            }else if("com.matchgame.tiletriple".equals(key)){
                GoOtherApp(key);
            }else if("com.casualgame.soliatire".equals(key)){
                GoOtherApp(key);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        firebase.AnalysisLog(key,jsonObject);

    }
    private void GoOtherApp(String pkgName){
        PackageManager packageManager = ctx.getPackageManager();
        Intent intent = packageManager.getLaunchIntentForPackage(pkgName);
        // A null launch intent means the package is not installed, so the store page is opened
        // instead.
        if (intent != null) {
            ctx.startActivity(intent);
        } else {
            try {
                GameApp.Ins().mainCtx.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="+pkgName)));
            }catch (Exception e){
                // This web URL is used when no app handles the market scheme and the first start
                // throws.
                GameApp.Ins().mainCtx.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id="+pkgName)));
            }
        }
    }
    public void AnalysisLog(String key, Bundle bundle) {
        firebase.AnalysisLog(key,bundle);
    }



    @Override
    public void OnHideLogo() {
        // The permission request runs only on API 26 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            RedEyeNotify.requestNotificationPermission(ctx);
        }
        ((RedEyeAdvert)iAdvert).ShowSplashAd(true);
        if(RedEyeAdvert.IsIntervalOk){
            long elapsed = System.currentTimeMillis() - RedEyeAdvert.AppOpenTime;
            // The delay fills the gap up to 8600 ms after the app opened, with a minimum of 1 ms.
            // For example, 3000 ms elapsed gives 5600 ms. A clock set backwards would exceed 8600
            // ms, so it is capped.
            long delay = 8600 - elapsed > 0 ? 8600 - elapsed : 1;
            if(delay > 8600){
                delay = 8600;
            }
            GameApp.Ins().handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    GameApp.SendMsgToUnity("RedEye", "OnIntervalLoadOk",null);
                }
            },RedEyeAdvert.IsByLoadOk ? 1 : delay);
        }
    }

    @Override
    public void OnTimeSpan(int span) {
        iAdvert.OnTimeSpan(span);
    }
}
