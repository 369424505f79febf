/*
 * Loads one anime through AnimeViewModel by the id of the Media extra and binds the result
 * whenever mediaResult emits. bindAnime fills the header and builds the season spinner, whose
 * selections go to AnimeSourceSelectedListener with the anime's tmdbId, name, premium flag and
 * poster. It also ties the star to the favourites row and wires favourite, report, share and
 * trailer. Favourite writes run on an io thread through the view model.
 */
package com.ixvaria.ui.animes;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.ixvaria.data.local.entity.Media;
import com.ixvaria.data.model.genres.Genre;
import com.ixvaria.ui.viewmodels.AnimeViewModel;
import com.ixvaria.ui.trailer.TrailerPreviewActivity;
import com.pixteradria.mob.R;

import app.data.season.SeasonInfo;
import app.databinding.DetailsBaseBinding;
import app.details.AnimeSourceSelectedListener;
import app.details.EpisodeAdapter;
import app.prefs.SettingsPrefs;
import app.prefs.TokenPrefs;
import app.prefs.UserPrefs;
import app.repository.DownloadRepository;
import app.util.DecorationUtils;

import java.util.List;

import dagger.android.AndroidInjection;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * An anime's details (the "movie" extra): cover, title, year, seasons, genres, rating and
 * overview, the season spinner with its episodes, and favourite, report, share and trailer.
 */
public class AnimeDetailsActivity extends AppCompatActivity {

    public ViewModelProvider.Factory viewModelFactory;
    public SharedPreferences preferenceManager;
    public TokenPrefs prefs;
    public SettingsPrefs preferences;
    public UserPrefs userPrefs;
    public DownloadRepository repository;

    public AnimeViewModel viewModel;
    public DetailsBaseBinding binding;
    public EpisodeAdapter episodeAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // dagger-android injects before super.onCreate; viewModelFactory must be set before
        // ViewModelProvider uses it below.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.anime_details);
        // The bar stays up until bindAnime runs; with no "movie" extra nothing loads and it never
        // hides.
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.backbutton.setOnClickListener(v -> finish());
        viewModel = new ViewModelProvider(this, viewModelFactory).get(AnimeViewModel.class);
        Media media = getIntent().getParcelableExtra("movie");
        if (media != null) {
            viewModel.getAnimeDetails(media.getId());
            viewModel.mediaResult.observe(this, this::bindAnime);
        }
    }

    public void bindAnime(Media anime) {
        binding.progressBar.setVisibility(View.GONE);
        DecorationUtils.loadImage(binding.MovieCover, anime.getBackdropPath());
        binding.serieTitle.setText(anime.name);
        String release = anime.firstAirDate;
        // Only the year is shown: "2019-04-05" gives "2019", and a null or shorter date leaves the
        // field blank.
        binding.mrelease.setText(release != null && release.length() >= 4 ? release.substring(0, 4) : "");
        // voteAverage is out of 10 and the bar has five stars, so 7.0 shows as 3.5.
        binding.ratingBar.setRating(anime.voteAverage / 2);
        binding.serieOverview.setText(anime.overview);
        // Names are joined with ", ", so Action and Drama give "Action, Drama"; a null genre list
        // leaves the field empty.
        StringBuilder genres = new StringBuilder();
        if (anime.genres != null) {
            for (Genre genre : anime.genres) {
                if (genres.length() > 0) genres.append(", ");
                genres.append(genre.name);
            }
        }
        binding.mgenres.setText(genres.toString());

        List<SeasonInfo> seasons = anime.seasons;
        // With no seasons, the count is cleared and the not-found layout is shown instead of
        // filling the spinner.
        if (seasons == null || seasons.isEmpty()) {
            binding.mseason.setText("");
            binding.lytNotFound.setVisibility(View.VISIBLE);
        } else {
            binding.mseason.setText("Seasons: " + seasons.size());
            binding.lytNotFound.setVisibility(View.GONE);
            binding.planetsSpinner.setItem(seasons);
            // The listener is attached before setSelection(0), so the first season is selected
            // with the listener already in place.
            binding.planetsSpinner.setOnItemSelectedListener(new AnimeSourceSelectedListener(this,
                    anime.getTmdbId(), anime.name, anime.premium, anime.getPosterPath()));
            binding.planetsSpinner.setSelection(0);
        }

        // The star follows the favourites row for this tmdbId: it is activated while the row
        // exists, so it updates again once toggleFavorite's write lands.
        repository.favoritesDao.getFavorite(Integer.parseInt(anime.getTmdbId()))
                .observe(this, favorite -> binding.favoriteIcon.setActivated(favorite != null));
        binding.favoriteIcon.setOnClickListener(v -> toggleFavorite(anime));
        binding.report.setOnClickListener(v -> showReportDialog(anime));
        binding.shareIcon.setOnClickListener(v -> shareAnime(anime));
        binding.ButtonPlayTrailer.setOnClickListener(v ->
                startActivity(new Intent(this, TrailerPreviewActivity.class).putExtra("movie", anime)));
    }

    // The icon's new state decides between saving and removing the favourite.
    public void toggleFavorite(Media anime) {
        // toggle() runs first, so isActivated() below reads the state after the tap.
        binding.favoriteIcon.toggle();
        boolean add = binding.favoriteIcon.isActivated();
        Toast.makeText(this, (add ? "Added: " : "Removed: ") + anime.name, Toast.LENGTH_SHORT).show();
        // The database write runs on an io thread, and its subscription is held in the view
        // model's disposables.
        viewModel.disposables.add(Completable.fromAction(() -> {
            if (add) {
                viewModel.addMedia(anime);
            } else {
                viewModel.removeMedia(anime);
            }
        }).subscribeOn(Schedulers.io()).subscribe());
    }

    public void showReportDialog(Media anime) {
        Dialog dialog = new Dialog(this);
        // Android requires requestWindowFeature to come before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_report);
        dialog.setCancelable(true);
        EditText message = dialog.findViewById(R.id.et_post);
        ((TextView) dialog.findViewById(R.id.movietitle)).setText(anime.name);
        DecorationUtils.loadImage((ImageView) dialog.findViewById(R.id.item_movie_image), anime.getPosterPath());
        dialog.findViewById(R.id.bt_cancel).setOnClickListener(v -> dialog.dismiss());
        dialog.findViewById(R.id.bt_submit).setOnClickListener(v -> {
            // The typed text is sent as it stands, with the anime's name. The dialog closes and a
            // toast shows once reportResult holds a non-null Report.
            viewModel.sendReport(anime.name, message.getText().toString());
            viewModel.reportResult.observe(this, report -> {
                if (report != null) {
                    dialog.dismiss();
                    Toast.makeText(this, "Your report has been sent", Toast.LENGTH_SHORT).show();
                }
            });
        });
        dialog.show();
    }

    public void shareAnime(Media anime) {
        Intent share = new Intent(Intent.ACTION_SEND);
        // The text is the share_msg string, a space and the anime's name; ACTION_SEND with
        // text/plain lets the system offer text-sharing apps.
        share.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_msg) + " " + anime.name);
        share.setType("text/plain");
        startActivity(share);
    }
}
