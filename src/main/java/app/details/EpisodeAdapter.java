/*
 * Shows a season's episodes in a RecyclerView and decides, on each tap, whether an episode plays
 * directly, needs a watched rewarded ad, or needs a subscription. A row tap goes to onPlayClicked,
 * which calls launchPlayer or opens the subscribe dialog; there onAdChoiceClicked picks an ad
 * network from settings, and that network's reward callback calls launchPlayer. launchPlayer
 * starts the player activity with a StreamItem and writes a History row on an I/O thread. The ad
 * objects are adapter fields that binding replaces, so a show method uses whatever the latest bind
 * or reload created, and context must be an AnimeDetailsActivity for the ad casts.
 */
package app.details;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.appodeal.ads.Appodeal;
import com.ixvaria.data.local.entity.Download;
import com.ixvaria.data.local.entity.History;
import com.ixvaria.ui.animes.AnimeDetailsActivity;
import com.ixvaria.ui.player.activities.IxvaRiaMainPlayer;
import com.ixvaria.ui.settings.SettingsActivity;
import com.facebook.ads.Ad;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.pixteradria.mob.R;
import com.startapp.sdk.adsbase.StartAppAd;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import app.data.episode.EpisodeInfo;
import app.data.playback.StreamItem;
import app.databinding.EpisodeItemBaseBinding;
import app.prefs.SettingsPrefs;
import app.prefs.TokenPrefs;
import app.prefs.UserPrefs;
import app.repository.DownloadRepository;
import app.util.AppUtils;
import app.util.DecorationUtils;
import app.util.NetworkUtils;
import common.support.DialogUtils;

