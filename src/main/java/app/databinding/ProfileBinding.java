/*
 * Binds a profile and settings screen. mapBindings fills thirty slots, the root ConstraintLayout
 * at 0 and twenty-nine views at 1 to 29. The constructor passes those twenty-nine to
 * ProfileBaseBinding and keeps the root in its own field, mboundView0. The views cover account
 * details, login, subscription and plan buttons, three switches, list-clearing rows and a plans
 * list. No values are bound, so the dirty flags only mark that the first scheduled rebind has not
 * yet run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.pixteradria.mob.R;

public class ProfileBinding extends ProfileBaseBinding {

    /**
     * Slots follow the order in which ids are added here, from 1 to 29. The base constructor takes
     * its arguments in a different order, so a new id needs both a slot here and a matching cast
     * in the constructor.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;
    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.app_bar_layout, 1);
        VIEWS_WITH_IDS.put(R.id.toolbar, 2);
        VIEWS_WITH_IDS.put(R.id.logo_image_top, 3);
        VIEWS_WITH_IDS.put(R.id.scrollView, 4);
        VIEWS_WITH_IDS.put(R.id.auth_name, 5);
        VIEWS_WITH_IDS.put(R.id.logout, 6);
        VIEWS_WITH_IDS.put(R.id.auth_email, 7);
        VIEWS_WITH_IDS.put(R.id.auth_free, 8);
        VIEWS_WITH_IDS.put(R.id.btn_premuim, 9);
        VIEWS_WITH_IDS.put(R.id.membership_expire_in, 10);
        VIEWS_WITH_IDS.put(R.id.btn_login, 11);
        VIEWS_WITH_IDS.put(R.id.btn_edit_profile, 12);
        VIEWS_WITH_IDS.put(R.id.subcribe_button, 13);
        VIEWS_WITH_IDS.put(R.id.cancel_subcription_button, 14);
        VIEWS_WITH_IDS.put(R.id.switch_push_notification, 15);
        VIEWS_WITH_IDS.put(R.id.wifi_switch, 16);
        VIEWS_WITH_IDS.put(R.id.autoplay_switch, 17);
        VIEWS_WITH_IDS.put(R.id.download_list, 18);
        VIEWS_WITH_IDS.put(R.id.substitle_size, 19);
        VIEWS_WITH_IDS.put(R.id.current_size, 20);
        VIEWS_WITH_IDS.put(R.id.ClearMyList, 21);
        VIEWS_WITH_IDS.put(R.id.clearMyWatchHistory, 22);
        VIEWS_WITH_IDS.put(R.id.linear_layout_clea_cache, 23);
        VIEWS_WITH_IDS.put(R.id.privacy_policy, 24);
        VIEWS_WITH_IDS.put(R.id.aboutus, 25);
        VIEWS_WITH_IDS.put(R.id.view_plans, 26);
        VIEWS_WITH_IDS.put(R.id.movie_image, 27);
        VIEWS_WITH_IDS.put(R.id.recycler_view_plans, 28);
        VIEWS_WITH_IDS.put(R.id.close_plans, 29);
    }
    // views
    public final ConstraintLayout mboundView0;

    public ProfileBinding(DataBindingComponent bindingComponent, View root) {
        // Thirty covers slot 0 plus the highest id slot, 29.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, VIEWS_WITH_IDS));
    }
    private ProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base class's parameters, not slot order; for example the first is
        // bindings[21], the ClearMyList row. Three SwitchCompat slots, 17, 15 and 16, are passed
        // in that order, so the casts alone cannot catch a swap among them.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[21]
            , (LinearLayout) bindings[25]
            , (AppBarLayout) bindings[1]
            , (TextView) bindings[7]
            , (Button) bindings[8]
            , (TextView) bindings[5]
            , (SwitchCompat) bindings[17]
            , (Button) bindings[12]
            , (Button) bindings[11]
            , (Button) bindings[9]
            , (Button) bindings[14]
            , (LinearLayout) bindings[22]
            , (ImageView) bindings[29]
            , (TextView) bindings[20]
            , (LinearLayout) bindings[18]
            , (LinearLayout) bindings[23]
            , (ImageView) bindings[3]
            , (ImageButton) bindings[6]
            , (TextView) bindings[10]
            , (ImageView) bindings[27]
            , (LinearLayout) bindings[24]
            , (RecyclerView) bindings[28]
            , (NestedScrollView) bindings[4]
            , (Button) bindings[13]
            , (LinearLayout) bindings[19]
            , (SwitchCompat) bindings[15]
            , (Toolbar) bindings[2]
            , (FrameLayout) bindings[26]
            , (SwitchCompat) bindings[16]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tag that let mapBindings find the root for slot 0.
        this.mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Bit 0 replaces the all-ones initializer, so hasPendingBindings() reports true until executeBindings() sets the flags to
        // 0.
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * With no observable fields, no change is ever reported and nothing becomes dirty after
     * construction.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    //dirtyflag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
