/*
 * Shows one TV series: onCreate reads the "movie" Media extra, asks SerieDetailViewModel to load
 * that series by its TMDB id, and each loaded value reaches bindSerieDetails. That method fills
 * the header, season spinner, genres and rating, wires the buttons, watches the favorites row and
 * starts a credits request whose result reaches showCast through viewModel.castResult. Three flags
 * shared by these methods keep the progress bar up and the content hidden until
 * showContentIfLoaded sees all of them set. Interstitial, rewarded and banner ads load only for
 * users whose premium value is not 1.
 */
package com.ixvaria.ui.seriedetails;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import common.support.DialogUtils;
import app.data.credits.CreditsResponse;
import app.data.season.SeasonInfo;
import app.repository.DownloadRepository;
import app.core.databinding.ActivitySerieDetailsBinding;
import app.moviedetails.adapters.CastAdapter;
import app.prefs.SettingsPrefs;
import app.prefs.TokenPrefs;
import app.prefs.UserPrefs;
import app.ads.rewarded.legacy.EpisodesAdapter;
import app.ads.rewarded.legacy.SeasonSelectedListener;
import app.util.AppUtils;
import app.util.DecorationUtils;
import app.util.GridSpacingDecoration;
import app.util.NetworkUtils;
import com.ixvaria.data.local.entity.Media;
import com.ixvaria.data.model.genres.Genre;
import com.ixvaria.ui.base.BaseActivity;
import com.ixvaria.ui.viewmodels.SerieDetailViewModel;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.pixteradria.mob.R;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import timber.log.Timber;

import dagger.android.AndroidInjection;

public class SerieDetailsActivity extends AppCompatActivity {


    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    @Inject
    public SettingsPrefs settingsPrefs;
    @Inject
    public SharedPreferences prefs;
    @Inject
    public TokenPrefs tokenPrefs;
    @Inject
    public DownloadRepository repository;
    @Inject
    public UserPrefs userSettings;


    public SerieDetailViewModel viewModel;
    public ActivitySerieDetailsBinding binding;
    public AdView adView;
    public EpisodesAdapter episodeAdapter;
    public CastAdapter castAdapter;
    /**
     * Reset to false in onCreate. detailsLoaded and seasonsLoaded are set in bindSerieDetails, and
     * castLoaded only in showCast for a non-null response, so a null credits response leaves the
     * progress bar showing.
     */
    public boolean detailsLoaded, castLoaded, seasonsLoaded;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate so viewModelFactory and the prefs fields are set
        // before the ViewModelProvider and the ad checks below read them.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.serie_details);
        detailsLoaded = false;
        castLoaded = false;
        seasonsLoaded = false;
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.contentLayout.setVisibility(View.GONE);
        // If the extra is absent, media is null and no load starts, so the content layout stays
        // hidden behind the progress bar.
        Media media = getIntent().getParcelableExtra("movie");
        DecorationUtils.hideSystemUi(this, true, 0);
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        // Get the ViewModel.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(SerieDetailViewModel.class);

        if (media != null) {
            viewModel.loadSerie(media.getTmdbId());
            // The observer runs bindSerieDetails for every emitted series, and each run adds
            // another scroll listener, favorites observer and credits request.
            viewModel.media.observe(this, serie -> bindSerieDetails(media,serie));
        }

        if (settingsPrefs.loadSettings().adInterstitial == 1 && userSettings.loadUser().premium != 1) {
            DecorationUtils.loadInterstitialAd(this, settingsPrefs.loadSettings().adInterstitial,settingsPrefs.loadSettings().adAppId, settingsPrefs.loadSettings().adUnitIdInterstitial);
        }

