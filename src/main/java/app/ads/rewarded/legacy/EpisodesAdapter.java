/*
 * Binds a season's episodes to rows and decides, on each tap, whether an episode plays at once,
 * needs a rewarded ad, or is blocked. Each bind creates and loads a new AdMob rewarded ad and
 * prepares the network named by defaultNetwork. The ad objects are kept in shared adapter fields
 * that the static show methods and the listener classes read later. Playback goes through
 * startPlayback, which opens IxvaRiaMainPlayer with a StreamItem and saves a History entry off the
 * main thread, or through launchPlayer, which only opens the player. Ad calls that cast the
 * context need it to be a SerieDetailsActivity.
 */
package app.ads.rewarded.legacy;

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

import androidx.recyclerview.widget.RecyclerView;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.RewardedVideoCallbacks;
import com.ixvaria.data.local.entity.Download;
import com.ixvaria.data.local.entity.History;
import com.ixvaria.ui.player.activities.IxvaRiaMainPlayer;
import com.ixvaria.ui.seriedetails.SerieDetailsActivity;
import com.ixvaria.ui.settings.SettingsActivity;
import com.facebook.ads.RewardedVideoAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.pixteradria.mob.R;
import com.startapp.sdk.adsbase.StartAppAd;
import com.unity3d.ads.UnityAds;

import app.data.episode.EpisodeInfo;
import app.data.playback.StreamItem;
import app.databinding.EpisodeItemBaseBinding;
import app.prefs.SettingsPrefs;
import app.prefs.TokenPrefs;
import app.prefs.UserPrefs;

import app.repository.DownloadRepository;
import common.support.DialogUtils;
import app.util.AppUtils;
import app.util.DecorationUtils;
import app.util.NetworkUtils;

