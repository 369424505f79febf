/*
 * Loads one movie through MovieDetailViewModel and fills the page as its LiveData emit: media goes
 * to bindMovie, castResult to showCast and similarResult to showRelated. bindMovie keeps the movie
 * in a field, wires every button and only then asks for cast and similar titles, since showRelated
 * filters against that field. Play runs through onPlayClicked's checks and may pass through the
 * subscribe sheet and one of five rewarded-ad networks, each reaching launchPlayer only from its
 * reward callback. Favourite and history writes run on io threads, reports go through the report
 * LiveData, and downloads through DownloadCallback.
 */
package com.ixvaria.ui.moviedetails;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.core.databinding.ActivityMovieDetailsBinding;
import app.data.config.AppConfig;
import app.data.credits.CreditsResponse;
import app.data.playback.StreamItem;
import app.moviedetails.DownloadCallback;
import app.moviedetails.adapters.CastAdapter;
import app.moviedetails.adapters.MediaAdapter;
import app.prefs.SettingsPrefs;
import app.prefs.TokenPrefs;
import app.prefs.UserPrefs;
import app.util.AppUtils;
import app.util.DecorationUtils;
import app.util.NetworkUtils;
import common.support.DialogUtils;
import com.appodeal.ads.Appodeal;
import com.appodeal.ads.RewardedVideoCallbacks;
import com.facebook.ads.Ad;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.ixvaria.data.local.entity.Download;
import com.ixvaria.data.local.entity.History;
import com.ixvaria.data.local.entity.Media;
import com.ixvaria.data.model.HomeContent;
import com.ixvaria.data.model.genres.Genre;
import com.ixvaria.data.model.report.Report;
import com.ixvaria.ui.player.activities.IxvaRiaMainPlayer;
import com.ixvaria.ui.settings.SettingsActivity;
import com.ixvaria.ui.trailer.TrailerPreviewActivity;
import com.ixvaria.ui.viewmodels.MovieDetailViewModel;
import com.pixteradria.mob.R;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import j.l.a.a0;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import dagger.android.AndroidInjection;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * A movie from the server (extra "movie"): details, cast and related titles; play behind the
 * premium and rewarded-ad gate, trailer, favourite, report, download for premium users and share.
 */
public class MovieDetailsActivity extends AppCompatActivity {

    public ViewModelProvider.Factory viewModelFactory;
    /**
     * Holds the "wifi_check" switch that onPlayClicked reads.
     */
    public SharedPreferences sharedPreferences;
    /**
     * loadSettings() supplies watchAdsToUnlock, defaultNetwork and the ad ids, and is read fresh
     * at each use.
     */
    public SettingsPrefs source;
    public UserPrefs userPrefs;
    public TokenPrefs preferences;

