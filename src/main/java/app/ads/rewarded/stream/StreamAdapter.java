/*
 * Binds a list of Media into stream cards and routes each tap to playback. Binding loads the
 * poster with Glide, builds and loads a fresh AdMob RewardedAd on the adapter, and prepares the
 * other ad SDKs through initializeAds. A tap goes to StreamViewHolder.onPlayClicked, which checks
 * the Wi-Fi preference and the link. It then starts the player at once, opens a subscribe dialog,
 * or reports that premium is required. The dialog's watch option calls watchAdToPlay, which picks
 * one network-specific show method whose reward callback launches the player. Ad objects sit in
 * adapter fields shared by every holder, so the latest bind or show replaces them for all items.
 */
package app.ads.rewarded.stream;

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
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;
import com.ixvaria.data.local.entity.Media;
import com.ixvaria.ui.base.BaseActivity;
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

import app.databinding.ItemStreamBinding;
import app.prefs.UserPrefs;
import app.prefs.SettingsPrefs;
import app.prefs.TokenPrefs;
import app.data.playback.StreamItem;
import common.support.DialogUtils;
import app.util.AppUtils;
import app.util.NetworkUtils;

import java.util.List;
import java.util.Random;

/**
 * Lists streams and starts playback directly, or after a rewarded ad, depending on the
 * user's premium state and the app settings.
 */
public class StreamAdapter extends RecyclerView.Adapter {

    /**
     * Used for Glide, intents, dialogs and ad construction; the UnityAds, Appodeal and AdMob show
     * paths cast it to BaseActivity.
     */
    public Context context;
    /**
     * getItemCount treats null as an empty list; onBindViewHolder indexes it by position directly.
     */
    public List<Media> streams;
    /**
     * Read only for the wifi_check flag, which defaults to false.
     */
    public SharedPreferences prefs;
    /**
     * loadUser().premium is compared only with 1 and 0 in onPlayClicked.
     */
    public UserPrefs proConfig;
    public SettingsPrefs appSettings;
    /**
     * Replaced on every bind and again after an AdMob ad closes, so showAdmobRewarded uses
     * whichever instance was created last.
     */
    public RewardedAd rewardedAd;
    /**
     * Created by initializeAds and created again on each StartApp show.
     */
    public StartAppAd startAppAd;
    /**
     * Facebook ad; initializeAds destroys the previous instance before replacing it, and
     * showFacebookRewarded needs it to be non-null.
     */
    public RewardedVideoAd rewardedVideoAd;
    /**
     * showUnityRewarded removes the previous listener before registering a new one, so this class
     * keeps at most one attached.
     */
    public IUnityAdsListener unityAdsListener;
    /**
     * Created again on each showRandomAd call.
     */
    public Random random;
    /**
     * Only loadTokens is called on it, just before a premium user plays a vip item.
     */
    public TokenPrefs subscriptionManager;

    /**
     * Prepares the SDK named by the defaultNetwork setting. "Auto" prepares all four networks
     * here because showRandomAd may pick any of them. AdMob is absent because onBindViewHolder
     * builds its ad itself. A null or unknown value prepares nothing, and watchAdToPlay also shows
     * nothing for it. The UnityAds and Appodeal branches need context to be a BaseActivity, or the
     * cast throws ClassCastException.
     */
    public static void initializeAds(StreamAdapter streamAdapter) {
        // equals is called on the string constant, so a null defaultNetwork matches no branch
        // instead of throwing; each branch reads loadSettings() again.
        if ("StartApp".equals(streamAdapter.appSettings.loadSettings().defaultNetwork)) {
            streamAdapter.startAppAd = new StartAppAd(streamAdapter.context);
        } else if ("UnityAds".equals(streamAdapter.appSettings.loadSettings().defaultNetwork)) {
            UnityAds.initialize((BaseActivity) streamAdapter.context, streamAdapter.appSettings
                    .loadSettings().unityGameId, false);
        } else if ("Facebook".equals(streamAdapter.appSettings.loadSettings().defaultNetwork)) {
            // This runs once for every bound item, so the Facebook ad left by the previous bind is
            // destroyed before a new one takes its place.
            if (streamAdapter.rewardedVideoAd != null) streamAdapter.rewardedVideoAd.destroy();
            streamAdapter.rewardedVideoAd = new RewardedVideoAd(streamAdapter.context,
                    streamAdapter.appSettings.loadSettings().adUnitIdFacebookRewarded);
        } else if ("Appodeal".equals(streamAdapter.appSettings.loadSettings().defaultNetwork)) {
            Appodeal.initialize((BaseActivity) streamAdapter.context, streamAdapter.appSettings
                    .loadSettings().adUnitIdAppodealRewarded, Appodeal.REWARDED_VIDEO);
        } else if ("Auto".equals(streamAdapter.appSettings.loadSettings().defaultNetwork)) {
            if (streamAdapter.rewardedVideoAd != null) streamAdapter.rewardedVideoAd.destroy();
            streamAdapter.rewardedVideoAd = new RewardedVideoAd(streamAdapter.context,
                    streamAdapter.appSettings.loadSettings().adUnitIdFacebookRewarded);
            UnityAds.initialize((BaseActivity) streamAdapter.context, streamAdapter.appSettings
                    .loadSettings().unityGameId, false);
            streamAdapter.startAppAd = new StartAppAd(streamAdapter.context);
            Appodeal.initialize((BaseActivity) streamAdapter.context, streamAdapter.appSettings
                    .loadSettings().adUnitIdAppodealRewarded, Appodeal.REWARDED_VIDEO);
        }
    }

