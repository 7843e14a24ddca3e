/*
 * Drives the app under Robolectric as a device would. launch resolves the manifest's launcher
 * activity and starts it, and type, click, back and idle all advance the main looper through step.
 * step gathers the activities the top screen started, building app ones onto a stack of Screen
 * controllers and filing component-less intents in outside, then removes finished screens and
 * delivers results to the screen below. The stack's top is what current, view, text, texts and
 * screenshot read, and close destroys every controller left.
 */
package com.milevex;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * The device's part under Robolectric: starts the app from the launcher the manifest names, as
 * Android does, runs the main looper, starts the activities the app starts (results included),
 * types, taps and goes back, and draws the screen.
 */
public class AppHost {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The top of this deque (push, peek, pop) is the resumed screen; deeper entries are hidden,
     * stopped activities waiting for those above to finish.
     */
    private final Deque<Screen> stack = new ArrayDeque<>();
    /** Intents handed to other apps (phone, mail, gallery...), which this device doesn't have. */
    public final List<Intent> outside = new ArrayList<>();

    /** A started activity and the request code it was started with (-1: no result wanted). */
    private static class Screen {
        final ActivityController<? extends Activity> controller;
        final int requestCode;
        /**
         * Records whether pause and stop are still owed, so hide and end never stop the same
         * controller twice.
         */
        boolean resumed = true;

        Screen(ActivityController<? extends Activity> controller, int requestCode) {
            this.controller = controller;
            this.requestCode = requestCode;
        }

        void hide() {
            if (resumed) controller.pause().stop();
            resumed = false;
        }

        void end() {
            // hide runs first so a still-resumed activity goes through pause and stop before
            // destroy.
            hide();
            controller.destroy();
        }
    }

    public static AppHost launch() {
        AppHost host = new AppHost();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(host.app.getPackageName());
        // The first match is taken; an app with no launcher activity makes get(0) throw
        // IndexOutOfBoundsException.
        List<ResolveInfo> launchers = host.app.getPackageManager().queryIntentActivities(main, 0);
        main.setClassName(host.app, launchers.get(0).activityInfo.name);
        // A request code of -1 means finishing the launcher never calls onActivityResult on
        // anything.
        host.start(main, -1);
        return host;
    }

    public Activity current() {
        // peek gives null once the stack is empty, so calling this after close throws
        // NullPointerException.
        return stack.peek().controller.get();
    }

    /** Runs the app for the given time, following the screens it opens and closes. */
    public AppHost idle(long millis) {
        long end = System.currentTimeMillis() + millis;
        // do/while runs at least one step, so idle(0) still advances the looper once.
        do {
            step();
        } while (System.currentTimeMillis() < end);
        return this;
    }

