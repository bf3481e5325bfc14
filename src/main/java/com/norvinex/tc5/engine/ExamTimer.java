/*
 * Counts elapsed time up as hours, minutes and seconds and reports each second to a listener on
 * the main thread, with pause and resume. start hands a CalcTask to the Timer. The task's run
 * loops on the Timer thread, sleeping a second per tick, until needStop is set, so one run covers
 * a whole counting span. The volatile flags needStop and isOnRuning are how callers and the loop
 * signal each other. pause cancels the task, and resume schedules a fresh one on the same Timer,
 * keeping the counted values.
 */
package com.norvinex.tc5.engine;

import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;

import com.norvinex.tc5.bean.TimeBean;

import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

public class ExamTimer
    {
        private Handler mHandler;
        private int hour;
        private int min;
        private int second;
        private Timer mTimer;
        private CalcTask mTask;
        private volatile boolean needStop;
        private OnTimeElapseListener listener;
        private TimeBean timeBean=new TimeBean();
        private volatile boolean isOnRuning;
        public ExamTimer(Context ctx)
            {
                mHandler=new Handler(ctx.getMainLooper());
                // reset builds the Timer and first task that start needs; destroy later sets both
                // to null.
                reset();
            }
        private void reset()
            {
                releaseTimer();
                mTimer = new Timer();
                mTask = new CalcTask();
                hour = 0;
                min = 0;
                second = 0;
            }
        public void destroy()
            {
                needStop=true;
                isOnRuning=false;
                releaseTimer();
            }
        private void releaseTimer()
            {
                if (mTask != null)
                    {
                        mTask.cancel();
                        mTask = null;
                    }
                if (mTimer != null)
                    {
                        mTimer.cancel();
                        mTimer = null;
                    }
            }
        private boolean isStarted;
        public void start(OnTimeElapseListener listner)
            {
                isStarted=true;
                this.listener = listner;
                // Call this once per instance. A TimerTask that was already scheduled cannot be
                // scheduled again, and the first task and the Timer come only from the
                // constructor.
                mTimer.scheduleAtFixedRate(mTask, 300, 1000);
            }
        public boolean isStarted()
            {
                return isStarted;
            }
        public void pause()
            {
                if(!isStarted)
                return;
                needStop = true;
                if (mTask != null)
                    {
                        mTask.cancel();
                        mTask = null;
                    }
                isOnRuning=false;
                if (listener != null)
                    listener.onPause();
            }
        public void resume()
            {
                if(!isStarted)
                return;
                // A loop still marked running makes resume return, so it does not start a second
                // loop beside it.
                if(isOnRuning)
                return;
                needStop = false;
                mTask = new CalcTask();
                // The 300 ms delay only sets when the loop begins; ticks then come from the loop's
                // own one-second sleep.
                mTimer.scheduleAtFixedRate(mTask, 300, 1000);
                if (listener != null)
                    listener.onResume();
            }
        private class CalcTask extends TimerTask
            {
                @Override
                public void run()
                    {
                        while (!needStop)
                            {
                            isOnRuning=true;
                                SystemClock.sleep(1000);
                                // Checked again after the sleep so a pause during it does not add
                                // a second; a pause that came before the flag was set is undone.
                                if(needStop){isOnRuning=false;return;}
                                second++;
                                // Carries overflow. From 00:59:59 the next tick makes second 60,
                                // which resets to 0 and makes min 60, which resets to 0 and makes
                                // hour 1, shown as 01:00:00.
                                if (second >= 60)
                                    {
                                        second = 0;
                                        min++;
                                        if (min >= 60)
                                            {
                                                min = 0;
                                                hour++;
                                            }
                                    }
                                if (listener != null)
                                    {
                                        // The same TimeBean object is updated here on the Timer
                                        // thread and passed to every onChanged call.
                                        timeBean.setHour(hour);
                                        timeBean.setMin(min);
                                        timeBean.setSecond(second);
                                        // The text is made now, so it shows this tick's values.
                                        final String text = String.format(Locale.CHINA, "%02d:%02d:%02d", hour, min, second);
                                        mHandler.post(() ->
                                            {
                                                listener.onChanged(text, timeBean);
                                            });
                                    }
                            }
                    }
            }
        public interface OnTimeElapseListener
            {
                void onChanged(String timerText,TimeBean time);
                void onPause();
                void onResume();
            }
    }
