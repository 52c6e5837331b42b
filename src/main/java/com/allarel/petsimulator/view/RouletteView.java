/*
 * Draws a prize wheel on a SurfaceView from its own thread and spins it to a chosen prize.
 * surfaceCreated loads the icons and starts the loop in run(), which on each frame of at least 20
 * ms checks whether the spin has reached its stop angle, redraws the rings, the rotated sectors
 * with their labels and icons, and the pointer, then advances the angle by a fixed step. startRoll
 * receives or picks a prize index, turns it into a random target angle inside that prize's sector
 * and switches the state to rolling. When the wheel stops, the loop reports the prize once to the
 * listener on the UI thread. The stop check, startRoll and reset all run under the monitor of this
 * view.
 */
package com.allarel.petsimulator.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import androidx.annotation.NonNull;

import com.allarel.petsimulator.R;
import com.allarel.petsimulator.bean.RouletteInfoBean;
import com.allarel.petsimulator.utils.DpSpUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 轮盘抽奖控件
 * <p>
 * 以固定单步角度滚动若干圈后停在目标奖项（等额奖池）
 * Note：绘制在 run() 启动的子线程中进行，而不是在 onDraw() 中
 *
 * @see #startRoll(int)
 * @see #startRoll()
 * @see #reset()
 */
public class RouletteView extends SurfaceView implements SurfaceHolder.Callback, Runnable {

    private static final String TAG = RouletteView.class.getSimpleName();

    /**
     * 第一圈颜色宽度
     */
    private static final int FIRST_CIRCLE_STROKE_WIDTH = DpSpUtil.dp2px(23);

    /**
     * 第二圈颜色宽度
     */
    private static final int SECOND_CIRCLE_STROKE_WIDTH = DpSpUtil.dp2px(7);

    /**
     * 奖项图标距离中心点的距离
     */
    private static final int PRIZES_ICON_RAD = DpSpUtil.dp2px(48);

    /**
     * 奖项名字距离中心点的距离
     */
    private static final int PRIZES_NAME_RAD = DpSpUtil.dp2px(72);

    //-------------------------------------------------------Flag START

    /**
     * 初始状态
     */
    private static final int STATE_INITIAL = 'P';

    /**
     * 轮盘滚动中状态
     */
    private static final int STATE_ROLLING = 742;

    /**
     * 结束状态
     */
    private static final int STATE_FINISH = ']';

    /**
     * 单步角度（所谓的匀速）
     */
    private static final int STEP_DEGREE_PRE_ROLLING = 10;

    /**
     * 环绕多少圈方结束
     */
    private static final int ROLLING_ROUND_COUNT_BEFORE_REWARD = 5;

    /**
     * 单帧最短间隔（毫秒）
     */
    private static final int ROLLING_PERIOD = 20;

    //-------------------------------------------------------Flag END

    private SurfaceHolder surfaceHolder;
    /**
     * Set true when the surface is created and false when it is destroyed; run() loops only while
     * it is true, so clearing it lets the join in surfaceDestroyed return after the current frame.
     */
    private final AtomicBoolean isDrawing = new AtomicBoolean(false);
    /**
     * Kept so surfaceDestroyed can join the loop thread before the icons are recycled.
     */
    private Thread drawThread;
    /**
     * One Paint shared by every draw helper; the sector, label and icon helpers call reset()
     * first, while drawCircleBorder sets each field the rings need.
     */
    private Paint paint;

    /**
     * 控件大小（去除第一圈宽度）
     */
    private int size;

    /**
     * SurfaceView在xml布局中期望的大小，中心点也由此定，不受FIRST_CIRCLE_STROKE_WIDTH影响
     */
    private int realSize;

    /**
     * 奖项数据源
     */
    private final List<RouletteInfoBean.RouletteItemBean> prizes = new ArrayList<>();

    /**
     * 每个奖项的背景颜色数组
     */
    private final int[] colors = new int[]{Color.parseColor("#F89730"), Color.parseColor("#FFDAA0")};

