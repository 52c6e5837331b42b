// Stand-in for the TopOn SDK (com.anythink): main-thread delivery and the plain "AD" views, dialogs and splash its
// ads show.
package com.anythink.core.api;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.function.Consumer;

public final class StandIn {
    /** Splash countdown and rewarded-video length, ms. */
    public static final long PLAY_MS = 5000;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void post(Runnable r) {
        MAIN.post(r);
    }

    /** Posts the answer to a request for placementId: ok, or failed when there is no placement to serve. */
    public static void load(String placementId, Runnable ok, Consumer<AdError> failed) {
        post(() -> {
            if (TextUtils.isEmpty(placementId)) failed.accept(new AdError("no placement id"));
            else ok.run();
        });
    }

    /** Puts the word "AD" into f; a tap on f runs click. */
    public static FrameLayout ad(FrameLayout f, View.OnClickListener click) {
        f.addView(text(f.getContext(), "AD"), new FrameLayout.LayoutParams(-1, -2, Gravity.CENTER));
        f.setOnClickListener(click);
        return f;
    }

    /** Runs r, posted, once: when v is first attached to a window. */
    public static void onAttach(View v, Runnable r) {
        if (v.isAttachedToWindow()) {
            post(r);
            return;
        }
        v.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View view) {
                view.removeOnAttachStateChangeListener(this);
                post(r);
            }

            @Override
            public void onViewDetachedFromWindow(View view) {
            }
        });
    }

    /**
     * Shows content full screen on a, with a close control. With playMs > 0, the close control and the back key wait
     * until played has run, playMs later. closed runs (posted) once the dialog is gone.
     */
    public static Dialog show(Activity a, View content, long playMs, Runnable played, Runnable closed) {
        FrameLayout root = new FrameLayout(a);
        root.addView(content, new FrameLayout.LayoutParams(-1, -1));
        TextView close = text(a, "Close");
        root.addView(close, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        Dialog d = new Dialog(a, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        d.setContentView(root);
        close.setOnClickListener(v -> d.dismiss());
        d.setOnDismissListener(x -> closed.run());
        if (playMs > 0) {
            close.setVisibility(View.GONE);
            d.setCancelable(false);
            MAIN.postDelayed(() -> {
                if (!d.isShowing()) return;
                played.run();
                close.setVisibility(View.VISIBLE);
                d.setCancelable(true);
            }, playMs);
        }
        d.show();
        return d;
    }

    private static TextView text(Context c, String s) {
        TextView t = new TextView(c);
        t.setText(s);
        t.setGravity(Gravity.CENTER);
        return t;
    }

    /** A splash: "AD" and a skip control. start() counts down PLAY_MS and ends it once. */
    public static final class Splash implements Runnable {
        public final FrameLayout view;
        private final TextView skip;
        private long left = PLAY_MS;
        private boolean ended;
        private Runnable skipped;
        private Runnable over;

        public Splash(Context c, View.OnClickListener click) {
            view = ad(new FrameLayout(c), click);
            skip = text(c, "Skip");
            view.addView(skip, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
            skip.setOnClickListener(v -> end(skipped));
        }

        public void start(Runnable skipped, Runnable over) {
            this.skipped = skipped;
            this.over = over;
            post(this);
        }

        @Override
        public void run() {
            if (left <= 0) {
                end(over);
                return;
            }
            skip.setText("Skip " + left / 1000);
            left -= 1000;
            MAIN.postDelayed(this, 1000);
        }

        private void end(Runnable r) {
            if (ended || r == null) return;
            ended = true;
            MAIN.removeCallbacks(this);
            r.run();
        }
    }
}
