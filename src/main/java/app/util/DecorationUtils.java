/*
 * Static helpers that screens call directly; most return at once on null arguments, so callers
 * need no checks. The window and toolbar helpers work through insets, system UI flags and
 * listeners that stay attached to the views they are given. The ad helpers build a new Google
 * Mobile Ads object on each call. handleBackPress keeps its state in a static field shared by the
 * whole process. The rest are pure conversions.
 */
package app.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.material.appbar.AppBarLayout;
import com.ixvaria.ui.player.activities.IxvaRiaMainPlayer;
import com.ixvaria.util.Constants;
import com.pixteradria.mob.R;

import app.data.playback.StreamItem;

import java.util.Locale;

/**
 * Screen decoration shared by the activities, fragments and adapters: toolbar and system bars,
 * spacing, images, the popup ad and a few small checks.
 */
public class DecorationUtils {

    /**
     * Elapsed realtime of a first back press that is waiting for confirmation, or 0 when there is
     * none. It is shared by every caller of handleBackPress.
     */
    private static long lastBackPress;

    /**
     * Makes the toolbar the activity's action bar without a title. The optional app bar is kept
     * clear of the status bar.
     */
    public static void setupToolbar(AppCompatActivity activity, Toolbar toolbar, View appBar) {
        if (activity == null || toolbar == null) {
            return;
        }
        // The action bar must exist before its title can be hidden, so this comes before
        // getSupportActionBar.
        activity.setSupportActionBar(toolbar);
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
        }
        if (appBar != null) {
            setupHeader(appBar);
        }
    }

    /**
     * Pads the top of a header that is drawn behind the status bar by the status bar's height.
     */
    public static void setupHeader(View header) {
        if (header == null) {
            return;
        }
        // The padding is read once, outside the listener, so each insets pass adds the status bar
        // height to the original value instead of stacking onto padding added by earlier passes.
        final int top = header.getPaddingTop();
        ViewCompat.setOnApplyWindowInsetsListener(header, (v, insets) -> {
            v.setPadding(v.getPaddingLeft(), top + insets.getSystemWindowInsetTop(),
                    v.getPaddingRight(), v.getPaddingBottom());
            return insets;
        });
        // Asks for a fresh insets pass, so the padding applies even when the view is already
        // attached and insets were dispatched earlier.
        ViewCompat.requestApplyInsets(header);
    }

    /**
     * The toolbar is transparent over the top of the content and fills in as the content (a
     * scrolling view, or an app bar's offset) scrolls away.
     */
    public static void setupScroll(View content, View toolbar) {
        if (content == null || toolbar == null) {
            return;
        }
        shade(toolbar, 0);
        // An app bar reports a zero or negative offset while it collapses, so the offset is
        // negated. Any other view reports its own scroll position instead.
        if (content instanceof AppBarLayout) {
            ((AppBarLayout) content).addOnOffsetChangedListener(
                    (AppBarLayout.OnOffsetChangedListener) (appBar, offset) -> shade(toolbar, -offset));
        } else {
            // A RecyclerView scrolls its children rather than itself, so its getScrollY stays 0
            // and the computed offset is read instead.
            content.setOnScrollChangeListener((v, x, y, oldX, oldY) -> shade(toolbar,
                    v instanceof RecyclerView ? ((RecyclerView) v).computeVerticalScrollOffset() : v.getScrollY()));
        }
    }

    private static void shade(View toolbar, int scrolled) {
        // A height of 0 before layout is raised to 1, so the division below cannot fail.
        int height = Math.max(toolbar.getHeight(), 1);
        // Alpha rises linearly with the scrolled distance and caps once the toolbar's own height
        // has scrolled away. With height 200 and 100 px scrolled, 100 * 255 / 200 = 127, about
        // half opaque. With 250 px, the result is 318, clamped to 255. A negative distance counts
        // as 0.
        int alpha = Math.min(255, Math.max(0, scrolled) * 255 / height);
        toolbar.setBackgroundColor(Color.argb(alpha, 0, 0, 0));
    }

    /**
     * The window draws the system bar backgrounds, with a transparent status bar.
     */
    public static void setupWindow(Activity activity) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * After delayMillis the content is laid out behind the system bars; with immersive the bars
     * are hidden as well (a swipe shows them for a moment).
     */
    public static void hideSystemUi(Activity activity, boolean immersive, int delayMillis) {
        if (activity == null) {
            return;
        }
        final View decor = activity.getWindow().getDecorView();
        Runnable apply = () -> {
            // STABLE together with the LAYOUT flags lets content extend under the bars without the
            // layout jumping when the bars appear or hide.
            int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
            if (immersive) {
                flags |= View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            }
            decor.setSystemUiVisibility(flags);
        };
        // With a zero or negative delay, the flags apply at once on the calling thread, which must
        // then be the UI thread.
        if (delayMillis > 0) {
            decor.postDelayed(apply, delayMillis);
        } else {
            apply.run();
        }
    }

    /**
     * dp to pixels on this screen; used as the spacing of grids and lists.
     */
    public static int dpToPx(Context context, int dp) {
        if (context == null) {
            return dp;
        }
        // Rounds rather than truncates: at density 2.75, 5 dp is 13.75 and returns 14.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Loads the image at url into the view.
     */
    public static void loadImage(ImageView view, String url) {
        if (view == null) {
            return;
        }
        Glide.with(view).load(url).into(view);
    }

    /**
     * The app's logo from the server.
     */
    public static void setLogo(ImageView logo) {
        if (logo == null) {
            return;
        }
        Glide.with(logo).load(Constants.SERVER_BASE_URL + "image/logo").into(logo);
    }

    /**
     * The toolbar's favourite icon opens the user's list, as the menu's "my list" item does.
     */
    public static void setupFavorite(ImageView favorite) {
        if (favorite == null) {
            return;
        }
        favorite.setOnClickListener(v -> {
            Activity activity = activityOf(v.getContext());
            if (activity != null) {
                // A throwaway popup menu supplies a real Menu, used to create a MenuItem with the
                // id R.id.myListFragment. The item is never shown; it is only handed to the
                // activity's option handling.
                Menu menu = new PopupMenu(v.getContext(), v).getMenu();
                MenuItem myList = menu.add(Menu.NONE, R.id.myListFragment, Menu.NONE, "");
                activity.onOptionsItemSelected(myList);
            }
        });
    }

    private static Activity activityOf(Context context) {
        // The view's context may be a wrapper, so base contexts are unwrapped until an Activity is
        // found or the chain ends. A null result means no activity was found.
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    /**
     * Plays url in the app's player, under title and image.
     */
    public static void startPlayer(Activity activity, String url, String title, String image) {
        if (url == null || url.isEmpty()) {
            AppUtils.showNoStreamAvailable(activity);
            return;
        }
        Intent intent = new Intent(activity, IxvaRiaMainPlayer.class);
        // Only title, url and image are passed to StreamItem.create; every other argument is null.
        intent.putExtra("tubi_media_key", StreamItem.create(null, null, null, null, title, url, image,
                null, null, null, null, null, null, null, null, null, null, null));
        activity.startActivity(intent);
    }

    /**
     * When status is 1, loads an AdMob interstitial (unit unitId, else id) and shows it once it
     * has loaded.
     */
    public static void loadInterstitialAd(Activity activity, int status, String id, String unitId) {
        if (status != 1) {
            return;
        }
        final InterstitialAd interstitialAd = new InterstitialAd(activity);
        // unitId wins whenever it is non-null, even if it is empty; id is used only when unitId is
        // null.
        interstitialAd.setAdUnitId(unitId != null ? unitId : id);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // The ad may finish loading after the user has left. Showing over a finishing
                // activity is skipped.
                if (!activity.isFinishing()) {
                    interstitialAd.show();
                }
            }
        });
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /**
     * When status is 1, loads an AdMob rewarded ad (unit unitId, else id) ahead of its use.
     */
    public static void loadRewardedAd(Activity activity, int status, String id, String unitId) {
        if (status != 1) {
            return;
        }
        RewardedAd rewardedAd = new RewardedAd(activity, unitId != null ? unitId : id);
        rewardedAd.loadAd(new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
            @Override
            public void onRewardedAdLoaded() {
            }

            @Override
            public void onRewardedAdFailedToLoad(LoadAdError loadAdError) {
            }
        });
    }

    /**
     * On the home tab back finishes only when pressed twice within two seconds.
     */
    public static void handleBackPress(Activity activity) {
        long now = SystemClock.elapsedRealtime();
        // A first press, or one more than two seconds later, only arms the timer and shows a
        // toast. A second press within 2000 ms finishes the activity. Example: presses at 10,000
        // and 11,500 ms finish; presses at 10,000 and 12,500 ms re-arm the timer instead.
        if (lastBackPress != 0 && now - lastBackPress < 2000) {
            // Cleared so that the next screen's first press starts a new cycle instead of
            // finishing at once.
            lastBackPress = 0;
            activity.finish();
        } else {
            lastBackPress = now;
            Toast.makeText(activity, "Press back again to exit", Toast.LENGTH_SHORT).show();
        }
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * The server's own ad: when enabled (1), a dialog shows the image at imageUrl; tapping it
     * opens link.
     */
    public static void showPopupAd(Context context, int enabled, String imageUrl, String link) {
        if (context == null || enabled != 1 || imageUrl == null || imageUrl.isEmpty()) {
            return;
        }
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        ImageView image = new ImageView(context);
        image.setAdjustViewBounds(true);
        image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // The dialog is dismissed before the link opens, so it does not remain when the user
        // returns.
        image.setOnClickListener(v -> {
            dialog.dismiss();
            if (link != null && !link.isEmpty()) {
                try {
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(context, link, Toast.LENGTH_SHORT).show();
                }
            }
        });
        dialog.setContentView(image);
        dialog.setCancelable(true);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        Glide.with(context).load(imageUrl).into(image);
        dialog.show();
    }

    /**
     * Player time label: m:ss, or h:mm:ss from an hour on (always with withHours).
     */
    public static String formatTime(long millis, boolean withHours) {
        // Negative times count as 0, and the division drops the milliseconds. Example: 3,725,000
        // ms gives 3725 s, which is 1 hour, 2 minutes and 5 seconds, shown as 1:02:05. Without
        // withHours, 65,000 ms gives 1:05.
        long seconds = Math.max(0, millis) / 1000;
        long hours = seconds / 3600;
        long minutes = (seconds / 60) % 60;
        long secs = seconds % 60;
        if (hours > 0 || withHours) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, secs);
        }
        return String.format(Locale.US, "%d:%02d", minutes, secs);
    }

    /**
     * The playback position that the seek bar's thumb stands for.
     */
    public static long progressToPosition(long duration, SeekBar seekBar) {
        int max = seekBar.getMax();
        if (max <= 0 || duration <= 0) {
            return 0;
        }
        // Multiplying before dividing keeps precision: with duration 600,000 ms and progress 250
        // of max 1000, the result is 150,000 ms. A zero max or duration returns 0 instead of
        // dividing by zero.
        return duration * seekBar.getProgress() / max;
    }
}
