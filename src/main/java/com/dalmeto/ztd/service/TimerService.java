/*
 * A started service that runs one Timer task for its whole lifetime. onCreate builds the timer and
 * the task once, and onDestroy cancels both and clears the references. Binding is not supported.
 */
package com.dalmeto.ztd.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.util.Timer;
import java.util.TimerTask;

import log.Logger;

/**
 * Broadcasts "com.dalmeto.ztd.timer" every second with "time" counting up from 1. The first broadcast
 * has no delay.
 */
public class TimerService extends Service {
    /**
     * Timer类用于任务调度源
     */
    public Timer timer = null;
    /**
     * TimerTask 定时任务
     */
    public TimerTask timerTask = null;
    /**
     * 用来计时的
     */
    public int count = 0;

    @Override
    public void onCreate() {
        super.onCreate();
        if (timer == null && timerTask == null) {
            timer = new Timer();
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    // Runs on the Timer's own background thread, not the main thread, and the
                    // count is shared only with this task.
                    count++;
                    Intent intent = new Intent();
                    intent.putExtra("time", count);
                    intent.setAction("com.dalmeto.ztd.timer");
                    sendBroadcast(intent);
                }
            };
            // 每隔一秒钟执行一次run（）
            timer.schedule(timerTask, 0, 1000);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.d("onDestroy");
        // Cancelling the task and the timer stops further broadcasts. The count is not reset, but
        // a new service instance starts again from 0.
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public IBinder onBind(Intent arg0) {
        // Returning null means bind requests receive no binder.
        return null;
    }
}