    public MovieDetailViewModel viewModel;
    public ActivityMovieDetailsBinding binding;
    public CastAdapter castAdapter;
    public MediaAdapter relatedAdapter;
    // The movie as the server sent it, once loaded
    public Media movie;
    /**
     * The ad objects stay in fields so their callbacks and onDestroy can reach the one currently
     * loading or shown.
     */
    public RewardedAd rewardedAd;
    public RewardedVideoAd facebookAd;
    public StartAppAd startAppAd;
    /**
     * The Unity listener now registered; showUnityRewarded removes the previous one before adding
     * a new one, and the field is cleared when the ad ends.
     */
    public IUnityAdsListener unityListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.movie_details);
        DecorationUtils.setupWindow(this);
        viewModel = new ViewModelProvider(this, viewModelFactory).get(MovieDetailViewModel.class);

        castAdapter = new CastAdapter(source);
        binding.castRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Nested scrolling is off so the horizontal lists leave vertical scrolling to the page.
        binding.castRecyclerView.setNestedScrollingEnabled(false);
        binding.castRecyclerView.setAdapter(castAdapter);
        relatedAdapter = new MediaAdapter();
        binding.relatedRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.relatedRecyclerView.setNestedScrollingEnabled(false);
        binding.relatedRecyclerView.setAdapter(relatedAdapter);
        binding.closeButton.setOnClickListener(v -> finish());

        // Without a "movie" extra nothing is loaded, and the progress bar stays up.
        Media extra = getIntent().getParcelableExtra("movie");
        if (extra != null) {
            viewModel.media.observe(this, this::bindMovie);
            viewModel.castResult.observe(this, this::showCast);
            viewModel.similarResult.observe(this, this::showRelated);
            // The tmdbId is preferred, and a Media without one falls back to its id.
            viewModel.loadMovie(extra.getTmdbId() != null ? extra.getTmdbId() : extra.getId());
        }
    }

    public void bindMovie(Media details) {
        // A null result leaves the page on its progress bar.
        if (details == null) {
            return;
        }
        // Stored before loadSimilar below, because showRelated compares against this field.
        movie = details;
        DecorationUtils.loadImage(binding.posterImage, details.getPosterPath());
        binding.movieTitle.setText(details.getTitle());
        String release = details.releaseDate;
        binding.releaseYear.setText(release != null && release.length() >= 4 ? release.substring(0, 4) : "");
        binding.genres.setText(genreNames(details.genres));
        binding.overview.setText(details.overview);
        // The vote average (out of 10) is halved for the five stars.
        binding.ratingBar.setRating(details.voteAverage / 2);

        binding.playButton.setOnClickListener(v -> onPlayClicked(details));
        binding.trailerButton.setOnClickListener(v -> openTrailer(details));
        binding.downloadButton.setOnClickListener(v -> onDownloadClicked(details));
        binding.favoriteButton.setOnClickListener(v -> toggleFavorite(details));
        binding.reportButton.setOnClickListener(v -> showReportDialog(details));
        binding.shareButton.setOnClickListener(v -> shareMovie(details));

        // A tmdbId that is not a number gives null; then the star is never made visible and no
        // cast is requested.
        Integer tmdbId = tmdbId(details);
        if (tmdbId != null) {
            // The star follows the favourites row: set while one exists.
            viewModel.repository.favoritesDao.getFavorite(tmdbId).observe(this, starred -> {
                binding.favoriteButton.setActivated(starred != null);
                binding.favoriteButton.setVisibility(View.VISIBLE);
            });
            viewModel.loadCast(tmdbId);
        }
        // Runs even without a tmdbId, since related titles do not use it.
        viewModel.loadSimilar();

        // The content appears only once a movie is bound.
        binding.progressBar.setVisibility(View.GONE);
        binding.contentLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Skips null genres and null names, so [Action, null, Drama] gives "Action, Drama"; a null
     * list gives an empty string.
     */
    static String genreNames(List<Genre> genres) {
        StringBuilder names = new StringBuilder();
        if (genres != null) {
            for (Genre genre : genres) {
                if (genre != null && genre.name != null) {
                    if (names.length() > 0) {
                        names.append(", ");
                    }
                    names.append(genre.name);
                }
            }
        }
        return names.toString();
    }

    static Integer tmdbId(Media media) {
        try {
            // "603" gives 603, while null or "abc" make parseInt throw NumberFormatException,
            // which maps to null.
            return Integer.parseInt(media.getTmdbId());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public void showCast(CreditsResponse response) {
        if (response != null) {
            // The whole list is replaced, so the adapter is told every row changed; a null
            // response keeps the old cast.
            castAdapter.casts = response.cast;
            castAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Related titles: the server's movies that share a genre with this one, without this one.
     */
    public void showRelated(HomeContent content) {
        // Also returns while movie is unset, so an answer that arrives before bindMovie is
        // dropped.
        if (content == null || content.topMovies == null || movie == null) {
            return;
        }
        List<Media> related = new ArrayList<>();
        for (Media other : content.topMovies) {
            // Ids are compared with equals, so the current movie is left out even when the server
            // lists it among topMovies.
            if (other != null && !other.getId().equals(movie.getId()) && sharesGenre(movie, other)) {
                related.add(other);
            }
        }
        relatedAdapter.media = related;
        relatedAdapter.notifyDataSetChanged();
    }

    /**
     * True at the first pair of non-null genres with the same id, and false when either list is
     * null. For example, ids {28, 12} and {12, 35} match on 12.
     */
    static boolean sharesGenre(Media one, Media other) {
        if (one.genres == null || other.genres == null) {
            return false;
        }
        for (Genre a : one.genres) {
            for (Genre b : other.genres) {
                if (a != null && b != null && a.id == b.id) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Premium users play every title; a premium title is for them only. Others play a free title
     * at once, or after a rewarded ad when the settings ask for one (wach_ads_to_unlock).
     */
    public void onPlayClicked(Media details) {
        // The checks run in this order and the first match wins: with "wifi_check" on and the
        // device on mobile data, only the warning shows, even for premium users.
        if (sharedPreferences.getBoolean("wifi_check", false) && NetworkUtils.isOnMobileData(this)) {
            AppUtils.showWifiWarning(this);
        } else if (details.getLink() == null || details.getLink().isEmpty()) {
            AppUtils.showNoStreamAvailable(this);
        } else if (isPremiumUser()) {
            launchPlayer(details);
        } else if (details.premium == 1) {
            AppUtils.showPremiumRequired(this);
        } else if (source.loadSettings().watchAdsToUnlock == 1) {
            showSubscribeDialog(details);
        } else {
            launchPlayer(details);
        }
    }

    public boolean isPremiumUser() {
        Integer premium = userPrefs.loadUser().premium;
        // A missing premium value counts as not premium; only exactly 1 is premium.
        return premium != null && premium == 1;
    }

    /**
     * Bottom sheet that offers watching an ad or going pro in the settings.
     */
    public void showSubscribeDialog(Media details) {
        Dialog dialog = new Dialog(this);
        WindowManager.LayoutParams params = DialogUtils.createLayoutParams(Color.TRANSPARENT,
                DialogUtils.setupDialog(dialog, Window.FEATURE_NO_TITLE, R.layout.dialog_subscribe, true));
        DialogUtils.copyAttributes(dialog, params);
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.findViewById(R.id.view_watch_ads_to_play).setOnClickListener(v -> {
            // The sheet closes before the ad starts, and the network is read from the settings at
            // tap time.
            dialog.dismiss();
            showRewardedAd(details, source.loadSettings().defaultNetwork);
        });
        dialog.findViewById(R.id.text_view_go_pro).setOnClickListener(v -> {
            startActivity(new Intent(this, SettingsActivity.class));
            dialog.dismiss();
        });
        dialog.findViewById(R.id.bt_close).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
        dialog.getWindow().setAttributes(params);
    }

    /**
     * The network named by the settings plays a rewarded ad; the player opens on the reward.
     * "Auto" picks one of the five at random; any other name plays no ad and nothing.
     */
    public void showRewardedAd(Media details, String network) {
        AppConfig settings = source.loadSettings();
        // Only the exact string "Auto" triggers the random pick. Names compare case-sensitively,
        // so "admob" plays nothing.
        if ("Auto".equals(network)) {
            // Each of the five is equally likely, one in five, on every call.
            String[] networks = {"Admob", "Facebook", "UnityAds", "StartApp", "Appodeal"};
            network = networks[new Random().nextInt(networks.length)];
        }
        if ("Admob".equals(network)) {
            // Ad ids come from the settings loaded at the top of this call.
            showAdmobRewarded(details, settings.adUnitIdRewarded);
        } else if ("Facebook".equals(network)) {
            showFacebookRewarded(details, settings.adUnitIdFacebookRewarded);
        } else if ("UnityAds".equals(network)) {
            showUnityRewarded(details, settings.unityGameId);
        } else if ("StartApp".equals(network)) {
            showStartAppRewarded(details);
        } else if ("Appodeal".equals(network)) {
            showAppodealRewarded(details, settings.adUnitIdAppodealRewarded);
        }
    }

    public void showAdmobRewarded(Media details, String adUnitId) {
        // A new RewardedAd is made each time, and the field keeps it for the load callback to
        // show.
        rewardedAd = new RewardedAd(this, adUnitId);
        rewardedAd.loadAd(new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
            @Override
            public void onRewardedAdLoaded() {
                rewardedAd.show(MovieDetailsActivity.this, new RewardedAdCallback() {
                    @Override
                    public void onUserEarnedReward(@NonNull RewardItem reward) {
                        // The reward opens the player, not the ad closing, so an ad closed early
                        // opens nothing.
                        launchPlayer(details);
                    }

                    @Override
                    public void onRewardedAdFailedToShow(AdError adError) {
                        AppUtils.showAdError(MovieDetailsActivity.this);
                    }
                });
            }

            @Override
            public void onRewardedAdFailedToLoad(LoadAdError loadAdError) {
                AppUtils.showAdError(MovieDetailsActivity.this);
            }
        });
    }

    public void showFacebookRewarded(Media details, String placementId) {
        // An earlier ad is destroyed before the field is replaced, so only one is alive at a time.
        if (facebookAd != null) facebookAd.destroy();
        facebookAd = new RewardedVideoAd(this, placementId);
        facebookAd.loadAd(facebookAd.buildLoadAdConfig().withAdListener(new RewardedVideoAdListener() {
            @Override
            public void onError(Ad ad, com.facebook.ads.AdError adError) {
                AppUtils.showAdError(MovieDetailsActivity.this);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Shown as soon as it has loaded.
                facebookAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }

            @Override
            public void onRewardedVideoCompleted() {
                // A completed video opens the player; closing without completing does nothing.
                launchPlayer(details);
            }

            @Override
            public void onRewardedVideoClosed() {
            }
        }).withFailOnCacheFailureEnabled(true).build());
    }

    public void showUnityRewarded(Media details, String gameId) {
        if (unityListener != null) {
            UnityAds.removeListener(unityListener);
        }
        unityListener = new IUnityAdsListener() {
            @Override
            public void onUnityAdsReady(String placementId) {
                // A ready event reaching a listener that was replaced or cleared shows nothing.
                if (unityListener == this) {
                    UnityAds.show(MovieDetailsActivity.this, "rewardedVideo");
                }
            }

            @Override
            public void onUnityAdsStart(String placementId) {
            }

            @Override
            public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {
                // Unregistered and cleared on finish, so onDestroy has nothing left to remove and
                // later ready events are ignored.
                UnityAds.removeListener(this);
                unityListener = null;
                // A skipped or failed ad earns nothing.
                if (finishState == UnityAds.FinishState.COMPLETED) {
                    launchPlayer(details);
                }
            }

            @Override
            public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
                UnityAds.removeListener(this);
                unityListener = null;
                AppUtils.showAdError(MovieDetailsActivity.this);
            }
        };
        UnityAds.addListener(unityListener);
        // The third argument is the Unity Ads test-mode flag, here off.
        UnityAds.initialize(this, gameId, false);
        // Already initialised: show now; otherwise onUnityAdsReady shows it.
        if (UnityAds.isReady()) {
            UnityAds.show(this, "rewardedVideo");
        }
    }

    public void showStartAppRewarded(Media details) {
        startAppAd = new StartAppAd(this);
        // The video listener is set before loading, so a completed rewarded video opens the
        // player.
        startAppAd.setVideoListener(() -> launchPlayer(details));
        startAppAd.loadAd(StartAppAd.AdMode.REWARDED_VIDEO, new AdEventListener() {
            @Override
            public void onReceiveAd(@NonNull com.startapp.sdk.adsbase.Ad ad) {
                startAppAd.showAd();
            }

            @Override
            public void onFailedToReceiveAd(com.startapp.sdk.adsbase.Ad ad) {
                AppUtils.showAdError(MovieDetailsActivity.this);
            }
        });
    }

    public void showAppodealRewarded(Media details, String appKey) {
        RewardedVideoCallbacks callbacks = new RewardedVideoCallbacks() {
            // True until the first video is loaded or shown, so a show happens at most once per
            // call.
            boolean waiting = true;

            @Override
            public void onRewardedVideoLoaded(boolean isPrecache) {
                if (waiting) {
                    waiting = false;
                    Appodeal.show(MovieDetailsActivity.this, Appodeal.REWARDED_VIDEO);
                }
            }

            @Override
            public void onRewardedVideoFailedToLoad() {
                AppUtils.showAdError(MovieDetailsActivity.this);
            }

            @Override
            public void onRewardedVideoShown() {
                // Once a video has shown, later load events, such as the next cached video, show
                // nothing more.
                waiting = false;
            }

            @Override
            public void onRewardedVideoShowFailed() {
                AppUtils.showAdError(MovieDetailsActivity.this);
            }

            @Override
            public void onRewardedVideoFinished(double amount, String name) {
                // The finish callback opens the player; closing early does not.
                launchPlayer(details);
            }

            @Override
            public void onRewardedVideoClosed(boolean finished) {
            }

            @Override
            public void onRewardedVideoExpired() {
            }

            @Override
            public void onRewardedVideoClicked() {
            }
        };
        // Callbacks are set before initialize so that load events it triggers reach them.
        Appodeal.setRewardedVideoCallbacks(callbacks);
        Appodeal.initialize(this, appKey, Appodeal.REWARDED_VIDEO);
        // A video cached earlier is shown now; otherwise onRewardedVideoLoaded shows it.
        if (Appodeal.isLoaded(Appodeal.REWARDED_VIDEO)) {
            // This manual call passes through the same waiting flag, so a real load event
            // afterwards does not show a second video.
            callbacks.onRewardedVideoLoaded(false);
        }
    }

    /**
     * Opens the player on the movie's stream and records it in the history.
     */
    public void launchPlayer(Media details) {
        Intent intent = new Intent(this, IxvaRiaMainPlayer.class);
        // The stream item carries id, tmdbId, title, link and backdrop; the remaining slots are
        // left null.
        intent.putExtra("tubi_media_key", StreamItem.create(details.getId(), details.getTmdbId(), null, "0",
                details.getTitle(), details.getLink(), details.getBackdropPath(), null, null, null, null, null,
                null, null, null, null, null, null));
        intent.putExtra("movie", details);
        startActivity(intent);
        // The history row takes the signed-in user's id as a string and is written on an io thread
        // after the player has started.
        History history = new History(details.getId(), details.getTmdbId(), String.valueOf(userPrefs.loadUser().userId),
                details.getTitle(), details.getPosterPath(), details.getLink());
        viewModel.disposables.add(Completable.fromAction(() -> viewModel.saveHistory(history))
                .subscribeOn(Schedulers.io())
                .subscribe());
    }

    public void openTrailer(Media details) {
        Intent intent = new Intent(this, TrailerPreviewActivity.class);
        intent.putExtra("movie", details);
        startActivity(intent);
    }

    /**
     * Premium users download the movie's file to the cache directory; DownloadCallback saves
     * the Download row when it ends.
     */
    public void onDownloadClicked(Media details) {
        // Premium is checked before the link, so non-premium users get the premium notice even for
        // titles without a stream.
        if (!isPremiumUser()) {
            AppUtils.showPremiumRequired(this);
        } else if (details.getLink() == null || details.getLink().isEmpty()) {
            AppUtils.showNoStreamAvailable(this);
        } else {
            String link = details.getLink();
            // The file name is the link's last segment, so ".../films/a.mp4" gives "a.mp4"; a link
            // ending in "/" gives an empty name, which becomes "download-" plus the id.
            String fileName = link.substring(link.lastIndexOf('/') + 1);
            Download download = new Download(details.getId(), details.getTmdbId(), details.getPosterPath(),
                    details.getTitle(), link);
            a0 request = j.l.a.f_2.b_3.b(this);
            // The file goes under getCacheDir(), which the system may clear when storage runs low.
            request.b(new File(getCacheDir(), fileName.isEmpty() ? "download-" + details.getId() : fileName));
            request.a.g = link;
            request.a(new DownloadCallback(this, details.getTitle(), download));
        }
    }

    /**
     * The star's new state decides: on adds the favourites row, off removes it.
     */
    public void toggleFavorite(Media details) {
        // toggle() runs first, so isActivated() reads the state after the tap.
        binding.favoriteButton.toggle();
        if (binding.favoriteButton.isActivated()) {
            Toast.makeText(this, "Dodano: " + details.getTitle(), Toast.LENGTH_SHORT).show();
            // The write runs on an io thread; the star itself is then set by the favourites
            // LiveData observed in bindMovie.
            viewModel.disposables.add(Completable.fromAction(() -> viewModel.addToFavorites(details))
                    .subscribeOn(Schedulers.io()).subscribe());
        } else {
            Toast.makeText(this, "Uklonjeno: " + details.getTitle(), Toast.LENGTH_SHORT).show();
            viewModel.disposables.add(Completable.fromAction(() -> viewModel.removeFromFavorites(details))
                    .subscribeOn(Schedulers.io()).subscribe());
        }
    }

    public void showReportDialog(Media details) {
        final Dialog dialog = new Dialog(this);
        WindowManager.LayoutParams params = DialogUtils.createLayoutParams(Color.TRANSPARENT,
                DialogUtils.setupDialog(dialog, Window.FEATURE_NO_TITLE, R.layout.dialog_report, true));
        DialogUtils.copyAttributes(dialog, params);
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        final EditText text = dialog.findViewById(R.id.et_post);
        ((TextView) dialog.findViewById(R.id.movietitle)).setText(details.getTitle());
        DecorationUtils.loadImage((ImageView) dialog.findViewById(R.id.item_movie_image), details.getPosterPath());
        dialog.findViewById(R.id.bt_cancel).setOnClickListener(v -> dialog.dismiss());
        // One observer per dialog, so an earlier report's answer cannot close this one.
        Observer<Report> sent = response -> {
            // isShowing drops an answer that arrives after the user closed the dialog.
            if (response != null && dialog.isShowing()) {
                dialog.dismiss();
                Toast.makeText(this, "Prijava greške je uspešno poslana!", Toast.LENGTH_SHORT).show();
            }
        };
        // Clears any earlier answer first, because observe delivers the current value at once and
        // a leftover Report would close the new dialog immediately.
        viewModel.report.setValue(null);
        viewModel.report.observe(this, sent);
        // The observer is removed with the dialog, so observers do not pile up over repeated
        // reports.
        dialog.setOnDismissListener(d -> viewModel.report.removeObserver(sent));
        dialog.findViewById(R.id.bt_submit).setOnClickListener(v -> {
            // Blank or whitespace-only text is refused with the hint as the field's error, and
            // nothing is sent.
            String message = text.getText().toString().trim();
            if (message.isEmpty()) {
                text.setError(getString(R.string.report_hint));
            } else {
                // The report carries the title and the trimmed message; the observer above closes
                // the dialog on the non-null answer.
                viewModel.sendReport(details.getTitle(), message);
            }
        });
        dialog.show();
        dialog.getWindow().setAttributes(params);
    }

    public void shareMovie(Media details) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_msg) + " " + details.getTitle());
        shareIntent.setType("text/plain");
        // Wrapped in a chooser, so the app picker shows every time under the share title.
        startActivity(Intent.createChooser(shareIntent, getString(R.string.share)));
    }

    @Override
    public void onDestroy() {
        // The Facebook ad is destroyed and the Unity listener unregistered, because UnityAds keeps
        // listeners outside this activity and would otherwise call into it after it is gone.
        super.onDestroy();
        if (facebookAd != null) {
            facebookAd.destroy();
        }
        if (unityListener != null) {
            UnityAds.removeListener(unityListener);
        }
    }
}
