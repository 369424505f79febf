/*
 * Lists a season's episodes and decides, on each tap, whether to play at once, ask the viewer to
 * watch a rewarded ad first, or show the premium-required message. Binding a row loads an AdMob
 * rewarded ad and prepares the SDKs of the configured network. From the unlock dialog the tap goes
 * to one network method; that method's completion callback, or EpisodeRewardCallbacks for
 * Appodeal, builds a stream item from the episode's first video and hands it to the player. The
 * public fields are shared state: the ad objects, pendingPlayback and seasonNumber are read and
 * overwritten by the holder methods and by EpisodeRewardCallbacks.
 */
package app.ads.reward;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.appodeal.ads.Appodeal;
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
import app.util.DecorationUtils;

import java.util.List;
import java.util.Random;

public class RewardedEpisodeAdapter extends RecyclerView.Adapter<RewardedEpisodeAdapter.EpisodeViewHolder> {

    public Context context;
    public String seasonNumber;
    public PlayerCallback host;
    /**
     * Set by callers, not by the constructor. While it is null the list shows no rows, and
     * onBindViewHolder relies on it being set whenever the count is positive.
     */
    public List<EpisodeInfo> episodes;
    /**
     * Replaced by initAds and showFacebookReward, which each destroy the previous instance before
     * building a new one, so the field holds only the latest Facebook ad.
     */
    public RewardedVideoAd facebookRewardedAd;
    /**
     * Overwritten on every bind and after each AdMob ad closes, so it holds the most recent load,
     * not one ad per row.
     */
    public RewardedAd rewardedAd;
    public StartAppAd startAppAd;
    public Random random;
    public IxvaRiaMainPlayer player;
    /**
     * Holds the last stream item handed to the player by any path here; EpisodeRewardCallbacks
     * writes it as well.
     */
    public StreamItem pendingPlayback;
    public UserPrefs settings;
    public SettingsPrefs adConfig;
    public TokenPrefs playerControls;


    /**
     * Of the string arguments only seasonNumber is kept. It becomes part of every playback title,
     * for example "2" and episode 5 give "S02E5 : <name>".
     */
    public RewardedEpisodeAdapter(Context context, String serieTmdbId, String seasonNumber, String seasonId,
                                  String seasonName, PlayerCallback playerCallback,
                                  IxvaRiaMainPlayer player, UserPrefs settings,
                                  SettingsPrefs adConfig, TokenPrefs playerControls) {
        this.context = context;
        this.seasonNumber = seasonNumber;
        this.host = playerCallback;
        this.player = player;
        this.settings = settings;
        this.adConfig = adConfig;
        this.playerControls = playerControls;
    }

    /**
     * Prepares only the SDKs for the configured rewarded network. "Auto" prepares all four,
     * because showRandomAdReward may pick any of them. Unity and Appodeal are skipped when their
     * id or key is null. Those branches cast context to IxvaRiaMainPlayer, so the adapter must be
     * built with that activity.
     */
    public static void initAds(RewardedEpisodeAdapter adapter) {
        Context context = adapter.context;
        SettingsPrefs adConfig = adapter.adConfig;

        // A network name that matches no branch prepares nothing. "Admob" has no branch here
        // because the AdMob ad is built in onBindViewHolder instead.
        if ("StartApp".equals(adConfig.loadSettings().defaultNetwork)) {
            adapter.startAppAd = new StartAppAd(context);
        } else if ("UnityAds".equals(adConfig.loadSettings().defaultNetwork)) {
            if (adConfig.loadSettings().unityGameId != null) {
                UnityAds.initialize(((IxvaRiaMainPlayer)context), adConfig.loadSettings().unityGameId, false);
            }
        } else if ("Facebook".equals(adConfig.loadSettings().defaultNetwork)) {
            // The earlier Facebook ad is destroyed before the field is reassigned, so repeated
            // calls do not leave older instances behind.
            if (adapter.facebookRewardedAd != null) adapter.facebookRewardedAd.destroy();
            adapter.facebookRewardedAd = new RewardedVideoAd(context, adConfig.loadSettings().adUnitIdFacebookRewarded);
        } else if ("Appodeal".equals(adConfig.loadSettings().defaultNetwork)) {
            if (adConfig.loadSettings().adUnitIdAppodealRewarded != null) {
                Appodeal.initialize(((IxvaRiaMainPlayer)context), adConfig.loadSettings().adUnitIdAppodealRewarded, Appodeal.REWARDED_VIDEO);
            }
        } else if ("Auto".equals(adConfig.loadSettings().defaultNetwork)) {
            if (adapter.facebookRewardedAd != null) adapter.facebookRewardedAd.destroy();
            adapter.facebookRewardedAd = new RewardedVideoAd(context, adConfig.loadSettings().adUnitIdFacebookRewarded);

            if (adConfig.loadSettings().unityGameId != null) {
                UnityAds.initialize(((IxvaRiaMainPlayer)context), adConfig.loadSettings().unityGameId, false);
            }
            adapter.startAppAd = new StartAppAd(context);

            if (adConfig.loadSettings().adUnitIdAppodealRewarded != null) {
                Appodeal.initialize(((IxvaRiaMainPlayer)context), adConfig.loadSettings().adUnitIdAppodealRewarded, Appodeal.REWARDED_VIDEO);
            }
        }
    }

