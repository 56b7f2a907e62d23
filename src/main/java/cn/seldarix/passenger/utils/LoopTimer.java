/*
 * Repeats a task at a fixed interval on an Android Handler, using a wrapper runnable that posts
 * itself again after each run. The running flag is shared by the control methods and the wrapper.
 * start and delayStart set it and schedule the wrapper, while stop clears it and removes any
 * pending post. The wrapper checks the flag both before running the task and before rescheduling.
 * A new interval or task set during looping takes effect from the next run.
 */
package cn.seldarix.passenger.utils;

import android.os.Handler;

public class LoopTimer {

    private Handler handler;
    private int intervalMillis;
    private ExecuteRunnable executeRunnable;
    private boolean running;

    public LoopTimer(Handler handler, Runnable runnable, int intervalMillis){
        this.handler = handler;
        this.intervalMillis = intervalMillis;
        executeRunnable = new ExecuteRunnable(runnable);
    }

    public LoopTimer(Runnable runnable, int intervalMillis){
        // new Handler() binds to the calling thread's Looper, so this constructor must be called
        // on a thread that has one, and the task then runs on that thread.
        this(new Handler(), runnable, intervalMillis);
    }

    public void start(){
        running = true;
        // Removing the pending post first leaves at most one queued, so calling start twice does
        // not double the rate.
        handler.removeCallbacks(executeRunnable);
        handler.post(executeRunnable);
    }

    public void delayStart(){
        running = true;
        handler.removeCallbacks(executeRunnable);
        // The first run comes one interval after the call, e.g. 1000 ms later for an interval of
        // 1000.
        handler.postDelayed(executeRunnable, intervalMillis);
    }

    public void stop(){
        running = false;
        handler.removeCallbacks(executeRunnable);
    }

    public int getIntervalMillis() {
        return intervalMillis;
    }

    public void setIntervalMillis(int intervalMillis) {
        this.intervalMillis = intervalMillis;
    }

    public boolean isRunning() {
        return running;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public void setRunnable(Runnable runnable) {
        executeRunnable.setRunnable(runnable);
    }

    private class ExecuteRunnable implements Runnable{
        private Runnable runnable;

        public ExecuteRunnable(Runnable runnable){
            this.runnable = runnable;
        }

        @Override
        public void run() {
            // A run that was already dequeued when stop was called sees running as false, so it
            // neither runs the task nor posts itself again. A null task still lets the loop keep
            // ticking.
            if(running && runnable != null) runnable.run();
            if(running) handler.postDelayed(this, intervalMillis);
        }

        public void setRunnable(Runnable runnable) {
            this.runnable = runnable;
        }
    }
}
