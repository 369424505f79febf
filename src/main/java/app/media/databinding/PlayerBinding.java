/*
 * Holds typed references to every view of the player screen and the current PlayerViewModel. It is
 * also the host object handed to the control click and touch listeners. A subclass resolves the
 * views from the layout and passes them to the constructor, where each lands in a final field.
 * setViewModel is left abstract so the subclass decides how a new model is flagged for rebinding.
 * Callbacks reach the model only through the viewModel field, never through a constructor
 * argument.
 */
package app.media.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.player.listeners.PlayerControlClickListener;
import app.player.listeners.PlayerTouchListener;
import app.player.viewmodel.PlayerViewModel;

import com.chivorn.smartmaterialspinner.SmartMaterialSpinner;

/**
 * Views of R.layout.activity_player: the player area, its controls and the episode, genre and up-next panels.
 */
public abstract class PlayerBinding extends ViewDataBinding
        implements PlayerControlClickListener.ControlsHost, PlayerTouchListener.TouchHost {

    /**
     * Each Button field gets its own click callback during PlayerBindingImpl's first bind pass.
     */
    public final Button aspectButton;
    public final Button audioButton;
    public final Button backButton;
    public final Button castButton;
    /**
     * The only view that gets a touch listener instead of a click listener, attached in
     * PlayerBindingImpl's first bind pass.
     */
    public final FrameLayout controlsOverlay;
    public final LinearLayout emptyView;
    public final Button episodesButton;
    /**
     * Recycler views and spinners get no listeners from the binding, so whatever fills them must
     * wire them up itself.
     */
    public final RecyclerView episodesRecyclerView;
    public final Button forwardButton;
    public final TextView genreEmptyText;
    public final TextView genreListEmptyText;
    public final RecyclerView genreListRecyclerView;
    public final SmartMaterialSpinner genreListSpinner;
    public final TextView genreListTitle;
    public final RecyclerView genreRecyclerView;
    public final SmartMaterialSpinner genreSpinner;
    public final TextView genreTitle;
    public final ProgressBar loadingView;
    public final Button lockButton;
    public final RecyclerView mediaRecyclerView;
    public final Button moreButton;
    public final Button nextButton;
    public final Button playPauseButton;
    public final FrameLayout playerContainer;
    public final Button qualityButton;
    public final RecyclerView rewardedEpisodesRecyclerView;
    public final SmartMaterialSpinner rewardedSeasonSpinner;
    public final TextView rewardedSeasonTitle;
    public final Button rewindButton;
    public final SmartMaterialSpinner seasonSpinner;
    public final TextView seasonTitle;
    public final Button serversButton;
    public final Button settingsButton;
    public final Button subtitlesButton;
    /**
     * The up-next group: upNextLayout is slot 19 in PlayerBindingImpl's table, and the image,
     * title, subtitle, year, rating and countdown occupy slots 20 to 25.
     */
    public final TextView upNextCountdown;
    public final ImageView upNextImage;
    public final LinearLayout upNextLayout;
    public final RatingBar upNextRating;
    public final TextView upNextSubtitle;
    public final TextView upNextTitle;
    public final TextView upNextYear;

    /** Read by the control click and touch callbacks; they do nothing while it is null. */
    public PlayerViewModel viewModel;

    /**
     * Takes the 41 views in alphabetical order of field name, not in layout order.
     * PlayerBindingImpl casts each one from its slot; for example, aspectButton, the first
     * argument, comes from bindings[6]. Adding a view means inserting a parameter at its sorted
     * position and updating that call. Otherwise views land in the wrong fields or fail their
     * cast.
     */
    public PlayerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button aspectButton
        , Button audioButton
        , Button backButton
        , Button castButton
        , FrameLayout controlsOverlay
        , LinearLayout emptyView
        , Button episodesButton
        , RecyclerView episodesRecyclerView
        , Button forwardButton
        , TextView genreEmptyText
        , TextView genreListEmptyText
        , RecyclerView genreListRecyclerView
        , SmartMaterialSpinner genreListSpinner
        , TextView genreListTitle
        , RecyclerView genreRecyclerView
        , SmartMaterialSpinner genreSpinner
        , TextView genreTitle
        , ProgressBar loadingView
        , Button lockButton
        , RecyclerView mediaRecyclerView
        , Button moreButton
        , Button nextButton
        , Button playPauseButton
        , FrameLayout playerContainer
        , Button qualityButton
        , RecyclerView rewardedEpisodesRecyclerView
        , SmartMaterialSpinner rewardedSeasonSpinner
        , TextView rewardedSeasonTitle
        , Button rewindButton
        , SmartMaterialSpinner seasonSpinner
        , TextView seasonTitle
        , Button serversButton
        , Button settingsButton
        , Button subtitlesButton
        , TextView upNextCountdown
        , ImageView upNextImage
        , LinearLayout upNextLayout
        , RatingBar upNextRating
        , TextView upNextSubtitle
        , TextView upNextTitle
        , TextView upNextYear
    ) {
        // PlayerBindingImpl passes 0 here, matching an onFieldChange that never reacts to any
        // field.
        super(_bindingComponent, _root, _localFieldCount);
        this.aspectButton = aspectButton;
        this.audioButton = audioButton;
        this.backButton = backButton;
        this.castButton = castButton;
        this.controlsOverlay = controlsOverlay;
        this.emptyView = emptyView;
        this.episodesButton = episodesButton;
        this.episodesRecyclerView = episodesRecyclerView;
        this.forwardButton = forwardButton;
        this.genreEmptyText = genreEmptyText;
        this.genreListEmptyText = genreListEmptyText;
        this.genreListRecyclerView = genreListRecyclerView;
        this.genreListSpinner = genreListSpinner;
        this.genreListTitle = genreListTitle;
        this.genreRecyclerView = genreRecyclerView;
        this.genreSpinner = genreSpinner;
        this.genreTitle = genreTitle;
        this.loadingView = loadingView;
        this.lockButton = lockButton;
        this.mediaRecyclerView = mediaRecyclerView;
        this.moreButton = moreButton;
        this.nextButton = nextButton;
        this.playPauseButton = playPauseButton;
        this.playerContainer = playerContainer;
        this.qualityButton = qualityButton;
        this.rewardedEpisodesRecyclerView = rewardedEpisodesRecyclerView;
        this.rewardedSeasonSpinner = rewardedSeasonSpinner;
        this.rewardedSeasonTitle = rewardedSeasonTitle;
        this.rewindButton = rewindButton;
        this.seasonSpinner = seasonSpinner;
        this.seasonTitle = seasonTitle;
        this.serversButton = serversButton;
        this.settingsButton = settingsButton;
        this.subtitlesButton = subtitlesButton;
        this.upNextCountdown = upNextCountdown;
        this.upNextImage = upNextImage;
        this.upNextLayout = upNextLayout;
        this.upNextRating = upNextRating;
        this.upNextSubtitle = upNextSubtitle;
        this.upNextTitle = upNextTitle;
        this.upNextYear = upNextYear;
    }

    /**
     * Implementations store the model in viewModel and request a rebind. Because the listeners
     * read that field when a control is used, swapping the model needs no reattaching.
     */
    public abstract void setViewModel(PlayerViewModel viewModel);
}
