/*
 * Shows the details page for a movie or series passed in the intent extra "movie" and hands its
 * trailer to a player. onCreate picks the movie or series view model by whether the parcel has a
 * title, and observes that model's media LiveData. Each emission runs bindMovie or bindSerie,
 * which fill the shared overview layout and call fetchTrailer. fetchTrailer runs asynchronous work
 * on the video id and, by its result, opens the in-app player, opens the watch page externally
 * (both finishing this screen) or shows a dialog. The binding exists only between onCreate and
 * onDestroy.
 */
package com.ixvaria.ui.trailer;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.Window;
import android.view.WindowManager;

import app.data.playback.StreamItem;
import app.core.databinding.UpcomingTitlesOverviewBinding;
import app.util.DecorationUtils;
import app.core.util.DialogClickHandlers;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;
import com.ixvaria.data.local.entity.Media;
import com.ixvaria.data.model.genres.Genre;
import com.ixvaria.ui.player.activities.IxvaRiaMainPlayer;
import com.ixvaria.ui.viewmodels.MovieDetailViewModel;
import com.ixvaria.ui.viewmodels.SerieDetailViewModel;
import com.pixteradria.mob.R;

import h.b.a.d_2;

import java.util.List;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import common.support.DialogUtils;

public class TrailerPreviewActivity extends AppCompatActivity implements HasAndroidInjector {

    public DispatchingAndroidInjector<Object> androidInjector;
    public ViewModelProvider.Factory viewModelFactory;

    /**
     * Null before onCreate inflates the layout and again after onDestroy, so every method here
     * that writes to views must run inside that window.
     */
    public UpcomingTitlesOverviewBinding binding;

    /**
     * The title shown comes from getTitle(). fetchTrailer is called first, so the lookup starts
     * before the text fields are filled.
     */
    public void bindMovie(Media model) {
        fetchTrailer(model.previewPath, model.getTitle(), model.getBackdropPath());
        loadPoster(model.getPosterPath());
        binding.titleText.setText(model.getTitle());
        setGenres(model.genres);
        binding.overviewText.setText(model.overview);
        DecorationUtils.setupToolbar(this, binding.toolbar, null);
        DecorationUtils.setupHeader(binding.header);
        setMediaType(model.firstAirDate);
    }

    /**
     * Same steps as bindMovie, except the title comes from the name field. Both paths pass
     * firstAirDate to setMediaType, so the type label follows that field and not which path ran.
     */
    public void bindSerie(Media model) {
        fetchTrailer(model.previewPath, model.name, model.getBackdropPath());
        loadPoster(model.getPosterPath());
        binding.titleText.setText(model.name);
        setGenres(model.genres);
        binding.overviewText.setText(model.overview);
        DecorationUtils.setupToolbar(this, binding.toolbar, null);
        DecorationUtils.setupHeader(binding.header);
        setMediaType(model.firstAirDate);
    }


    /**
     * Callers pass the poster path, not the backdrop. Loading with the application context ties
     * the request to the app's lifetime rather than this activity's, and DiskCacheStrategy.ALL
     * keeps both the fetched and the cropped image on disk.
     */
    public final void loadPoster(String backdropPath) {
        Glide.with(getApplicationContext())
                .asBitmap()
                .load(backdropPath)
                .centerCrop()
                .transition(BitmapTransitionOptions.withCrossFade())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(binding.posterImage);
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return androidInjector;
    }

    /**
     * Joins genre names with ", " and skips null entries, so [Action, null, Drama] becomes
     * "Action, Drama". A null or empty list writes an empty string, which clears any earlier text.
     */
    public final void setGenres(List<Genre> genres) {
        String org = "";
        if (genres != null) {
            for (int i = 0; i < genres.size(); i++) {
                Genre mGenre = genres.get(i);
                if (mGenre != null) {
                    // The separator goes in only once text exists, so the result never starts with
                    // ", ".
                    if (!org.isEmpty()) {
                        org = org.concat(", ");
                    }
                    org = org.concat(mGenre.name);
                }
            }
        }
        binding.infoText.setText(org);
    }

