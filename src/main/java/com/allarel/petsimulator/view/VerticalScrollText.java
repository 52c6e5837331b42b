/*
 * Shows a vertical list of exchange messages that advances one row every two seconds and loops
 * without end. setData loads the rows and appends a copy of the first row. start posts a runnable
 * that reposts itself and smooth-scrolls to the next row each time. When it reaches the copy, a
 * second runnable jumps back to row 0 without animation, and because the copy matches row 0 the
 * wrap does not show. stop removes both runnables, and release also detaches the scroll listener.
 */
package com.allarel.petsimulator.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allarel.petsimulator.R;
import com.allarel.petsimulator.bean.FakeExchangeBean;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class VerticalScrollText extends RelativeLayout {

    private final boolean isDebug = false;

    /**
     * 下一次滚动间隔时长
     */
    private static final int NEXT_SCROLL_DELAY = 2000;

    private RecyclerView recyclerView;
    private VerticalScrollTextAdapter verticalScrollTextAdapter;
    private LinearLayoutManager linearLayoutManager;

    private Runnable scrollRunnable, looperRunnable;

    /**
     * Index of the row last scrolled to; the scroll runnable advances it, and the looper runnable
     * and setData put it back to 0.
     */
    private int currentPosition = 0;

    private RecyclerView.OnScrollListener onScrollListener;

    /**
     * Guards start so that repeated calls cannot post a second chain of the scroll runnable.
     */
    private final AtomicBoolean isScrolling = new AtomicBoolean(false);

    public VerticalScrollText(Context context) {
        super(context);
        init();
    }

    public VerticalScrollText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public VerticalScrollText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        recyclerView = new RecyclerView(getContext());
        addView(recyclerView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        verticalScrollTextAdapter = new VerticalScrollTextAdapter();
        linearLayoutManager = new SlowLinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(verticalScrollTextAdapter);
        onScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // A second route for the wrap: when scrolling settles with the last row (the copy)
                // visible, the list jumps to row 0. It leaves currentPosition as it is.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int position = linearLayoutManager.findLastVisibleItemPosition();
                    if (position == verticalScrollTextAdapter.getItemCount() - 1) {
                        recyclerView.scrollToPosition(0);
                    }
                }
            }
        };
        recyclerView.addOnScrollListener(onScrollListener);
    }

    /**
     * Null or empty data is ignored and the previous rows stay. currentPosition is reset only when
     * it no longer fits the new rows.
     */
    public void setData(List<FakeExchangeBean> data) {
        if (data == null || data.size() <= 0) {
            return;
        }
        verticalScrollTextAdapter.setList(data);

        // 为了循环滚动，在末尾追加第一项
        verticalScrollTextAdapter.addData(data.get(0));
        // Example: 3 items make 4 rows, with row 3 repeating row 0; a currentPosition of 3 or more
        // lies outside the loop and restarts at 0.
        if (currentPosition >= verticalScrollTextAdapter.getItemCount() - 1) {
            currentPosition = 0;
            recyclerView.scrollToPosition(0);
        }
    }

    public void start() {
        // Nothing starts when there are no rows or while the chain is already running.
        if (verticalScrollTextAdapter.getItemCount() != 0 && !isScrolling.get()) {
            isScrolling.set(true);
            post(getScrollRunnable());
        }
    }

    public void stop() {
        isScrolling.set(false);
        if (scrollRunnable != null) {
            removeCallbacks(scrollRunnable);
        }
        if (looperRunnable != null) {
            removeCallbacks(looperRunnable);
        }
    }

    public void release() {
        stop();
        recyclerView.removeOnScrollListener(onScrollListener);
    }

    private Runnable getScrollRunnable() {
        if (scrollRunnable == null) {
            // Each run moves one row ahead and always reposts itself 2 s later, even when the
            // index has passed the last row; only stop ends the chain. With 4 rows it scrolls to
            // 1, 2, then 3, schedules the jump back 500 ms after reaching 3, and the next run goes
            // to 1 again.
            scrollRunnable = () -> {
                ++currentPosition;
                int itemCount = verticalScrollTextAdapter.getItemCount();
                if (itemCount > currentPosition) {
                    recyclerView.smoothScrollToPosition(currentPosition);
                    // 当前为最后一个Item
                    if (currentPosition == itemCount - 1) {
                        postDelayed(getLooperRunnable(), 500);
                    }
                }
                postDelayed(scrollRunnable, NEXT_SCROLL_DELAY);
            };
        }
        return scrollRunnable;
    }

    private Runnable getLooperRunnable() {
        if (looperRunnable == null) {
            // Jumps without animation and resets the index, so the next scroll goes to row 1.
            looperRunnable = () -> {
                recyclerView.scrollToPosition(0);
                currentPosition = 0;
            };
        }
        return looperRunnable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Takes every touch away from the list, so it cannot be dragged and only the runnables
        // move it.
        return true;
    }

    /**
     * 滑动控制
     */
    public static class SlowLinearSmoothScroller extends LinearSmoothScroller {

        private static final float MILLISECONDS_PER_INCH = 700F;

        public SlowLinearSmoothScroller(Context context) {
            super(context);
        }

        @Override
        protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
            // Milliseconds per pixel is 700 divided by the screen density; at 400 dpi each pixel
            // takes 1.75 ms.
            return MILLISECONDS_PER_INCH / displayMetrics.densityDpi;
        }
    }

    /**
     * 滑动控制
     */
    public static class SlowLinearLayoutManager extends LinearLayoutManager {

        public SlowLinearLayoutManager(Context context) {
            super(context);
        }

        @Override
        public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
            // Every smooth scroll the list requests uses the slower scroller instead of the
            // default one.
            SlowLinearSmoothScroller slowLinearSmoothScroller = new SlowLinearSmoothScroller(recyclerView.getContext());
            slowLinearSmoothScroller.setTargetPosition(position);
            startSmoothScroll(slowLinearSmoothScroller);
        }

    }

    private static class VerticalScrollTextAdapter extends BaseQuickAdapter<FakeExchangeBean, BaseViewHolder> {

        public VerticalScrollTextAdapter() {
            super(R.layout.item_exchange_list);
        }

        @Override
        protected void convert(BaseViewHolder holder, FakeExchangeBean item) {
            // Each row puts the user name and the skin name into a fixed message template.
            holder.setText(R.id.line, String.format("恭喜%s成功兑换【%s】", item.getName(), item.getSkinName()));
        }
    }

}
