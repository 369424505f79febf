/*
 * Keeps every view of the profile screen that code reaches, as final fields set once in the
 * constructor. There is no inflate method, so a subclass must locate all 29 views and pass them
 * up. Callers then read fields such as the switches and buttons directly instead of calling
 * findViewById.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Views of R.layout.activity_profile: account, membership, settings switches and plans.
 */
public abstract class ProfileBaseBinding extends ViewDataBinding {

    public final LinearLayout ClearMyList;
    public final LinearLayout aboutus;
    public final AppBarLayout appBarLayout;
    public final TextView authEmail;
    public final Button authFree;
    public final TextView authName;
    /**
     * autoplaySwitch, switchPushNotification and wifiSwitch are SwitchCompat views, so their state
     * is read with isChecked and changes are observed through setOnCheckedChangeListener.
     */
    public final SwitchCompat autoplaySwitch;
    public final Button btnEditProfile;
    public final Button btnLogin;
    public final Button btnPremuim;
    public final Button cancelSubcriptionButton;
    public final LinearLayout clearMyWatchHistory;
    public final ImageView closePlans;
    public final TextView currentSize;
    public final LinearLayout downloadList;
    public final LinearLayout linearLayoutCleaCache;
    public final ImageView logoImageTop;
    public final ImageButton logout;
    public final TextView membershipExpireIn;
    public final ImageView movieImage;
    public final LinearLayout privacyPolicy;
    /**
     * Nothing here gives recyclerViewPlans an adapter or a layout manager; whoever uses the
     * binding must set both before the list can show anything.
     */
    public final RecyclerView recyclerViewPlans;
    public final NestedScrollView scrollView;
    public final Button subcribeButton;
    public final LinearLayout substitleSize;
    public final SwitchCompat switchPushNotification;
    public final Toolbar toolbar;
    public final FrameLayout viewPlans;
    public final SwitchCompat wifiSwitch;

    /**
     * Parameters follow the field order, which is sorted by name with the capitalised ClearMyList
     * ahead of the lowercase names. Many neighbouring parameters share a type, such as the run of
     * Buttons from btnEditProfile to cancelSubcriptionButton, or the many LinearLayouts. Passing
     * two of them in swapped order still compiles and silently wires the wrong view.
     */
    public ProfileBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout ClearMyList
        , LinearLayout aboutus
        , AppBarLayout appBarLayout
        , TextView authEmail
        , Button authFree
        , TextView authName
        , SwitchCompat autoplaySwitch
        , Button btnEditProfile
        , Button btnLogin
        , Button btnPremuim
        , Button cancelSubcriptionButton
        , LinearLayout clearMyWatchHistory
        , ImageView closePlans
        , TextView currentSize
        , LinearLayout downloadList
        , LinearLayout linearLayoutCleaCache
        , ImageView logoImageTop
        , ImageButton logout
        , TextView membershipExpireIn
        , ImageView movieImage
        , LinearLayout privacyPolicy
        , RecyclerView recyclerViewPlans
        , NestedScrollView scrollView
        , Button subcribeButton
        , LinearLayout substitleSize
        , SwitchCompat switchPushNotification
        , Toolbar toolbar
        , FrameLayout viewPlans
        , SwitchCompat wifiSwitch
    ) {
        // _localFieldCount sizes ViewDataBinding's table of observed objects, and the calling
        // subclass decides that count for this layout.
        super(_bindingComponent, _root, _localFieldCount);
        // Each assignment stores the reference as given. A null from the subclass stays null and
        // only fails when a caller touches that field.
        this.ClearMyList = ClearMyList;
        this.aboutus = aboutus;
        this.appBarLayout = appBarLayout;
        this.authEmail = authEmail;
        this.authFree = authFree;
        this.authName = authName;
        this.autoplaySwitch = autoplaySwitch;
        this.btnEditProfile = btnEditProfile;
        this.btnLogin = btnLogin;
        this.btnPremuim = btnPremuim;
        this.cancelSubcriptionButton = cancelSubcriptionButton;
        this.clearMyWatchHistory = clearMyWatchHistory;
        this.closePlans = closePlans;
        this.currentSize = currentSize;
        this.downloadList = downloadList;
        this.linearLayoutCleaCache = linearLayoutCleaCache;
        this.logoImageTop = logoImageTop;
        this.logout = logout;
        this.membershipExpireIn = membershipExpireIn;
        this.movieImage = movieImage;
        this.privacyPolicy = privacyPolicy;
        this.recyclerViewPlans = recyclerViewPlans;
        this.scrollView = scrollView;
        this.subcribeButton = subcribeButton;
        this.substitleSize = substitleSize;
        this.switchPushNotification = switchPushNotification;
        this.toolbar = toolbar;
        this.viewPlans = viewPlans;
        this.wifiSwitch = wifiSwitch;
    }
}
