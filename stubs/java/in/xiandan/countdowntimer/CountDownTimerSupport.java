// Stand-in for CountDownTimerSupport: counts millisInFuture down on the main thread, calling onTick after each
// interval and onFinish at the end. stop() (safe from inside onTick) halts it and calls onCancel; start() goes on
// from where it stopped; reset() halts it quietly and rewinds.
package in.xiandan.countdowntimer;

import android.os.Handler;
import android.os.Looper;

public class CountDownTimerSupport {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable ticker = this::tick;
    private final long millisInFuture;
    private final long interval;
    private long remaining;
    private boolean started;
    private OnCountDownTimerListener listener;

    public CountDownTimerSupport(long millisInFuture, long countDownInterval) {
        this.millisInFuture = millisInFuture;
        this.interval = countDownInterval;
        remaining = millisInFuture;
    }

    public void setOnCountDownTimerListener(OnCountDownTimerListener listener) {
        this.listener = listener;
    }

    public void start() {
        if (!started) {
            started = true;
            handler.postDelayed(ticker, Math.min(interval, remaining));
        }
    }

    private void tick() {
        remaining = Math.max(0, remaining - interval);
        if (remaining == 0) {
            started = false;
            listener.onFinish();
            return;
        }
        handler.postDelayed(ticker, Math.min(interval, remaining));
        listener.onTick(remaining);
    }

    public void stop() {
        if (started) {
            started = false;
            handler.removeCallbacks(ticker);
            listener.onCancel();
        }
    }

    public void reset() {
        started = false;
        handler.removeCallbacks(ticker);
        remaining = millisInFuture;
    }

    public boolean isStart() {
        return started;
    }
}
