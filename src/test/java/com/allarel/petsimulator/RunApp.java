/*
 * Runs the app without a device by starting JUnit on the nested Host test from a plain main
 * method. Host begins with the launcher intent and builds each activity under Robolectric. For
 * each one it prints the visible views and saves a PNG of the window, then follows the next
 * activity the app started, for at most ten screens. Failure traces are printed, and the exit code
 * is 0 only when the run succeeded.
 */
package com.allarel.petsimulator;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Starts the app as its host would: the backend replacement on 127.0.0.1, then the launcher activity under
 * Robolectric from the launcher intent, then each activity the app starts in turn. Every screen is printed (visible
 * texts with their view ids) and saved under target/screenshots/. Run with {@code mvn test-compile exec:java}.
 */
public class RunApp {

    public static void main(String[] args) {
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        // Running Host through JUnitCore lets the Robolectric runner create the application.
        // Failures come back in the Result instead of being thrown.
        Result result = JUnitCore.runClasses(Host.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        // Robolectric's main thread is not a daemon thread.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /**
     * Native graphics mode makes decor.draw render real pixels. The qualifiers fix the screen at
     * 360 by 640 dp at xhdpi, which is 720 by 1280 pixels.
     */
    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public static class Host {
        @Test
        public void run() throws IOException {
            System.out.println("Backend replacement: " + Backend.get().url());
            // getLaunchIntentForPackage returns null when the package has no launcher activity,
            // and then the loop does not run at all.
            Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            // The cap of ten screens also ends a run in which activities keep starting one
            // another.
            for (int screen = 1; intent != null && screen <= 10; screen++) {
                // setup() takes the activity through creation and resume until it is visible. The
                // idle that follows runs what the activity posted to the main looper.
                Activity activity = Robolectric.buildActivity(intent.getComponent() == null ? null : classOf(intent), intent)
                        .setup().get();
                ShadowLooper.idleMainLooper();
                show(activity, screen);
                // getNextStartedActivity takes the oldest intent the app started and returns null
                // when none is left, which ends the loop.
                intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
        }

        private static Class<? extends Activity> classOf(Intent intent) {
            try {
                // The class named in the intent's component is loaded so that buildActivity gets a
                // concrete activity type. A missing class aborts the run with an unchecked
                // exception.
                return Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }

        private static void show(Activity activity, int screen) throws IOException {
            View decor = activity.getWindow().getDecorView();
            System.out.println("Screen " + screen + ": " + activity.getClass().getName());
            print(decor, "  ");
            // The bitmap uses the decor's laid-out size, which the qualifiers determine.
            // createBitmap rejects a zero width or height.
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            // Files are named after the screen number and the activity's simple name, relative to
            // the working directory; screen 2 showing MainActivity gives
            // target/screenshots/2-MainActivity.png.
            File file = new File("target/screenshots/" + screen + "-" + activity.getClass().getSimpleName() + ".png");
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                // PNG is lossless, so the quality argument has no effect on the file.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("  saved " + file);
        }

        private static void print(View view, String indent) {
            // Returning here also skips the whole subtree, so children of a non-visible view are
            // never printed.
            if (view.getVisibility() != View.VISIBLE) {
                return;
            }
            // getResourceEntryName gives only the name part, so a view with R.id.title prints as
            // #title.
            String id = view.getId() == View.NO_ID ? "" : " #" + view.getResources().getResourceEntryName(view.getId());
            // A view is printed when it has non-empty text or an id. Other views are passed over,
            // but their children are still visited.
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                System.out.println(indent + view.getClass().getSimpleName() + id + " \"" + ((TextView) view).getText() + "\"");
            } else if (!id.isEmpty()) {
                System.out.println(indent + view.getClass().getSimpleName() + id);
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    print(((ViewGroup) view).getChildAt(i), indent + "  ");
                }
            }
        }
    }
}
