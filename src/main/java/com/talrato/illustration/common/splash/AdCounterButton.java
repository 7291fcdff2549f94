/*
 * A button that counts down in whole seconds and reports progress to a CountdownListener. start()
 * launches a java.util.Timer whose background task posts message 1000 to a main-looper Handler
 * every second, so tick() and the listener's onTick run on the main thread. tick() calls reset()
 * when the count reaches zero, and reset() cancels the timer and the handler. The startable and
 * stopped flags together keep start() from launching a second timer while one is running.
 */
package com.talrato.illustration.common.splash;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import java.util.Timer;
import java.util.TimerTask;

public class AdCounterButton extends AppCompatButton {

    private Handler handler = null;
    private Timer timer = null;
    private TimerTask timerTask = null;
    /**
     * Seconds per run; remainingTime is restored from it on every reset.
     */
    private int totalTime = 4;
    private int remainingTime = totalTime;
    private CountdownListener listener = null;
    private boolean startable = true;
    private boolean stopped = true;

    public AdCounterButton(Context context) {
        super(context);
    }

    public AdCounterButton(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    private void cancelTimer() {
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (handler != null) {
            handler.removeMessages(1000);
            handler = null;
        }
    }

    // 每秒向主线程发送一次消息，由主线程执行倒计时
    private void startTimer() {
        timer = new Timer();
        final Handler tickHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // Comparing with the current handler drops messages from a handler that
                // cancelTimer has already discarded.
                if (msg.what == 1000 && handler == this) {
                    tick();
                }
                super.handleMessage(msg);
            }
        };
        handler = tickHandler;

        timerTask = new TimerTask() {
            @Override
            public void run() {
                tickHandler.sendEmptyMessage(1000);
            }
        };
        // Zero delay makes the first tick fire at once: with totalTime 4, onStart(4) is followed
        // immediately by onTick(3), then 2, 1 and 0 about a second apart, and the zero tick
        // triggers reset.
        timer.schedule(timerTask, 0, 1000);
    }

    private void tick() {
        remainingTime--;
        if (listener != null && remainingTime >= 0) {
            listener.onTick(remainingTime);
        }
        if (remainingTime <= 0) {
            reset();
        }
    }

    public void start() {
        if (startable && stopped) {
            startTimer();
            startable = false;
            stopped = false;
            if (listener != null) {
                listener.onStart(remainingTime);
            }
        }
    }

    public void reset() {
        if (!stopped) {
            remainingTime = totalTime;
            this.setEnabled(true);
            startable = true;
            if (listener != null) {
                // stopped is still false at this point, so a start() call made from inside
                // onFinish is ignored.
                listener.onFinish();
            }
            stopped = true;
            cancelTimer();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        reset();
    }


    public void setOnTickListener(CountdownListener listener) {
        this.listener = listener;
    }

    public void setTotalTime(int total) {
        if (total <= 0) {
            throw new IllegalStateException("Time can not be less than or equal to 0");
        }
        totalTime = total;
        remainingTime = total;
    }
}
