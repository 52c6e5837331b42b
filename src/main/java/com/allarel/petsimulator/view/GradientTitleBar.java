/*
 * Draws a title bar by hand. Its white background fades in and its text fades from white to black
 * as the caller reports a scroll offset through setCurrScroll. XML attributes set the title, right
 * text, sizes, margins and the immersive flag, which adds the status bar height on top. Drawing
 * paints the background, back icon, title and right text in that order, with one shared Paint that
 * is reset before each part. A touch counts as a tap when it moves less than the touch slop. The
 * tap goes to the back listener if it lands in the back-icon strip, otherwise to the right-text
 * listener if it lands in that area. Both listeners share a one-second guard against repeated
 * clicks.
 */
package com.allarel.petsimulator.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.allarel.petsimulator.R;
import com.allarel.petsimulator.utils.DpSpUtil;

import java.util.concurrent.atomic.AtomicBoolean;

public class GradientTitleBar extends View {

    private String title = DEFAULT_TITLE;
    private static final String DEFAULT_TITLE = "Title";

    private String rightText = DEFAULT_RIGHT_TEXT;
    private static final String DEFAULT_RIGHT_TEXT = "";

    /**
     * This stays 0 unless immersive is set. When set, the space is added above the bar when
     * measuring and is added to every vertical drawing offset.
     */
    private int statusHeight;

    /**
     * This is assigned in onMeasure. Drawing and hit tests use it, so it is 0 until the first
     * measure.
     */
    private int titleBarHeight;
    private static final int DEFAULT_TITLE_BAR_HEIGHT = DpSpUtil.dp2px(58);

    private int scrollY;
    /**
     * At this scroll value the fade is complete, with the background opaque and the text black.
     */
    private static final int DEFAULT_MAX_SCROLL_VALUE = 600;

    private final static int DEFAULT_BACK_ICON_MARGIN_START = DpSpUtil.dp2px(20);
    private final static int DEFAULT_RIGHT_TEXT_MARGIN_END = DpSpUtil.dp2px(15);
    private final static int DEFAULT_TITLE_TEXT_SIZE = DpSpUtil.dp2px(18);
    private final static int DEFAULT_RIGHT_TEXT_SIZE = DpSpUtil.dp2px(14);

    private int scaledTouchSlop;

    private Bitmap iconBack;

    /**
     * These defaults apply when the view is built in code. initAttrs overrides them when built
     * from XML.
     */
    private float backIconMarginStart = DEFAULT_BACK_ICON_MARGIN_START;
    private float rightTextMarginEnd = DEFAULT_RIGHT_TEXT_MARGIN_END;
    private int titleTextSize = DEFAULT_TITLE_TEXT_SIZE;
    private int rightTextSize = DEFAULT_RIGHT_TEXT_SIZE;

    /**
     * This defaults to false when built from code only, but initAttrs makes it true when the XML
     * does not set it.
     */
    private boolean immersive;

    private Paint paint;

    /**
     * These hold the ACTION_DOWN position, which is compared with the ACTION_UP position to detect
     * a tap.
     */
    private float actionX;
    private float actionY;

    private final AtomicBoolean isDrawing = new AtomicBoolean();

    /**
     * Both listeners share this value, so a back click also blocks right-text clicks for one
     * second, and the reverse.
     */
    private long lastClickTime;

    private OnBackClickListener onBackClickListener;

    public interface OnBackClickListener {
        void onClick();
    }

    private OnRightTextClickListener onRightTextClickListener;

    public interface OnRightTextClickListener {
        void onClick();
    }

    public GradientTitleBar(Context context) {
        super(context);
        init();
    }

