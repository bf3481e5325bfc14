/*
 * Countdown that reports each second on the main thread. start resets the count and schedules a
 * task every second on a Timer thread. The task decrements the shared count and posts each value
 * through a main-looper Handler; once the count passes zero, it stops itself and posts onComplete.
 * recycle stops it early and restores the starting value, so start can run again.
 */
package com.norvinex.tc5.engine;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.Timer;
import java.util.TimerTask;

public class CutDownner
    {
        /**
         * The starting value, kept so that start, recycle and the final tick can restore seconds.
         */
        private int staticValue;
        private Context mCtx;
        private Timer timer;
        private TimerTask task;
        private boolean isRunning;
        private int seconds;
        private Handler mHandler=new Handler(Looper.getMainLooper())
                {
                    @Override
                    public void handleMessage(Message msg)
                        {
                            // The tick's own value, carried in the message.
                            if (call != null)
                                call.onCutdowing(msg.arg1);
                        }
                };
        public CutDownner(int seconds)
            {
                this.seconds = seconds;
                this.staticValue = seconds;
            }
        public void start(final Callback call)
            {
                this.call = call;
                this.seconds = staticValue;
                if (call != null)
                    call.onStart(seconds);
                // Cancels a countdown already in progress, so a second start restarts the count
                // instead of running two timers.
                if (timer != null && task != null)
                    {
                        timer.cancel();
                        task.cancel();
                        timer = null;
                        task = null;
                    }
                timer = new Timer();
                task = new CutTask();
                // Zero delay makes the first tick run at once, so the first onCutdowing value is
                // seconds-1.
                timer.scheduleAtFixedRate(task, 0, 1000);
                isRunning = true;
            }
        public boolean isRunning()
            {
                return isRunning;
            }
        private class CutTask extends TimerTask
            {
                @Override
                public void run()
                    {
                        seconds--;
                        // With 3 seconds, the ticks report 2, 1 and 0 about a second apart. The
                        // next tick reaches -1 and ends the countdown about 3 seconds after start.
                        if (seconds == -1)
                            {
                                seconds = staticValue;
                                isRunning = false;
                                recycle();
                                if (call!=null)
                                mHandler.post(new Runnable()
											{
												@Override
												public void run()
												{
													call.onComplete();
												}
                                               });
                            }
                        else
                            mHandler.obtainMessage(0, seconds, 0).sendToTarget();
                    }
            }
        private Callback call;
        public interface Callback
            {
                void onStart(int seconds);
                void onCutdowing(int seconds);
                void onComplete();
            }
        public void recycle()
            {
                if (timer != null && task != null)
                    {
                        timer.cancel();
                        task.cancel();
                        timer = null;
                        task = null;
                    }
                seconds = staticValue;
                isRunning = false;
            }
    }
