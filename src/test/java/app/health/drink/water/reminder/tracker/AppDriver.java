package app.health.drink.water.reminder.tracker;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.health.drink.water.reminder.tracker.ui.MainActivity;
import app.health.drink.water.reminder.tracker.ui.SplashActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Drives the app as its host would under Robolectric: starts the launcher activity, follows every
 * activity that the app starts, clicks views by id name and takes pictures of the screen.
 */
public class AppDriver {
    public Activity activity;
    /** The activities started so far; a finished one hands back to the one below it. */
    public final List<Activity> stack = new ArrayList<>();

    /** Starts SplashActivity, waits out its delay and follows to the screen that it opens. */
    public static AppDriver launch() throws InterruptedException {
        AppDriver driver = new AppDriver();
        driver.activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        driver.stack.add(driver.activity);
        // Sleeps in wall-clock time; follow then advances the looper for the work that is posted.
        Thread.sleep(1300);
        return driver.follow();
    }

    public static AppDriver start(Class<? extends Activity> cls) {
        AppDriver driver = new AppDriver();
        driver.activity = Robolectric.buildActivity(cls).setup().get();
        driver.stack.add(driver.activity);
        return driver.follow();
    }

    /** Runs pending work for a few seconds of clock time and moves to each activity started meanwhile. */
    public AppDriver follow() {
        // Repeats until an idle pass starts no new activity.
        while (true) {
            // Advances the paused main looper by 3 s, so posted delays up to that run; longer ones
            // stay pending.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            // Pops finished activities but never the last one, so activity is never null.
            while (activity.isFinishing() && stack.size() > 1) {
                stack.remove(activity);
                activity = stack.get(stack.size() - 1);
            }
            Intent next = shadowOf(activity).getNextStartedActivity();
            // Starts made through the application context are recorded on the application, not the
            // activity, so both are checked.
            if (next == null) next = shadowOf(activity.getApplication()).getNextStartedActivity();
            if (next == null) return this;
            try {
                Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                // Passing the intent keeps its extras for the new activity.
                activity = Robolectric.buildActivity(cls, next).setup().get();
                stack.add(activity);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** The showing dialog's root view, else the activity's. */
    public View root() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dialog that getLatestDialog still returns after it was dismissed is ignored.
        return dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : activity.getWindow().getDecorView();
    }

    public View view(String idName) {
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        View view = root().findViewById(id);
        // Falls back to the activity when the id is not under a showing dialog.
        return view != null ? view : activity.findViewById(id);
    }

    public AppDriver click(String idName) {
        // "back" and "tabN" are reserved names; anything else is looked up as a view id.
        if (idName.equals("back")) {
            activity.onBackPressed();
        } else if (idName.startsWith("tab")) {
            ((MainActivity) activity).tl_main.getTabAt(Integer.parseInt(idName.substring(3))).select();
        } else {
            // An id name that matches no view ends in a NullPointerException here.
            view(idName).performClick();
        }
        return follow();
    }

    /** The visible texts of the screen, in layout order. */
    public String texts() {
        StringBuilder sb = new StringBuilder();
        collect(root(), sb);
        return sb.toString().trim();
    }

    private static void collect(View view, StringBuilder sb) {
        // A hidden view's whole subtree is skipped.
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // Each text ends with " | "; texts() trims the trailing space of the last one.
            sb.append(((TextView) view).getText()).append(" | ");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), sb);
        }
    }

    public void screenshot(File file) throws Exception {
        View root = root();
        // The root must be laid out: a zero width or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The quality value is ignored for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
