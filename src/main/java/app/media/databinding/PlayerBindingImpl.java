/*
 * Concrete binding for the player screen. The constructor splits the layout into 42 slots, passes
 * 41 of them to PlayerBinding and keeps slot 0 as mboundView0. It then builds fifteen click
 * callbacks and one touch callback, all pointing back at this binding, and marks the first bind
 * pending. executeBindings attaches those callbacks once, while setViewModel only stores the model
 * and raises a flag, because the callbacks look the model up when they fire. Every read and write
 * of mDirtyFlags in this class happens inside synchronized(this).
 */
package app.media.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.player.listeners.PlayerControlClickListener;
import app.player.listeners.PlayerTouchListener;
import app.player.viewmodel.PlayerViewModel;

import com.chivorn.smartmaterialspinner.SmartMaterialSpinner;
import com.pixteradria.mob.R;

public class PlayerBindingImpl extends PlayerBinding {

    /**
     * Slot table for mapBindings: each view id gets a fixed index from 1 to 41, and the
     * constructor casts by those indexes. Slot 0 has no id entry and is kept as mboundView0.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;
    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.player_container, 1);
        VIEWS_WITH_IDS.put(R.id.controls_overlay, 2);
        VIEWS_WITH_IDS.put(R.id.back_button, 3);
        VIEWS_WITH_IDS.put(R.id.lock_button, 4);
        VIEWS_WITH_IDS.put(R.id.quality_button, 5);
        VIEWS_WITH_IDS.put(R.id.aspect_button, 6);
        VIEWS_WITH_IDS.put(R.id.subtitles_button, 7);
        VIEWS_WITH_IDS.put(R.id.audio_button, 8);
        VIEWS_WITH_IDS.put(R.id.rewind_button, 9);
        VIEWS_WITH_IDS.put(R.id.play_pause_button, 10);
        VIEWS_WITH_IDS.put(R.id.forward_button, 11);
        VIEWS_WITH_IDS.put(R.id.next_button, 12);
        VIEWS_WITH_IDS.put(R.id.episodes_button, 13);
        VIEWS_WITH_IDS.put(R.id.servers_button, 14);
        VIEWS_WITH_IDS.put(R.id.cast_button, 15);
        VIEWS_WITH_IDS.put(R.id.settings_button, 16);
        VIEWS_WITH_IDS.put(R.id.more_button, 17);
        VIEWS_WITH_IDS.put(R.id.loading_view, 18);
        VIEWS_WITH_IDS.put(R.id.up_next_layout, 19);
        VIEWS_WITH_IDS.put(R.id.up_next_image, 20);
        VIEWS_WITH_IDS.put(R.id.up_next_title, 21);
        VIEWS_WITH_IDS.put(R.id.up_next_subtitle, 22);
        VIEWS_WITH_IDS.put(R.id.up_next_year, 23);
        VIEWS_WITH_IDS.put(R.id.up_next_rating, 24);
        VIEWS_WITH_IDS.put(R.id.up_next_countdown, 25);
        VIEWS_WITH_IDS.put(R.id.season_title, 26);
        VIEWS_WITH_IDS.put(R.id.season_spinner, 27);
        VIEWS_WITH_IDS.put(R.id.episodes_recycler_view, 28);
        VIEWS_WITH_IDS.put(R.id.rewarded_season_title, 29);
        VIEWS_WITH_IDS.put(R.id.rewarded_season_spinner, 30);
        VIEWS_WITH_IDS.put(R.id.rewarded_episodes_recycler_view, 31);
        VIEWS_WITH_IDS.put(R.id.genre_title, 32);
        VIEWS_WITH_IDS.put(R.id.genre_recycler_view, 33);
        VIEWS_WITH_IDS.put(R.id.genre_empty_text, 34);
        VIEWS_WITH_IDS.put(R.id.genre_list_title, 35);
        VIEWS_WITH_IDS.put(R.id.genre_list_recycler_view, 36);
        VIEWS_WITH_IDS.put(R.id.genre_list_empty_text, 37);
        VIEWS_WITH_IDS.put(R.id.empty_view, 38);
        VIEWS_WITH_IDS.put(R.id.media_recycler_view, 39);
        VIEWS_WITH_IDS.put(R.id.genre_spinner, 40);
        VIEWS_WITH_IDS.put(R.id.genre_list_spinner, 41);
    }
    /**
     * The slot-0 view, held here because PlayerBinding declares no field for it. Its tag is
     * cleared right after it is resolved.
     */
    public final FrameLayout mboundView0;
    // Click callbacks keyed by the ids PlayerControlClickListener switches on.
    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback2;
    public final View.OnClickListener mCallback3;
    public final View.OnClickListener mCallback4;
    public final View.OnClickListener mCallback5;
    public final View.OnClickListener mCallback6;
    public final View.OnClickListener mCallback7;
    public final View.OnClickListener mCallback8;
    public final View.OnClickListener mCallback9;
    public final View.OnClickListener mCallback10;
    public final View.OnClickListener mCallback14;
    public final View.OnClickListener mCallback17;
    public final View.OnClickListener mCallback26;
    public final View.OnClickListener mCallback29;
    public final View.OnClickListener mCallback35;
    /**
     * The single touch callback, used for controlsOverlay. Its id 1 does not clash with mCallback1
     * because it belongs to a PlayerTouchListener.
     */
    public final View.OnTouchListener mTouchCallback1;