import java.util.List;
import java.util.Random;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class EpisodeAdapter extends RecyclerView.Adapter {

    /**
     * Not set by the constructor; while null the list shows no rows.
     */
    public List<EpisodeInfo> items;
    /**
     * Collects the background inserts for history rows here and for download rows in
     * DownloadCallback.
     */
    public CompositeDisposable disposables = new CompositeDisposable();
    public String serieId, season, serieTitle, serieImage, serieName;
    public int serieType;
    public SharedPreferences preferences;
    public DownloadRepository detailsRepository;
    /**
     * Replaced with a freshly loading ad on every bind and after each AdMob ad closes;
     * showAdmobRewarded uses whichever instance is current.
     */
    public RewardedAd rewardedAd;
    public SettingsPrefs settingsRepository;
    public UserPrefs userRepository;
    /**
     * Its loadTokens is called only on the premium path for serieType 1, just before launchPlayer.
     */
    public TokenPrefs playerLauncher;
    /**
     * Holds only the most recent launch and is overwritten each time; saveHistory is handed its
     * own entry.
     */
    public History history;
    public String userId;
    /**
     * Replaced when binding with the StartApp or Auto network and again on each
     * showStartAppRewarded call.
     */
    public StartAppAd startAppAd;
    /**
     * Created only when binding with the Facebook or Auto network; stays null otherwise.
     */
    public RewardedVideoAd facebookAd;
    /**
     * Replaced on each random ad pick.
     */
    public Random random;
    /**
     * Must be an AnimeDetailsActivity, since the ad code casts it to one.
     */
    public Context context;


    /**
     * items is left null here and must be assigned before any rows can appear.
     */
    public EpisodeAdapter(String serieId, String season, String serieTitle,
                          String serieImage, SharedPreferences preferences,
                          UserPrefs userRepository, SettingsPrefs settingsRepository,
                          DownloadRepository detailsRepository,
                          String serieName, int serieType, TokenPrefs playerLauncher,
                          Context context, String userId) {
        this.serieId = serieId;
        this.season = season;
        this.serieTitle = serieTitle;
        this.serieImage = serieImage;
        this.preferences = preferences;
        this.userRepository = userRepository;
        this.settingsRepository = settingsRepository;
        this.detailsRepository = detailsRepository;
        this.serieName = serieName;
        this.serieType = serieType;
        this.playerLauncher = playerLauncher;
        this.userId = userId;
        this.context = context;
    }


    @Override
    public int getItemCount() {
        // Returning zero while items is null keeps onBindViewHolder, which calls items.get, from
        // running.
        return items == null ? 0 : items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        EpisodeItemBaseBinding binding = EpisodeItemBaseBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new EpisodeViewHolder(binding);
    }


    /**
     * Inner rather than static, so it reads the adapter's preferences, settings and context
     * directly.
     */
    public class EpisodeViewHolder extends RecyclerView.ViewHolder {

        public final EpisodeItemBaseBinding binding;

        // Enclosing adapter, for listeners declared outside this class
        public final EpisodeAdapter adapter = EpisodeAdapter.this;


        public EpisodeViewHolder(EpisodeItemBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }


        /**
         * Rules in order: serieType 1 with premium 1 plays at once. With watchAdsToUnlock 1, a
         * non-1 type without premium gets the ad dialog. With watchAdsToUnlock 0, or with
         * premium 1, type 0 plays. Anything else shows the subscribe message, for example
         * type 1 without premium.
         */
        public void onPlayClicked(EpisodeInfo episode, int position, View view) {
            // The Wi-Fi check is opt-in: wifi_check defaults to false, and even when it is set,
            // only a mobile-data connection blocks playback.
            if (preferences.getBoolean("wifi_check", false) && NetworkUtils.isOnMobileData(context)) {
                AppUtils.showWifiWarning(context);
            } else if (episode.videos == null || episode.videos.isEmpty()) {
                AppUtils.showNoStreamAvailable(context);
            } else {

                // Premium users of serieType 1 skip all ad rules; tokens are loaded before the
                // player starts.
                if (serieType == 1 && userRepository.loadUser().premium == 1) {
                    playerLauncher.loadTokens();
                    launchPlayer(episode, position);
                } else {

                    if (settingsRepository.loadSettings().watchAdsToUnlock == 1) {
                        if (serieType != 1 && userRepository.loadUser().premium == 0) {
                            showSubscribeDialog(episode, position);
                            return;
                        }
                    }

                    // With watchAdsToUnlock 0, serieType 0 and premium 0, the two checks above
                    // fail and this branch plays without an ad.
                    if (settingsRepository.loadSettings().watchAdsToUnlock == 0) {
                        if (serieType == 0) {
                            launchPlayer(episode, position);
                            return;
                        }
                    }


                    // Reached with watchAdsToUnlock 1 too: serieType 0 with premium 1 skips the
                    // dialog above and plays here.
                    if (userRepository.loadUser().premium == 1) {
                        if (serieType == 0) {
                            launchPlayer(episode, position);
                            return;
                        }
                    }

                    // For example serieType 2 with premium 1 and watchAdsToUnlock 0 matches none
                    // of the branches above and ends here.
                    AppUtils.showPremiumRequired(context);

                }
            }
        }

        /**
         * Offers three choices in a full-width dialog anchored to the bottom: watch an ad, which
         * hands this dialog to onAdChoiceClicked so it can be dismissed there, go to
         * SettingsActivity, or close.
         */
        public final void showSubscribeDialog(EpisodeInfo episode, int position) {
            Dialog dialog = new Dialog(context);
            WindowManager.LayoutParams params = DialogUtils.createLayoutParams(Color.TRANSPARENT,
                    DialogUtils.setupDialog(dialog, Window.FEATURE_NO_TITLE, R.layout.dialog_subscribe, false));
            DialogUtils.copyAttributes(dialog, params);
            // Gravity and size are changed after createLayoutParams and only take effect through
            // the setAttributes call after show().
            params.gravity = Gravity.BOTTOM;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialog.findViewById(R.id.view_watch_ads_to_play).
                    setOnClickListener(v -> onAdChoiceClicked(episode, position, dialog, v));

            dialog.findViewById(R.id.text_view_go_pro).setOnClickListener(v -> {
                Intent intent = new Intent(context, SettingsActivity.class);
                context.startActivity(intent);
                dialog.dismiss();
            });

            dialog.findViewById(R.id.bt_close).setOnClickListener(v -> dialog.dismiss());
            dialog.show();
            dialog.getWindow().setAttributes(params);
        }


        /**
         * The match on defaultNetwork is exact and case-sensitive; any other value, including
         * null, starts no ad, but the dialog is still dismissed.
         */
        public void onAdChoiceClicked(EpisodeInfo episode, int position, Dialog dialog, View v) {
            String adNetwork = settingsRepository.loadSettings().defaultNetwork;
            if ("StartApp".equals(adNetwork)) {
                showStartAppRewarded(episode, position);
            } else if ("UnityAds".equals(adNetwork)) {
                showUnityRewarded(episode, position);
            } else if ("Admob".equals(adNetwork)) {
                showAdmobRewarded(episode, position);
            } else if ("Facebook".equals(adNetwork)) {
                showFacebookRewarded(episode, position);
            } else if ("Auto".equals(adNetwork)) {
                showRandomRewarded(episode, position);
            }
            // The dialog closes right after the ad request starts; the reward callbacks reach
            // launchPlayer without it.
            dialog.dismiss();
        }
    }


    /**
     * Called from launchPlayer with the entry it built; throws on insert failure.
     */
    public void saveHistory(History history) throws Throwable {
        detailsRepository.historyDao.insert(history);
    }


    /**
     * Shows the ad loaded by the latest bind or reload; if it has not finished loading, the tap
     * does nothing and no message appears.
     */
    public final void showAdmobRewarded(EpisodeInfo episode, int position) {
        if (rewardedAd.isLoaded()) {
            RewardedAdCallback adCallback = new RewardedAdCallback() {
                @Override
                public void onRewardedAdOpened() {
                }

                @Override
                public void onRewardedAdClosed() {
                    // Starts loading a replacement ad as soon as this one closes, so a later tap
                    // can find one ready.
                    rewardedAd = new RewardedAd(context, settingsRepository.loadSettings().adUnitIdRewarded);
                    RewardedAdLoadCallback adLoadCallback = new AdLoadCallback(EpisodeAdapter.this);
                    rewardedAd.loadAd(new AdRequest.Builder().build(), adLoadCallback);
                }

                @Override
                public void onUserEarnedReward(@NonNull RewardItem reward) {
                    // Playback starts only when the reward is earned; closing early just triggers
                    // the reload.
                    launchPlayer(episode, position);
                }

                @Override
                public void onRewardedAdFailedToShow(AdError adError) {
                    super.onRewardedAdFailedToShow(adError);
                    AppUtils.showAdError(context);
                }
            };
            // The cast throws ClassCastException unless context is an AnimeDetailsActivity.
            rewardedAd.show((AnimeDetailsActivity) context, adCallback);
        }
    }

    /**
     * Loads a fresh Facebook ad on each call and shows it once loaded. facebookAd is non-null here
     * because binding creates it for Facebook and Auto, the only two settings that route here.
     */
    public final void showFacebookRewarded(EpisodeInfo episode, int position) {
        facebookAd.loadAd(facebookAd.buildLoadAdConfig().withAdListener(new RewardedVideoAdListener() {
            @Override
            public void onError(Ad ad, com.facebook.ads.AdError adError) {
                AppUtils.showAdError(context);
            }

            @Override
            public void onAdLoaded(Ad ad) {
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
                // Play starts when the rewarded video completes, not when it is closed.
                launchPlayer(episode, position);

            }

            @Override
            public void onRewardedVideoClosed() {
            }
        }).withFailOnCacheFailureEnabled(true).build());

    }


    /**
     * Builds a new StartAppAd on each call, overwriting the one made during binding; its video
     * listener launches the player, and the ad is shown once received.
     */
    public final void showStartAppRewarded(EpisodeInfo episode, int position) {
        startAppAd = new StartAppAd(context);
        startAppAd.setVideoListener(() -> launchPlayer(episode, position));
        startAppAd.loadAd(StartAppAd.AdMode.REWARDED_VIDEO, new com.startapp.sdk.adsbase.adlisteners.AdEventListener() {
            @Override
            public void onReceiveAd(@NonNull com.startapp.sdk.adsbase.Ad ad) {
                startAppAd.showAd();
            }

            @Override
            public void onFailedToReceiveAd(com.startapp.sdk.adsbase.Ad ad) {
                AppUtils.showAdError(context);
            }
        });

    }

    // Picks one of the rewarded ad networks at random
    private void showRandomRewarded(EpisodeInfo episode, int position) {
        random = new Random();
        // nextInt(4) returns 0 to 3, one value per network; for example 2 selects AdMob, and the
        // default branch cannot be reached.
        int n = random.nextInt(4);
        switch (n) {
            case 0:
                showStartAppRewarded(episode, position);
                break;
            case 1:
                showUnityRewarded(episode, position);
                break;
            case 2:
                showAdmobRewarded(episode, position);
                break;
            case 3:
                showFacebookRewarded(episode, position);
                break;
            default:
                showAdmobRewarded(episode, position);
                break;
        }
    }


    /**
     * Initializes Unity Ads again on every call, then shows the rewardedVideo placement only if it
     * is ready; the listener is registered either way, after the show call.
     */
    public final void showUnityRewarded(EpisodeInfo episode, int position) {
        UnityAds.initialize((AnimeDetailsActivity) context, settingsRepository.loadSettings().unityGameId, false);
        if (UnityAds.isReady()) {
            UnityAds.show((AnimeDetailsActivity) context, "rewardedVideo");
        }

        UnityAds.addListener(new IUnityAdsListener() {
            @Override
            public void onUnityAdsReady(String placementId) {
            }

            @Override
            public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {
                // A skipped or failed ad earns nothing.
                if (!"rewardedVideo".equals(placementId)) return;
                // Removing the listener once its placement finishes keeps a later finish from
                // launching this episode again.
                UnityAds.removeListener(this);
                if (finishState == UnityAds.FinishState.COMPLETED) launchPlayer(episode, position);
            }

            @Override
            public void onUnityAdsError(UnityAds.UnityAdsError message, String placementId) {
                // Errors only show a message; the listener stays registered.
                AppUtils.showAdError(context);
            }

            @Override
            public void onUnityAdsStart(String placementId) {

            }
        });
    }


    public final void launchPlayer(EpisodeInfo episode, int position) {
        String title = serieTitle;
        // Integer.parseInt throws NumberFormatException if episodeNumber is not a plain integer.
        Integer episodeNumber = Integer.parseInt(episode.episodeNumber);
        String episodeName = episode.episodeName;
        String episodeTmdbId = String.valueOf(episode.tmdbId);
        String seasonNumber = season;
        String serieImg = serieImage;
        String image = episode.stillPath;
        // Only the first video is used; onPlayClicked has already ensured the list is non-empty.
        String server = episode.videos.get(0).server;
        // Season "2", episode "5" and name "Finale" give "S02E5 : Finale", used both as the player
        // title and in the history row.
        String videoTitle = "S0" + season + "E" + episode.episodeNumber + " : " + episode.episodeName;
        String videoLink = episode.videos.get(0).link;

        Intent playerIntent = new Intent(context, IxvaRiaMainPlayer.class);
        StreamItem item = StreamItem.create(serieId, null, server, "anime", videoTitle, videoLink, image, null, episodeNumber, seasonNumber, episodeTmdbId, title, episodeName, serieImg, position, episodeTmdbId, null, null);
        // The player activity receives the StreamItem under this extra key.
        playerIntent.putExtra("tubi_media_key", item);
        context.startActivity(playerIntent);
        History entry = history = new History(serieId, String.valueOf(episode.tmdbId), userId, videoTitle, episode.stillPath, videoLink);
        // The history write runs on an I/O thread after the player has been started, so playback
        // does not wait on it.
        disposables.add(Completable.fromAction(() -> saveHistory(entry))
                .subscribeOn(Schedulers.io())
                .subscribe());
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder creates only EpisodeViewHolder instances.
        EpisodeViewHolder holder = (EpisodeViewHolder) viewHolder;
        final EpisodeInfo episode = items.get(position);

        // Every bind replaces rewardedAd and starts a new load, so the AdMob ad shown for any row
        // is the one from the most recently bound row.
        rewardedAd = new RewardedAd(context, settingsRepository.loadSettings().adUnitIdRewarded);
        RewardedAdLoadCallback adLoadCallback = new ViewHolderLoadCallback(holder);
        rewardedAd.loadAd(new AdRequest.Builder().build(), adLoadCallback);

        // Prepares only the SDK for the configured network; Auto prepares all four of them.
        if ("StartApp".equals(settingsRepository.loadSettings().defaultNetwork)) {
            startAppAd = new StartAppAd(context);
        } else if ("UnityAds".equals(settingsRepository.loadSettings().defaultNetwork)) {
            // Unity is initialized here only when a game id is set.
            if (settingsRepository.loadSettings().unityGameId != null) {
                UnityAds.initialize((AnimeDetailsActivity) context, settingsRepository.loadSettings().unityGameId, false);
            }
        } else if ("Facebook".equals(settingsRepository.loadSettings().defaultNetwork)) {
            // The previous instance is destroyed before being replaced, so one Facebook ad is held
            // at a time.
            if (facebookAd != null) facebookAd.destroy();
            facebookAd = new RewardedVideoAd(context, settingsRepository.loadSettings().adUnitIdFacebookRewarded);
        } else if ("Appodeal".equals(settingsRepository.loadSettings().defaultNetwork)) {
            if (settingsRepository.loadSettings().adUnitIdAppodealRewarded != null) {
                Appodeal.initialize((AnimeDetailsActivity) context, settingsRepository.loadSettings().adUnitIdAppodealRewarded, Appodeal.REWARDED_VIDEO);
            }
        } else if ("Auto".equals(settingsRepository.loadSettings().defaultNetwork)) {
            if (facebookAd != null) facebookAd.destroy();
            facebookAd = new RewardedVideoAd(context, settingsRepository.loadSettings().adUnitIdFacebookRewarded);
            if (settingsRepository.loadSettings().unityGameId != null) {
                UnityAds.initialize((AnimeDetailsActivity) context, settingsRepository.loadSettings().unityGameId, false);
            }

            startAppAd = new StartAppAd(context);

            if (settingsRepository.loadSettings().adUnitIdAppodealRewarded != null) {
                Appodeal.initialize((AnimeDetailsActivity) context, settingsRepository.loadSettings().adUnitIdAppodealRewarded, Appodeal.REWARDED_VIDEO);
            }
        }


        // Built once per bind and handed to the download listener; with series "Show", season "1",
        // episode "4" and name "Dawn" its title is "Show : S01E4 : Dawn".
        Download download = new Download(String.valueOf(episode.episodeId), String.valueOf(episode.tmdbId),
                episode.stillPath, serieName + " : S0" + season + "E" + episode.episodeNumber + " : " + episode.episodeName, episode.link);


        DecorationUtils.loadImage(holder.binding.epcover, episode.stillPath);
        holder.binding.downloadEpisode.setOnClickListener(new DownloadClickListener(holder, episode, download));

        // Reads any saved resume entry for this episode off the main thread and delivers it to
        // ResumeProgressObserver on the main thread.
        detailsRepository.resumeDao.getMediaFromDatabaseById(String.valueOf(episode.tmdbId)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResumeProgressObserver(holder));

        holder.binding.eptitle.setText(episode.episodeName);
        holder.binding.epnumber.setText(episode.episodeNumber);
        holder.binding.epoverview.setText(episode.overview);

        // position is captured at bind time and later passed into the StreamItem by launchPlayer.
        holder.binding.episodeLayoutContainer.setOnClickListener(v -> holder.onPlayClicked(episode, position, v));
    }

}