import java.util.List;
import java.util.Random;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class EpisodesAdapter extends RecyclerView.Adapter {
    /**
     * Assigned from outside after construction; a null list makes getItemCount return 0.
     */
    public List<EpisodeInfo> episodes;
    public String serieId;
    public UserPrefs appConfig;
    /**
     * Replaced on every bind and after each AdMob ad closes, so it holds whichever instance was
     * created last.
     */
    public RewardedAd admobRewardedAd;
    public DownloadRepository detailsRepository;
    public Context context;
    public StartAppAd startAppAd;
    public Random random;
    public RewardedVideoAd facebookRewardedAd;
    public History history;
    public String seasonNumber;
    public String serieTitle;
    public String profileId;
    public String serieImage;
    /**
     * Holds the history and download inserts started from this adapter and its listeners.
     */
    public CompositeDisposable disposables = new CompositeDisposable();
    public String seasonName;
    public SharedPreferences preferences;
    /**
     * Compared with 0 and 1 in handleEpisodeClick; a value of 1 limits playback to premium users.
     */
    public int sourceType;
    public SettingsPrefs remoteConfig;
    public TokenPrefs adHandler;

    /**
     * episodes is not set here; callers assign it before the adapter is attached.
     */
    public EpisodesAdapter(Context context, String serieId,
                           String seasonNumber, String serieImage,
                           String seasonName, int sourceType, SharedPreferences preferences,
                           UserPrefs appConfig, String serieTitle, SettingsPrefs remoteConfig,
                           TokenPrefs adHandler,
                           DownloadRepository detailsRepository, String profileId) {
        this.serieId = serieId;
        this.seasonNumber = seasonNumber;
        this.serieImage = serieImage;
        this.seasonName = seasonName;
        this.sourceType = sourceType;
        this.appConfig = appConfig;
        this.serieTitle = serieTitle;
        this.preferences = preferences;
        this.remoteConfig = remoteConfig;
        this.context = context;
        this.adHandler = adHandler;
        this.detailsRepository = detailsRepository;
        this.profileId = profileId;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        EpisodeItemBaseBinding binding = EpisodeItemBaseBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new EpisodeViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        if (episodes != null)
            return episodes.size();
        return 0;
    }

    public void saveHistory(History history) throws Throwable {
        detailsRepository.historyDao.insert(history);
    }

    /**
     * Static so that the ad listener classes can call it with the adapter they captured.
     */
    public static void startPlayback(EpisodesAdapter adapter, EpisodeInfo episodeInfo, int position) {
        String serieImage = adapter.serieImage;
        // episodeNumber must be a decimal integer string, or parseInt throws NumberFormatException
        // before anything opens.
        int episodeNumber = Integer.parseInt(episodeInfo.episodeNumber);
        String episodeName = episodeInfo.episodeName;
        String episodeTmdbId = String.valueOf(episodeInfo.tmdbId);
        String seasonNumber = adapter.seasonNumber;
        String seasonName = adapter.seasonName;
        String stillPath = episodeInfo.stillPath;
        // The first video entry supplies both server and link, so videos must hold at least one
        // item; handleEpisodeClick checks this before any path leads here.
        String server = episodeInfo.videos.get(0).server;
        // For seasonNumber "2", episodeNumber "7" and name "Pilot", this builds "S02E7 : Pilot".
        String videoTitle = new StringBuilder()
                .append("S0")
                .append(adapter.seasonNumber)
                .append("E")
                .append(episodeInfo.episodeNumber)
                .append(" : ")
                .append(episodeInfo.episodeName)
                .toString();
        String videoLink = episodeInfo.videos.get(0).link;
        // episodeTmdbId fills two argument slots, and position is the row index captured at bind
        // time.
        StreamItem streamItem = StreamItem.create(
                adapter.serieId,
                null,
                server,
                "1",
                videoTitle,
                videoLink,
                stillPath,
                null,
                episodeNumber,
                seasonNumber,
                episodeTmdbId,
                serieImage,
                episodeName,
                seasonName,
                position,
                episodeTmdbId,
                adapter.sourceType,
                adapter.serieTitle);
        // The player starts before the History row is scheduled, so the database write does not
        // delay playback.
        Intent playerIntent = new Intent(adapter.context, IxvaRiaMainPlayer.class);
        playerIntent.putExtra("tubi_media_key", streamItem);
        adapter.context.startActivity(playerIntent);
        History history = new History(
                adapter.serieId,
                String.valueOf(episodeInfo.tmdbId),
                adapter.profileId,
                videoTitle,
                episodeInfo.stillPath,
                videoLink);
        // saveHistory is handed this entry, so a later launch that replaces the field before the
        // insert runs does not change what is stored.
        adapter.history = history;
        // serieImage and the constant "1" are set on the entry before the insert is scheduled, so
        // they are part of the stored row.
        history.reserved2 = serieImage;
        history.reserved1 = "1";
        // subscribeOn(Schedulers.io()) moves the database write off the main thread, and its
        // Disposable joins the adapter's disposables.
        adapter.disposables.add(
                Completable.fromAction(
                        () -> adapter.saveHistory(history)
                ).subscribeOn(Schedulers.io()).subscribe()
        );
    }

    /**
     * Creates a fresh StartAppAd on each call, replacing the one made at bind;
     * StartAppRewardListener shows it once it loads.
     */
    public static void showStartAppAd(EpisodesAdapter adapter, EpisodeInfo episode, int position) {
        adapter.startAppAd = new StartAppAd(adapter.context);
        // The video listener calls launchPlayer, so a StartApp reward opens the player without
        // saving a History entry, unlike the AdMob, Unity, Facebook and Appodeal paths.
        adapter.startAppAd.setVideoListener(() -> {
            adapter.launchPlayer(episode, position);
        });
        StartAppRewardListener listener = new StartAppRewardListener(adapter);
        adapter.startAppAd.loadAd(StartAppAd.AdMode.REWARDED_VIDEO, listener);
    }

    /**
     * Initializes on every call and shows only if Unity Ads is already ready; either way a
     * listener is added that starts playback once the ad completes.
     */
    public static void showUnityAd(EpisodesAdapter adapter, EpisodeInfo episode, int position) {
        UnityAds.initialize((SerieDetailsActivity) adapter.context,
                adapter.remoteConfig.loadSettings().unityGameId, false);
        if (UnityAds.isReady()) {
            UnityAds.show((SerieDetailsActivity) adapter.context, "rewardedVideo");
        }
        UnityRewardListener listener = new UnityRewardListener(adapter, episode, position);

        UnityAds.addListener(listener);
    }

    /**
     * If the current ad has not finished loading, nothing is shown and no message appears;
     * playAfterAd still closes the dialog.
     */
    public static void showAdmobAd(EpisodesAdapter adapter, EpisodeInfo episode, int position) {
        if (adapter.admobRewardedAd.isLoaded()) {
            AdmobRewardCallback admobRewardCallback = new AdmobRewardCallback(adapter, episode, position);
            adapter.admobRewardedAd.show((SerieDetailsActivity) adapter.context, admobRewardCallback);
        }
    }

    /**
     * Only loads here: FacebookRewardListener.onAdLoaded shows the ad and onRewardedVideoCompleted
     * starts playback. facebookRewardedAd is created only by a bind whose defaultNetwork is
     * Facebook or Auto.
     */
    public static void showFacebookAd(EpisodesAdapter adapter, EpisodeInfo episode, int position) {
        FacebookRewardListener facebookRewardListener = new FacebookRewardListener(adapter, episode, position);
        adapter.facebookRewardedAd.loadAd(
                adapter.facebookRewardedAd
                        .buildLoadAdConfig()
                        .withAdListener(facebookRewardListener)
                        .withFailOnCacheFailureEnabled(true)
                        .build());
    }

    /**
     * Builds the same StreamItem and Intent as startPlayback but saves no History. Its only caller
     * is the StartApp video listener.
     */
    public void launchPlayer(EpisodeInfo episodeInfo, int position) {
        String serieImage = this.serieImage;
        int episodeNumber = Integer.parseInt(episodeInfo.episodeNumber);
        String episodeName = episodeInfo.episodeName;
        String episodeTmdbId = String.valueOf(episodeInfo.tmdbId);
        String seasonNumber = this.seasonNumber;
        String seasonName = this.seasonName;
        String stillPath = episodeInfo.stillPath;
        String server = episodeInfo.videos.get(0).server;
        String videoTitle = new StringBuilder()
                .append("S0")
                .append(this.seasonNumber)
                .append("E")
                .append(episodeInfo.episodeNumber)
                .append(" : ")
                .append(episodeInfo.episodeName)
                .toString();
        String videoLink = episodeInfo.videos.get(0).link;
        StreamItem streamItem = StreamItem.create(
                this.serieId,
                null,
                server,
                "1",
                videoTitle,
                videoLink,
                stillPath,
                null,
                episodeNumber,
                seasonNumber,
                episodeTmdbId,
                serieImage,
                episodeName,
                seasonName,
                position,
                episodeTmdbId,
                this.sourceType,
                this.serieTitle);
        Intent playerIntent = new Intent(this.context, IxvaRiaMainPlayer.class);
        playerIntent.putExtra("tubi_media_key", streamItem);
        this.context.startActivity(playerIntent);
    }

    /**
     * Runs for every row that is bound, so each scroll-in rebuilds the AdMob ad and repeats the
     * network setup for the whole adapter, not just for that row.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        EpisodeViewHolder holder = (EpisodeViewHolder) viewHolder;
        final EpisodeInfo episode = episodes.get(position);
        // LegacyRewardedLoadCallback receives the holder here, while the reload after an ad closes
        // uses AdmobLoadCallback.
        this.admobRewardedAd = new RewardedAd(context, remoteConfig.loadSettings().adUnitIdRewarded);
        LegacyRewardedLoadCallback adLoadCallback = new LegacyRewardedLoadCallback(holder);
        this.admobRewardedAd.loadAd(new AdRequest.Builder().build(), adLoadCallback);
        // Only the matching branch prepares its network, and an unknown defaultNetwork prepares
        // none. The AdMob ad above is created whatever the value.
        if ("StartApp".equals(this.remoteConfig.loadSettings().defaultNetwork)) {
            this.startAppAd = new StartAppAd(this.context);
        } else if ("UnityAds".equals(this.remoteConfig.loadSettings().defaultNetwork)) {
            if (this.remoteConfig.loadSettings().unityGameId != null) {
                UnityAds.initialize((SerieDetailsActivity) this.context,
                        this.remoteConfig.loadSettings().unityGameId,
                        false);
            }
        } else if ("Facebook".equals(this.remoteConfig.loadSettings().defaultNetwork)) {
            // Any Facebook ad from an earlier bind is destroyed before the new one replaces it.
            if (this.facebookRewardedAd != null) this.facebookRewardedAd.destroy();
            this.facebookRewardedAd = new RewardedVideoAd(
                    this.context, this.remoteConfig.loadSettings().adUnitIdFacebookRewarded);
        } else if ("Appodeal".equals(this.remoteConfig.loadSettings().defaultNetwork)) {
            if (this.remoteConfig.loadSettings().adUnitIdAppodealRewarded != null) {
                Appodeal.initialize((SerieDetailsActivity) this.context,
                        this.remoteConfig.loadSettings().adUnitIdAppodealRewarded,
                        Appodeal.REWARDED_VIDEO);
            }
        } else if ("Auto".equals(this.remoteConfig.loadSettings().defaultNetwork)) {
            // Auto prepares Facebook, Unity, StartApp and Appodeal; the AdMob ad is already
            // loading from above.
            if (this.facebookRewardedAd != null) this.facebookRewardedAd.destroy();
            this.facebookRewardedAd = new RewardedVideoAd(
                    this.context, this.remoteConfig.loadSettings().adUnitIdFacebookRewarded);
            if (this.remoteConfig.loadSettings().unityGameId != null) {
                UnityAds.initialize((SerieDetailsActivity) this.context,
                        this.remoteConfig.loadSettings().unityGameId,
                        false);
            }
            this.startAppAd = new StartAppAd(this.context);
            if (this.remoteConfig.loadSettings().adUnitIdAppodealRewarded != null) {
                Appodeal.initialize((SerieDetailsActivity) this.context,
                        this.remoteConfig.loadSettings().adUnitIdAppodealRewarded,
                        Appodeal.REWARDED_VIDEO);
            }
        }
        // Built on each bind from the episode, with a title in the same S0 pattern as the toast
        // and the player title. DownloadTaskListener.b adds the path later.
        final Download download = new Download(
                String.valueOf(episode.episodeId),
                String.valueOf(episode.tmdbId),
                episode.stillPath,
                serieTitle + " : S0" + seasonNumber + "E" + episode.episodeNumber + " : " + episode.episodeName,
                episode.link);


        DecorationUtils.loadImage(holder.binding.epcover, episode.stillPath);
        holder.binding.eptitle.setText(episode.episodeName);
        holder.binding.epnumber.setText(episode.episodeNumber);
        holder.binding.epoverview.setText(episode.overview);
        // The resume lookup runs on io and delivers to ResumeProgressObserver on the main thread,
        // which sets or hides this row's progress bar.
        this.detailsRepository.resumeDao.getResume(String.valueOf(episode.tmdbId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResumeProgressObserver(holder));

        // Listeners are set again on every bind, so a recycled holder acts on the episode and
        // position it now shows.
        holder.binding.downloadEpisode.setOnClickListener(new DownloadClickListener(holder, episode, download));
        holder.binding.episodeLayoutContainer.setOnClickListener(v -> {
            holder.handleEpisodeClick(episode, position, v);

        });
    }

    /**
     * An inner class, so EpisodesAdapter.this gives each holder and its listeners the adapter's
     * context, settings and ad fields.
     */
    public class EpisodeViewHolder extends RecyclerView.ViewHolder {
        public final EpisodeItemBaseBinding binding;

        public EpisodeViewHolder(EpisodeItemBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        // Gives the listeners outside this file access to the adapter that owns this holder.
        public EpisodesAdapter getAdapter() {
            return EpisodesAdapter.this;
        }

        /**
         * Picks the network from defaultNetwork; an unknown value shows no ad. The
         * dialog closes right after the request, without waiting for the ad result.
         */
        public void playAfterAd(final EpisodeInfo episode, final int position,
                                final Dialog dialog, View v) {
            String adNetwork = EpisodesAdapter.this.remoteConfig.loadSettings().defaultNetwork;
            if ("StartApp".equals(adNetwork)) {
                EpisodesAdapter.showStartAppAd(EpisodesAdapter.this, episode, position);
            } else if ("UnityAds".equals(adNetwork)) {
                EpisodesAdapter.showUnityAd(EpisodesAdapter.this, episode, position);
            } else if ("Admob".equals(adNetwork)) {
                EpisodesAdapter.showAdmobAd(EpisodesAdapter.this, episode, position);
            } else if ("Appodeal".equals(adNetwork)) {
                showAppodealAd(episode, position);
            } else if ("Facebook".equals(adNetwork)) {
                EpisodesAdapter.showFacebookAd(EpisodesAdapter.this, episode, position);
            } else if ("Auto".equals(adNetwork)) {
                showRandomAd(episode, position);
            }
            dialog.dismiss();
        }

        public final void showAppodealAd(final EpisodeInfo episode, final int position) {
            // show is called before the callbacks are registered. Only onRewardedVideoFinished
            // acts, starting playback with history.
            Appodeal.show((SerieDetailsActivity) EpisodesAdapter.this.context, Appodeal.REWARDED_VIDEO);
            Appodeal.setRewardedVideoCallbacks(new RewardedVideoCallbacks() {
                @Override
                public void onRewardedVideoLoaded(boolean b) {

                }

                @Override
                public void onRewardedVideoFailedToLoad() {

                }

                @Override
                public void onRewardedVideoShown() {

                }

                @Override
                public void onRewardedVideoShowFailed() {

                }

                @Override
                public void onRewardedVideoFinished(double v, String v1) {

                    EpisodesAdapter.startPlayback(EpisodesAdapter.this, episode, position);
                }

                @Override
                public void onRewardedVideoClosed(boolean b) {

                }

                @Override
                public void onRewardedVideoExpired() {

                }

                @Override
                public void onRewardedVideoClicked() {

                }
            });
        }

        /**
         * nextInt(4) yields 0 to 3, mapped as 0 StartApp, 1 Unity, 2 AdMob and 3 Facebook;
         * Appodeal is not among them.
         */
        public final void showRandomAd(final EpisodeInfo episode, final int position) {
            // A new Random is stored on the adapter on each call.
            EpisodesAdapter.this.random = new Random();
            int choice = EpisodesAdapter.this.random.nextInt(4);
            switch (choice) {
                case 3:
                    EpisodesAdapter.showFacebookAd(EpisodesAdapter.this, episode, position);
                    break;
                case 2:
                    EpisodesAdapter.showAdmobAd(EpisodesAdapter.this, episode, position);
                    break;
                case 1:
                    EpisodesAdapter.showUnityAd(EpisodesAdapter.this, episode, position);
                    break;
                case 0:
                    EpisodesAdapter.showStartAppAd(EpisodesAdapter.this, episode, position);
                    break;
                default:
                    EpisodesAdapter.showAdmobAd(EpisodesAdapter.this, episode, position);
                    break;
            }
        }


        /**
         * The checks run in order and the first match wins: Wi-Fi warning, no stream, premium on
         * sourceType 1, the subscribe dialog, free play, premium on sourceType 0, and otherwise
         * premium required. For example, sourceType 0 with watchAdsToUnlock 1 and premium 0 opens
         * the dialog, while sourceType 1 with premium 0 fails every check and ends at
         * showPremiumRequired.
         */
        public void handleEpisodeClick(final EpisodeInfo episode, final int position, View view) {
            // wifi_check defaults to false, so the warning appears only when that preference is
            // set and the device is on mobile data.
            if (EpisodesAdapter.this.preferences.getBoolean("wifi_check", false)
                    && NetworkUtils.isOnMobileData(EpisodesAdapter.this.context)) {
                AppUtils.showWifiWarning(EpisodesAdapter.this.context);
            } else if (episode.videos != null && !episode.videos.isEmpty()) {
                if (EpisodesAdapter.this.sourceType == 1
                        && EpisodesAdapter.this.appConfig.loadUser().premium.intValue() == 1) {

                    EpisodesAdapter.this.adHandler.loadTokens();
                    EpisodesAdapter.startPlayback(EpisodesAdapter.this, episode, position);
                    return;
                }
                if (EpisodesAdapter.this.remoteConfig.loadSettings().watchAdsToUnlock == 1
                        && EpisodesAdapter.this.sourceType != 1
                        && EpisodesAdapter.this.appConfig.loadUser().premium.intValue() == 0) {
                    this.showSubscribeDialog(episode, position);
                    return;
                }
                // With watchAdsToUnlock 0, sourceType 0 plays for every user, premium or not.
                if (EpisodesAdapter.this.remoteConfig.loadSettings().watchAdsToUnlock == 0
                        && EpisodesAdapter.this.sourceType == 0) {

                    EpisodesAdapter.startPlayback(EpisodesAdapter.this, episode, position);
                    return;
                }
                // With watchAdsToUnlock 1, premium users of sourceType 0 play here, because the
                // dialog branch above applies only when premium is 0.
                if (EpisodesAdapter.this.appConfig.loadUser().premium.intValue() == 1
                        && EpisodesAdapter.this.sourceType == 0) {
                    EpisodesAdapter.startPlayback(EpisodesAdapter.this, episode, position);
                    return;
                }
                AppUtils.showPremiumRequired(EpisodesAdapter.this.context);
            } else {
                AppUtils.showNoStreamAvailable(EpisodesAdapter.this.context);
            }
        }

        /**
         * Full-width dialog at the bottom with three choices: watch an ad, open SettingsActivity,
         * or close. The layout params are built before show and applied after it.
         */
        public final void showSubscribeDialog(final EpisodeInfo episode, final int position) {
            final Dialog dialog = new Dialog(EpisodesAdapter.this.context);
            Window window = DialogUtils.setupDialog(dialog, Window.FEATURE_NO_TITLE, R.layout.dialog_subscribe, false);
            WindowManager.LayoutParams layoutParams = DialogUtils.createLayoutParams(Color.TRANSPARENT, window);
            DialogUtils.copyAttributes(dialog, layoutParams);
            layoutParams.gravity = Gravity.BOTTOM;
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialog.findViewById(R.id.view_watch_ads_to_play).setOnClickListener(v -> playAfterAd(episode, position, dialog, v));
            dialog.findViewById(R.id.text_view_go_pro).setOnClickListener(
                    view -> {
                        EpisodesAdapter.this.context.startActivity(new Intent(EpisodesAdapter.this.context, SettingsActivity.class));
                        dialog.dismiss();
                    });
            dialog.findViewById(R.id.bt_close).setOnClickListener(v -> dialog.dismiss());
            dialog.show();
            dialog.getWindow().setAttributes(layoutParams);
        }

    }
}