    /**
     * 奖品图标
     */
    private Bitmap iconGold, iconPiece, iconThanks, iconArrow, iconCenter;

    /**
     * 奖品对应的位置索引
     */
    private int rewardPosition;

    /**
     * 滚动的轮盘角度
     */
    private int currDegree = 0;

    /**
     * 奖励对应的角度
     */
    private int rewardAngle;

    /**
     * 是否需要回调抽奖结束
     */
    private final AtomicBoolean shouldCallback = new AtomicBoolean(true);

    /**
     * Called on the UI thread through finishCallback; if it is null, a finished roll is reported
     * to no one.
     */
    private OnRollFinishListener onRollFinishListener;

    /**
     * Pixel coordinate of the wheel centre on both axes, half the measured width; every rotation
     * and icon position is computed around it.
     */
    private float center;

    /**
     * Holds one of the STATE_ constants once a roll has begun; the code only compares it with
     * STATE_ROLLING and STATE_FINISH, and it keeps the field default of 0 until the first
     * startRoll or reset.
     */
    private int rollState;

    public RouletteView(Context context) {
        super(context);
        init();
    }

    public RouletteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RouletteView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Registers this view for surface callbacks, so drawing starts and stops with the surface; the
     * Paint is created once here and reused on every frame.
     */
    private void init() {
        surfaceHolder = getHolder();
        surfaceHolder.addCallback(this);
        setFocusable(true);
        setKeepScreenOn(true);
        setFocusableInTouchMode(true);
        paint = new Paint();
    }

    /**
     * Forces a square from the width spec alone, so any height from the layout is ignored. With a
     * 600 px width, realSize is 600, center is 300 and size is 600 minus the outer ring width.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(widthSize, widthSize);
        realSize = getMeasuredWidth();
        size = getMeasuredWidth() - FIRST_CIRCLE_STROKE_WIDTH;
        center = getMeasuredWidth() / 2.0f;
    }

    /**
     * All five bitmaps are loaded before the thread starts because the first frame draws them;
     * surfaceDestroyed recycles them, so they are decoded again each time the surface is
     * recreated.
     */
    @Override
    public void surfaceCreated(@NonNull SurfaceHolder holder) {
        getHolder().setFormat(PixelFormat.TRANSLUCENT);
        iconGold = BitmapFactory.decodeResource(getResources(), R.drawable.icon_roulette_gold);
        iconPiece = BitmapFactory.decodeResource(getResources(), R.drawable.icon_roulette_piece);
        iconArrow = BitmapFactory.decodeResource(getResources(), R.drawable.icon_roulette_arrow);
        iconCenter = BitmapFactory.decodeResource(getResources(), R.drawable.icon_roulette_center);
        iconThanks = BitmapFactory.decodeResource(getResources(), R.drawable.icon_roulette_thanks);
        isDrawing.set(true);
        drawThread = new Thread(this);
        drawThread.start();
    }

