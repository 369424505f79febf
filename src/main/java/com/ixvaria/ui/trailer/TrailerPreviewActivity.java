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

import com.ixvaria.data.local.entity.Media;
import com.ixvaria.data.model.genres.Genre;
import com.ixvaria.ui.player.activities.IxvaRiaMainPlayer;
import com.ixvaria.ui.viewmodels.MovieDetailViewModel;
import com.ixvaria.ui.viewmodels.SerieDetailViewModel;
import com.pixteradria.mob.R;

import g.b.k.f_2;
import g.q.o0;
import g.q.p0;
import g.q.r0;
import g.q.s0;

import h.b.a.d_2;

import j.i.a.p.u.k_2;
import j.i.a.p.w.c.g_2;

import java.util.List;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

public class TrailerPreviewActivity extends f_2 implements HasAndroidInjector {

    public DispatchingAndroidInjector<Object> androidInjector;
    public o0 viewModelFactory;

    public UpcomingTitlesOverviewBinding binding;

    public void bindMovie(Media model) {
        fetchTrailer(model.previewPath, model.getTitle(), model.getBackdropPath());
        loadPoster(model.getPosterPath());
        String tt = model.getTitle();
        binding.titleText.setText(tt);
        setGenres(model.genres);
        String mText = model.overview;
        binding.overviewText.setText(mText);
        DecorationUtils.setupToolbar(this, binding.toolbar, null);
        DecorationUtils.setupHeader(binding.header);
        // firstAirDate, not the bind path taken, decides the type label.
        setMediaType(model.firstAirDate);
    }

    public void bindSerie(Media model) {
        // Series take their title from name, where movies use getTitle().
        fetchTrailer(model.previewPath, model.name, model.getBackdropPath());
        loadPoster(model.getPosterPath());
        String tt = model.name;
        binding.titleText.setText(tt);
        setGenres(model.genres);
        String mText = model.overview;
        binding.overviewText.setText(mText);
        DecorationUtils.setupToolbar(this, binding.toolbar, null);
        DecorationUtils.setupHeader(binding.header);
        setMediaType(model.firstAirDate);
    }


    public final void loadPoster(String backdropPath) {
        j.i.a.c.e(getApplicationContext())
                .j()
                .U(backdropPath)
                .e()
                .W(g_2.b())
                .i(k_2.a)
                .S(binding.posterImage);
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return androidInjector;
    }

