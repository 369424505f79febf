/*
 * Hosts the main screen: a bottom navigation bar is wired to a navigation controller, and a My
 * List fragment can be laid over the navigation host through the activity's fragment manager under
 * the back-stack name "MyList". onCreate sets the binding and fragment manager first. It then
 * reads settings from appConfig for a one-time custom message and for the update check, subscribes
 * or unsubscribes the push topic from preferences, and sets up navigation. The options menu pushes
 * the "MyList" entry, and back presses and destination changes pop it by that name.
 */
package com.ixvaria.ui.base;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.NavigationUI;

import com.ixvaria.ui.mylist.MyListFragment;
import com.ixvaria.ui.settings.SettingsActivity;
import com.ixvaria.util.Constants;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.messaging.FirebaseMessaging;
import com.pixteradria.mob.R;

import app.core.databinding.MainActivityBinding;
import app.prefs.SettingsPrefs;
import app.prefs.TokenPrefs;
import app.util.AppUtils;
import app.core.util.CloseDialogClickListener;
import app.util.DecorationUtils;
import app.core.util.GetCodeClickListener;
import j.q.a.a.k_2;
import j.q.a.a.n.d_2;

import dagger.android.AndroidInjection;

import common.support.DialogUtils;

/**
 * Hosts the bottom navigation; appConfig, preferences, tokenPrefs and fragmentManager are read
 * here but only fragmentManager is assigned in this class.
 */
public class BaseActivity extends AppCompatActivity {
    /**
     * Its tokens are loaded as the last step of onCreate.
     */
    public TokenPrefs tokenPrefs;
    public SettingsPrefs appConfig;
    public SharedPreferences preferences;
    public MainActivityBinding binding;
    /**
     * Set from getSupportFragmentManager in onCreate; onBackPressed and the destination listener
     * read it, so they depend on onCreate having run.
     */
    public FragmentManager fragmentManager;
    /**
     * Back is handled in three steps. First it closes My List if a "MyList" entry is on the back
     * stack. If not, it leaves through DecorationUtils.handleBackPress on the home tab, and
     * otherwise it switches to the home tab. popBackStackImmediate returns true only when it
     * actually popped, so with no such entry the tab checks run.
     */
    @Override
    public void onBackPressed() {
        // My List first, as it was put on the back stack
        if (fragmentManager.popBackStackImmediate("MyList", FragmentManager.POP_BACK_STACK_INCLUSIVE)) {
            return;
        }
        if(binding.bottomNavigation.getSelectedItemId() == R.id.navigation_home){
            DecorationUtils.handleBackPress(this);
        } else {
            // Selecting the item makes NavigationUI navigate to the home destination, so a second
            // back press reaches handleBackPress.
            binding.bottomNavigation.setSelectedItemId(R.id.navigation_home);
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate and before any field read below; appConfig, preferences and
        // tokenPrefs are never assigned in this class.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        AudienceNetworkAds.initialize(this);
        MobileAds.initialize(this, initializationStatus -> {});
        fragmentManager = getSupportFragmentManager();

        // loadSettings is called afresh for each value read here and below; the dialog is
        // considered only when enableCustomMessage is exactly 1.
        if (appConfig.loadSettings().enableCustomMessage == 1) {
            String str = appConfig.loadSettings().customMessage;
            // customMessageShown is a static flag on AppUtils, so the message shows once per
            // process, not once per activity instance; recreating this activity, as on rotation,
            // does not show it again.
            if (!AppUtils.customMessageShown) {
                Dialog dialog = new Dialog(this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_custom_alert);
                // Not cancelable, so back presses and touches outside do not dismiss it; only the
                // two button listeners are left to act on it.
                dialog.setCancelable(false);
                // The params are built from the dialog window with a transparent color and sized
                // to wrap the content, but are applied with setAttributes only after show.
                WindowManager.LayoutParams params = DialogUtils.createLayoutParams(Color.TRANSPARENT, dialog.getWindow());
                DialogUtils.copyAttributes(dialog, params);
                params.width = WindowManager.LayoutParams.WRAP_CONTENT;
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;

                dialog.findViewById(R.id.bt_getcode).setOnClickListener(new GetCodeClickListener(dialog));
                dialog.findViewById(R.id.bt_close).setOnClickListener(new CloseDialogClickListener(dialog));

                TextView text = dialog.findViewById(R.id.custom_alert_text);
                text.setText(str);
                dialog.show();
                dialog.getWindow().setAttributes(params);
                AppUtils.customMessageShown = true;
            }
        }

        j.q.a.a.b ShowDialog = new j.q.a.a.b(this);
        ShowDialog.c_4 = j.q.a.a.n.b.DIALOG;
        ShowDialog.d = d_2.JSON;
        // The endpoint is SERVER_BASE_URL followed by "settings", passed through Uri.parse and
        // back to a string.
        ShowDialog.f = String.valueOf(Uri.parse(Constants.SERVER_BASE_URL + "settings"));
        // Title and notes come from the same loaded settings as the custom message.
        ShowDialog.i = appConfig.loadSettings().updateTitle;
        ShowDialog.j_3 = appConfig.loadSettings().releaseNotes;
        (ShowDialog.p = new k_2(ShowDialog.a, Boolean.FALSE, ShowDialog.d, ShowDialog.f, new j.q.a.a.a_2(ShowDialog))).execute(new Void[0]);

        // The preference defaults to true, so a user who never touched the switch is subscribed to
        // "/topics/all".
        if (preferences.getBoolean("switch_push_notification", true)){
            FirebaseMessaging.getInstance().subscribeToTopic("/topics/all");
        } else {
            FirebaseMessaging.getInstance().unsubscribeFromTopic("/topics/all");
        }
        BottomNavigationView navView = binding.bottomNavigation;
        NavController navController = Navigation.findNavController(this, R.id.main_nav_host_fragment);
        NavigationUI.setupWithNavController(navView, navController);
        // A tab chosen while My List covers the host closes My List.
        navController.addOnDestinationChangedListener((controller, destination, arguments) ->
                fragmentManager.popBackStack("MyList", FragmentManager.POP_BACK_STACK_INCLUSIVE));

        // Setting a reselection listener, even an empty one, makes BottomNavigationView skip the
        // selection listener on a repeat tap, so tapping the current tab does not navigate again.
        binding.bottomNavigation.setOnNavigationItemReselectedListener(item -> {
        });

        DecorationUtils.hideSystemUi(this, true, 0);
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);

        tokenPrefs.loadTokens();
    }

    /**
     * Clearing first keeps the inflated items from doubling if the menu is built again.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.clear();
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        appConfig.clearSettings();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            // Each tap replaces the nav host's content with a new MyListFragment and adds an entry
            // named "MyList". Tapping twice gives two consecutive entries, and an inclusive pop by
            // that name removes both, returning to the navigation content.
            case R.id.myListFragment:
                MyListFragment myListFragment = new MyListFragment();
                fragmentManager
                        .beginTransaction()
                        .replace(R.id.main_nav_host_fragment, myListFragment)
                        .addToBackStack("MyList")
                        .commit();
                return true;
            // Settings opens as a separate activity on top of this one.
            case R.id.settings :
                startActivity(new Intent(this, SettingsActivity.class));
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

}
