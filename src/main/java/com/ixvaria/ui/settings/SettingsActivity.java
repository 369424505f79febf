/*
 * Builds the profile and settings screen from one data-bound layout and three activity-scoped view
 * models, then wires every row to a handler. Sign-in state is read from the saved access token.
 * showUser redraws the account rows from the token and UserPrefs, saveUser stores server replies
 * and then redraws, and logout clears both stores before redrawing. onResume redraws and, when
 * signed in, asks LoginViewModel for a fresh user, whose reply comes back through loginResult. The
 * switches and the subtitle size are read from preferences and written through editor with commit.
 */
package com.ixvaria.ui.settings;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.google.firebase.messaging.FirebaseMessaging;
import com.ixvaria.ui.download.DownloadList;
import com.ixvaria.ui.login.LoginActivity;
import com.ixvaria.ui.profile.EditProfileActivity;
import com.ixvaria.ui.viewmodels.LoginViewModel;
import com.ixvaria.ui.viewmodels.MoviesListViewModel;
import com.ixvaria.ui.viewmodels.SettingsViewModel;
import com.pixteradria.mob.R;

import app.data.user.UserProfile;
import app.databinding.ProfileBaseBinding;
import app.prefs.ClickThroughPrefs;
import app.prefs.SettingsPrefs;
import app.prefs.TokenPrefs;
import app.prefs.UserPrefs;
import app.ui.payment.plans.PlanAdapter;
import app.util.DecorationUtils;

import java.io.File;

import timber.log.Timber;

import dagger.android.AndroidInjection;

/**
 * The profile and settings screen: the signed-in user and membership, login, logout, edit
 * profile, the plans and cancelling a subscription, the playback switches and subtitle size,
 * downloads, clearing My List, the watch history and the cache, the privacy policy and about.
 */
public class SettingsActivity extends AppCompatActivity {

    /**
     * Shown in the subtitle dialog and stored as the chosen string itself. Index 1, "Medium", is
     * the default wherever nothing is stored.
     */
    public static final String[] SUBTITLE_SIZES = {"Small", "Medium", "Large", "Extra large"};

    public ViewModelProvider.Factory modelFactory;
    public SharedPreferences.Editor editor;
    public SharedPreferences preferences;
    public TokenPrefs prefs;
    public SettingsPrefs appPreferences;
    public ClickThroughPrefs pref;
    public UserPrefs userPrefs;

    public ProfileBaseBinding binding;
    public SettingsViewModel settingsViewModel;
    public LoginViewModel loginViewModel;
    public MoviesListViewModel moviesListViewModel;
    public PlanAdapter planAdapter;
    /**
     * Held only in memory. saveUser sets it from a server reply and does not write it to
     * UserPrefs, so the email row stays blank after each start until a reply arrives.
     */
    public String userEmail;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection before super.onCreate sets the factory and all the preference fields used
        // through the rest of this method.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_profile);
        DecorationUtils.setupToolbar(this, binding.toolbar, binding.appBarLayout);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.toolbar.setNavigationOnClickListener(v -> finish());

        // One provider bound to this activity, so all three view models survive a rotation and are
        // shared by every handler here.
        ViewModelProvider provider = new ViewModelProvider(this, modelFactory);
        settingsViewModel = provider.get(SettingsViewModel.class);
        loginViewModel = provider.get(LoginViewModel.class);
        moviesListViewModel = provider.get(MoviesListViewModel.class);

        // The server's copy of the user (with the email) and the user after a cancelled
        // subscription are both stored as HomeFragment stores the user.
        loginViewModel.loginResult.observe(this, this::saveUser);
        loginViewModel.registerResult.observe(this, user -> {
            saveUser(user);
            Toast.makeText(this, "Your subscription has been cancelled.", Toast.LENGTH_SHORT).show();
        });

        // Account
        binding.btnLogin.setOnClickListener(v -> startActivity(new Intent(this, LoginActivity.class)));
        binding.btnEditProfile.setOnClickListener(v -> startActivity(new Intent(this, EditProfileActivity.class)));
        binding.logout.setOnClickListener(v -> logout());
        // The cancel button calls loginViewModel.login(). The cancellation reply is handled by the
        // registerResult observer above, which stores the user and shows the toast.
        binding.cancelSubcriptionButton.setOnClickListener(v -> loginViewModel.login());

