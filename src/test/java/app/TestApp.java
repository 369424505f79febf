package app;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixvaria.data.local.entity.Media;
import com.ixvaria.ui.base.BaseActivity;
import com.ixvaria.ui.login.LoginActivity;
import com.ixvaria.ui.seriedetails.SerieDetailsActivity;
import com.ixvaria.util.Constants;
import com.pixteradria.mob.IxvaRiaApp;
import com.pixteradria.mob.R;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.time.Duration;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.ads.rewarded.legacy.EpisodesAdapter;
import app.injection.module.AppModule;
import app.remote.ApiService;
import app.remote.ServiceFactory;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * What the tests of the app share: the main looper run with real time passing, the started
 * activities, the database, the server stand-in's JSON and a user signed in from the app's start.
 */
public final class TestApp {

    /**
     * Only static helpers; the class has no instances.
     */
    private TestApp() {
    }

    // Runs the main looper, with real time passing, until the condition holds (network replies
    // arrive from other threads).
    public static void await(BooleanSupplier condition) {
        // The ten-second limit is on the wall clock, and idle moves the looper's clock by the same
        // 50 ms steps. A condition that never holds therefore ends in an AssertionError, not a
        // hang.
        long end = System.currentTimeMillis() + 10_000;
        // The condition is checked before any idling, so one that already holds returns at once
        // without running the looper.
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            idle(50);
        }
    }

    // Runs the main looper for millis, in steps of 50 ms with as much real time passing.
    public static void idle(long millis) {
        // The time is rounded up to whole 50 ms steps: 120 gives three steps, 150 ms in all, and 0
        // or less runs nothing.
        for (long waited = 0; waited < millis; waited += 50) {
            // idleFor moves the paused looper's clock and runs the tasks due in that span. The
            // sleep after it gives background threads, such as OkHttp calls, as much real time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // Rethrown unchecked, so callers need no throws clause.
                throw new RuntimeException(e);
            }
        }
    }

    // A finger's tap on the middle of the view, scrolled onto the screen first: the window hands
    // the touch to whatever lies uppermost there; the ripple layout hands the click on once it has
    // rippled.
    public static void tap(View view) {
        // Asks the view's parents, such as a scrolling list, to bring the whole view on screen
        // without animation. The idle lets that scroll and the layout after it settle before the
        // location is read.
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        idle(50);
        int[] at = new int[2];
        // Window coordinates are the ones the root view's dispatchTouchEvent works in. A 200×80
        // view at (100, 400) is touched at (200, 440).
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // Both events go to the root view, not the view itself, so the hit test picks whatever
        // lies uppermost at that point; a covered view does not get the tap. The up event comes 50
        // ms after the down, a short press.
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // A second of looper time, with no real sleep, lets the ripple run out and the delayed
        // click fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    // Opens the series as a list item does, waits for its content, and scrolls the header away so
    // the season spinner shows (its first season is then picked) and the first episode's row.
    public static SerieDetailsActivity openSeries(String tmdbId) {
        Media item = ServiceFactory.create(ApiService.class).getMediaDetail(tmdbId).blockingFirst();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SerieDetailsActivity.class).putExtra("movie", item);
        SerieDetailsActivity activity = Robolectric.buildActivity(SerieDetailsActivity.class, intent).setup().get();
        await(() -> activity.binding.contentLayout.getVisibility() == View.VISIBLE);
        // Collapsing the app bar without animation brings the spinner and the episode list on
        // screen, so a bound row can be found.
        activity.binding.appBar.setExpanded(false, false);
        // episodeRow stays null until the list has laid out position 0, because
        // findViewHolderForAdapterPosition only sees attached holders.
        await(() -> activity.episodeAdapter != null && episodeRow(activity, 0) != null);
        return activity;
    }

    /**
     * Null when that position is not laid out, for example when it is scrolled off or not yet
     * bound.
     */
    public static EpisodesAdapter.EpisodeViewHolder episodeRow(SerieDetailsActivity activity, int position) {
        return (EpisodesAdapter.EpisodeViewHolder) activity.binding.recyclerViewEpisodes.findViewHolderForAdapterPosition(position);
    }

    public static void tapEpisode(SerieDetailsActivity activity, int position) {
        // The row must be laid out; for a null row the call fails with a NullPointerException.
        tap(episodeRow(activity, position).binding.episodeLayoutContainer);
    }

    // The next started activity of that type; the others before it are dropped.
    public static Intent nextStarted(Class<? extends Activity> type) {
        Intent next;
        // getNextStartedActivity removes each intent it returns, so intents of other types read on
        // the way are gone for later calls. Intents without a component, such as a share chooser's
        // ACTION_SEND, never match. The result is null once the queue is empty.
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(type.getName())) {
                return next;
            }
        }
        return null;
    }

    // The values of the ? in the SQL come as arguments.
    public static Cursor query(String sql, Object... args) {
        // Reads the very database the screens write to, through the app component's provider; the
        // caller closes the cursor.
        return ((IxvaRiaApp) RuntimeEnvironment.getApplication()).appComponent.databaseProvider.get()
                .getOpenHelper().getReadableDatabase().query(sql, args);
    }

    // The first column of the first row, as a SELECT COUNT(*) answers.
    public static int rows(String sql, Object... args) {
        try (Cursor c = query(sql, args)) {
            // Needs at least one row. COUNT(*) yields one, with 0 when nothing matches.
            c.moveToFirst();
            return c.getInt(0);
        }
    }

    // The server stand-in's answer; a token, when given, signs the request.
    public static String text(String method, String path, String token, RequestBody body) {
        // The path is appended to SERVER_BASE_URL as given, so "settings" goes under the base's
        // own path. OkHttp rejects a body on GET and requires one on POST, so GET passes null.
        Request.Builder request = new Request.Builder().url(Constants.SERVER_BASE_URL + path).method(method, body);
        if (token != null) {
            request.header("Authorization", "Bearer " + token);
        }
        // The body text is returned whatever the status code; only a transport failure throws.
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return response.body().string();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static JsonObject call(String method, String path, String token, RequestBody body) {
        // Fails with an IllegalStateException when the answer is not a JSON object.
        return JsonParser.parseString(text(method, path, token, body)).getAsJsonObject();
    }

    public static JsonObject get(String path) {
        return call("GET", path, null, null);
    }

    public static SharedPreferences prefs() {
        // The same prefs file the app's AppModule names, so tests can seed and read the values the
        // screens use.
        return RuntimeEnvironment.getApplication().getSharedPreferences(AppModule.PREFS_NAME, Context.MODE_PRIVATE);
    }

    // The app's start as Android does it: the manifest's launcher activity (the splash screen),
    // until it has saved the server's settings.
    public static SharedPreferences launchApp() {
        TestServer.ensureStarted();
        // The launcher intent comes from the manifest, and its class is looked up by name, so the
        // splash class is never named here.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        try {
            // setup() takes the activity through create, start and resume. A missing class becomes
            // an AssertionError that fails the test.
            Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        SharedPreferences prefs = prefs();
        // Both keys present is the sign that the splash screen has saved the server's settings.
        await(() -> prefs.contains("app_name") && prefs.contains("tmdb_api_key"));
        return prefs;
    }

    // A new catalogue user (password "secret123"); a premium one has paid plan 1. The answer holds
    // the tokens and the "user".
    public static JsonObject register(String name, boolean premium) {
        String email = UUID.randomUUID() + "@example.com";
        JsonObject session = call("POST", "register", null, new FormBody.Builder()
                .add("name", name).add("email", email).add("password", "secret123").build());
        if (premium) {
            // For a premium user, the subscription answer replaces the "user" field, so callers
            // see the user as it stands after paying; the transaction id is built from the email,
            // e.g. "tx-<uuid>@example.com".
            session.add("user", call("POST", "subscription", session.get("access_token").getAsString(),
                    new FormBody.Builder().add("plan_id", "1").add("transaction_id", "tx-" + email).build()));
        }
        return session;
    }

    // A new catalogue user, signed in on the login screen until the app opens; the answer is the
    // registration's.
    public static JsonObject signIn(String name, boolean premium) {
        JsonObject session = register(name, premium);
        // A fresh login screen whose fields are filled as typing would fill them.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.email.setText(session.getAsJsonObject("user").get("email").getAsString());
        login.password.setText("secret123");
        login.findViewById(R.id.btn_login).performClick();
        // Success shows as a started BaseActivity intent. nextStarted consumes it and every intent
        // before it, so tests that need BaseActivity build it themselves.
        await(() -> nextStarted(BaseActivity.class) != null);
        return session;
    }
}
