/*
 * Routes named calls from Unity to the SDK's app, pay, advert and analytics parts or to Android
 * services. Each entry point first looks up an interceptor in the map for its return type, and
 * only when none applies does it use its built-in switch or a default value. Void calls are moved
 * onto the main activity's UI thread, while the bool, int, float and string calls run on the
 * caller's thread and return directly. Arguments arrive as positional strings in data.
 */
package com.calsanex.unity.app;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Vibrator;
import android.widget.Toast;

import com.calsanex.sdk_module_i.IUnityMsgIntercept;

import java.util.HashMap;

import org.json.JSONObject;

public class RedEyeBridge {
	public static final String TAG="RedEyeBridge";
	public static final String Empty = "";
	/**
	 * Keyed by method name; a key mapped to null still stops a void call before the switch,
	 * whereas the typed calls fall through to their defaults.
	 */
	public static HashMap<String, IUnityMsgIntercept> interceptVoid = new HashMap<>();
	public static HashMap<String, IUnityMsgIntercept> interceptBool = new HashMap<>();
	public static HashMap<String, IUnityMsgIntercept> interceptInt = new HashMap<>();
	public static HashMap<String, IUnityMsgIntercept> interceptFloat = new HashMap<>();
	public static HashMap<String, IUnityMsgIntercept> interceptString = new HashMap<>();

	/**
	 * Returns at once; the work runs later on the UI thread, and any exception there, such as a
	 * missing data entry or an unparsable number, is printed and dropped.
	 */
	public static void OnMsgByUnity(final int sequence,final String method, final String...data){
		GameApp.Ins().mainCtx.runOnUiThread(new Runnable() {
			@Override public void run() {
				try {OnMsgMainThread(sequence, method, data);
				}catch(Exception e){e.printStackTrace();} }
		});
	}

