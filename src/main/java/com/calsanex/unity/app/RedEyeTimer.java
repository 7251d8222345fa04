/*
 * Repeating timer that reports elapsed seconds to the SDK once per period after an initial delay.
 * A java.util.Timer thread fires the task, which only posts a message, so OnTimeSpan runs on the
 * looper of the thread that built the object.
 */
package com.calsanex.unity.app;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.Timer;
import java.util.TimerTask;

public class RedEyeTimer {
    private final TimerHandler handler;
    private final TimerTask task;
    private final Timer timer = new Timer();
    private int timeDelay;
    /**
     * Static, so every instance's handler reports the period set by the latest constructor or
     * Begin.
     */
    private static int period = 1000;
	public RedEyeTimer(Activity act, int timeDelay, int period){
        RedEyeTimer.period = period;
        this.timeDelay = timeDelay;
        handler = new TimerHandler(Looper.myLooper());
        task = new TimerTask() {
            @Override public void run() {
                Message msg = new Message();
                msg.what=1;
                handler.sendMessage(msg); // 发送消息
            }
        };
	}
	public RedEyeTimer Begin(){
        // Periods under a second are raised to 1000 ms; for example, 500 ms becomes 1000 and
        // OnTimeSpan receives 1.
        if(period<1000){ period=1000;}
        // delay：延迟x毫秒后开始.period：重复执行,间隔时间x毫秒执行一次
        timer.schedule(task, timeDelay, period);
        return this;
    }
    public void End(){
        // Cancels the task and the Timer thread, and drops ticks already queued.
        task.cancel();
        // A cancelled Timer rejects new schedules, so Begin cannot run again on this instance
        // after End.
        timer.cancel();
        handler.removeCallbacksAndMessages(null);
    }

    static class TimerHandler extends Handler{
        public TimerHandler(Looper loop){
            super(loop);
        }
        @Override
        public void handleMessage(Message msg) {
            switch(msg.what){
                case 1:{
                    // Integer division: a 2500 ms period reports 2.
                    GameApp.Ins().sdk.iApp.OnTimeSpan(period/1000);
                    break;
                }
            }
        }
    }
}