        if (settingsPrefs.loadSettings().watchAdsToUnlock == 1 && userSettings.loadUser().premium != 1) {
            DecorationUtils.loadRewardedAd(this, settingsPrefs.loadSettings().watchAdsToUnlock,settingsPrefs.loadSettings().adAppId, settingsPrefs.loadSettings().adUnitIdRewarded);

        }
    }

    /**
     * media is the item passed in the intent and seriedetails the loaded one; the poster from
     * media is the image handed on to the season listener.
     */
    public void bindSerieDetails(Media media, Media seriedetails) {
        final String poster_data = seriedetails.getPosterPath();
        DecorationUtils.loadImage(binding.posterImage, poster_data);
        final String title = seriedetails.name;
        binding.serieTitle.setText(title);
        List<SeasonInfo> seasons = seriedetails.seasons;
        final String tmdb_id = seriedetails.getTmdbId();
        final String video_title = seriedetails.name;
        final String backdrop_data = media.getPosterPath();
        // The count is taken before Specials are removed, so a series with three seasons plus
        // Specials shows "Seasons: 4".
        binding.seasonsCount.setText(new StringBuilder("Seasons: ").append(seasons.size()).toString());
        // Removing the specials seasons.
        for (Iterator<SeasonInfo> iterator = seasons.iterator(); iterator.hasNext();) {
            SeasonInfo model = iterator.next();
            if (model.seasonName.equals("Specials")) {
                iterator.remove();
            }
        }
        binding.seasonSpinner.setItem(seasons);
        // Selects the first season left after Specials are removed.
        binding.seasonSpinner.setSelection(0);
        binding.seasonSpinner.setOnItemSelectedListener(new SeasonSelectedListener(this, tmdb_id,media.premium, video_title, backdrop_data));
        seasonsLoaded = true;
        showContentIfLoaded();

        final String release = seriedetails.firstAirDate;
        // Only the year is shown, so "2011-04-17" becomes " - 2011". If parsing fails, the error
        // is logged and releaseYear keeps whatever text it already had.
        if (release != null && !release.trim().isEmpty()) {
            final SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
            final SimpleDateFormat formatterYearOnly = new SimpleDateFormat("yyyy");
            try {
                final Date dateRelease = formatter.parse(release);
                binding.releaseYear.setText(" - " + formatterYearOnly.format(dateRelease));
            } catch (final ParseException exception) {
                Timber.e("%s", Arrays.toString(exception.getStackTrace()));
            }
        } else {
            binding.releaseYear.setText("");
        }
        binding.overview.setText(seriedetails.overview);
        final String titles = seriedetails.name;
        binding.appBar.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            // verticalOffset is zero or negative, so the sum is zero only when the bar is fully
            // collapsed, for example a range of 600 with an offset of -600. Then the title and
            // season spinner appear; at any other offset they are hidden.
            if (appBarLayout.getTotalScrollRange() + verticalOffset == 0) {
                if (titles != null) {
                    binding.collapsingToolbar.setTitle(titles);
                    binding.collapsingToolbar.setContentScrimColor(Color.parseColor("#E6070707"));
                } else {
                    binding.collapsingToolbar.setTitle("");
                }
                binding.toolbarLayout.setVisibility(View.VISIBLE);
                binding.seasonSpinner.setVisibility(View.VISIBLE);
            } else {
                binding.collapsingToolbar.setTitle("");
                binding.toolbarLayout.setVisibility(View.INVISIBLE);
                binding.seasonSpinner.setVisibility(View.GONE);
            }
        });

        // Joins the genre names with ", " and skips null entries, so Drama and Crime give "Drama,
        // Crime". A null list leaves the text empty.
        String genreList = "";
        final List<Genre> Genres = seriedetails.genres;
        if (Genres != null) {
            for (int i = 0; i < Genres.size(); i++) {
                if (Genres.get(i) != null) {
                    if (i == (Genres.size() - 1)) {
                        genreList = genreList.concat(Genres.get(i).name);

                    } else {
                        genreList = genreList.concat(Genres.get(i).name + ", ");
                    }
                }
            }
        }
        binding.genres.setText(genreList);
        // handling the close button
        binding.closeButton.setOnClickListener(view -> {
            onBackPressed();
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        });

        // Handling the RatingBar
        float rating = seriedetails.voteAverage;
        // The vote average is halved before it reaches the rating bar, so 8.4 shows as 4.2 stars.
        binding.ratingBar.setRating(rating / 2);

        // fb ad
        if (userSettings.loadUser().premium != 1) {
            // The banner is kept in adView so onDestroy can destroy it.
            adView = new AdView(this, settingsPrefs.loadSettings().adUnitIdFacebookBannerAudience, AdSize.BANNER_HEIGHT_50);
            binding.bannerContainer.addView(adView);
            adView.loadAd();
        }
        binding.reportButton.setOnClickListener(view -> showReportDialog(seriedetails, view));
        // handling the favorite button
        binding.favoriteButton.setOnClickListener(view -> toggleWatchlist(seriedetails, view));

        // Integer.parseInt throws NumberFormatException if the TMDB id is not numeric.
        int serieId = Integer.parseInt(seriedetails.getTmdbId());
        Timber.d("Checking if Serie is in the Favorites");
        // The button is activated when a favorites row exists for this id. It becomes visible only
        // once the first answer arrives, so its state is known before anyone can tap it.
        viewModel.repository.favoritesDao.getFavorite(serieId).observe(this, starred -> {
            // if favorite is null, set not selected star
            binding.favoriteButton.setActivated(starred != null);

            binding.favoriteButton.setVisibility(View.VISIBLE);

        });

        // setting up the button that triggers the player
        binding.playButton.setOnClickListener(view -> openPlayer(seriedetails, view));
        // setting up share the movie
        binding.shareButton.setOnClickListener(view -> shareSerie(seriedetails, view));
        int castSerieId = Integer.parseInt(seriedetails.getTmdbId());
        DownloadRepository repository = viewModel.repository;
        // The credits call runs on the io scheduler. Its value is posted to castResult and errors
        // go to handleError. The subscription sits in the ViewModel's disposables, so its lifetime
        // follows the ViewModel, not this view.
        viewModel.disposables.add(DialogUtils.observeOnMainThread(repository.apiService
                .getSerieCredits(castSerieId, repository.settingsManager.loadSettings().tmdbApiKey)
                .subscribeOn(Schedulers.io()))
                .subscribe(viewModel.castResult::postValue, throwable -> viewModel.handleError(throwable)));
        // showCast runs for each value posted to castResult, including results posted by earlier
        // bindSerieDetails runs.
        viewModel.castResult.observe(this, this::showCast);
        detailsLoaded = true;
        showContentIfLoaded();
    }

    public void showReportDialog(Media rSeries, View view) {
        final String series = rSeries.name;
        final String cover = rSeries.getPosterPath();
        final Dialog newDialog = new Dialog(this);
        newDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        newDialog.setContentView(R.layout.dialog_report);
        newDialog.setCancelable(true);
        // The layout params come from the dialog's window; the width and height set here take
        // effect only when they are applied after show() below.
        WindowManager.LayoutParams lp = DialogUtils.createLayoutParams(Color.TRANSPARENT, Objects.requireNonNull(newDialog.getWindow()));
        DialogUtils.copyAttributes(newDialog, lp);
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        final EditText text = newDialog.findViewById(R.id.et_post);
        final TextView txt = newDialog.findViewById(R.id.movietitle);
        final ImageView imge = newDialog.findViewById(R.id.item_movie_image);
        txt.setText(series);
        DecorationUtils.loadImage(imge, cover);
        // To dismiss the dialog
        newDialog.findViewById(R.id.bt_cancel).setOnClickListener(v -> newDialog.dismiss());
        newDialog.findViewById(R.id.bt_submit).setOnClickListener(v -> {
            String message = text.getText().toString().trim();
            // A blank or whitespace-only message does nothing, and the dialog stays open.
            if (!message.isEmpty()) {
                viewModel.sendReport(series, message);
                // Each submit adds a report observer. The dialog closes and the toast shows once a
                // non-null response arrives.
                viewModel.report.observe(this, response -> {
                    if (response != null) {
                        newDialog.dismiss();
                        Toast.makeText(this, "Prijava greške je uspešno poslana!", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
        newDialog.show();
        newDialog.getWindow().setAttributes(lp);
    }

    /**
     * method to toggle from watchlist to remove list and the other way
     */
    public void toggleWatchlist(Media serie, View view) {
        // trigger the animation
        binding.favoriteButton.toggle();
        // toggle() has already flipped the activated state, so true here means the series was not
        // a favorite before the tap and is now added.
        if (binding.favoriteButton.isActivated()) {
            Toast.makeText(this, new StringBuilder("Dodano: ").append(serie.name).toString(), Toast.LENGTH_SHORT).show();
            Timber.d("Serie Added To Watchlist");
            // The database writes run on the io scheduler through a Completable. The favorites
            // observer then updates the button from the stored row.
            viewModel.disposables.add(Completable.fromAction(() -> viewModel.addToFavorites(serie))
                    .subscribeOn(Schedulers.io()).subscribe());
        } else {
            Toast.makeText(this, new StringBuilder("Uklonjeno: ").append(serie.name).toString(), Toast.LENGTH_SHORT).show();
            Timber.d("Serie Removed From Watchlist");
            viewModel.disposables.add(Completable.fromAction(() -> viewModel.repository.mediaDao.deleteMedia(serie))
                    .subscribeOn(Schedulers.io()).subscribe());
        }
    }

    /**
     * method to open the player
     */
    public void openPlayer(Media serie, View view) {
        final String url = serie.previewPath;
        final String title = serie.name;
        final String img = serie.getBackdropPath();
        // The warning replaces playback only when the "wifi_check" preference is true (default
        // false) and the device is on mobile data.
        if (prefs.getBoolean("wifi_check", false) && NetworkUtils.isOnMobileData(this)) {
            AppUtils.showWifiWarning(this);
        } else {
            DecorationUtils.startPlayer(this, url, title, img);
        }
    }

    /**
     * method to share the movie
     */
    public void shareSerie(Media rSeries, View view) {
        final String title = rSeries.name;
        // The text joins the share_msg string, the title and an IMDb title link built from the
        // numeric TMDB id.
        final int tmdbid = Integer.parseInt(rSeries.getTmdbId());
        final Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.share_msg) + " " + title + " For more information please check" + "https://www.imdb.com/title/tt" + tmdbid);
        shareIntent.setType("text/plain");
        startActivity(shareIntent);
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Immersive mode is applied again each time the window regains focus, for example after a
        // dialog or toast takes focus and gives it back.
        if (hasFocus) {
            DecorationUtils.hideSystemUi(this, true, 0);
        }
    }


    public void showCast(CreditsResponse response) {
        if (response == null) {
            return;
        } else {
            // A new adapter is built on each call, and each call also adds another item decoration
            // to the same RecyclerView.
            castAdapter = new CastAdapter(settingsPrefs);
            castAdapter.casts = response.cast;
            castAdapter.notifyDataSetChanged();
            binding.castRecyclerView.setAdapter(castAdapter);
            binding.castRecyclerView.setHasFixedSize(true);
            binding.castRecyclerView.setNestedScrollingEnabled(false);
            binding.castRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            binding.castRecyclerView.addItemDecoration(new GridSpacingDecoration(1, DecorationUtils.dpToPx(this, 0), true));
            castLoaded = true;
            showContentIfLoaded();
        }
    }

    public final void showContentIfLoaded() {
        // Content appears only after details, seasons and cast have all been bound, whatever order
        // the callbacks finish in.
        if (detailsLoaded && castLoaded && seasonsLoaded) {
            binding.progressBar.setVisibility(View.GONE);
            binding.contentLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * back to the base activity when then device's back button is tapped
     */
    @Override
    public void onBackPressed() {
        // Back starts BaseActivity and finishes this activity instead of returning to the previous
        // screen; the close button goes through this path too.
        Intent intent = new Intent(getApplicationContext(), BaseActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adView != null) {
            adView.destroy();
        }
        binding.bannerContainer.removeAllViews();
        binding = null;
    }


    /**
     * method to handle the options items in the toolbar
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // handling the up button
        if (item.getItemId() == android.R.id.home) {
            // The toolbar's up button finishes with the shared-element transition and, unlike
            // back, does not start BaseActivity.
            finishAfterTransition();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