	private static void OnMsgMainThread(final int sequence,final String method, final String...data){
		if(interceptVoid.containsKey(method)){
			IUnityMsgIntercept intercept = interceptVoid.get(method);
			if(intercept!=null)intercept.OnMsgByUnity(sequence,method,data);
			return;
		}
		// Method names not listed here do nothing.
		switch (method){
			case "AppLogo":{
				//启动界面隐藏
				GameApp.Ins().sdk.iApp.OnHideLogo();
				break;
			}
			case "AppRate":{
				//引导玩家去给应用打分
				String appPkg = GameApp.Ins().getPackageName();
				String url = "market://details?id="+ appPkg;
				// If no app handles the market scheme, startActivity throws and the web store page
				// is opened instead.
				try {
					GameApp.Ins().mainCtx.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
				} catch (Exception e) {
					GameApp.Ins().mainCtx.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPkg)));
				}
				break;
			}
			case "AppSignRst":{
				// data[0] must be an integer string; data[1] and data[2] are passed on unchanged.
				int app = Integer.parseInt(data[0]);
				GameApp.Ins().sdk.OnAppSignRst(app,data[1],data[2]);
				break;
			}
			case "PaySubsBuy":{
				//订阅支付
				GameApp.Ins().sdk.iPay.SubsBuy(data[0]);
				break;
			}
			case "PaySubsManager":{
				//订阅管理
				GameApp.Ins().sdk.iPay.SubsManager(data[0]);
				break;
			}
			case "PaySubsQuery":{
				//订阅查询
				GameApp.Ins().sdk.iPay.SubsQuery(data);
				break;
			}
			case "PayConsumeBuy":{
				//直接支付
				GameApp.Ins().sdk.iPay.ConsumeBuy(data[0]);
				break;
			}
			case "PayConsumeConsume":{
				//商品消耗
				GameApp.Ins().sdk.iPay.ConsumeConsume(data[0],data[1]);
				break;
			}
			case "PayConsumeQuery":{
				//商品查询
				GameApp.Ins().sdk.iPay.ConsumeQuery(data);
				break;
			}
			case "PayRestore":{
				//支付订单恢复
				GameApp.Ins().sdk.iPay.Restore(data[0]);
				break;
			}
			case "AdInterstitialIsReady":{
				//广告全屏是否准备好
				GameApp.Ins().sdk.iAdvert.InterstitialIsReady(data[0]);
				break;
			}
			case "AdInterstitialShow":{
				//广告全屏显示
				GameApp.Ins().sdk.iAdvert.InterstitialShow(data[0]);
				break;
			}
			case "AdRewardIsReady":{
				//广告奖励是否准备好
				GameApp.Ins().sdk.iAdvert.RewardIsReady(data[0],data[1]);
				break;
			}
			case "AdRewardShow":{
				//广告奖励显示
				GameApp.Ins().sdk.iAdvert.RewardShow(data[0],data[1]);
				break;
			}
			case "AdRewardBadgeCheck":{
				//检测奖励视频可领取标记
				GameApp.Ins().sdk.iAdvert.RewardBadgeCheck(data[0],data[1]);
				break;
			}
			case "AdNativeHide":{
				//广告原生隐藏
				GameApp.Ins().sdk.iAdvert.NativeHide(data[0]);
				break;
			}
			case "AdNativeShow":{
				//广告原生展示
				GameApp.Ins().sdk.iAdvert.NativeShow(data[0]);
				break;
			}
			case "AdBannerHide":{
				//广告隐藏
				GameApp.Ins().sdk.iAdvert.BannerHide(data[0]);
				break;
			}
			case "AdBannerShow":{
				//广告展示
				GameApp.Ins().sdk.iAdvert.BannerShow(data[0]);
				break;
			}
			case "AdNoAD":{
				// 无广告
				GameApp.Ins().sdk.iAdvert.NoAD(Boolean.parseBoolean(data[0]));
				break;
			}
			case "AppToast":{
				// data[1] is the Toast duration, normally Toast.LENGTH_SHORT (0) or
				// Toast.LENGTH_LONG (1).
				int time = Integer.parseInt(data[1]);
				Toast.makeText(GameApp.Ins().mainCtx,data[0], time).show();
				break;
			}
			case "AppGameExit":{
				// 退出游戏
				GameApp.Ins().sdk.ExitGame();
				break;
			}
			case "AppShare":{
				// 分享信息
				String shareTitle = data[0];
				String words = data[1];
				Intent intent = new Intent();
				intent.setAction(Intent.ACTION_SEND);
				intent.putExtra(Intent.EXTRA_TEXT, words);
				intent.setType("text/plain");
				// The chooser shows data[0] as its title and shares data[1] as plain text.
				GameApp.Ins().mainCtx.startActivity(Intent.createChooser(intent, shareTitle));
				break;
			}
			case "AppAnaly":{
				// 记录日志
				String event = data[0];
				String obj = data[1];
				try {
					JSONObject jsonObject = null;
					// A null or empty payload logs the event with no JSON; malformed JSON throws,
					// and the event is then not logged.
					if(obj!=null && !RedEyeBridge.Empty.equals(obj)) {
						jsonObject= new JSONObject(obj);
					}
					GameApp.Ins().sdk.iAnaly.AnalysisLog(event, jsonObject);
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			}case "AppVibrate":{
				// 手机震动
				long duration = Long.parseLong(data[0]);
				Vibrator vibrator = (Vibrator)GameApp.Ins().mainCtx.getSystemService(
						Context.VIBRATOR_SERVICE );
				if (vibrator != null) {
					vibrator.vibrate(duration);
				}
				break;
			}


		}
	}

	/**
	 * Without an interceptor, only the two ad readiness checks give a real answer; every other
	 * method returns false.
	 */
	public static boolean OnMsgByUnityBool(final int sequence,final String method, final String... data){
		if(interceptBool.containsKey(method)){
			IUnityMsgIntercept intercept = interceptBool.get(method);
			if(intercept!=null)return intercept.OnMsgByUnityBool(sequence,method,data);
		}
		switch (method) {
			case "AdInterstitialIsReady":{
				//广告全屏是否准备好
				return GameApp.Ins().sdk.iAdvert.InterstitialIsReady(data[0]);
			}
			case "AdRewardIsReady":{
				//广告奖励是否准备好
				return GameApp.Ins().sdk.iAdvert.RewardIsReady(data[0],data[1]);
			}
		}
		return false;
	}
	/**
	 * -1 means no interceptor handled the method.
	 */
	public static int OnMsgByUnityInt(final int sequence,final String method, final String... data){
		if(interceptInt.containsKey(method)){
			IUnityMsgIntercept intercept = interceptInt.get(method);
			if(intercept!=null)return intercept.OnMsgByUnityInt(sequence,method,data);
		}
		return -1;
	}
	/**
	 * As with the int call, -1f means no interceptor handled the method.
	 */
	public static float OnMsgByUnityFloat(final int sequence,final String method, final String... data){
		if(interceptFloat.containsKey(method)){
			IUnityMsgIntercept intercept = interceptFloat.get(method);
			if(intercept!=null)return intercept.OnMsgByUnityFloat(sequence,method,data);
		}
		return -1f;
	}
	/**
	 * Returns the empty string when no interceptor handles the method.
	 */
	public static String OnMsgByUnityString(final int sequence,final String method, final String... data){
		if(interceptString.containsKey(method)){
			IUnityMsgIntercept intercept = interceptString.get(method);
			if(intercept!=null)return intercept.OnMsgByUnityString(sequence,method,data);
		}
		return RedEyeBridge.Empty;
	}
	/**
	 * Reads a string from the manifest's application meta-data; a missing key yields null from the
	 * bundle, while a failed package lookup yields the empty string.
	 */
	public static String AppReadMeta(String key){
		try {
			ApplicationInfo ai = GameApp.Ins().mainCtx.getPackageManager().getApplicationInfo(GameApp
					.Ins().mainCtx.getPackageName(), PackageManager.GET_META_DATA);
			return ai.metaData.getString(key);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return RedEyeBridge.Empty;
	}
}