        // Plans
        planAdapter = new PlanAdapter();
        planAdapter.viewModel = appPreferences;
        binding.recyclerViewPlans.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerViewPlans.setAdapter(planAdapter);
        // Each delivery replaces the adapter's whole list and redraws every row; no diff is
        // computed.
        settingsViewModel.plans.observe(this, plans -> {
            planAdapter.plans = plans;
            planAdapter.notifyDataSetChanged();
        });
        // Both the subscribe button and the free-tier label open the plans overlay, and each
        // opening requests the plans again.
        binding.subcribeButton.setOnClickListener(v -> showPlans());
        binding.authFree.setOnClickListener(v -> showPlans());
        binding.closePlans.setOnClickListener(v -> binding.viewPlans.setVisibility(View.GONE));

        // Switches: the push topic "all" follows switch_push_notification as in BaseActivity
        binding.switchPushNotification.setChecked(preferences.getBoolean("switch_push_notification", true));
        binding.switchPushNotification.setOnCheckedChangeListener((button, checked) -> {
            editor.putBoolean("switch_push_notification", checked).commit();
            if (checked) {
                FirebaseMessaging.getInstance().subscribeToTopic("/topics/all");
            } else {
                FirebaseMessaging.getInstance().unsubscribeFromTopic("/topics/all");
            }
        });
        // wifi_check defaults to false and autoplay_check to true, and each toggle commits at
        // once.
        binding.wifiSwitch.setChecked(preferences.getBoolean("wifi_check", false));
        binding.wifiSwitch.setOnCheckedChangeListener((button, checked) ->
                editor.putBoolean("wifi_check", checked).commit());
        binding.autoplaySwitch.setChecked(preferences.getBoolean("autoplay_check", true));
        binding.autoplaySwitch.setOnCheckedChangeListener((button, checked) ->
                editor.putBoolean("autoplay_check", checked).commit());

        binding.currentSize.setText(preferences.getString("subtitle_size", SUBTITLE_SIZES[1]));
        binding.substitleSize.setOnClickListener(v -> chooseSubtitleSize());

        // Lists and storage
        binding.downloadList.setOnClickListener(v -> startActivity(new Intent(this, DownloadList.class)));
        binding.ClearMyList.setOnClickListener(v -> {
            // The DAO call is made from the click handler itself, and the toast is shown right
            // after it returns.
            moviesListViewModel.repository.mediaDao.deleteAllMedia();
            Toast.makeText(this, "My List has been cleared.", Toast.LENGTH_SHORT).show();
        });
        binding.clearMyWatchHistory.setOnClickListener(v -> {
            moviesListViewModel.repository.historyDao.deleteAllHistory();
            Toast.makeText(this, "Your watch history has been cleared.", Toast.LENGTH_SHORT).show();
        });
        binding.linearLayoutCleaCache.setOnClickListener(v -> {
            // Clears Glide's in-memory cache first, then empties the app cache directory on disk
            // while keeping the directory itself.
            Glide.get(this).clearMemory();
            deleteContents(getCacheDir());
            Toast.makeText(this, "The cache has been cleared.", Toast.LENGTH_SHORT).show();
        });