    /** Runs the app until the condition holds (20 s at most). */
    public AppHost waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            // The 20000 ms limit is checked before each step; the failure message names the
            // activity on top at that moment.
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out on " + current());
            step();
        }
        return this;
    }

    public AppHost waitFor(Class<? extends Activity> screen) {
        return waitFor(() -> screen.isInstance(current()));
    }

    public AppHost type(String idName, String text) {
        ((EditText) view(idName)).setText(text);
        return idle(50);
    }

    public AppHost click(String idName) {
        view(idName).performClick();
        return idle(50);
    }

    public AppHost back() {
        Dialog dialog = dialog();
        // A shown dialog takes the back press first; the screen gets it only when no dialog shows.
        if (dialog != null) dialog.onBackPressed();
        else current().onBackPressed();
        return idle(50);
    }

    /** The view with this id name, in the shown dialog first, then on the screen. */
    public View view(String idName) {
        int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
        Dialog dialog = dialog();
        // Searching the dialog's window first means a dialog view wins over a same-id view on the
        // screen beneath it.
        View view = dialog == null ? null : dialog.getWindow().getDecorView().findViewById(id);
        if (view == null) view = current().findViewById(id);
        if (view == null) throw new AssertionError("no view " + idName + " on " + current());
        return view;
    }

    /** The row view at this adapter position of a list on the screen, or null before it shows. */
    public View item(String listIdName, int position) {
        RecyclerView list = (RecyclerView) view(listIdName);
        // Scrolling and then idling the looper lets the RecyclerView lay out the row; a row not
        // yet bound gives null, so callers poll with waitFor.
        list.scrollToPosition(position);
        shadowOf(getMainLooper()).idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    public String text(String idName) {
        return ((TextView) view(idName)).getText().toString();
    }

    /** The dialog shown on top, if any. */
    public Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only the most recently created dialog is considered, and isShowing drops it once it has
        // been dismissed.
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** Every text the screen and its dialog show, in drawing order. */
    public List<String> texts() {
        List<String> texts = new ArrayList<>();
        collect(current().getWindow().getDecorView(), texts);
        if (dialog() != null) collect(dialog().getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // A hidden or gone view prunes its whole subtree, so texts inside invisible containers are
        // skipped.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                collect(((ViewGroup) view).getChildAt(i), texts);
    }

    /** Writes a PNG of the screen, with the shown dialog drawn over it. */
    public File screenshot(String name) throws Exception {
        View root = current().getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, so the screen must have been measured;
        // a zero width makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        if (dialog() != null) {
            View box = dialog().getWindow().getDecorView();
            canvas.drawColor(Color.argb(120, 0, 0, 0));
            // The dialog is centred over a translucent black scrim: a 411 px wide screen and a 300
            // px wide box shift the canvas by 55.5 px.
            canvas.translate((root.getWidth() - box.getWidth()) / 2f, (root.getHeight() - box.getHeight()) / 2f);
            box.draw(canvas);
        }
        File png = new File("target/screenshots", name);
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return png;
    }

    private void step() {
        // Advances the looper clock by 10 ms, running whatever falls due, before looking at what
        // the app started.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(10));
        if (stack.isEmpty()) return;
        List<ShadowActivity.IntentForResult> started = new ArrayList<>();
        ShadowActivity.IntentForResult next;
        while ((next = shadowOf(current()).getNextStartedActivityForResult()) != null) started.add(0, next);
        shadowOf(app).clearNextStartedActivities();
        for (ShadowActivity.IntentForResult intent : started) {
            if (intent.intent.getComponent() == null) outside.add(intent.intent);
            else start(intent.intent, intent.requestCode);
        }
        // Iterates a copy because finishTop and remove change the stack inside the loop.
        for (Screen screen : new ArrayList<>(stack)) {
            if (!screen.controller.get().isFinishing()) continue;
            // Only the top finishes through finishTop, which passes its result down; a finishing
            // screen below is removed and destroyed with no result delivered.
            if (screen == stack.peek()) finishTop();
            else if (stack.remove(screen)) screen.end();
        }
        try {
            // The short real sleep lets other threads progress in wall-clock time, which idle and
            // waitFor measure.
            Thread.sleep(5);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    private void start(Intent intent, int requestCode) {
        // With FLAG_ACTIVITY_CLEAR_TASK every screen ends first, so the new one is alone on the
        // stack; otherwise the old top is paused and stopped beneath it.
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            close();
        } else if (!stack.isEmpty()) {
            stack.peek().hide();
        }
        try {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup drives the activity through create, start and resume, matching Screen's
            // initial resumed = true.
            stack.push(new Screen(Robolectric.buildActivity(cls, intent).setup(), requestCode));
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private void finishTop() {
        Screen done = stack.pop();
        done.end();
        if (stack.isEmpty()) return;
        // The result goes to the new top, the screen that started this one; a negative code means
        // no result was asked for.
        if (done.requestCode >= 0) {
            ShadowActivity finished = shadowOf(done.controller.get());
            shadowOf(current()).callOnActivityResult(done.requestCode, finished.getResultCode(), finished.getResultIntent());
        }
        // The revealed screen resumes only after its result is delivered, keeping onActivityResult
        // before onResume as Android does.
        stack.peek().controller.restart().resume();
        stack.peek().resumed = true;
    }

    /** Closes every screen left, as the system does when the app's task goes. */
    public void close() {
        while (!stack.isEmpty()) {
            stack.pop().end();
        }
    }
}