    public PlayerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 42 is slot 0 plus the 41 ids in VIEWS_WITH_IDS. If a view is added to the table, this
        // count must grow with it, or the new slot falls outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, VIEWS_WITH_IDS));
    }
    private PlayerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument is cast from the slot that VIEWS_WITH_IDS gives its id, in PlayerBinding's
        // alphabetical parameter order. For example, castButton is the fourth argument and takes
        // bindings[15], the slot of R.id.cast_button.
        super(bindingComponent, root, 0
            , (Button) bindings[6]
            , (Button) bindings[8]
            , (Button) bindings[3]
            , (Button) bindings[15]
            , (FrameLayout) bindings[2]
            , (LinearLayout) bindings[38]
            , (Button) bindings[13]
            , (RecyclerView) bindings[28]
            , (Button) bindings[11]
            , (TextView) bindings[34]
            , (TextView) bindings[37]
            , (RecyclerView) bindings[36]
            , (SmartMaterialSpinner) bindings[41]
            , (TextView) bindings[35]
            , (RecyclerView) bindings[33]
            , (SmartMaterialSpinner) bindings[40]
            , (TextView) bindings[32]
            , (ProgressBar) bindings[18]
            , (Button) bindings[4]
            , (RecyclerView) bindings[39]
            , (Button) bindings[17]
            , (Button) bindings[12]
            , (Button) bindings[10]
            , (FrameLayout) bindings[1]
            , (Button) bindings[5]
            , (RecyclerView) bindings[31]
            , (SmartMaterialSpinner) bindings[30]
            , (TextView) bindings[29]
            , (Button) bindings[9]
            , (SmartMaterialSpinner) bindings[27]
            , (TextView) bindings[26]
            , (Button) bindings[14]
            , (Button) bindings[16]
            , (Button) bindings[7]
            , (TextView) bindings[25]
            , (ImageView) bindings[20]
            , (LinearLayout) bindings[19]
            , (RatingBar) bindings[24]
            , (TextView) bindings[22]
            , (TextView) bindings[21]
            , (TextView) bindings[23]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The number is the only thing that tells these otherwise identical listeners apart, and
        // it does not follow the slot table. castButton sits in slot 15 but gets id 26, and
        // episodesButton sits in slot 13 but gets 14. Keep each number paired with its button in
        // executeBindings.
        mCallback1 = new PlayerControlClickListener(this, 1);
        mCallback2 = new PlayerControlClickListener(this, 2);
        mCallback3 = new PlayerControlClickListener(this, 3);
        mCallback4 = new PlayerControlClickListener(this, 4);
        mCallback5 = new PlayerControlClickListener(this, 5);
        mCallback6 = new PlayerControlClickListener(this, 6);
        mCallback7 = new PlayerControlClickListener(this, 7);
        mCallback8 = new PlayerControlClickListener(this, 8);
        mCallback9 = new PlayerControlClickListener(this, 9);
        mCallback10 = new PlayerControlClickListener(this, 10);
        mCallback14 = new PlayerControlClickListener(this, 14);
        mCallback17 = new PlayerControlClickListener(this, 17);
        mCallback26 = new PlayerControlClickListener(this, 26);
        mCallback29 = new PlayerControlClickListener(this, 29);
        mCallback35 = new PlayerControlClickListener(this, 35);
        // Takes this binding as its TouchHost; controlsOverlay is the only view it is attached to.
        mTouchCallback1 = new PlayerTouchListener(this, 1);
        // Tags the root with this binding so the data binding library can return it for that view
        // later.
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // Overwrites the all-ones field initializer with bit 0x1, the only bit executeBindings
            // acts on, so the first pass installs the listeners.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copies and clears the flags under the lock, then applies them outside it. A flag
            // raised during the pass therefore survives for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x1 is set only by the constructor, so the listeners are attached once. Example:
        // after construction the flags are 0x1 and this block runs. A later setViewModel leaves
        // 0x2, and the next pass clears it and skips this block.
        if ((dirtyFlags & 0x1L) != 0) {
            this.backButton.setOnClickListener(mCallback1);
            this.lockButton.setOnClickListener(mCallback2);
            this.qualityButton.setOnClickListener(mCallback3);
            this.aspectButton.setOnClickListener(mCallback4);
            this.subtitlesButton.setOnClickListener(mCallback5);
            this.audioButton.setOnClickListener(mCallback6);
            this.nextButton.setOnClickListener(mCallback7);
            this.rewindButton.setOnClickListener(mCallback8);
            this.playPauseButton.setOnClickListener(mCallback9);
            this.forwardButton.setOnClickListener(mCallback10);
            this.episodesButton.setOnClickListener(mCallback14);
            this.serversButton.setOnClickListener(mCallback17);
            this.castButton.setOnClickListener(mCallback26);
            this.settingsButton.setOnClickListener(mCallback29);
            this.moreButton.setOnClickListener(mCallback35);
            this.controlsOverlay.setOnTouchListener(mTouchCallback1);
        }
    }

    @Override
    public void setViewModel(PlayerViewModel viewModel) {
        // Only the field and bit 0x2 change. The existing listeners read viewModel when a control
        // is used, so nothing is rewired, and a null model makes them do nothing.
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction or setViewModel until executeBindings has cleared the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    //dirtyflag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