    @Override
    public int getItemCount() {
        return episodes != null ? episodes.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull EpisodeViewHolder holder, int position) {
        EpisodeInfo episode = episodes.get(position);

        // Imagenes
        DecorationUtils.loadImage(holder.binding.epcover, episode.stillPath);
        // A fresh AdMob rewarded ad is built and loaded each time a row binds. Scrolling therefore
        // starts a new load per bind, and showAdMobReward later uses whichever ad was bound last.
        rewardedAd = new RewardedAd(context, adConfig.loadSettings().adUnitIdRewarded);

        RewardedAdListenerLoadCallback adLoadCallback = new RewardedAdListenerLoadCallback(holder);
        rewardedAd.loadAd(new AdRequest.Builder().build(), adLoadCallback);
        // initAds also runs on every bind. With "Facebook" or "Auto" it destroys and recreates the
        // Facebook ad each time a row appears.
        initAds(this);
        // textos
        holder.binding.eptitle.setText(episode.episodeName);
        // The number gets a trailing dash; episode 4 shows "4 -".
        holder.binding.epnumber.setText(episode.episodeNumber+" -");

        holder.binding.epoverview.setText(episode.overview);
        // The lambda captures this row's episode, so a recycled holder gets a new listener for its
        // new episode when it is bound again.
        holder.binding.episodeLayoutContainer.setOnClickListener(v -> holder.onItemClick(episode, v));

    }