        // About
        binding.privacyPolicy.setOnClickListener(v -> {
            String url = appPreferences.loadSettings().privacyPolicy;
            // A null or empty policy address makes the tap do nothing.
            if (url != null && !url.isEmpty()) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            }
        });
        binding.aboutus.setOnClickListener(v -> showAbout());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Back from login or edit profile: show the stored user and refresh it from the server.
        showUser();
        // Without a token no refresh is requested, so a signed-out screen just shows the cleared
        // rows.
        if (prefs.loadTokens().accessToken != null) {
            loginViewModel.logout();
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open plans overlay and leaves the screen only when the overlay is
        // already hidden.
        if (binding.viewPlans.getVisibility() == View.VISIBLE) {
            binding.viewPlans.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    // A reply that comes after logout is not stored.
    public void saveUser(UserProfile user) {
        if (user == null || prefs.loadTokens().accessToken == null) {
            return;
        }
        // Each of the four keys is committed on its own, synchronously. The email is not among
        // them and is kept only in userEmail.
        userPrefs.editor.putInt("premuim", user.premium).commit();
        userPrefs.editor.putString("name", user.userName).commit();
        userPrefs.editor.putInt("id", user.userId).commit();
        userPrefs.editor.putString("expired_in", user.expiredIn).commit();
        userEmail = user.userEmail;
        showUser();
    }

    // Signed in means a saved token; premium members see their expiry and may cancel.
    public void showUser() {
        // Example: signed in with premium 0, the screen shows the name, email, logout, edit
        // profile, the free label and subscribe. With premium 1 it shows the premium badge and
        // cancel instead, plus the expiry line when expiredIn is set. Signed out, only login is
        // visible among these rows and the text fields are cleared.
        boolean signedIn = prefs.loadTokens().accessToken != null;
        UserProfile user = userPrefs.loadUser();
        // The && stops before user.premium is read when there is no token.
        boolean premium = signedIn && user.premium == 1;
        binding.authName.setText(signedIn ? user.userName : null);
        binding.authEmail.setText(signedIn ? userEmail : null);
        binding.btnLogin.setVisibility(signedIn ? View.GONE : View.VISIBLE);
        binding.logout.setVisibility(signedIn ? View.VISIBLE : View.GONE);
        binding.btnEditProfile.setVisibility(signedIn ? View.VISIBLE : View.GONE);
        binding.authFree.setVisibility(signedIn && !premium ? View.VISIBLE : View.GONE);
        binding.subcribeButton.setVisibility(signedIn && !premium ? View.VISIBLE : View.GONE);
        binding.btnPremuim.setVisibility(premium ? View.VISIBLE : View.GONE);
        binding.cancelSubcriptionButton.setVisibility(premium ? View.VISIBLE : View.GONE);
        binding.membershipExpireIn.setVisibility(premium && user.expiredIn != null ? View.VISIBLE : View.GONE);
        binding.membershipExpireIn.setText(premium ? "Membership expires on " + user.expiredIn : null);
    }

    public void logout() {
        // The token is cleared first, so the showUser call below sees a signed-out state and
        // saveUser refuses any server reply that arrives later.
        prefs.clearTokens();
        userPrefs.clearUser();
        userEmail = null;
        showUser();
        Toast.makeText(this, "You have been logged out.", Toast.LENGTH_SHORT).show();
    }

    public void showPlans() {
        binding.viewPlans.setVisibility(View.VISIBLE);
        // The overlay appears at once, and the list fills when plans arrive through the observer
        // set in onCreate.
        settingsViewModel.getPlans();
    }

    public void chooseSubtitleSize() {
        String current = preferences.getString("subtitle_size", SUBTITLE_SIZES[1]);
        // A stored value that is not in the array gives -1, and the dialog then opens with no item
        // checked.
        int checked = java.util.Arrays.asList(SUBTITLE_SIZES).indexOf(current);
        new AlertDialog.Builder(this)
                .setTitle(R.string.subtitle_size)
                .setSingleChoiceItems(SUBTITLE_SIZES, checked, (dialog, which) -> {
                    // Picking a size commits it, updates the label and closes the dialog, so the
                    // dialog needs no confirm button.
                    editor.putString("subtitle_size", SUBTITLE_SIZES[which]).commit();
                    binding.currentSize.setText(SUBTITLE_SIZES[which]);
                    dialog.dismiss();
                })
                .show();
    }

    public void showAbout() {
        // Stays empty when the package lookup fails, so the dialog then shows the app name
        // followed by a space.
        String version = "";
        try {
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Timber.d("In showAbout()%s", e.getMessage());
        }
        new AlertDialog.Builder(this)
                .setTitle(R.string.about_us)
                .setMessage(getString(R.string.app_name) + " " + version)
                .setPositiveButton(R.string.close, null)
                .show();
    }

    public static void deleteContents(File dir) {
        File[] files = dir.listFiles();
        // listFiles returns null when dir is not a directory or cannot be read, which ends that
        // branch.
        if (files == null) {
            return;
        }
        for (File file : files) {
            // Subdirectories are emptied first because File.delete cannot remove a directory that
            // still has contents. The result of each delete is ignored.
            if (file.isDirectory()) {
                deleteContents(file);
            }
            file.delete();
        }
    }
}