    @Override
    public int getItemCount() {
        return streams != null ? streams.size() : 0;
    }

    /**
     * Runs each time an item scrolls into view, so every call creates a new AdMob ad and calls
     * initializeAds again; the shared ad fields end up holding the objects from the most recent
     * bind.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        StreamViewHolder viewHolder = (StreamViewHolder) holder;
        Media media = viewHolder.adapter.streams.get(position);

        // InitialAdLoadCallback reacts to neither outcome, so readiness is checked later through
        // isLoaded when the user asks for the ad.
        viewHolder.adapter.rewardedAd = new RewardedAd(viewHolder.adapter.context,
                viewHolder.adapter.appSettings.loadSettings().adUnitIdRewarded);
        InitialAdLoadCallback callback = new InitialAdLoadCallback(viewHolder);

        viewHolder.adapter.rewardedAd.loadAd(new AdRequest.Builder().build(), callback);
        //Ads
        StreamAdapter.initializeAds(viewHolder.adapter);

        // DiskCacheStrategy.ALL caches both the source and the transformed bitmap; the poster
        // cross-fades in over a placeholder in the app background color.
        Glide.with(viewHolder.adapter.context)
                .asBitmap().load(media
                        .getPosterPath())
                .centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).transition(BitmapTransitionOptions.withCrossFade())
                .placeholder(R.color.app_background)
                .into(viewHolder.binding.streamImage);
        viewHolder.binding.streamTitle.setText(media.name);
        // The lambda captures this position's Media; rebinding the holder replaces the listener,
        // so a reused view plays the item it now shows.
        viewHolder.binding.streamItem.setOnClickListener(v -> viewHolder.onPlayClicked(media, v));
    }

    @Override
    public @NonNull RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                               int viewType) {
        // attachToParent is false because RecyclerView adds the item view itself.
        ItemStreamBinding binding = ItemStreamBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new StreamViewHolder(binding);
    }

    /**
     * An inner class, so its methods read the adapter's fields directly; the adapter field exposes
     * the same outer instance to outside code such as PlayerRewardListener.
     */
    public class StreamViewHolder extends RecyclerView.ViewHolder {
        // Adapter that created this holder.
        public final StreamAdapter adapter = StreamAdapter.this;
        public final ItemStreamBinding binding;

