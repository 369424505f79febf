/*
 * Binding fills each row's title, number, overview and Glide thumbnail. It also starts loading an
 * AdMob rewarded ad and prepares whichever other network the settings name, storing the ad objects
 * in adapter fields that every row shares. A tap goes to EpisodeViewHolder.onEpisodeClick. Its ad
 * branch opens a dialog whose choice is dispatched by network name. Each network's completion
 * callback, or RewardCallback for Appodeal, builds the request from the episode's first video and
 * the season fields. Because playbackRequest, rewardedAd, rewardedVideoAd and startAppAd are
 * shared, the latest bind or tap overwrites what an earlier one stored.
 */
package app.ads.reward;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.appodeal.ads.Appodeal;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ixvaria.ui.player.activities.IxvaRiaMainPlayer;
import com.ixvaria.ui.settings.SettingsActivity;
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
import com.pixteradria.mob.R;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import app.data.episode.EpisodeInfo;
import app.data.playback.StreamItem;
import app.databinding.EpisodeItemBaseBinding;
import app.player.viewmodel.PlayerViewModel;
import app.prefs.SettingsPrefs;
import app.prefs.TokenPrefs;
import app.prefs.UserPrefs;
import app.util.AppUtils;
import common.support.DialogUtils;

import java.util.List;
import java.util.Random;

/**
 * Lists a season's episodes and decides on each tap whether an episode plays at once, plays after
 * a rewarded ad, or is refused. Every playing path builds the same StreamItem and hands it to
 * player.play.
 */
public class EpisodeAdapter extends RecyclerView.Adapter {

    /**
     * Passed to Glide, the unlock dialog, the settings Intent and every ad constructor.
     */
    public Context context;
    /**
     * Public and not set by the constructor, so a caller assigns it; getItemCount treats null as
     * an empty list, and rows are read by position.
     */
    public List<EpisodeInfo> episodes;
    /**
     * Holds the last StreamItem handed to player.play by any row or ad callback, RewardCallback
     * included; each play path overwrites it just before playing.
     */
    public StreamItem playbackRequest;
    /**
     * AdMob rewarded ad shared by all rows; every bind and every close of a shown ad replaces it
     * with a new instance that starts loading, so showAdmobReward shows whichever instance is
     * current.
     */
    public RewardedAd rewardedAd;
    /**
     * Season-level values copied into every StreamItem; seasonNumber is also appended to the title
     * right after the "S0" prefix.
     */
    public String serieTmdbId, seasonId, seasonNumber, seasonName;

    /**
     * Receives each StreamItem and supplies the view model whose window index gates a tap and
     * whose position text completes each request.
     */
    public IxvaRiaMainPlayer player;
    public UserPrefs userConfig;
    /**
     * Read afresh through loadSettings() at each decision, for the ad unit ids, the network name
     * and the watchAdsToUnlock flag.
     */
    public SettingsPrefs adConfig;
    /**
     * Facebook rewarded ad; any earlier instance is destroyed before a new one is assigned, both
     * during binding and in showFacebookReward.
     */
    public RewardedVideoAd rewardedVideoAd;
    public StartAppAd startAppAd;
    /**
     * Cast to IxvaRiaMainPlayer before each onEpisodeSelected call, so the object passed in must
     * be that activity or a ClassCastException is thrown.
     */
    public PlayerCallback playerHost;
    /**
     * Replaced by a new Random on every showRandomAdReward call.
     */
    public Random random;
    /**
     * Its loadTokens() runs only in the first tap branch, for a premium user when the window index
     * is 1.
     */
    public TokenPrefs downloadHelper;

    /**
     * Only stores references; the episode list is not a parameter, and the ad objects are created
     * later, during binding.
     */
    public EpisodeAdapter(Context context,
                          String serieTmdbId,
                          String seasonNumber,
                          String seasonId,
                          String seasonName,
                          PlayerCallback playerHost,
                          IxvaRiaMainPlayer player,
                          UserPrefs userConfig,
                          SettingsPrefs adConfig,
                          TokenPrefs downloadHelper
    ) {
        this.context = context;
        this.serieTmdbId = serieTmdbId;
        this.seasonNumber = seasonNumber;
        this.seasonId = seasonId;
        this.seasonName = seasonName;
        this.playerHost = playerHost;
        this.player = player;
        this.userConfig = userConfig;
        this.adConfig = adConfig;
        this.downloadHelper = downloadHelper;
    }