    @NonNull
    @Override
    public EpisodeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        EpisodeItemBaseBinding binding = EpisodeItemBaseBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new EpisodeViewHolder(binding);
    }

    public class EpisodeViewHolder extends RecyclerView.ViewHolder {

        public final EpisodeItemBaseBinding binding;

        public EpisodeViewHolder(EpisodeItemBaseBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }


        public void onItemClick(EpisodeInfo episode, View v) {

            // Only this method checks for an empty video list. Every later branch and every reward
            // callback read videos.get(0), so reaching them through this tap is what guarantees a
            // first video exists.
            if (episode.videos.isEmpty()) {
                AppUtils.showNoStreamAvailable(context);
            } else if (((PlayerViewModel) player.getViewModel()).getWindowIndex().intValue() == 1 && settings.loadUser().premium == 1) {
                playerControls.loadTokens();
                ((IxvaRiaMainPlayer) host).onEpisodeSelected(true);
                String img = episode.stillPath;
                String server = episode.videos.get(0).server;
                String name = "S0" + seasonNumber + "E" + episode.episodeNumber + " : " + episode.episodeName;
                String link = episode.videos.get(0).link;
                pendingPlayback = StreamItem.create(null, null, server, "1", name, link, img, null, null, null, null, null, null, null, null, null, null, player.getViewModel().getPositionText());
                player.play(pendingPlayback);

            } else if (adConfig.loadSettings().watchAdsToUnlock == 1 && ((PlayerViewModel) player.getViewModel()).getWindowIndex().intValue() != 1 && settings.loadUser().premium == 0) {
                // On this path playback waits until the chosen network reports a completed or
                // rewarded video.
                showWatchToUnlockDialog(episode);
            } else if (adConfig.loadSettings().watchAdsToUnlock == 0 && ((PlayerViewModel) player.getViewModel()).getWindowIndex().intValue() == 0) {
                ((IxvaRiaMainPlayer) host).onEpisodeSelected(true);
                String img = episode.stillPath;
                String server = episode.videos.get(0).server;
                String name = "S0" + seasonNumber + "E" + episode.episodeNumber + " : " + episode.episodeName;
                String link = episode.videos.get(0).link;
                pendingPlayback = StreamItem.create(null, null, server, "1", name, link, img, null, null, null, null, null, null, null, null, null, null, player.getViewModel().getPositionText());
                player.play(pendingPlayback);

            } else if (settings.loadUser().premium == 1 && ((PlayerViewModel) player.getViewModel()).getWindowIndex().intValue() == 0) {
                ((IxvaRiaMainPlayer) host).onEpisodeSelected(true);
                String img = episode.stillPath;
                String server = episode.videos.get(0).server;
                String name = "S0" + seasonNumber + "E" + episode.episodeNumber + " : " + episode.episodeName;
                String link = episode.videos.get(0).link;
                pendingPlayback = StreamItem.create(null, null, server, "1", name, link, img, null, null, null, null, null, null, null, null, null, null, player.getViewModel().getPositionText());
                player.play(pendingPlayback);

            }  else {
                // Any other combination ends here. For example, premium 0, watchAdsToUnlock 0 and
                // window index 2 match none of the branches above.
                AppUtils.showPremiumRequired(context);
            }

        }

        /**
         * Playback step shared with the StartApp completion listener; the other networks build the
         * same item inline. The null id slot and the "1" in the fourth slot match every other
         * episode path here.
         */
        public void playEpisode(EpisodeInfo episode){
            ((IxvaRiaMainPlayer) host).onEpisodeSelected(true);
            String img = episode.stillPath;
            String server = episode.videos.get(0).server;
            String name = "S0" + seasonNumber + "E" + episode.episodeNumber + " : " + episode.episodeName;
            String link = episode.videos.get(0).link;
            // The last argument carries the view model's current position text into the new item.
            pendingPlayback = StreamItem.create(null, null, server, "1", name, link, img, null, null, null, null, null, null, null, null, null, null, player.getViewModel().getPositionText());
            player.play(pendingPlayback);

        }

        public void onWatchAdClicked(EpisodeInfo episode, Dialog dialog, View v) {
            // The network name is read when the button is tapped, so a setting changed after
            // binding applies here. The SDK preparation done by initAds still reflects bind time.
            String adType = adConfig.loadSettings().defaultNetwork;

            if ("StartApp".equals(adType)) {
                showStartAppReward(episode);
            } else if ("UnityAds".equals(adType)) {
                showUnityReward(episode);
            } else if ("Admob".equals(adType)) {
                showAdMobReward(episode);
            } else if ("Facebook".equals(adType)) {
                showFacebookReward(episode);
            } else if ("Appodeal".equals(adType)) {
                showAppodealReward(episode);
            } else if ("Auto".equals(adType)) {
                showRandomAdReward(episode);
            }
            // The dialog closes right after the ad request starts, whether or not an ad later
            // shows. An unmatched network name just closes it with no ad.
            dialog.dismiss();

        }

        public final void showAdMobReward(EpisodeInfo episode) {

            // If the last bound AdMob ad has not finished loading, the tap does nothing and no
            // message appears.
            if (rewardedAd.isLoaded()) {
                RewardedAdCallback adCallback = new RewardedAdCallback() {

                    public void onRewardedAdOpened() {
                        // Ad opened.
                    }

                    public void onRewardedAdClosed() {
                        // After the ad closes, a new ad is loaded with a listener tied to the
                        // adapter rather than a row holder, so a later tap can show it.
                        rewardedAd = new RewardedAd(context, adConfig.loadSettings().adUnitIdRewarded);
                        RewardedAdHostLoadListener adLoadCallback = new RewardedAdHostLoadListener(RewardedEpisodeAdapter.this);

                        rewardedAd.loadAd(new AdRequest.Builder().build(), adLoadCallback);

                    }

                    // Playback starts only from this reward callback; closing the ad before the
                    // reward leaves playback unchanged.
                    public void onUserEarnedReward(@NonNull RewardItem reward) {
                        ((IxvaRiaMainPlayer) host).onEpisodeSelected(true);
                        String img = episode.stillPath;
                        String server = episode.videos.get(0).server;
                        String name = "S0" + seasonNumber + "E" + episode.episodeNumber + " : " + episode.episodeName;
                        String link = episode.videos.get(0).link;
                        pendingPlayback = StreamItem.create(null, null, server, "1", name, link, img, null, null, null, null, null, null, null, null, null, null, player.getViewModel().getPositionText());
                        player.play(pendingPlayback);

                    }

                    public void onRewardedAdFailedToShow(AdError adError) {
                        super.onRewardedAdFailedToShow(adError);
                        AppUtils.showAdError(context);
                    }

                };
                // show needs an activity, so the adapter's context must be the IxvaRiaMainPlayer.
                rewardedAd.show(((IxvaRiaMainPlayer)context), adCallback);
            }

        }

        /**
         * Playback for this path happens in EpisodeRewardCallbacks.onRewardedVideoFinished. The
         * context must be the IxvaRiaMainPlayer.
         */
        public final void showAppodealReward(EpisodeInfo episode) {

            final IxvaRiaMainPlayer activity = ((IxvaRiaMainPlayer)context);

            Appodeal.show(activity, Appodeal.REWARDED_VIDEO);
            // The callbacks are registered after the show call and carry this tap's episode.
            // Appodeal keeps a single rewarded callback, so the most recently tapped episode is
            // the one played on finish.
            Appodeal.setRewardedVideoCallbacks(new EpisodeRewardCallbacks(RewardedEpisodeAdapter.this, episode));

        }

        public final void showRandomAdReward(EpisodeInfo episode) {
            random = new Random();
            // nextInt(5) returns 0 to 4, one value per network in the order StartApp, Unity,
            // AdMob, Facebook, Appodeal, each equally likely. For example, 2 picks AdMob, which
            // shows only if the last bound ad is loaded.
            final int randomNumber = random.nextInt(5);

            switch (randomNumber) {
                case 0:
                    showStartAppReward(episode);
                    break;

                case 1:
                    showUnityReward(episode);
                    break;

                case 2:
                    showAdMobReward(episode);
                    break;

                case 3:
                    showFacebookReward(episode);
                    break;

                case 4:

                    // Case 4 repeats showAppodealReward inline.
                    final IxvaRiaMainPlayer activity = ((IxvaRiaMainPlayer)context);

                    Appodeal.show(activity, Appodeal.REWARDED_VIDEO);
                    Appodeal.setRewardedVideoCallbacks(new EpisodeRewardCallbacks(RewardedEpisodeAdapter.this, episode));
                    break;

                default:
                    showAdMobReward(episode);
                    break;
            }

        }

        /**
         * Each call destroys the previous Facebook ad, builds a new one and loads it. The ad is
         * shown from onAdLoaded, so one tap both loads and shows it.
         */
        public final void showFacebookReward(EpisodeInfo episode) {
            if (facebookRewardedAd != null) facebookRewardedAd.destroy();
            facebookRewardedAd = new RewardedVideoAd(context, adConfig.loadSettings().adUnitIdFacebookRewarded);
            RewardedVideoAd.RewardedVideoAdLoadConfigBuilder loadConfigBuilder = facebookRewardedAd.buildLoadAdConfig().withAdListener(new RewardedVideoAdListener() {

                @Override
                public void onRewardedVideoCompleted() {

                    ((IxvaRiaMainPlayer) host).onEpisodeSelected(true);
                    String img = episode.stillPath;
                    String server = episode.videos.get(0).server;
                    String name = "S0" + seasonNumber + "E" + episode.episodeNumber + " : " + episode.episodeName;
                    String link = episode.videos.get(0).link;
                    pendingPlayback = StreamItem.create(null, null, server, "1", name, link, img, null, null, null, null, null, null, null, null, null, null, player.getViewModel().getPositionText());
                    player.play(pendingPlayback);


                }


                @Override
                public void onLoggingImpression(Ad ad) {

                }


                @Override
                public void onRewardedVideoClosed() {
                    // initAds rebuilds facebookRewardedAd only when the network is "Facebook" or
                    // "Auto"; for other names this call prepares nothing Facebook-related.
                    initAds(RewardedEpisodeAdapter.this);

                }

                @Override
                public void onAdLoaded(Ad ad) {
                    facebookRewardedAd.show();
                }

                @Override
                public void onError(Ad ad, com.facebook.ads.AdError adError) {
                    AppUtils.showAdError(context);
                }

                @Override
                public void onAdClicked(Ad ad) {

                }
            });

            // Fail-on-cache-failure asks the SDK to fail the load when the ad media cannot be
            // cached, which reports through onError instead of showing the ad.
            RewardedVideoAd.RewardedVideoLoadAdConfig loadAdConfig = loadConfigBuilder.withFailOnCacheFailureEnabled(true).build();
            facebookRewardedAd.loadAd(loadAdConfig);

        }

        public final void showStartAppReward(EpisodeInfo episode) {
            // A new StartApp object is made on each tap and replaces the one from initAds, so
            // listeners set on earlier taps stay attached to the old object.
            startAppAd = new StartAppAd(context);

            // This listener fires when the video completes, and playback then goes through
            // playEpisode.
            startAppAd.setVideoListener(() -> {
                // Video completed callback
                playEpisode(episode);
            });

            startAppAd.loadAd(StartAppAd.AdMode.REWARDED_VIDEO, new AdEventListener() {
                @Override
                public void onReceiveAd(@NonNull com.startapp.sdk.adsbase.Ad ad) {
                    // The ad is shown as soon as it arrives, so one tap both loads and shows it.
                    startAppAd.showAd();
                }

                @Override
                public void onFailedToReceiveAd(com.startapp.sdk.adsbase.Ad ad) {
                    AppUtils.showAdError(context);
                }
            });

        }


        public final void showWatchToUnlockDialog(EpisodeInfo episode) {

            // A new dialog is built on each tap. Because it is not cancelable, back presses and
            // outside taps do not close it; only its three buttons do.
            Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.watch_to_unlock);
            dialog.setCancelable(false);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.copyFrom(dialog.getWindow().getAttributes());
            // The dialog sizes to its content.
            layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

            // The dialog is passed along so onWatchAdClicked can dismiss it once the ad has been
            // requested.
            dialog.findViewById(R.id.view_watch_ads_to_play).setOnClickListener(view -> onWatchAdClicked(episode, dialog, view));

            dialog.findViewById(R.id.text_view_go_pro).setOnClickListener(view -> {
                // Go pro opens settings and closes the dialog, leaving the episode unplayed.
                context.startActivity(new Intent(context, SettingsActivity.class));
                dialog.dismiss();
            });

            dialog.findViewById(R.id.bt_close).setOnClickListener(v -> dialog.dismiss());

            dialog.show();

            // The wrap-content sizes are applied after show(), once the dialog's window is on
            // screen. The other copied attributes stay as set above.
            dialog.getWindow().setAttributes(layoutParams);

        }

        public final void showUnityReward(EpisodeInfo episode) {
            // Unity is initialized on every tap with the stored game id. The ad is shown only if
            // one is ready at that moment; otherwise nothing appears now.
            UnityAds.initialize(((IxvaRiaMainPlayer)context), adConfig.loadSettings().unityGameId, false);

            if (UnityAds.isReady()) {
                UnityAds.show(((IxvaRiaMainPlayer)context), "rewardedVideo");
            }
            // A new listener is added on each call after the show attempt, even when nothing was
            // shown. It stays registered until a finish event for "rewardedVideo" arrives.
            UnityAds.addListener(new IUnityAdsListener() {
                @Override
                public void onUnityAdsReady(String s) {

                }

                @Override
                public void onUnityAdsStart(String s) {

                }

                @Override
                public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
                    // This ad's end removes the listener; only a completed one plays the episode.
                    if (!"rewardedVideo".equals(s)) return;
                    UnityAds.removeListener(this);
                    if (finishState != UnityAds.FinishState.COMPLETED) return;
                    ((IxvaRiaMainPlayer) host).onEpisodeSelected(true);
                    String img = episode.stillPath;
                    String server = episode.videos.get(0).server;
                    String name = "S0" + seasonNumber + "E" + episode.episodeNumber + " : " + episode.episodeName;
                    String link = episode.videos.get(0).link;
                    pendingPlayback = StreamItem.create(null, null, server, "1", name, link, img, null, null, null, null, null, null, null, null, null, null, player.getViewModel().getPositionText());
                    player.play(pendingPlayback);
                }

                @Override
                public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
                    // Errors show the ad error message but leave this listener registered.
                    AppUtils.showAdError(context);
                }
            });

        }
    }

}