        public StreamViewHolder(ItemStreamBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * The checks run in a fixed order: mobile data with wifi_check on blocks everything, then
         * a null or empty link shows the no-stream message, then the vip and premium branches are
         * tried top to bottom and the first match wins. Example: watchAdsToUnlock 1, vip 0,
         * premium 0 fails the first branch and opens the ad dialog; watchAdsToUnlock 0, vip 0,
         * premium 0 plays directly; vip 1 with premium 0 falls through to showPremiumRequired.
         */
        public void onPlayClicked(Media movie, View v) {
            // Because of &&, isOnMobileData is only queried when wifi_check is set.
            boolean isCellularNetwork = prefs.getBoolean("wifi_check", false) && NetworkUtils.isOnMobileData(context);
            if (isCellularNetwork) {
                AppUtils.showWifiWarning(context);
            } else if (!(movie.getLink() == null || movie.getLink().isEmpty())) {
                String posterPath;
                String videoTitle;
                String videoUrl;
                Intent intent;
                if (movie.vip == 1 && proConfig.loadUser().premium == 1) {
                    subscriptionManager.loadTokens();

                    posterPath = movie.getPosterPath();
                    videoTitle = movie.name;
                    videoUrl = movie.getLink();

                    intent = new Intent(context, IxvaRiaMainPlayer.class)
                            .putExtra("tubi_media_key", StreamItem.create(movie.getId(), null, null, "streaming", videoTitle, videoUrl, posterPath, null, null, null, null, null, null, null, null, null, null, null));
                    intent.putExtra("movie", movie);
                    context.startActivity(intent);

                } else if (appSettings.loadSettings().watchAdsToUnlock == 1 && movie.vip != 1 && proConfig.loadUser().premium == 0) {
                    Dialog dialog = new Dialog(context);
                    WindowManager.LayoutParams layoutParams = DialogUtils.createLayoutParams(Color.TRANSPARENT,
                            DialogUtils.setupDialog(dialog, Window.FEATURE_NO_TITLE, R.layout.dialog_subscribe, false));
                    DialogUtils.copyAttributes(dialog, layoutParams);
                    // Bottom gravity with full width and wrap-content height turns the dialog into
                    // a sheet along the bottom edge.
                    layoutParams.gravity = Gravity.BOTTOM;
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    View watchToPlay = dialog.findViewById(R.id.view_watch_ads_to_play);
                    // Watching an ad dismisses the dialog inside watchAdToPlay; going pro opens
                    // SettingsActivity and dismisses it; the close button only dismisses it.
                    watchToPlay.setOnClickListener(v2 -> watchAdToPlay(movie, dialog, v2));

                    View goPro = dialog.findViewById(R.id.text_view_go_pro);
                    goPro.setOnClickListener(v3 -> {
                        context.startActivity(new Intent(context, SettingsActivity.class));
                        dialog.dismiss();
                    });

                    View close = dialog.findViewById(R.id.bt_close);
                    close.setOnClickListener(v3 -> dialog.dismiss());

                    dialog.show();
                    // The params prepared above reach the window only here, after show().
                    dialog.getWindow().setAttributes(layoutParams);
                } else if (appSettings.loadSettings().watchAdsToUnlock == 0 && movie.vip == 0) {
                    // Free items play directly whenever ad unlocking is off, whatever the premium
                    // state.
                    posterPath = movie.getPosterPath();
                    videoTitle = movie.name;
                    videoUrl = movie.getLink();
                    intent = new Intent(context, IxvaRiaMainPlayer.class)
                            .putExtra("tubi_media_key", StreamItem.create(movie.getId(), null, null, "streaming", videoTitle, videoUrl, posterPath, null, null, null, null, null, null, null, null, null, null, null));
                    intent.putExtra("movie", movie);
                    context.startActivity(intent);

                } else if (proConfig.loadUser().premium == 1 && movie.vip == 0) {
                    // With unlocking on, premium users reach free items here, because the ad
                    // branch requires premium 0.
                    posterPath = movie.getPosterPath();
                    videoTitle = movie.name;
                    videoUrl = movie.getLink();
                    intent = new Intent(context, IxvaRiaMainPlayer.class)
                            .putExtra("tubi_media_key", StreamItem.create(movie.getId(), null, null, "streaming", videoTitle, videoUrl, posterPath, null, null, null, null, null, null, null, null, null, null, null));
                    intent.putExtra("movie", movie);
                    context.startActivity(intent);
                } else {
                    // Reached, for example, by a vip item for a non-premium user, or by premium
                    // values other than 0 and 1.
                    AppUtils.showPremiumRequired(context);
                }
            } else {
                AppUtils.showNoStreamAvailable(context);
            }
        }

        /**
         * Dispatches on the exact defaultNetwork string. Unlike initializeAds it also knows Admob,
         * whose ad was prepared at bind time. An unmatched or null value shows no ad, so playback
         * never starts, yet the dialog is still dismissed. The dismissal does not wait for the ad
         * to appear or finish.
         */
        public void watchAdToPlay(Media media, Dialog dialog, View view) {
            final String adType = appSettings.loadSettings().defaultNetwork;
            if ("StartApp".equals(adType)) {
                showStartAppRewarded(media);
            } else if ("UnityAds".equals(adType)) {
                showUnityRewarded(media);
            } else if ("Admob".equals(adType)) {
                showAdmobRewarded(media);
            } else if ("Facebook".equals(adType)) {
                showFacebookRewarded(media);
            } else if ("Appodeal".equals(adType)) {
                showAppodealRewarded(media);
            } else if ("Auto".equals(adType)) {
                showRandomAd(media);
            }
            dialog.dismiss();

        }

        /**
         * Used by the AdMob and StartApp reward paths. The StreamItem receives the id, the string
         * streaming, the title, the link and the poster, with every other argument null.
         */
        public void startPlayer(Media media) {
            String posterPath = media.getPosterPath();
            String videoTitle = media.name;
            String videoUrl = media.getLink();
            Intent intent = new Intent(context, IxvaRiaMainPlayer.class)
                    .putExtra("tubi_media_key", StreamItem.create(media.getId(), null, null, "streaming", videoTitle, videoUrl, posterPath, null, null, null, null, null, null, null, null, null, null, null));
            intent.putExtra("movie", media);
            context.startActivity(intent);
        }

        /**
         * Does nothing when the current RewardedAd has not loaded yet, so an early tap shows no ad
         * and plays nothing. Playback starts from onUserEarnedReward, not on close; closing loads
         * a new ad into the shared field so the next tap can find one ready.
         */
        public final void showAdmobRewarded(Media movie) {
            if (rewardedAd.isLoaded()) {
                RewardedAdCallback adCallback = new RewardedAdCallback() {
                    @Override
                    public void onRewardedAdOpened() {
                        // Ad opened.
                    }

                    @Override
                    public void onRewardedAdClosed() {
                        // An AdMob RewardedAd can be shown only once, so a new instance with the
                        // same ad unit is built and loaded.
                        rewardedAd = new RewardedAd(context, appSettings
                                .loadSettings().adUnitIdRewarded);
                        ClosedAdReloadCallback callback = new ClosedAdReloadCallback(StreamAdapter.this);
                        rewardedAd.loadAd(new AdRequest.Builder().build(), callback);
                    }

                    @Override
                    public void onUserEarnedReward(@NonNull RewardItem reward) {
                        startPlayer(movie);
                    }

                    @Override
                    public void onRewardedAdFailedToShow(AdError adError) {
                        super.onRewardedAdFailedToShow(adError);
                        AppUtils.showAdError(context);
                    }
                };
                rewardedAd.show((BaseActivity) context, adCallback);
            }

        }

        /**
         * Loads a fresh ad on each call and shows it as soon as onAdLoaded fires. Playback starts
         * only from onRewardedVideoCompleted; closing early does nothing. It depends on
         * rewardedVideoAd created by initializeAds, which happens only for the Facebook and Auto
         * settings.
         */
        public final void showFacebookRewarded(Media media) {
            RewardedVideoAd.RewardedVideoLoadAdConfig loadAdConfig = rewardedVideoAd.buildLoadAdConfig()
                    .withAdListener(new RewardedVideoAdListener() {
                        @Override
                        public void onError(Ad ad, com.facebook.ads.AdError adError) {
                            AppUtils.showAdError(context);
                        }

                        @Override
                        public void onAdLoaded(Ad ad) {
                            rewardedVideoAd.show();
                        }

                        @Override
                        public void onAdClicked(Ad ad) {
                        }

                        @Override
                        public void onLoggingImpression(Ad ad) {
                        }

                        @Override
                        public void onRewardedVideoClosed() {

                        }

                        @Override
                        public void onRewardedVideoCompleted() {
                            String posterPath = media.getPosterPath();
                            String videoTitle = media.name;
                            String videoUrl = media.getLink();
                            Intent intent = new Intent(context, IxvaRiaMainPlayer.class)
                                    .putExtra("tubi_media_key", StreamItem.create(media.getId(), null, null, "streaming", videoTitle, videoUrl, posterPath, null, null, null, null, null, null, null, null, null, null, null));
                            intent.putExtra("movie", media);
                            context.startActivity(intent);
                        }
                    })

                    .withFailOnCacheFailureEnabled(true)
                    .build();

            // With failing on cache failure enabled, an ad whose media cannot be cached is
            // reported through onError and shows the ad error message.
            rewardedVideoAd.loadAd(loadAdConfig);
        }

        /**
         * Builds a new StartAppAd on every call, replacing the one from initializeAds. The video
         * listener is set before loading so that finishing the rewarded video starts the player;
         * the ad is shown as soon as it is received.
         */
        public final void showStartAppRewarded(Media media) {
            startAppAd = new StartAppAd(context);
            startAppAd.setVideoListener(() -> startPlayer(media));
            startAppAd.loadAd(StartAppAd.AdMode.REWARDED_VIDEO, new AdEventListener() {

                @Override
                public void onReceiveAd(com.startapp.sdk.adsbase.Ad ad) {
                    startAppAd.showAd();
                }

                @Override
                public void onFailedToReceiveAd(com.startapp.sdk.adsbase.Ad ad) {
                    AppUtils.showAdError(context);
                }

            });
        }

        /**
         * Shows the rewardedVideo placement only when UnityAds reports ready; otherwise it just
         * registers the listener. The new listener captures this item's movie.
         */
        public final void showUnityRewarded(Media movie) {
            if (UnityAds.isReady()) {
                UnityAds.show((BaseActivity) context, "rewardedVideo");
            }
            // The listener of an earlier click would play its own item again at this show.
            UnityAds.removeListener(unityAdsListener);
            unityAdsListener = new IUnityAdsListener() {

                @Override
                public void onUnityAdsReady(String placementId) {
                }

                @Override
                public void onUnityAdsStart(String placementId) {
                }

                @Override
                public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {
                    // A skipped or failed ad earns nothing.
                    if (!"rewardedVideo".equals(placementId)) return;
                    // The listener removes itself once its placement finishes, even for a skipped
                    // ad, so it cannot fire again on a later show.
                    UnityAds.removeListener(this);
                    if (finishState != UnityAds.FinishState.COMPLETED) return;
                    String posterPath = movie.getPosterPath();
                    String videoTitle = movie.name;
                    String videoUrl = movie.getLink();
                    Intent intent = new Intent(context, IxvaRiaMainPlayer.class)
                            .putExtra("tubi_media_key", StreamItem.create(movie.getId(), null, null, "streaming", videoTitle, videoUrl, posterPath, null, null, null, null, null, null, null, null, null, null, null));
                    intent.putExtra("movie", movie);
                    context.startActivity(intent);
                    // Runs the network setup again after playback starts; under UnityAds or Auto
                    // this initializes Unity again.
                    initializeAds(StreamAdapter.this);
                }

                @Override
                public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
                    // An error only shows a message; the listener stays registered until the next
                    // call replaces it.
                    AppUtils.showAdError(context);
                }

            };
            UnityAds.addListener(unityAdsListener);
        }

