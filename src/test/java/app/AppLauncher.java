/*
 * Drives the whole app from standard input. A Robolectric test keeps a stack of activity
 * controllers that mirrors the back stack and reads one command per line. Each command runs
 * against the top activity or a showing dialog, after which the main looper and real time run
 * briefly and the resulting screen is printed. Activities the app starts or finishes are picked up
 * after every looper step, so the stack follows the app's own navigation. Views are addressed by
 * their resource id names, the same names that print lists as clickable.
 */
package app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.Iterator;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.CatalogueServer;

/**
 * The phone's part of the run command (run.sh): starts the server stand-in, launches the app as
 * Android does (the manifest's launcher activity, the manifest's Application), follows the
 * activities it starts, prints each screen and takes commands on standard input:
 * tap <id>, type <id> <text>, select <id> <position>, scroll <id>, back, allow, wait <ms>, shot <file.png>, quit.
 * A permission the app asks for waits, as the system's dialog does, until `allow` grants it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    /**
     * The head is the current screen; the activities below it are stopped, as Android keeps
     * covered screens.
     */
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    /**
     * Holds the permission request already granted with allow; it is compared by identity, so that
     * same request is not offered again.
     */
    private ShadowActivity.PermissionsRequest answered;
    /**
     * Holds the toast printed last, so that each toast is reported only once.
     */
    private Toast toast;

    @Test
    public void run() throws Exception {
        // The port comes from the configured server address; URI.getPort returns -1 when the
        // address names no port.
        CatalogueServer server = CatalogueServer.start(java.net.URI.create(com.ixvaria.util.Constants.SERVER_BASE_URL).getPort());
        try {
            // Android starts the manifest's content providers with the app; Robolectric does not.
            Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
            Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            open(launch);
            // The 300 ms let the first screen's start-up work and requests finish before the first
            // print.
            settle(300);
            print();
            BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
            String line;
            while ((line = in.readLine()) != null) {
                // The split keeps at most three parts, so the text for type keeps its spaces: for
                // "type query star wars", w[2] is "star wars".
                String[] words = line.trim().split("\\s+", 3);
                // A blank line splits into one empty word and is skipped without printing
                // anything.
                if (words[0].isEmpty()) continue;
                if (words[0].equals("quit")) break;
                try {
                    command(words);
                } catch (Exception e) {
                    System.out.println("! " + e);
                }
                settle(300);
                // An empty stack means every activity has finished, as happens when back leaves
                // the first screen.
                if (stack.isEmpty()) {
                    System.out.println("== app closed");
                    break;
                }
                print();
            }
        } finally {
            // Runs whether the session quit, closed or threw, so the server is always stopped.
            server.stop();
        }
    }

    private void command(String[] w) throws Exception {
        switch (w[0]) {
            case "tap": {
                View view = find(w[1]);
                // When no view has that name, the name is tried as an options-menu item of the
                // current activity.
                if (view != null) TestApp.tap(view);
                else if (!shadowOf(current()).clickMenuItem(id(w[1]))) System.out.println("! no " + w[1]);
                break;
            }
            case "type":
                ((EditText) require(w[1])).setText(w.length > 2 ? w[2] : "");
                break;
            case "select": {
                View view = require(w[1]);
                int position = Integer.parseInt(w[2]);
                if (view instanceof AdapterView) ((AdapterView<?>) view).setSelection(position);
                else if (view instanceof TabLayout) ((TabLayout) view).getTabAt(position).select();
                else if (view instanceof RecyclerView) {
                    // the finger scrolls the row there first
                    ((RecyclerView) view).scrollToPosition(position);
                    settle(100);
                    // Returns null if the row was not laid out, and the tap then throws; run
                    // prints the exception.
                    RecyclerView.ViewHolder holder = ((RecyclerView) view).findViewHolderForAdapterPosition(position);
                    TestApp.tap(holder.itemView);
                }
                break;
            }
            case "scroll": {
                // a collapsing header folds away at once, any other view scrolls down by a screen
                View view = require(w[1]);
                if (view instanceof AppBarLayout) ((AppBarLayout) view).setExpanded(false, false);
                else view.scrollBy(0, view.getHeight());
                break;
            }
            case "back":
                // A showing dialog takes back first, as it would on a device.
                if (dialog() != null) dialog().dismiss();
                else current().onBackPressed();
                break;
            case "allow": {
                ShadowActivity.PermissionsRequest request = pendingPermission();
                if (request == null) {
                    System.out.println("! no permission request");
                    break;
                }
                // Recorded before the callback, so print no longer lists this request.
                answered = request;
                // Granting on the application makes later permission checks pass, and the result
                // array reports every requested permission as granted to the activity.
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
                int[] results = new int[request.requestedPermissions.length];
                Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
                current().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
                break;
            }
            case "wait":
                settle(Long.parseLong(w[1]));
                break;
            case "shot": {
                View root = window();
                // Width and height are clamped to at least 1, because createBitmap rejects zero
                // sizes, as for a window not yet laid out.
                Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
                root.draw(new Canvas(bitmap));
                try (FileOutputStream out = new FileOutputStream(w[1])) {
                    // PNG is lossless, so the quality value of 100 has no effect.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                break;
            }
            default:
                System.out.println("! commands: tap <id>, type <id> <text>, select <id> <position>, scroll <id>, back, allow, wait <ms>, shot <file.png>, quit");
        }
    }

    private void open(Intent intent) throws ClassNotFoundException {
        // Only explicit intents reach this method; follow prints the others instead of opening
        // them.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // The covered activity is paused and stopped before the new one is created, as on a
        // device.
        if (!stack.isEmpty()) stack.peek().pause().stop();
        // setup takes the new activity through create, start and resume and makes it visible.
        stack.push(Robolectric.buildActivity(type, intent).setup());
    }

    /** Lets the main looper run for about ms of real time, following started and finished activities. */
    private void settle(long ms) throws Exception {
        // For ms 300 the loop runs seven 50 ms steps (done = 0 through 300), about 350 ms of
        // looper time and real sleep.
        long step = 50;
        for (long done = 0; done <= ms; done += step) {
            // idleFor moves the looper's clock and runs whatever falls due, while the sleep lets
            // background threads progress in real time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step));
            Thread.sleep(step);
            // Checked after every step, so a screen started partway through still gets its own
            // looper time.
            follow();
        }
    }

    private void follow() throws ClassNotFoundException {
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (next.getComponent() != null) open(next);
            else System.out.println("to the system: " + next.toUri(0));
        }
        // Finished activities leave the stack wherever they are; the one below a finished top resumes.
        ActivityController<? extends Activity> top = stack.peek();
        boolean topFinished = false;
        for (Iterator<ActivityController<? extends Activity>> it = stack.iterator(); it.hasNext(); ) {
            ActivityController<? extends Activity> controller = it.next();
            if (controller.get().isFinishing()) {
                // Only the top activity was still started; the others were stopped when they were
                // covered, so they are only destroyed.
                if (controller == top) {
                    controller.pause().stop();
                    topFinished = true;
                }
                controller.destroy();
                it.remove();
            }
        }
        // The new top was stopped, so it goes through restart and then resume; finishing a lower
        // activity leaves the top alone.
        if (topFinished && !stack.isEmpty()) stack.peek().restart().resume();
    }

    private Activity current() {
        // peek returns null on an empty stack, so this is only safe while something is open; run
        // checks for that before print.
        return stack.peek().get();
    }

    private ShadowActivity.PermissionsRequest pendingPermission() {
        ShadowActivity.PermissionsRequest request = shadowOf(current()).getLastRequestedPermission();
        // Any request object other than the answered one counts as pending.
        return request != answered ? request : null;
    }

    private Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only the latest dialog is considered; an older dialog still showing beneath it is not
        // seen.
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    private View window() {
        return dialog() != null ? dialog().getWindow().getDecorView() : current().getWindow().getDecorView();
    }

    private int id(String name) {
        int id = current().getResources().getIdentifier(name, "id", current().getPackageName());
        // The app's own ids are tried first. A result of 0 from both lookups means the id does not
        // exist, and find then returns null.
        return id != 0 ? id : current().getResources().getIdentifier(name, "id", "android");
    }

    /** The view with that id that is on screen, as a finger reaches it; else the first one. */
    private View find(String name) {
        int id = id(name);
        List<View> found = new ArrayList<>();
        if (id != 0) matching(window(), id, found);
        for (View view : found) {
            // The first match with any part on screen wins, for example the visible page among
            // pages that reuse an id; otherwise the first match in tree order is used.
            if (view.getGlobalVisibleRect(new Rect())) return view;
        }
        return found.isEmpty() ? null : found.get(0);
    }

    private static void matching(View view, int id, List<View> found) {
        // The walk is pre-order: a parent is listed before its children.
        if (view.getId() == id) found.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) matching(((ViewGroup) view).getChildAt(i), id, found);
        }
    }

    private View require(String name) {
        View view = find(name);
        // The exception is caught in run and printed as an error line.
        if (view == null) throw new IllegalArgumentException("no view " + name);
        return view;
    }

    private void print() {
        Activity activity = current();
        System.out.println("== " + activity.getClass().getSimpleName() + (dialog() != null ? " + dialog" : ""));
        List<String> texts = new ArrayList<>();
        List<String> ids = new ArrayList<>();
        collect(window(), texts, ids);
        System.out.println("texts: " + String.join(" | ", texts));
        System.out.println("clickable: " + String.join(" ", ids));
        // Only a new toast object is printed, so a toast is reported once however many screens
        // follow it.
        if (ShadowToast.getLatestToast() != toast) {
            toast = ShadowToast.getLatestToast();
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
        if (pendingPermission() != null) {
            System.out.println("permission request: " + String.join(" ", pendingPermission().requestedPermissions) + " (allow)");
        }
        System.out.flush();
    }

    private void collect(View view, List<String> texts, List<String> ids) {
        // A hidden or gone view hides its whole subtree, so nothing under it is printed.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // Newlines become spaces so that all texts stay on one output line.
            texts.add(((TextView) view).getText().toString().replace('\n', ' '));
        }
        // Only clickable views that have ids are listed, under the same names that tap accepts.
        if (view.isClickable() && view.getId() != View.NO_ID) {
            try {
                ids.add(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException ignored) {
                // a generated id has no name
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), texts, ids);
        }
    }
}
