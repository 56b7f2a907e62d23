/*
 * Runs a repeating timer while the service lives, calling the listener handed to startLoopService.
 * quitLoopService stops the service, which stops the timer and drops the listener.
 */
package cn.seldarix.passenger.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import cn.seldarix.passenger.utils.LoopTimer;

/**
 * 轮询服务：运行期间每隔几秒在主线程回调一次 OnLoopListener
 */
public class LoopService extends Service {

    private static final int LOOP_INTERVAL = 5000;

    /**
     * Static so the system-created service can reach it. A later startLoopService call replaces
     * it, and the running timer keeps going.
     */
    private static OnLoopListener sListener;

    private LoopTimer loopTimer;

    public interface OnLoopListener {
        void onLoop();
    }

    public static void startLoopService(Context context, OnLoopListener listener) {
        sListener = listener;
        context.startService(new Intent(context, LoopService.class));
    }

    public static void quitLoopService(Context context) {
        context.stopService(new Intent(context, LoopService.class));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        loopTimer = new LoopTimer(new Runnable() {
            @Override
            public void run() {
                // Null once onDestroy has cleared it.
                if (sListener != null) {
                    sListener.onLoop();
                }
            }
        }, LOOP_INTERVAL);
        loopTimer.start();
    }

    @Override
    public void onDestroy() {
        loopTimer.stop();
        sListener = null;
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Only started, never bound.
        return null;
    }
}