    /**
     * Joins genre names with ", ", for example Action and Drama give "Action, Drama". Null entries
     * are skipped, and a null list leaves the text empty.
     */
    public final void setGenres(List<Genre> genres) {
        String org = "";
        if (genres != null) {
            for (int i = 0; i < genres.size(); i++) {
                Genre mGenre = genres.get(i);
                if (mGenre != null) {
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
        h.b.a.c ytEx = new h.b.a.c(this) {
            @Override
            public void c(SparseArray<d_2> sparseArray, h.b.a.b iFrameMeta) {
                // A null array shows the no-trailer dialog while this screen is still open. A
                // non-null array without a usable URL under key 22 opens the watch page externally.
                if (sparseArray != null) {
                    // stream stored under format id 22
                    d_2 file = sparseArray.get(22);
                    String downloadUrl = file != null ? file.b : null;
                    if (downloadUrl != null && !downloadUrl.isEmpty()) {
                        Intent mpp = new Intent(TrailerPreviewActivity.this, IxvaRiaMainPlayer.class);
                        mpp.putExtra("tubi_media_key",
                                StreamItem.create(null, null, null, null, title, downloadUrl, backdrop, null, null, null, null, null, null, null, null, null, null, null));
                        TrailerPreviewActivity.this.startActivity(mpp);
                        // The activity finishes after handing off to the player, so back skips
                        // this preview screen. The external branch below does the same.
                        TrailerPreviewActivity.this.finish();
                    } else {
                        Intent ui = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/watch?v=" + videoID));
                        TrailerPreviewActivity.this.startActivity(ui);
                        TrailerPreviewActivity.this.finish();
                    }
                } else if (!TrailerPreviewActivity.this.isFinishing() && !TrailerPreviewActivity.this.isDestroyed()) {
                    Context context = TrailerPreviewActivity.this;
                    // This holds the bare video id, not a URL. The get-code handler receives the
                    // id.
                    String url = videoID;
                    Dialog dialog = new Dialog(context);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.dialog_no_trailer);
                    dialog.setCancelable(true);
                    WindowManager.LayoutParams lp = j.b.a.a.a_2.D(0, dialog.getWindow());
                    j.b.a.a.a_2.m1(dialog, lp);
                    lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
                    lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

                    dialog.
                            findViewById(R.id.bt_getcode)
                            .setOnClickListener(v -> DialogClickHandlers.onGetCodeClick(url, context, v));
                    dialog
                            .findViewById(R.id.bt_close)
                            .setOnClickListener(v -> DialogClickHandlers.onCloseClick(dialog, v));
                    dialog.show();
                    // Attributes are applied only after show(). The wrap-content width and height
                    // set above take effect here, not when the dialog is built.
                    dialog.getWindow().setAttributes(lp);
                }
            }
        };
        ytEx.d = true;
        ytEx.execute(videoID);
    }

    /**
     * Any non-null value labels the title SERIE. Only null gives MOVIE.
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
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        binding = g.l.g_2.e(this, R.layout.upcoming_titles_overview);
        DecorationUtils.hideSystemUi(this, true, 0);
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        Media mListModel = getIntent().getParcelableExtra("movie");

        // Reuse the stored view model for this key, or create one and store it
        o0 movieFactory = viewModelFactory;
        s0 movieStore = getViewModelStore();
        String movieClassName = MovieDetailViewModel.class.getCanonicalName();
        if (movieClassName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        String movieKey = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + movieClassName;
        g.q.l0 movieModel = movieStore.a.get(movieKey);
        if (MovieDetailViewModel.class.isInstance(movieModel)) {
            if (movieFactory instanceof r0) {
                ((r0) movieFactory).onRequery(movieModel);
            }
        } else {
            // Factories of type p0 also receive the store key. Others are given only the class.
            movieModel = movieFactory instanceof p0 ? ((p0) movieFactory).create(movieKey, MovieDetailViewModel.class)
                    : movieFactory.create(MovieDetailViewModel.class);
            g.q.l0 previousMovieModel = movieStore.a.put(movieKey, movieModel);
            if (previousMovieModel != null) {
                // A replaced entry is cleared so it does not keep work running after losing its
                // slot.
                previousMovieModel.onCleared();
            }
        }
        // This cast holds because the stored value either passed isInstance or was just created
        // for this class.
        MovieDetailViewModel movieDetailViewModel = (MovieDetailViewModel) movieModel;

        o0 serieFactory = viewModelFactory;
        s0 serieStore = getViewModelStore();
        String serieClassName = SerieDetailViewModel.class.getCanonicalName();
        if (serieClassName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        String serieKey = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + serieClassName;
        g.q.l0 serieModel = serieStore.a.get(serieKey);
        if (SerieDetailViewModel.class.isInstance(serieModel)) {
            if (serieFactory instanceof r0) {
                ((r0) serieFactory).onRequery(serieModel);
            }
        } else {
            serieModel = serieFactory instanceof p0 ? ((p0) serieFactory).create(serieKey, SerieDetailViewModel.class)
                    : serieFactory.create(SerieDetailViewModel.class);
            g.q.l0 previousSerieModel = serieStore.a.put(serieKey, serieModel);
            if (previousSerieModel != null) {
                previousSerieModel.onCleared();
            }
        }
        SerieDetailViewModel serieDetailViewModel = (SerieDetailViewModel) serieModel;

        // A non-null title picks the movie path. Otherwise the serie path is used, including when
        // no "movie" extra was passed, in which case a null id is loaded.
        String title = mListModel != null ? mListModel.getTitle() : null;
        if (title != null) {
            movieDetailViewModel.loadMovie(mListModel.getTmdbId());
            movieDetailViewModel.media.e(this, this::bindMovie);
        } else {
            serieDetailViewModel.loadSerie(mListModel != null ? mListModel.getTmdbId() : null);
            serieDetailViewModel.media.e(this, this::bindSerie);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The binding is null from here on.
        binding = null;
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            DecorationUtils.hideSystemUi(
                    this,
                    true,
                    0);
        }
    }
}