    @Override
    public int getItemCount() {
        return episodes != null ? episodes.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // The cast holds because onCreateViewHolder only creates EpisodeViewHolder.
        EpisodeItemBaseBinding binding = ((EpisodeViewHolder) holder).binding;

        final EpisodeInfo episode = episodes.get(position);

        // Loads the episode still into the cover, with a placeholder while it loads, a 1280x720
        // target size cropped to fill, and disk caching of both source and result.
        Glide.with(context)
                .load(episode.stillPath)
                .centerCrop()
                .placeholder(R.drawable.placehoder_episodes)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .override(1280, 720)
                .into(binding.epcover);

        // Each bind discards the previous rewardedAd and starts a fresh load, so the field holds
        // the ad from the most recent bind. The load callbacks are empty, so a failed load is
        // silent and showAdmobReward later finds the ad not loaded.
        rewardedAd =
                new RewardedAd(context, adConfig.loadSettings().adUnitIdRewarded);
        RewardedAdLoadCallback adLoadCallback =
                new RewardedAdLoadCallback() {
                    @Override
                    public void onRewardedAdLoaded() {
                        // Ad successfully loaded.
                    }

                    @Override
                    public void onRewardedAdFailedToLoad(LoadAdError loadAdError) {

                    }
                };
        rewardedAd.loadAd(new AdRequest.Builder().build(), adLoadCallback);

        // Prepares the network named by defaultNetwork before any tap. "Auto" prepares every
        // network because showRandomAdReward may pick any of them. Unity and Appodeal are
        // initialised only when their key is non-null. Any other value prepares nothing beyond the
        // AdMob ad above. The casts require context to be the IxvaRiaMainPlayer activity, or they
        // throw ClassCastException.
        if ("StartApp".equals(adConfig.loadSettings().defaultNetwork)) {
            startAppAd = new StartAppAd(context);
        } else if ("UnityAds".equals(adConfig.loadSettings().defaultNetwork)) {
            if (adConfig.loadSettings().unityGameId != null) {
                UnityAds.initialize((IxvaRiaMainPlayer) context, adConfig.loadSettings().unityGameId, false);
            }
        } else if ("Facebook".equals(adConfig.loadSettings().defaultNetwork)) {
            // Binds happen repeatedly, so the earlier instance is destroyed before the field is
            // overwritten.
            if (rewardedVideoAd != null) rewardedVideoAd.destroy();
            rewardedVideoAd = new RewardedVideoAd(context, adConfig.loadSettings().adUnitIdFacebookRewarded);
        } else if ("Appodeal".equals(adConfig.loadSettings().defaultNetwork)) {
            if (adConfig.loadSettings().adUnitIdAppodealRewarded != null) {
                Appodeal.initialize((IxvaRiaMainPlayer) context, adConfig.loadSettings().adUnitIdAppodealRewarded, Appodeal.REWARDED_VIDEO);
            }
        } else if ("Auto".equals(adConfig.loadSettings().defaultNetwork)) {
            if (rewardedVideoAd != null) rewardedVideoAd.destroy();
            rewardedVideoAd = new RewardedVideoAd(context, adConfig.loadSettings().adUnitIdFacebookRewarded);
            if (adConfig.loadSettings().unityGameId != null) {
                UnityAds.initialize((IxvaRiaMainPlayer) context, adConfig.loadSettings().unityGameId, false);
            }
            startAppAd = new StartAppAd(context);
            if (adConfig.loadSettings().adUnitIdAppodealRewarded != null) {
                Appodeal.initialize((IxvaRiaMainPlayer) context, adConfig.loadSettings().adUnitIdAppodealRewarded, Appodeal.REWARDED_VIDEO);
            }
        }


        binding.eptitle.setText(episode.episodeName);
        // Shows the number with a trailing dash, e.g. episode "5" becomes "5 -".
        binding.epnumber.setText(episode.episodeNumber + " -");
        binding.epoverview.setText(episode.overview);

        // The lambda captures episode and the bind-time position; using that fixed position later
        // is what the RecyclerView lint suppression on the parameter allows.
        binding.episodeLayoutContainer.setOnClickListener((view -> {
            ((EpisodeViewHolder) holder).onEpisodeClick(episode, position, view);
        }));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                      int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        EpisodeItemBaseBinding itemBinding =
                EpisodeItemBaseBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);