        /**
         * PlayerRewardListener starts the player for movie when the video finishes. Callbacks set
         * here replace any set by an earlier tap, so only the latest item is played.
         */
        public final void showAppodealRewarded(Media movie) {
            Appodeal.show((BaseActivity) context, Appodeal.REWARDED_VIDEO);
            Appodeal.setRewardedVideoCallbacks(new PlayerRewardListener(this, movie));
        }

        /**
         * Picks one of five networks with equal chance: nextInt(5) returns 0 to 4. For example, 2
         * shows AdMob and 4 shows Appodeal through the same two calls as showAppodealRewarded.
         * Each branch relies on what initializeAds prepared under the Auto setting.
         */
        public final void showRandomAd(Media media) {
            random = new Random();
            int number = random.nextInt(5);
            switch (number) {
                case 0:
                    showStartAppRewarded(media);
                    break;
                case 1:
                    showUnityRewarded(media);
                    break;
                case 2:
                    showAdmobRewarded(media);
                    break;
                case 3:
                    showFacebookRewarded(media);
                    break;
                case 4:
                    Appodeal.show((BaseActivity) context, Appodeal.REWARDED_VIDEO);
                    Appodeal.setRewardedVideoCallbacks(new PlayerRewardListener(this, media));
                    break;
                default:
                    showAdmobRewarded(media);
                    break;
            }
        }
    }
}