    public GradientTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // initAttrs must run before init, because init reads immersive to decide whether to fetch
        // the status bar height.
        initAttrs(attrs);
        init();
    }

    public GradientTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(attrs);
        init();
    }

    private void init() {
        iconBack = BitmapFactory.decodeResource(getResources(), R.drawable.icon_back_gray);
        paint = new Paint();

        if (immersive) {
            statusHeight = getStatusHeight();
        }

        scaledTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    private int getStatusHeight() {
        int result = 0;
        // This looks up the platform dimension resource by name. It returns 0 when the resource is
        // not found.
        int resId = getContext().getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resId > 0) {
            result = getContext().getResources().getDimensionPixelSize(resId);
        }
        return result;
    }

    private void initAttrs(AttributeSet attrs) {
        if (attrs == null) {
            return;
        }

        // Attributes are read by raw index, so the numbers 0 to 8 must match the attribute order
        // of the SurfaceTitleBar styleable.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.SurfaceTitleBar);

        // A missing or empty string keeps the default title.
        if (!TextUtils.isEmpty(typedArray.getString(7))) {
            title = typedArray.getString(7);
        }

        backIconMarginStart = typedArray.getDimensionPixelSize(0,
                DEFAULT_BACK_ICON_MARGIN_START);
        titleTextSize = typedArray.getDimensionPixelSize(8,
                DEFAULT_TITLE_TEXT_SIZE);

        immersive = typedArray.getBoolean(1, true);

        if (!TextUtils.isEmpty(typedArray.getString(4))) {
            rightText = typedArray.getString(4);
        }

        rightTextMarginEnd = typedArray.getDimensionPixelSize(5,
                DEFAULT_RIGHT_TEXT_MARGIN_END);
        rightTextSize = typedArray.getDimensionPixelSize(6,
                DEFAULT_RIGHT_TEXT_SIZE);
        // Recycling returns the TypedArray to the framework; it must not be read after this line.
        typedArray.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // In AT_MOST and UNSPECIFIED modes the bar uses the 58 dp default and ignores the parent's
        // limit. An exact height of 150 px with a 72 px status bar measures 222 px tall. The width
        // is always the spec size.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            titleBarHeight = DEFAULT_TITLE_BAR_HEIGHT;
        } else {
            titleBarHeight = MeasureSpec.getSize(heightMeasureSpec);
        }
        int height = titleBarHeight + statusHeight;

        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        doDraw(canvas);
    }

    private void doDraw(Canvas canvas) {
        drawBackGround(canvas);
        drawBackIcon(canvas);
        drawTitle(canvas);
        drawRightText(canvas);
    }

    private void drawRightText(Canvas canvas) {
        // An empty right text draws nothing, and its tap area is then still computed from a zero
        // length.
        if (rightText.length() == 0) {
            return;
        }

        paint.reset();
        paint.setAntiAlias(true);
        paint.setColor(getCurrColor());
        paint.setTextSize(rightTextSize);
        paint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        float lineHeight = fontMetrics.bottom - fontMetrics.top;
        // With centre alignment, x is the text's centre, set back one text size per character from
        // the right edge. For a width of 1080, 2 characters and a size of 42, x = 996.
        float x = getMeasuredWidth() - rightText.length() * rightTextSize;
        // The baseline centres the line box in the bar below the status area. With status 72, bar
        // 174, line height 60 and bottom 12: y = 72 + 174 - 57 - 12 = 177, which puts the box at
        // 129 to 189, centred on 159.
        float y = statusHeight + titleBarHeight - (titleBarHeight - lineHeight) / 2 - fontMetrics.bottom;
        canvas.drawText(rightText, x, y, paint);
    }

    private void drawTitle(Canvas canvas) {
        paint.reset();
        paint.setAntiAlias(true);
        paint.setColor(getCurrColor());
        paint.setTextSize(titleTextSize);
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        paint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        float lineHeight = fontMetrics.bottom - fontMetrics.top;
        // The title is centred horizontally across the full measured width.
        float x = getMeasuredWidth() / 2.f;
        float y = statusHeight + titleBarHeight - (titleBarHeight - lineHeight) / 2 - fontMetrics.bottom;
        canvas.drawText(title, x, y, paint);
    }

    private void drawBackIcon(Canvas canvas) {
        paint.reset();
        paint.setAntiAlias(true);
        float x = backIconMarginStart;
        // The icon is centred vertically in the bar, below the status area.
        float y = (titleBarHeight - iconBack.getHeight()) / 2f + statusHeight;
        canvas.drawBitmap(iconBack, x, y, paint);
    }

    private void drawBackGround(Canvas canvas) {
        paint.reset();
        paint.setAntiAlias(true);
        paint.setColor(Color.WHITE);
        // The alpha must be set after setColor, because setColor replaces the alpha too. At scroll
        // 0 the alpha is 0, so the background is transparent.
        paint.setAlpha(getCurrAlpha());
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        // The rectangle covers the full measured height, including the status area.
        canvas.drawRect(0, 0, getMeasuredWidth(), getMeasuredHeight(), paint);
    }

    private int getCurrColor() {
        int startRed = Color.red(Color.WHITE);
        int startGreen = Color.green(Color.WHITE);
        int startBlue = Color.blue(Color.WHITE);
        int endRed = Color.red(Color.BLACK);
        int endGreen = Color.green(Color.BLACK);
        int endBlue = Color.blue(Color.BLACK);
        float percent = getPercent();
        // Each channel moves linearly from 255 to 0. At percent 0.5 the value is 127.5, truncated
        // to 127, which gives mid grey.
        int red = (int) ((endRed - startRed) * percent + startRed);
        int green = (int) ((endGreen - startGreen) * percent + startGreen);
        int blue = (int) ((endBlue - startBlue) * percent + startBlue);
        return Color.rgb(red, green, blue);
    }

    private int getCurrAlpha() {
        float percent = getPercent();
        return (int) (percent * 255);
    }

    private float getPercent() {
        // Scroll 300 gives 0.5. Scroll 900 is clamped to 1.
        return Math.min(scrollY * 1.0f / DEFAULT_MAX_SCROLL_VALUE, 1);
    }

    public void setCurrScroll(int scrollY) {
        this.scrollY = scrollY;
        // invalidate schedules onDraw, so the new fade shows on the next frame.
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                actionX = x;
                // Returning true for ACTION_DOWN is what makes the view receive the later
                // ACTION_UP of the same gesture.
                actionY = y;
                break;
            case MotionEvent.ACTION_CANCEL:
                actionX = 0;
                actionY = 0;
                // A cancelled gesture resets the stored start point and fires no click.
                return false;
            case MotionEvent.ACTION_UP:
                float distanceX = Math.abs(actionX - x);
                float distanceY = Math.abs(actionY - y);
                // Movement must be under the slop on both axes. Otherwise the gesture is treated
                // as a drag and ignored.
                if (distanceX < scaledTouchSlop && distanceY < scaledTouchSlop) {
                    callbackClick(x, y);
                }
            default:
                break;
        }

        return true;
    }

    private void callbackClick(float x, float y) {
        // The back area is checked first. A touch inside it never reaches the right-text check,
        // even when no back click fires.
        if (handleBackClick(x, y)) {
            return;
        }
        handleRightTextClick(x, y);
    }

    private void handleRightTextClick(float x, float y) {
        paint.reset();
        paint.setTextSize(rightTextSize);
        // The left edge is the right text's centre minus half its measured width. The area runs
        // from there to the right edge and from below the status area to the bottom. A Paint
        // without bold typeface is fine here, since drawRightText draws without it too.
        int left = (int) (getMeasuredWidth() - rightText.length() * rightTextSize
                - paint.measureText(rightText) / 2);
        int topPos = statusHeight;
        int right = getMeasuredWidth();
        int bottom = getMeasuredHeight();
        if (x >= left && x <= right && y >= topPos && y <= bottom) {
            long now = System.currentTimeMillis();
            // A click fires only if a listener is set and more than 1000 ms have passed since the
            // last accepted click of either kind.
            if (onRightTextClickListener != null && now - lastClickTime > 1000) {
                onRightTextClickListener.onClick();
                lastClickTime = now;
            }
        }
    }

    private boolean handleBackClick(float x, float y) {
        int left = 0;
        int topPos = statusHeight;
        // The back area starts at x = 0, so it covers the start margin as well as the icon.
        int right = (int) (backIconMarginStart + iconBack.getWidth());
        int bottom = getMeasuredHeight();
        if (x >= left && x <= right && y >= topPos && y <= bottom) {
            long now = System.currentTimeMillis();
            if (onBackClickListener != null && now - lastClickTime > 1000) {
                onBackClickListener.onClick();
                lastClickTime = now;
            }
            // This returns true whenever the touch is inside the area, even if the guard or a null
            // listener stopped the click.
            return true;
        }

        return false;
    }

    public void setOnBackClickListener(OnBackClickListener onBackClickListener) {
        this.onBackClickListener = onBackClickListener;
    }

    public void setOnRightTextClickListener(OnRightTextClickListener onRightTextClickListener) {
        this.onRightTextClickListener = onRightTextClickListener;
    }
}
