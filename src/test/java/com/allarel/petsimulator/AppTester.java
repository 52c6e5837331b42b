package com.allarel.petsimulator;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

/**
 * Drives the app as a user would under Robolectric: launch screens, let the app's background work (HTTP on
 * RxJava's io threads) and its main-thread callbacks run, tap views by their text, read toasts and started screens.
 */
public final class AppTester {

    public static <T extends Activity> T launch(Class<T> activity) {
        return launch(activity, new Intent(RuntimeEnvironment.getApplication(), activity));
    }

    public static <T extends Activity> T launch(Class<T> activity, Intent intent) {
        T started = Robolectric.buildActivity(activity, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return started;
    }

    /** Runs the main looper, waiting for background work, until the condition holds (fails after 15 s). */
    public static void settle(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("condition not reached");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Advances the main looper's clock, running what the app and the ad stand-ins posted for that time. */
    public static void idle(long millis) {
        ShadowLooper.idleMainLooper(millis, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    /** The shown view whose text is exactly {@code text}, under {@code root}. */
    public static View withText(View root, String text) {
        View found = find(root, text);
        assertNotNull("no view with text " + text, found);
        return found;
    }

    private static View find(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static void click(Activity activity, String text) {
        withText(activity.getWindow().getDecorView(), text).performClick();
        ShadowLooper.idleMainLooper();
    }

    public static Intent nextStarted() {
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    public static Duration seconds(long s) {
        return Duration.ofSeconds(s);
    }

    /** Taps the shown text as a finger would: the click goes to the text's nearest clickable view (e.g. a list row). */
    public static void tap(Activity activity, String text) {
        View view = withText(activity.getWindow().getDecorView(), text);
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Whether a view with exactly this text is shown on the activity's screen. */
    public static boolean shown(Activity activity, String text) {
        return shown(activity.getWindow().getDecorView(), text);
    }

    /** Whether a shown view under {@code root} has exactly this text. */
    public static boolean shown(View root, String text) {
        return find(root, text) != null;
    }

    /** The views of that type under root, in layout order, shown or not. */
    public static <T extends View> java.util.List<T> views(View root, Class<T> type) {
        java.util.List<T> found = new java.util.ArrayList<>();
        if (type.isInstance(root)) found.add(type.cast(root));
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            found.addAll(views(((ViewGroup) root).getChildAt(i), type));
        }
        return found;
    }

    /** The shown view whose text is exactly {@code text} in the latest dialog. */
    public static View inDialog(String text) {
        return withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    }

    public static void clickInDialog(String text) {
        inDialog(text).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The first view of that type under root, depth first, or null. */
    public static <T extends View> T viewOf(View root, Class<T> type) {
        java.util.List<T> found = views(root, type);
        return found.isEmpty() ? null : found.get(0);
    }

    /** Whether the backend has been told of the event with this id. */
    public static boolean reported(String eventId) {
        return Backend.get().events().stream().anyMatch(e -> e.has("eventId") && eventId.equals(e.get("eventId").getAsString()));
    }

    /** Waits until the welfare tab's items shake: they start on timers of up to 1 s, in this test, not in the next one's setup. */
    public static void untilWelfareItemsShake(View welfare) {
        int[] items = {R.id.welfareView1, R.id.welfareView2, R.id.welfareView3, R.id.welfareView4, R.id.welfareView5,
                R.id.welfareView6, R.id.welfareView7};
        settle(() -> {
            idle(20);
            return Arrays.stream(items).allMatch(id -> welfare.findViewById(id).getAnimation() != null);
        });
    }

    /** Pulls {@code view} down by half the screen with a finger, and lets go (a pull-to-refresh). */
    public static void pullDown(View view) {
        long t = SystemClock.uptimeMillis();
        float y = view.getResources().getDisplayMetrics().heightPixels / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10, 10 + y / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 10, 10 + y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 10, 10 + y, 0));
        ShadowLooper.idleMainLooper();
    }
}