        return new EpisodeViewHolder(itemBinding);
    }

    /**
     * Holds one row's binding and all tap and ad logic; as an inner class it reads and writes the
     * adapter's shared fields directly.
     */
    public class EpisodeViewHolder extends RecyclerView.ViewHolder {
        public final EpisodeItemBaseBinding binding;

        // Outer adapter, reached from RewardCallback
        final EpisodeAdapter adapter = EpisodeAdapter.this;

        public EpisodeViewHolder(@NonNull EpisodeItemBaseBinding itemBinding) {
            super(itemBinding.getRoot());
            binding = itemBinding;
        }

        /**
         * Chooses one of five outcomes from the premium flag, the view model's window index and
         * watchAdsToUnlock, tested in order so the first match wins. For example, index 0 with
         * premium 1 and watchAdsToUnlock 1 fails the first test (index not 1), the second (premium
         * not 0) and the third (flag not 0), then matches the fourth and plays.
         */
        public void onEpisodeClick(EpisodeInfo episode, int position, View view) {
            // An empty list stops here, which keeps every videos.get(0) below, including those in
            // the ad callbacks reached through the dialog, within range.
            if (episode.videos.isEmpty()) {
                AppUtils.showNoStreamAvailable(context);
            } else {
                // The only branch that loads tokens before playing.
                if (((PlayerViewModel) player.getViewModel()).getWindowIndex() == 1 && userConfig.loadUser().premium == 1) {
                    downloadHelper.loadTokens();
                    ((IxvaRiaMainPlayer) playerHost).onEpisodeSelected(true);
                    // The title is chained from "S0", seasonNumber, "E", the episode number, " : "
                    // and the name. Integer.parseInt throws NumberFormatException for a
                    // non-numeric episodeNumber before anything plays.
                    playbackRequest = StreamItem.create(
                            serieTmdbId,
                            null,
                            episode.videos.get(0).server, "1", DialogUtils.newBuilder("S0").append(seasonNumber).append("E").append(episode.episodeNumber).append(" : ").append(episode.episodeName).toString(),
                            episode.videos.get(0).link,
                            episode.stillPath,
                            null,
                            Integer.parseInt(episode.episodeNumber),
                            seasonNumber,
                            String.valueOf(episode.tmdbId),
                            seasonId,
                            episode.episodeName,
                            seasonName,
                            position,
                            String.valueOf(episode.tmdbId), null,
                            player.getViewModel().getPositionText());
                    player.play(playbackRequest);
                } else if (adConfig.loadSettings().watchAdsToUnlock == 1 && ((PlayerViewModel) player.getViewModel()).getWindowIndex() != 1 && userConfig.loadUser().premium == 0) {
                    //Show Dialog
                    final Dialog dialog = new Dialog(context);
                    // Builds the unlock dialog from the watch_to_unlock layout with no title
                    // feature; the params get WRAP_CONTENT sizes and are applied to the window
                    // after show().
                    final WindowManager.LayoutParams lp =
                            DialogUtils.createLayoutParams(Color.TRANSPARENT,

                                    (DialogUtils.setupDialog(dialog, Window.FEATURE_NO_TITLE, R.layout.watch_to_unlock, false)));
                    DialogUtils.copyAttributes(dialog, lp);
                    lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
                    lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                    // Starts the configured network's ad; playback then waits for that network's
                    // reward callback, not this click.
                    dialog.findViewById(R.id.view_watch_ads_to_play).setOnClickListener(v -> {
                        onRewardDialogChoice(episode, position, dialog, v);
                    });
                    // Opens settings and closes the dialog without playing.
                    dialog.findViewById(R.id.text_view_go_pro).setOnClickListener(v -> {
                        context.startActivity(new Intent(context, SettingsActivity.class));
                        dialog.dismiss();
                    });
                    dialog.findViewById(R.id.bt_close).setOnClickListener(v -> {
                        dialog.dismiss();
                    });
                    dialog.show();
                    dialog.getWindow().setAttributes(lp);
                } else if (adConfig.loadSettings().watchAdsToUnlock == 0 &&
                        ((PlayerViewModel) player.getViewModel()).getWindowIndex() == 0) {
                    ((IxvaRiaMainPlayer) playerHost).onEpisodeSelected(true);
                    // Reached when ads are not required and the window index is 0, whatever the
                    // premium flag; it makes the same request as the first branch but loads no
                    // tokens.
                    playbackRequest = StreamItem.create(
                            serieTmdbId,
                            null,
                            episode.videos.get(0).server, "1", DialogUtils.newBuilder("S0").append(seasonNumber).append("E").append(episode.episodeNumber).append(" : ").append(episode.episodeName).toString(),
                            episode.videos.get(0).link,
                            episode.stillPath,
                            null,
                            Integer.parseInt(episode.episodeNumber),
                            seasonNumber,
                            String.valueOf(episode.tmdbId),
                            seasonId,
                            episode.episodeName,
                            seasonName,
                            position,
                            String.valueOf(episode.tmdbId), null,
                            player.getViewModel().getPositionText());
                    player.play(playbackRequest);
                } else if (userConfig.loadUser().premium.equals(1) && ((PlayerViewModel) player.getViewModel()).getWindowIndex() == 0) {
                    ((IxvaRiaMainPlayer) playerHost).onEpisodeSelected(true);
                    // Reached with index 0 only when the branches above failed, which here means a
                    // premium user and watchAdsToUnlock not 0, so such a user plays without an ad.
                    playbackRequest = StreamItem.create(
                            serieTmdbId,
                            null,
                            episode.videos.get(0).server, "1", DialogUtils.newBuilder("S0").append(seasonNumber).append("E").append(episode.episodeNumber).append(" : ").append(episode.episodeName).toString(),
                            episode.videos.get(0).link,
                            episode.stillPath,
                            null,
                            Integer.parseInt(episode.episodeNumber),
                            seasonNumber,
                            String.valueOf(episode.tmdbId),
                            seasonId,
                            episode.episodeName,
                            seasonName,
                            position,
                            String.valueOf(episode.tmdbId), null,
                            player.getViewModel().getPositionText());
                    player.play(playbackRequest);
                } else {
                    // Reached, for example, at index 1 by a non-premium user, and at index 2 by a
                    // premium user or whenever watchAdsToUnlock is not 1.
                    AppUtils.showNoStreamAvailable(context);
                }
            }
        }

        /**
         * Plays with no gating; the StartApp video listener calls it, and it builds the same
         * request as the tap branches.
         */
        public void playEpisode(EpisodeInfo episode, int position) {

            ((IxvaRiaMainPlayer) playerHost).onEpisodeSelected(true);
            ((IxvaRiaMainPlayer) playerHost).onEpisodeSelected(true);
            playbackRequest = StreamItem.create(
                    serieTmdbId,
                    null,
                    episode.videos.get(0).server, "1", DialogUtils.newBuilder("S0").append(seasonNumber).append("E").append(episode.episodeNumber).append(" : ").append(episode.episodeName).toString(),
                    episode.videos.get(0).link,
                    episode.stillPath,
                    null,
                    Integer.parseInt(episode.episodeNumber),
                    seasonNumber,
                    String.valueOf(episode.tmdbId),
                    seasonId,
                    episode.episodeName,
                    seasonName,
                    position,
                    String.valueOf(episode.tmdbId), null,
                    player.getViewModel().getPositionText());
            player.play(playbackRequest);
        }


        /**
         * Matches the network name exactly and case-sensitively. A null or unrecognised name shows
         * no ad, yet the dialog is still dismissed. "Admob" relies on the rewardedAd that every
         * bind loads, since the bind-time preparation chain has no case for it.
         */
        public void onRewardDialogChoice(EpisodeInfo episode, int position, Dialog dialog, View view) {

            String adNetwork = adConfig.loadSettings().defaultNetwork;

            if ("StartApp".equals(adNetwork)) {
                showStartAppReward(episode, position);
            } else if ("UnityAds".equals(adNetwork)) {
                showUnityReward(episode, position);
            } else if ("Admob".equals(adNetwork)) {
                showAdmobReward(episode, position);
            } else if ("Facebook".equals(adNetwork)) {
                showFacebookReward(episode, position);
            } else if ("Appodeal".equals(adNetwork)) {
                showAppodealReward(episode, position);
            } else if ("Auto".equals(adNetwork)) {
                showRandomAdReward(episode, position);
            }

            // Dismissed as soon as the show call returns; the ad's own callbacks decide later
            // whether to play.
            dialog.dismiss();
        }

        /**
         * Shows the current rewardedAd only once it has loaded; otherwise the call does nothing
         * and no message appears. Playback happens in onUserEarnedReward, not when the ad closes.
         */
        public final void showAdmobReward(EpisodeInfo episode, int position) {
            if (rewardedAd.isLoaded()) {
                RewardedAdCallback adCallback = new RewardedAdCallback() {

                    @Override
                    public void onRewardedAdClosed() {
                        // A shown AdMob ad is single-use, so closing replaces it with a new
                        // instance and starts its load for the next tap.
                        rewardedAd =
                                new RewardedAd(context, adConfig.loadSettings().adUnitIdRewarded);
                        RewardedAdLoadCallback adLoadCallback =
                                new RewardedAdLoadCallback() {
                                    @Override
                                    public void onRewardedAdLoaded() {
                                        // Ad successfully loaded.
                                    }

                                    @Override
                                    public void onRewardedAdFailedToLoad(LoadAdError loadAdError) {

                                    }
                                };
                        rewardedAd.loadAd(new AdRequest.Builder().build(), adLoadCallback);
                    }

                    @Override
                    public void onUserEarnedReward(@NonNull RewardItem reward) {

                        ((IxvaRiaMainPlayer) playerHost).onEpisodeSelected(true);

                        // Runs only once the reward is earned; the request matches the direct-play
                        // branches.
                        playbackRequest = StreamItem.create(
                                serieTmdbId,
                                null,
                                episode.videos.get(0).server, "1", DialogUtils.newBuilder("S0").append(seasonNumber).append("E").append(episode.episodeNumber).append(" : ").append(episode.episodeName).toString(),
                                episode.videos.get(0).link,
                                episode.stillPath,
                                null,
                                Integer.parseInt(episode.episodeNumber),
                                seasonNumber,
                                String.valueOf(episode.tmdbId),
                                seasonId,
                                episode.episodeName,
                                seasonName,
                                position,
                                String.valueOf(episode.tmdbId), null,
                                player.getViewModel().getPositionText());
                        player.play(playbackRequest);
                    }

                    @Override
                    public void onRewardedAdFailedToShow(AdError adError) {
                        super.onRewardedAdFailedToShow(adError);
                        AppUtils.showAdError(context);
                    }

                    @Override
                    public void onRewardedAdOpened() {
                        // Ad opened.

                    }
                };
                rewardedAd.show((IxvaRiaMainPlayer) context, adCallback);
            }
        }

        /**
         * Calls Appodeal.show and then registers a RewardCallback that plays the episode when the
         * video finishes. Appodeal is initialised during binding only for the Appodeal and Auto
         * networks, and only with a non-null key.
         */
        public final void showAppodealReward(EpisodeInfo episode, int position) {
            Appodeal.show((IxvaRiaMainPlayer) context, Appodeal.REWARDED_VIDEO);
            Appodeal.setRewardedVideoCallbacks(new RewardCallback(this, episode, position));
        }

        /**
         * Picks one of five networks with equal odds, since nextInt(5) returns 0 to 4; e.g. 2
         * selects AdMob. Case 4 repeats the calls of showAppodealReward, and default runs only if
         * that bound changes. A draw of 2 with no AdMob ad loaded shows nothing.
         */
        public final void showRandomAdReward(EpisodeInfo episode, int position) {
            random = new Random();
            int number = random.nextInt(5);

            switch (number) {
                case 0:
                    showStartAppReward(episode, position);
                    break;
                case 1:
                    showUnityReward(episode, position);
                    break;
                case 2:
                    showAdmobReward(episode, position);
                    break;
                case 3:
                    showFacebookReward(episode, position);
                    break;
                case 4:
                    Appodeal.show((IxvaRiaMainPlayer) context, Appodeal.REWARDED_VIDEO);
                    Appodeal.setRewardedVideoCallbacks(new RewardCallback(this, episode, position));
                    break;
                default:
                    showAdmobReward(episode, position);
                    break;

            }
        }


        /**
         * Each call destroys any earlier Facebook ad, creates a new one and loads it. The ad is
         * shown from onAdLoaded and plays the episode from onRewardedVideoCompleted. A load or
         * show error produces the ad error message.
         */
        public final void showFacebookReward(EpisodeInfo episode, int position) {
            if (rewardedVideoAd != null) rewardedVideoAd.destroy();
            rewardedVideoAd = new RewardedVideoAd(context, adConfig.loadSettings().adUnitIdFacebookRewarded);
            // Set listeners for the Rewarded Video Ad
            RewardedVideoAdListener rewardedVideoAdListener = new RewardedVideoAdListener() {
                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }

                @Override
                public void onRewardedVideoCompleted() {
                    ((IxvaRiaMainPlayer) playerHost).onEpisodeSelected(true);
                    playbackRequest = StreamItem.create(
                            serieTmdbId,
                            null,
                            episode.videos.get(0).server, "1", DialogUtils.newBuilder("S0").append(seasonNumber).append("E").append(episode.episodeNumber).append(" : ").append(episode.episodeName).toString(),
                            episode.videos.get(0).link,
                            episode.stillPath,
                            null,
                            Integer.parseInt(episode.episodeNumber),
                            seasonNumber,
                            String.valueOf(episode.tmdbId),
                            seasonId,
                            episode.episodeName,
                            seasonName,
                            position,
                            String.valueOf(episode.tmdbId), null,
                            player.getViewModel().getPositionText());
                    player.play(playbackRequest);
                }

                @Override
                public void onRewardedVideoClosed() {

                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Shows the ad as soon as loading finishes, with no further user action.
                    rewardedVideoAd.show();
                }

                @Override
                public void onError(Ad ad, com.facebook.ads.AdError adError) {
                    AppUtils.showAdError(context);
                }
            };

            // Load the rewarded video ad
            rewardedVideoAd.loadAd(
                    rewardedVideoAd.buildLoadAdConfig()
                            .withAdListener(rewardedVideoAdListener)
                            .withFailOnCacheFailureEnabled(true)
                            .build());
        }

        /**
         * Creates a fresh StartAppAd, overwriting the one from binding, and registers playEpisode
         * as its video-completed listener. It then loads a rewarded video and shows it on arrival.
         * A failed load shows the no-stream message rather than the ad error message the other
         * networks use.
         */
        public final void showStartAppReward(EpisodeInfo episode, int position) {
            startAppAd = new StartAppAd(context);

            startAppAd.setVideoListener(() -> {
                playEpisode(episode, position);

            });
            startAppAd.loadAd(StartAppAd.AdMode.REWARDED_VIDEO, new AdEventListener() {
                @Override
                public void onReceiveAd(com.startapp.sdk.adsbase.Ad ad) {
                    startAppAd.showAd();
                }

                @Override
                public void onFailedToReceiveAd(com.startapp.sdk.adsbase.Ad ad) {

                    AppUtils.showNoStreamAvailable(context);
                }
            });
        }

        /**
         * Initialises Unity on every call and shows the "rewardedVideo" placement only if it is
         * ready. When it is not ready nothing is shown, but the listener below is still added.
         * That placement name must match the one checked in onUnityAdsFinish.
         */
        public final void showUnityReward(EpisodeInfo episode, int position) {
            UnityAds.initialize((IxvaRiaMainPlayer) context, adConfig.loadSettings().unityGameId, false);
            if (UnityAds.isReady()) {
                UnityAds.show((IxvaRiaMainPlayer) context, "rewardedVideo");
            }
            UnityAds.addListener(new IUnityAdsListener() {
                @Override
                public void onUnityAdsReady(String s) {
                }

                @Override
                public void onUnityAdsStart(String s) {

                }

                // This ad's end removes the listener; only a completed one plays the episode.
                @Override
                public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
                    if (!"rewardedVideo".equals(s)) return;
                    UnityAds.removeListener(this);
                    if (finishState != UnityAds.FinishState.COMPLETED) return;
                    ((IxvaRiaMainPlayer) playerHost).onEpisodeSelected(true);
                    playbackRequest = StreamItem.create(
                            serieTmdbId,
                            null,
                            episode.videos.get(0).server, "1", DialogUtils.newBuilder("S0").append(seasonNumber).append("E").append(episode.episodeNumber).append(" : ").append(episode.episodeName).toString(),
                            episode.videos.get(0).link,
                            episode.stillPath,
                            null,
                            Integer.parseInt(episode.episodeNumber),
                            seasonNumber,
                            String.valueOf(episode.tmdbId),
                            seasonId,
                            episode.episodeName,
                            seasonName,
                            position,
                            String.valueOf(episode.tmdbId), null,
                            player.getViewModel().getPositionText());
                    player.play(playbackRequest);
                }

                @Override
                public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String message) {
                    // Shows the ad error message; only onUnityAdsFinish removes the listener, so
                    // it stays registered after an error.
                    AppUtils.showAdError(context);
                }
            });
        }
    }

}
