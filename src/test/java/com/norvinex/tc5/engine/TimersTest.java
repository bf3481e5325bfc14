/*
 * Checks the countdown and elapsed-time timers in the engine package. CutDownner counts down from
 * the given seconds through its callback and then stops. ExamTimer reports elapsed time both as
 * text and as a TimeBean; the test compares its count with the device uptime clock while pausing
 * it from inside the listener and resuming it once.
 */
package com.norvinex.tc5.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;

import com.norvinex.tc5.AppTest;
import com.norvinex.tc5.bean.TimeBean;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TimersTest extends AppTest {

    @Test
    public void cutDownnerCountsEverySecondToZeroThenCompletes() {
        List<String> calls = new ArrayList<>();
        // A 2-second countdown gives start 2, then 1 and 0, then done, so it ticks once a second
        // down to and including zero.
        CutDownner cut = new CutDownner(2);
        cut.start(new CutDownner.Callback() {
            public void onStart(int seconds) {
                calls.add("start " + seconds);
            }

            public void onCutdowing(int seconds) {
                calls.add(String.valueOf(seconds));
            }

            public void onComplete() {
                calls.add("done");
            }
        });
        // isRunning is already true when start returns, before any tick.
        assertTrue(cut.isRunning());
        waitFor(() -> calls.contains("done"));
        assertEquals(Arrays.asList("start 2", "1", "0", "done"), calls);
        assertFalse(cut.isRunning());
    }

    /**
     * Under Robolectric the timer's one-second sleep moves the device clock by one second at once,
     * so the listener pauses the timer on its first call.
     */
    @Test
    public void examTimerCountsClockSecondsAndPausesAndResumes() throws Exception {
        List<String> texts = new ArrayList<>();
        List<String> events = new ArrayList<>();
        TimeBean[] time = new TimeBean[1];
        // Read inside onChanged: the tick after it is set pauses the timer and clears it, so each
        // resume allows one tick before the next pause.
        boolean[] pauseNext = {true};
        ExamTimer timer = new ExamTimer(RuntimeEnvironment.getApplication());
        ExamTimer.OnTimeElapseListener listener = new ExamTimer.OnTimeElapseListener() {
            public void onChanged(String timerText, TimeBean t) {
                texts.add(timerText);
                time[0] = t;
                if (pauseNext[0]) {
                    pauseNext[0] = false;
                    timer.pause();
                }
            }

            public void onPause() {
                events.add("pause");
            }

            public void onResume() {
                events.add("resume");
            }
        };
        long start = SystemClock.uptimeMillis();
        timer.start(listener);
        waitFor(() -> events.contains("pause"));
        // A short real sleep lets any tick already in progress when pause was asked land before
        // the time is read.
        Thread.sleep(100);
        waitFor(() -> true);
        long counted = seconds(time[0]);
        long clock = (SystemClock.uptimeMillis() - start) / 1000;
        // The clock may lead the count by at most one second; for example 3 counted passes with a
        // clock of 3 or 4.
        assertTrue(counted + " counted, clock " + clock, clock == counted || clock == counted + 1);
        // Seconds and minutes carry into the next unit, so neither reaches 60.
        assertTrue(time[0].getMin() < 60 && time[0].getSecond() < 60);
        // The text is the same time as zero-padded hh:mm:ss, for example 0 h, 1 min, 5 s gives
        // 00:01:05.
        assertEquals(String.format("%02d:%02d:%02d", time[0].getHour(), time[0].getMin(), time[0].getSecond()),
                texts.get(texts.size() - 1));

        pauseNext[0] = true;
        timer.resume();
        // Three events: the first pause, the resume, and the pause from the first tick after
        // resuming.
        waitFor(() -> events.size() == 3);
        timer.destroy();
        assertTrue(seconds(time[0]) > counted);
        assertEquals(Arrays.asList("pause", "resume", "pause"), events);
    }

    /**
     * Total seconds of a TimeBean; the 3600L literal keeps the sum in long arithmetic.
     */
    private static long seconds(TimeBean t) {
        return t.getHour() * 3600L + t.getMin() * 60 + t.getSecond();
    }
}