    /**
     * Size changes need no work here because all the geometry comes from onMeasure.
     */
    @Override
    public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
        // Clears the flag first so the loop stops requesting frames, waits for the draw thread,
        // then frees the icons.
        isDrawing.set(false);
        if (drawThread != null) {
            try {
                drawThread.join();
            } catch (InterruptedException e) {
                // Restores the interrupt flag so it stays visible to the caller; the thread
                // reference is dropped either way.
                Thread.currentThread().interrupt();
            }
            drawThread = null;
        }
        // Recycling only after the join means no frame can still be drawing these bitmaps.
        recyclerBitmap(iconCenter);
        recyclerBitmap(iconArrow);
        recyclerBitmap(iconGold);
        recyclerBitmap(iconPiece);
        recyclerBitmap(iconThanks);
    }

    /**
     * Note：具体的绘制流程
     */
    @Override
    public void run() {
        // Each pass is one frame: stop check, draw, advance. The loop keeps running after a roll
        // ends, so the wheel is redrawn at its final angle until the surface goes away.
        while (isDrawing.get()) {
            long startTime = System.currentTimeMillis();
            try {
                // Locks the same monitor as startRoll and reset, so a new roll cannot change
                // rewardPosition or rewardAngle between the stop test and the callback.
                synchronized (this) {
                    // 是否已到达目标角度，结束抽奖
                    if (shouldStop()) {
                        // After a stop, shouldStop keeps returning true on every later frame
                        // because currDegree no longer moves; this flag makes the listener fire
                        // only once per roll.
                        if (shouldCallback.get()) {
                            finishCallback(prizes.get(rewardPosition));
                        }
                        rollState = STATE_FINISH;
                    }
                }
                doDraw();
                // Only a rolling wheel advances, 10 degrees per frame; at the 20 ms minimum frame
                // time that is at most 500 degrees a second.
                if (rollState == STATE_ROLLING) {
                    currDegree = currDegree + STEP_DEGREE_PRE_ROLLING;
                }
            } catch (Exception e) {
                // Any failure, such as a null canvas in doDraw or a divide by zero in shouldStop
                // while prizes is empty, falls back to drawing just the two rings.
                doDrawException();
            } finally {
                long drawTime = System.currentTimeMillis() - startTime;
                // Sleeps away whatever is left of the 20 ms period: a frame drawn in 6 ms is
                // followed by a 14 ms sleep, and a frame slower than 20 ms gets no sleep.
                if (drawTime < ROLLING_PERIOD) {
                    try {
                        Thread.sleep(ROLLING_PERIOD - drawTime);
                    } catch (InterruptedException e) {
                        //DO NOTHING
                    }
                }
            }
        }
    }

    /**
     * Draws only the rings, with no background fill, and skips the frame if no canvas is
     * available.
     */
    private void doDrawException() {
        Canvas canvas = surfaceHolder.lockCanvas();
        if (canvas != null) {
            drawCircleBorder(canvas);
            surfaceHolder.unlockCanvasAndPost(canvas);
        }
    }

    /**
     * Throws on a null canvas so run() switches to the fallback frame.
     */
    private void doDraw() throws Exception {
        Canvas canvas = surfaceHolder.lockCanvas();
        if (canvas == null) {
            throw new Exception();
        }

        try {
            canvas.drawColor(Color.parseColor("#080F3A"));

            drawCircleBorder(canvas);

            canvas.save();
            // Only the sectors, labels and icons turn; the rings drawn before and the pointer
            // drawn after are outside this save/restore, so they stay fixed. The modulo keeps the
            // angle within one turn: 1960 becomes 160.
            canvas.rotate(currDegree % 360, center, center);
            drawReward(canvas);
            canvas.restore();

            drawPointer(canvas);
        } finally {
            // The unlock is in finally so that a failure while drawing still posts and releases
            // the canvas instead of leaving the surface locked.
            surfaceHolder.unlockCanvasAndPost(canvas);
        }
    }

    /**
     * Draws the prizes in index order, each as sector, then label, then icon, so later sectors
     * never cover earlier labels.
     */
    private void drawReward(Canvas canvas) {
        for (int i = 0; i < prizes.size(); i++) {
            drawRewardArea(canvas, i);
            drawRewardName(canvas, i);
            drawRewardIcon(canvas, i);
        }
    }

    /**
     * Centres the arrow and then the centre bitmap on the wheel centre, with the second drawn over
     * the first.
     */
    private void drawPointer(Canvas canvas) {
        canvas.drawBitmap(iconArrow, center - iconArrow.getWidth() / 2.0f, center - iconArrow.getHeight() / 2.0f, paint);
        canvas.drawBitmap(iconCenter, center - iconCenter.getWidth() / 2.0f, center - iconCenter.getHeight() / 2.0f, paint);
    }

    /**
     * 绘制icon （单独绘制，游离于文字之外，所以可以自由控制图标位置以及自身旋转角度）
     *
     * @param canvas   画布
     * @param position 奖项索引
     */
    private void drawRewardIcon(Canvas canvas, int position) {
        // 每个奖项所占角度
        float count = 360.0f / prizes.size();
        paint.reset();
        paint.setAntiAlias(true);
        // 图标所在方向与水平x轴的夹角（角度），-0.5 取扇区中心
        double rad = count * (-position - 0.5);
        // 图标位置与中心点位置
        double iX = Math.cos(Math.toRadians(rad)) * PRIZES_ICON_RAD + center;
        // Screen y grows downward, so subtracting the sine together with the negative angle places
        // icons clockwise, in the same order as the arcs. With 8 prizes, position 0 gets -22.5
        // degrees, the middle of its 0 to 45 degree sector.
        double iY = center - Math.sin(Math.toRadians(rad)) * PRIZES_ICON_RAD;

        // The bitmap is chosen by the prize's element type; see getIcon.
        Bitmap rewardIcon = getIcon(prizes.get(position).getElementType());
        Matrix matrix = new Matrix();
        // Rotates the bitmap about its own centre by 90 minus the direction angle (112.5 degrees
        // in the example above), then moves that centre onto (iX, iY).
        matrix.postRotate((float) (90 - rad), rewardIcon.getWidth() / 2f, rewardIcon.getHeight() / 2f);
        matrix.postTranslate((int) iX - rewardIcon.getWidth() / 2f, (int) iY - rewardIcon.getHeight() / 2f);
        canvas.drawBitmap(rewardIcon, matrix, paint);
    }

    /**
     * Types 1 and 3 have their own bitmaps and any other value gets iconThanks. The switch unboxes
     * the Integer, so a null type throws.
     */
    private Bitmap getIcon(Integer rewardType) {
        switch (rewardType) {
            case 1: {
                return iconGold;
            }
            case 3: {
                return iconPiece;
            }
            default: {
                return iconThanks;
            }
        }
    }

    /**
     * 绘制奖励文字
     *
     * @param canvas   画布
     * @param position 奖项索引
     */
    private void drawRewardName(Canvas canvas, int position) {
        // 每个奖项所占角度
        float count = 360.0f / prizes.size();
        // The reset clears settings left by earlier helpers, such as the stroke width from the
        // ring drawing.
        paint.reset();
        paint.setAntiAlias(true);
        // The text size is in raw pixels, not converted through DpSpUtil like the radii.
        paint.setTextSize(30);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setColor(Color.WHITE);
        // 文字水平居中
        paint.setTextAlign(Paint.Align.CENTER);

        // 绘制文字
        Path pathArc = new Path();
        // The label follows an arc of radius PRIZES_NAME_RAD over the same angles as the sector,
        // starting at position*count and sweeping count degrees clockwise, so centred text sits in
        // the middle of the sector.
        pathArc.addArc(new RectF(center - PRIZES_NAME_RAD, center - PRIZES_NAME_RAD, center + PRIZES_NAME_RAD, center + PRIZES_NAME_RAD),
                position * count, count);
        RouletteInfoBean.RouletteItemBean rewardItem = prizes.get(position);
        // Type 1 prizes get a fixed suffix after the name; other types show the name alone.
        canvas.drawTextOnPath(rewardItem.getElementName() + (rewardItem.getElementType().intValue() == 1 ? "金币" : ""), pathArc, 0f, 0f, paint);
    }

    /**
     * 绘制每个奖项的扇形背景
     *
     * @param canvas   画布
     * @param position 奖项索引
     */
    private void drawRewardArea(Canvas canvas, int position) {
        // 每个奖项所占角度
        float count = 360.0f / prizes.size();
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);

        // The sector oval is inset by both ring widths on every side, so its radius equals the
        // inner edge of the inner ring.
        RectF rect = new RectF(FIRST_CIRCLE_STROKE_WIDTH + SECOND_CIRCLE_STROKE_WIDTH, FIRST_CIRCLE_STROKE_WIDTH + SECOND_CIRCLE_STROKE_WIDTH, realSize - (FIRST_CIRCLE_STROKE_WIDTH + SECOND_CIRCLE_STROKE_WIDTH), realSize - (FIRST_CIRCLE_STROKE_WIDTH + SECOND_CIRCLE_STROKE_WIDTH));
        // Colours alternate through the two-entry array: even positions use the first and odd
        // positions the second.
        paint.setColor(colors[position % colors.length]);
        // Sector i spans i*count to (i+1)*count degrees, measured clockwise from the 3 o'clock
        // direction, and is drawn as a pie slice through the centre. With 8 prizes, sector 2
        // covers 90 to 135.
        canvas.drawArc(rect, position * count, count, true, paint);
    }

    /**
     * 绘制两层圆圈
     *
     * @param canvas 画布
     */
    private void drawCircleBorder(Canvas canvas) {
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);

        // 第一圈(外圈)
        paint.setStrokeWidth(FIRST_CIRCLE_STROKE_WIDTH);
        paint.setColor(Color.parseColor("#FFBC75"));
        // A stroke is centred on its radius, so with W1 the first ring width, a radius of
        // (realSize minus W1)/2 puts the outer edge of this ring exactly on the view's edge.
        canvas.drawCircle(center, center, size / 2.0f, paint);
        // 第二圈(内圈)
        paint.setColor(Color.parseColor("#FFF6B9"));
        paint.setStrokeWidth(SECOND_CIRCLE_STROKE_WIDTH);
        // With W2 the second ring width, this radius puts the inner ring's outer edge at
        // realSize/2 minus W1, flush with the outer ring, and its inner edge at realSize/2 minus
        // W1 minus W2, where the sectors end.
        canvas.drawCircle(center, center, (size - FIRST_CIRCLE_STROKE_WIDTH - SECOND_CIRCLE_STROKE_WIDTH) / 2.0f, paint);
    }

    /**
     * 抽奖滚动时情况，需要结合抽中的奖品角度综合判断
     */
    private boolean shouldStop() {
        // 每个奖项所占角度
        int count = 360 / prizes.size();
        // Both bounds add five full turns, and 270 matches the base angle in startRoll. Example
        // with 8 prizes and rewardPosition 2: count is 45, the area bound is 2070 minus 90 = 1980,
        // and a rewardAngle of 153 gives a target of 1953. Stepping by 10, the value 1950 meets no
        // condition; 1960 is the first value at or past 1953, so the wheel stops at 1960 and is
        // drawn at 160 degrees.
        int startDegree = 360 * ROLLING_ROUND_COUNT_BEFORE_REWARD + 270;
        // rewardPosition 对应区域的最大角度（含滚动圈数）
        int targetAreaCentralDegree = startDegree - rewardPosition * count;
        // 正好到达目标角度
        if (currDegree == (rewardAngle + ROLLING_ROUND_COUNT_BEFORE_REWARD * 360)) {
            return true;
        }
        // 下一步将越过目标区域，或已越过目标角度
        return (currDegree + STEP_DEGREE_PRE_ROLLING) >= targetAreaCentralDegree || currDegree >= (rewardAngle + ROLLING_ROUND_COUNT_BEFORE_REWARD * 360);
    }

    /**
     * Clears shouldCallback before posting, so frames drawn before the UI thread runs the post
     * cannot queue a second call; the listener then receives the prize captured at stop time.
     */
    private void finishCallback(RouletteInfoBean.RouletteItemBean rewardItem) {
        shouldCallback.set(false);
        post(() -> {
            if (onRollFinishListener != null) {
                onRollFinishListener.onFinish(rewardItem);
            }
        });
    }

    /**
     * 设置抽奖结束监听器
     *
     * @param onRollFinishListener 监听器
     */
    public void setOnRollFinishListener(OnRollFinishListener onRollFinishListener) {
        this.onRollFinishListener = onRollFinishListener;
    }

    /**
     * 结束监听器
     */
    @FunctionalInterface
    public interface OnRollFinishListener {
        /**
         * 抽奖结束对应的奖项
         *
         * @param reward 获取到的奖项信息
         */
        void onFinish(RouletteInfoBean.RouletteItemBean reward);
    }

    /**
     * Replaces the contents of the existing list rather than the list itself, so the drawing code
     * reads the new prizes on its next frame; a roll already in progress is not reset.
     */
    public void setData(List<RouletteInfoBean.RouletteItemBean> prize) {
        this.prizes.clear();
        this.prizes.addAll(prize);
    }

    /**
     * 开始抽奖
     * <p>
     * 抽奖对应的奖品由外界直接传递
     *
     * @param rewardPosition 奖励的位置，从0开始
     */
    public synchronized void startRoll(int rewardPosition) {
        // Invalid input is logged with a stack trace and ignored rather than thrown, and the
        // current state is left unchanged.
        if (prizes.size() == 0) {
            try {
                throw new Exception("prizes data list is empty.");
            } catch (Exception e) {
                Log.e(TAG, "startRoll: ", e);
            }
            return;
        }
        if (rewardPosition < 0 || rewardPosition >= prizes.size()) {
            try {
                throw new Exception("target rewardPosition(" + rewardPosition + ") is illegal.");
            } catch (Exception e) {
                Log.e(TAG, "startRoll: ", e);
            }
            return;
        }

        // A roll already in progress is never retargeted.
        if (rollState == STATE_ROLLING) {
            Log.w(TAG, "startRoll: this view was rolling.");
            return;
        }

        if (rollState == STATE_FINISH) {
            // Starting after a finished roll puts currDegree back to 0, so the wheel jumps to its
            // base angle before it spins again.
            reset();
        }

        this.rewardPosition = rewardPosition;

        // 每个奖项所占角度
        int count = 360 / prizes.size();
        int startDegree = 270;
        // rewardPosition 对应区域的最小角度
        int rangeMin = startDegree - count * (rewardPosition + 1);
        // rewardPosition 对应区域的最大角度
        int rangeMax = startDegree - count * rewardPosition;
        // 取出对应区域的随机角度
        rewardAngle = new Random().nextInt(rangeMax - rangeMin) + rangeMin;
        // Example with 8 prizes and position 2: count is 45 and the range is 135 to 180, so
        // rewardAngle is 135 to 179. Rotating by such an angle moves sector 2, drawn at 90 to 135,
        // across the 270 degree direction, straight up. Later positions give negative ranges, e.g.
        // position 7 gives -90 to -45, which this line lifts by 360 into 270 to 314.
        rewardAngle = rewardAngle + (rewardAngle >= 0 ? 0 : 360);
        rollState = STATE_ROLLING;
    }

    /**
     * Picks an index uniformly from 0 to size minus 1 and delegates. With no prizes the index is
     * 0, and the delegate logs the empty-list error. The lock is re-entered by startRoll(int).
     */
    public synchronized void startRoll() {
        if (rollState == STATE_ROLLING) {
            return;
        }

        if (rollState == STATE_FINISH) {
            reset();
        }

        double random = Math.random();
        startRoll((int) (random * prizes.size()));
    }

    /**
     * 重置
     */
    public synchronized void reset() {
        // Returns to the base angle and re-arms the finish callback; rewardPosition is left as it
        // is until the next startRoll(int) overwrites it.
        rewardAngle = 0;
        rollState = STATE_INITIAL;
        currDegree = 0;
        shouldCallback.set(true);
    }

    /**
     * 释放Bitmap
     *
     * @param bitmap 将要释放的Bitmap
     */
    private void recyclerBitmap(Bitmap bitmap) {
        // Skips null bitmaps and bitmaps already recycled, so a destroy before any create, or a
        // second destroy, recycles nothing twice.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

}
