// Stand-in for CountDownTimerSupport's OnCountDownTimerListener: tick, finish and cancel callbacks (main thread).
package in.xiandan.countdowntimer;

public interface OnCountDownTimerListener {
    void onTick(long millisUntilFinished);

    void onFinish();

    void onCancel();
}
