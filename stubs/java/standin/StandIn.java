// Shared by the ad SDK stand-ins (GDT, Pangle, TopOn, Kaijia, DoNews, Baidu, iFlytek): main-thread delivery and the
// plain "AD" views, dialogs and splash their ads show.
package standin;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.function.LongConsumer;
import java.util.function.Supplier;

public final class StandIn {
    /** Splash countdown and rewarded-video length, ms. */
    public static final long PLAY_MS = 5000;
    /** How long a loaded ad stays valid, ms. */
    public static final long TTL_MS = 30 * 60_000L;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void post(Runnable r) {
        MAIN.post(r);
    }

    /** Posts the answer to a request for id: ok, or failed when there is no id to serve. */
    public static void load(String id, Runnable ok, Runnable failed) {
        post(TextUtils.isEmpty(id) ? failed : ok);
    }

    public static <T> List<T> list(int count, Supplier<T> make) {
        List<T> l = new ArrayList<>();
        do l.add(make.get()); while (l.size() < count);
        return l;
    }

    /** dp to px; a size of 0 or less (not given, MATCH_PARENT, WRAP_CONTENT) becomes otherwise. */
    public static int px(Context c, float dp, int otherwise) {
        return dp > 0 ? Math.round(dp * c.getResources().getDisplayMetrics().density) : otherwise;
    }

    /** Puts the word "AD" into f; a tap on f runs click. */
    public static <V extends FrameLayout> V ad(V f, View.OnClickListener click) {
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
     * until played has run, playMs later. closed runs once the dialog is gone.
     */
    public static Dialog show(Activity a, View content, long playMs, Runnable played, Runnable closed) {
        FrameLayout root = new FrameLayout(a);
        root.addView(content, new FrameLayout.LayoutParams(-1, -1));
        TextView close = text(a, "Close");
        // dark text on a light screen, and the close control light on dark
        close.setTextColor(Color.WHITE);
        close.setBackgroundColor(Color.DKGRAY);
        close.setPadding(px(a, 12, 0), px(a, 8, 0), px(a, 12, 0), px(a, 8, 0));
        root.addView(close, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        Dialog d = new Dialog(a, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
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

    /**
     * A splash: "AD" and a skip control, its id the app's skipIdName where the app declares one. start() counts down
     * ms, a tick a second, and ends it once.
     */
    public static final class Splash implements Runnable {
        public final FrameLayout view;
        private final TextView skip;
        private long left;
        private boolean ended;
        private LongConsumer tick;
        private Runnable skipped;
        private Runnable over;

        public Splash(Context c, long ms, String skipIdName, View.OnClickListener click) {
            left = ms;
            view = ad(new FrameLayout(c), click);
            skip = text(c, "Skip");
            int skipId = skipIdName == null ? 0 : c.getResources().getIdentifier(skipIdName, "id", c.getPackageName());
            if (skipId != 0) skip.setId(skipId);
            view.addView(skip, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
            skip.setOnClickListener(v -> end(skipped));
        }

        /** tick may be null. */
        public void start(LongConsumer tick, Runnable skipped, Runnable over) {
            this.tick = tick;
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
            if (tick != null) tick.accept(left);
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

        /** Ends it without a callback and takes the view out of its container. */
        public void destroy() {
            ended = true;
            MAIN.removeCallbacks(this);
            if (view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
