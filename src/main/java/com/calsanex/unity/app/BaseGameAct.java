/*
 * Unity host activity that registers itself as the GameApp main context. It forwards resume,
 * pause, stop and restart to the SDK, each after the superclass handler, and SendMsgToUnity relays
 * a string to a method on a named Unity game object.
 */
package com.calsanex.unity.app;

import android.os.Bundle;

import com.calsanex.sdk_module_i.IUnityContext;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

abstract public class BaseGameAct extends UnityPlayerActivity implements IUnityContext{
	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Other code, such as the bridge, reaches the activity through this field, so it is set on
		// every create.
		GameApp.Ins().mainCtx =this;
	}
	@Override protected void onResume() {
		super.onResume();
		GameApp.Ins().sdk.OnResume();
	}
	@Override protected void onPause() {
		super.onPause();
		GameApp.Ins().sdk.OnPause();
	}
	@Override protected void onStop() {
		super.onStop();
		GameApp.Ins().sdk.OnStop();
	}
	@Override protected void onRestart() {
		super.onRestart();
		GameApp.Ins().sdk.OnRestart();
	}
	//<editor-fold unity>
	@Override
	public void SendMsgToUnity(String game, String function, String param) {
		UnityPlayer.UnitySendMessage(game,function,param);
	}
	//</editor-fold>
}