    /**
     * Fetching Youtube Video
     **/
    public final void fetchTrailer(String videoID, String title, String backdrop) {
        // The anonymous subclass's override of c below handles the result. Every branch that
        // leaves this screen also calls finish().
        h.b.a.c ytEx = new h.b.a.c(this) {
            @Override
            public void c(SparseArray<d_2> sparseArray, h.b.a.b iFrameMeta) {
                // A null array shows the no-trailer dialog while this screen is still open. A
                // non-null array without a usable URL under key 22 opens the watch page externally.
                if (sparseArray != null) {
                    // stream stored under format id 22
                    d_2 file = sparseArray.get(22);
                    // If key 22 is missing or its b field is null or empty, the else branch opens
                    // the watch page instead of the in-app player.
                    String downloadUrl = file != null ? file.b : null;
                    if (downloadUrl != null && !downloadUrl.isEmpty()) {
                        Intent mpp = new Intent(TrailerPreviewActivity.this, IxvaRiaMainPlayer.class);
                        // Only the title, the stream URL and the backdrop are filled in; every
                        // other StreamItem field is passed as null.
                        mpp.putExtra("tubi_media_key",
                                StreamItem.create(null, null, null, null, title, downloadUrl, backdrop, null, null, null, null, null, null, null, null, null, null, null));
                        TrailerPreviewActivity.this.startActivity(mpp);
                        // Finishing removes this page from the back stack, so leaving the player
                        // returns to the screen before it.
                        TrailerPreviewActivity.this.finish();
                    } else {
                        // The watch URL is built from the raw video id that was passed to
                        // execute().
                        Intent ui = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/watch?v=" + videoID));
                        TrailerPreviewActivity.this.startActivity(ui);
                        TrailerPreviewActivity.this.finish();
                    }
                } else if (!TrailerPreviewActivity.this.isFinishing() && !TrailerPreviewActivity.this.isDestroyed()) {
                    Context context = TrailerPreviewActivity.this;
                    String url = videoID;
                    Dialog dialog = new Dialog(context);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.dialog_no_trailer);
                    dialog.setCancelable(true);
                    WindowManager.LayoutParams lp = DialogUtils.createLayoutParams(Color.TRANSPARENT, dialog.getWindow());
                    DialogUtils.copyAttributes(dialog, lp);
                    // Wrap-content sizing overrides whatever width and height were copied from the
                    // dialog's window.
                    lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
                    lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

                    dialog.
                            findViewById(R.id.bt_getcode)
                            .setOnClickListener(v -> DialogClickHandlers.onGetCodeClick(url, context, v));
                    dialog
                            .findViewById(R.id.bt_close)
                            .setOnClickListener(v -> DialogClickHandlers.onCloseClick(dialog, v));
                    dialog.show();
                    // The adjusted parameters are applied only after show(), to the window that is
                    // now on screen.
                    dialog.getWindow().setAttributes(lp);
                }
            }
        };
        ytEx.d = true;
        ytEx.execute(videoID);
    }

    /**
     * Any non-null value, even an empty string, gives "SERIE"; only null gives "MOVIE".
     */
    public final void setMediaType(String type) {
        if (type != null) {
            binding.typeText.setText("SERIE");
        } else {
            binding.typeText.setText("MOVIE");
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so the injected fields are set before the
        // framework restores any saved state that might use them.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.upcoming_titles_overview);
        // Immersive mode set here is applied again in onWindowFocusChanged, because it can be lost
        // when focus moves away.
        DecorationUtils.hideSystemUi(this, true, 0);
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        // Null when the intent has no "movie" extra.
        Media mListModel = getIntent().getParcelableExtra("movie");

        MovieDetailViewModel movieDetailViewModel = new ViewModelProvider(this, viewModelFactory).get(MovieDetailViewModel.class);

        SerieDetailViewModel serieDetailViewModel = new ViewModelProvider(this, viewModelFactory).get(SerieDetailViewModel.class);

        // A non-null title takes the movie path. A null title, or a missing parcel, takes the
        // series path, and a missing parcel passes a null id to loadSerie.
        String title = mListModel != null ? mListModel.getTitle() : null;
        if (title != null) {
            movieDetailViewModel.loadMovie(mListModel.getTmdbId());
            // Observing with the activity stops delivery at destruction, before onDestroy clears
            // the binding.
            movieDetailViewModel.media.observe(this, this::bindMovie);
        } else {
            serieDetailViewModel.loadSerie(mListModel != null ? mListModel.getTmdbId() : null);
            serieDetailViewModel.media.observe(this, this::bindSerie);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        binding = null;
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Focus returns, for example, when a dialog closes, so the system bars are hidden again.
        if (hasFocus) {
            DecorationUtils.hideSystemUi(
                    this,
                    true,
                    0);
        }
    }
}
