/*
 * Lists media titles in a RecyclerView and decides, on a card click, whether to play a title at
 * once, ask for a rewarded ad first, or report that premium is required. Binding a row loads its
 * image, starts an AdMob rewarded load and prepares the networks named by the settings'
 * defaultNetwork. Those ad objects are kept in adapter fields that all rows share. When the user
 * picks the ad in the unlock dialog, startUnlockAd dispatches to one network. That network's
 * reward callback then builds a StreamItem, stores it in request and hands it to the player.
 */
package app.ads.reward;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.RecyclerView;

import com.appodeal.ads.Appodeal;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ixvaria.data.local.entity.Media;
import com.ixvaria.data.model.genres.Genre;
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
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import common.navigation.NavigationHelper;

import app.data.playback.StreamItem;
import app.main.databinding.MediaItemBinding;
import app.prefs.UserPrefs;
import app.prefs.SettingsPrefs;
import app.prefs.TokenPrefs;
import app.util.AppUtils;

import java.util.List;
import java.util.Random;

// Media adapter that unlocks titles with rewarded ads
public class RewardedMediaAdapter extends RecyclerView.Adapter<RewardedMediaAdapter.MediaViewHolder> {

    /**
     * Used as the Glide and Dialog context and, through casts, as the IxvaRiaMainPlayer activity
     * that the ad SDKs and rewardedAd.show need.
     */
    public Context context;
    /**
     * Titles shown by the list. A null list gives a count of zero.
     */
    public List<Media> mediaList;
    /**
     * Supplied by the caller and only touched by startUnlockAd, which cancels it before any ad is
     * requested.
     */
    public CountDownTimer unlockTimer;
    public IxvaRiaMainPlayer player;
    /**
     * The last StreamItem handed to the player. It is overwritten by every direct play path and by
     * each network's reward callback, including AppodealRewardCallback.
     */
    public StreamItem request;
    public UserPrefs userSession;
    public TokenPrefs router;
    public SettingsPrefs configRepository;
    /**
     * Replaced on every bind and again after each ad closes, so a show uses whichever instance was
     * created most recently.
     */
    public RewardedAd rewardedAd;
    /**
     * Only created in bind when defaultNetwork is StartApp or Auto. loadStartAppAd dereferences it
     * without a check.
     */
    public StartAppAd startAppAd;
    /**
     * Only created in bind for Facebook or Auto. The previous instance is destroyed before it is
     * replaced, so one instance is alive at a time.
     */
    public RewardedVideoAd facebookRewardedAd;
    /**
     * Replaced with a new Random on each loadRandomAd call.
     */
    public Random random;

    // Constructor
    public RewardedMediaAdapter(Context context, PlayerCallback videoCallback, IxvaRiaMainPlayer player, UserPrefs userPrefs, SettingsPrefs configRepository, CountDownTimer timer, TokenPrefs tokenPrefs) {
        // videoCallback is accepted but not stored. mediaList, random and the ad objects start
        // null and are filled later.
        this.context = context;
        this.player = player;
        this.userSession = userPrefs;
        this.configRepository = configRepository;
        this.unlockTimer = timer;
        this.router = tokenPrefs;
    }

    @Override
    public MediaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView attaches the row view itself.
        MediaItemBinding binding = MediaItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MediaViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(MediaViewHolder holder, int position) {
        holder.bind(mediaList.get(position));
    }

    @Override
    public int getItemCount() {
        return mediaList != null ? mediaList.size() : 0;
    }

    // ViewHolder of one media item
    public class MediaViewHolder extends RecyclerView.ViewHolder {
        /**
         * Gives access to the row's poster, title, overview and genre views and to the clickable
         * card.
         */
        public final MediaItemBinding binding;

        public MediaViewHolder(MediaItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Runs on every bind and recycle, so each bind loads a new rewarded ad and resets the ad
         * network objects shared by the whole adapter. The casts below require context to be an
         * IxvaRiaMainPlayer.
         */
        void bind(Media media) {
            // Load the image
            Glide.with(context)
                    .load(media.getBackdropPath())
                    .centerCrop()
                    .placeholder(R.drawable.placehoder_episodes)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .override(1280, 720)
                    .into(binding.posterView);

            // Set up the ads
            rewardedAd = new RewardedAd(context, configRepository.loadSettings().adUnitIdRewarded);
            // Uses the AdMob unit from settings whatever defaultNetwork says, so the "Admob"
            // case in startUnlockAd needs no setup branch here.
            HolderAdLoadCallback adLoadCallback = new HolderAdLoadCallback(MediaViewHolder.this);
            // The load result is not observed here. showAdmobRewarded checks isLoaded() before
            // showing, so an unfinished load just means no ad.
            rewardedAd.loadAd(new AdRequest.Builder().build(), adLoadCallback);

            // Set up the ad networks
            if ("StartApp".equals(configRepository.loadSettings().defaultNetwork)) {
                // StartApp only needs the object at bind time. The ad itself is loaded when the
                // user asks to unlock.
                startAppAd = new StartAppAd(context);
            } else if ("UnityAds".equals(configRepository.loadSettings().defaultNetwork)) {
                // Unity is initialized only when a game id is set. showUnityRewarded initializes
                // it again before showing.
                if (configRepository.loadSettings().unityGameId != null) {
                    UnityAds.initialize((IxvaRiaMainPlayer) context, configRepository.loadSettings().unityGameId, false);
                }
            } else if ("Facebook".equals(configRepository.loadSettings().defaultNetwork)) {
                // The earlier instance from a previous bind is destroyed before this bind creates
                // its own.
                if (facebookRewardedAd != null) facebookRewardedAd.destroy();
                facebookRewardedAd = new RewardedVideoAd(context, configRepository.loadSettings().adUnitIdFacebookRewarded);
            } else if ("Appodeal".equals(configRepository.loadSettings().defaultNetwork)) {
                if (configRepository.loadSettings().adUnitIdAppodealRewarded != null) {
                    Appodeal.initialize((IxvaRiaMainPlayer) context, configRepository.loadSettings().adUnitIdAppodealRewarded, Appodeal.REWARDED_VIDEO);
                }
            } else if ("Auto".equals(configRepository.loadSettings().defaultNetwork)) {
                // Auto prepares every network besides AdMob, which was already loaded above,
                // because loadRandomAd may pick any of them at click time.
                if (facebookRewardedAd != null) facebookRewardedAd.destroy();
                facebookRewardedAd = new RewardedVideoAd(context, configRepository.loadSettings().adUnitIdFacebookRewarded);
                if (configRepository.loadSettings().unityGameId != null) {
                    UnityAds.initialize((IxvaRiaMainPlayer) context, configRepository.loadSettings().unityGameId, false);
                }
                startAppAd = new StartAppAd(context);
                if (configRepository.loadSettings().adUnitIdAppodealRewarded != null) {
                    Appodeal.initialize((IxvaRiaMainPlayer) context, configRepository.loadSettings().adUnitIdAppodealRewarded, Appodeal.REWARDED_VIDEO);
                }
            }

            // Bind the data
            binding.titleView.setText(media.getTitle());
            binding.overviewView.setText(media.overview);
            // Every genre is appended after the text is cleared. For example, [Drama, Action]
            // shows " - Drama - Action".
            binding.genreView.setText("");
            // genres must be non-null for this loop. An empty list leaves the view blank.
            for (Genre genre : media.genres) {
                binding.genreView.append(" - " + genre.name);
            }

            // Click handler
            binding.cardView.setOnClickListener(view -> handleClick(media, view));
        }

        /**
         * Chooses among four outcomes from three flags: the media's premium, the user's premium
         * and watchAdsToUnlock. Branches are tried in order and the first match wins. Example:
         * user 0, media 0, watchAdsToUnlock 1 opens the unlock dialog. With watchAdsToUnlock 0 it
         * plays at once. User 1 with media 0 plays at once. User 0 with media 1 falls through to
         * showPremiumRequired.
         */
        public void handleClick(Media media, View view) {
            // An empty videos list stops here, because the play paths below read videos.get(0).
            if (media.videos.isEmpty()) {
                AppUtils.showNoStreamAvailable(context);
            } else {
                // Subscription check, then the rewarded ad
                if (media.premium == 1 && userSession.loadUser().premium == 1) {
                    // Only the premium-user, premium-media path loads the tokens before playback.
                    router.loadTokens();
                    // Arguments: id, null, first video's server, "0", title, first video's link,
                    // backdrop, ten nulls, and the player's current position text.
                    StreamItem mediaItem = StreamItem.create(
                            media.getId(),
                            null,
                            media.videos.get(0).server,
                            "0",
                            media.getTitle(),
                            media.videos.get(0).link,
                            media.getBackdropPath(),
                            null, null, null, null, null, null, null, null, null, null,
                            player.getViewModel().getPositionText()
                    );
                    request = mediaItem;
                    player.play(request);
                } else if (configRepository.loadSettings().watchAdsToUnlock == 1 && media.premium != 1 && userSession.loadUser().premium == 0) {
                    // The dialog that unlocks the title
                    Dialog dialog = new Dialog(context);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.watch_to_unlock);
                    // Not cancelable, so the dialog closes only through its three buttons, each of
                    // which dismisses it.
                    dialog.setCancelable(false);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    // These params are copied from the window and applied after show() below,
                    // giving the dialog a wrap-content size.
                    WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                    layoutParams.copyFrom(dialog.getWindow().getAttributes());
                    layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
                    layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                    // Watching the ad cancels the timer, dispatches to the configured network and
                    // closes the dialog.
                    dialog.findViewById(R.id.view_watch_ads_to_play).setOnClickListener(view1 -> startUnlockAd(media, dialog, view1));
                    dialog.findViewById(R.id.text_view_go_pro).setOnClickListener(view1 -> {
                        context.startActivity(new Intent(context, SettingsActivity.class));
                        dialog.dismiss();
                    });
                    dialog.findViewById(R.id.bt_close).setOnClickListener(view1 -> dialog.dismiss());
                    dialog.show();
                    dialog.getWindow().setAttributes(layoutParams);
                } else if (configRepository.loadSettings().watchAdsToUnlock == 0 && media.premium == 0) {
                    // Free media with ad unlocking switched off plays directly for any user.
                    StreamItem mediaItem = StreamItem.create(
                            media.getId(),
                            null,
                            media.videos.get(0).server,
                            "0",
                            media.getTitle(),
                            media.videos.get(0).link,
                            media.getBackdropPath(),
                            null, null, null, null, null, null, null, null, null, null,
                            player.getViewModel().getPositionText()
                    );
                    request = mediaItem;
                    player.play(request);
                } else if (userSession.loadUser().premium == 1 && media.premium == 0) {
                    // A premium user gets free media directly even when watchAdsToUnlock is 1,
                    // because the dialog branch requires user premium 0.
                    StreamItem mediaItem = StreamItem.create(
                            media.getId(),
                            null,
                            media.videos.get(0).server,
                            "0",
                            media.getTitle(),
                            media.videos.get(0).link,
                            media.getBackdropPath(),
                            null, null, null, null, null, null, null, null, null, null,
                            player.getViewModel().getPositionText()
                    );
                    request = mediaItem;
                    player.play(request);
                } else {
                    AppUtils.showPremiumRequired(context);
                }
            }
        }

        /**
         * Stops the caller's timer, then picks a show path by defaultNetwork. A null or unmatched
         * network shows nothing, but the dialog still closes.
         */
        public void startUnlockAd(Media media, Dialog dialog, View view) {
            if (unlockTimer != null) {
                unlockTimer.cancel();
            }
            String adNetwork = configRepository.loadSettings().defaultNetwork;
            if (adNetwork != null) {
                // The labels are exact, case-sensitive matches of the strings bind used to prepare
                // each network. Admob needs no match there because every bind loads it.
                switch (adNetwork) {
                    case "StartApp":
                        loadStartAppAd(RewardedMediaAdapter.this, media);
                        break;
                    case "UnityAds":
                        showUnityAdDirect(RewardedMediaAdapter.this, media);
                        break;
                    case "Admob":
                        showAdmobAdDirect(RewardedMediaAdapter.this, media);
                        break;
                    case "Facebook":
                        showFacebookAdDirect(RewardedMediaAdapter.this, media);
                        break;
                    case "Appodeal":
                        showAppodealAd(RewardedMediaAdapter.this, media);
                        break;
                    case "Auto":
                        loadRandomAd(RewardedMediaAdapter.this, media);
                        break;
                }
            }
            // Dismissed as soon as the show call returns, whether or not an ad appeared.
            dialog.dismiss();
        }
    }

    /**
     * Builds the same StreamItem shape as handleClick, with the position text read at reward time.
     * It is reached through loadStartAppAd's video listener.
     */
    public void playMedia(Media media) {
        String backdrop = media.getBackdropPath();
        StreamItem mediaItem = StreamItem.create(
                media.getId(),
                null,
                media.videos.get(0).server,
                "0",
                media.getTitle(),
                media.videos.get(0).link,
                backdrop,
                null, null, null, null, null, null, null, null, null, null,
                player.getViewModel().getPositionText()
        );
        this.request = mediaItem;
        this.player.play(mediaItem);
    }

    /**
     * Requires startAppAd from bind. The video listener plays the title, and the load result goes
     * to a RewardedMediaStartAppListener holding this adapter.
     */
    public static void loadStartAppAd(RewardedMediaAdapter adapter, Media media) {
        adapter.startAppAd.setVideoListener(() -> adapter.playMedia(media));
        adapter.startAppAd.loadAd(StartAppAd.AdMode.REWARDED_VIDEO, new RewardedMediaStartAppListener(adapter));
    }

    /**
     * The static entry points take the adapter explicitly, so the holder's switch passes
     * RewardedMediaAdapter.this.
     */
    public static void showUnityAdDirect(RewardedMediaAdapter adapter, Media media) {
        adapter.showUnityRewarded(media);
    }

    /**
     * Initializes Unity again on every call. If no ad is ready nothing is shown, but the listener
     * is still added; it leaves once its ad finished.
     */
    public final void showUnityRewarded(Media media) {
        // Shows the fixed "rewardedVideo" placement. The listener below filters on that same id,
        // so finish events for other placements are ignored.
        UnityAds.initialize((IxvaRiaMainPlayer) context, configRepository.loadSettings().unityGameId, false);
        if (UnityAds.isReady()) {
            UnityAds.show((IxvaRiaMainPlayer) context, "rewardedVideo");
        }
        UnityAds.addListener(new IUnityAdsListener() {
            @Override
            public void onUnityAdsReady(String placementId) {
            }

            @Override
            public void onUnityAdsStart(String placementId) {
            }

            @Override
            public void onUnityAdsFinish(String placementId, UnityAds.FinishState result) {
                // Only a completed ad plays. The last StreamItem argument is null here instead of
                // the playback state.
                if (!"rewardedVideo".equals(placementId)) return;
                UnityAds.removeListener(this);
                if (result != UnityAds.FinishState.COMPLETED) return;
                String backdrop = media.getBackdropPath();
                StreamItem mediaItem = StreamItem.create(
                        media.getId(),
                        null,
                        media.videos.get(0).server,
                        "0",
                        media.getTitle(),
                        media.videos.get(0).link,
                        backdrop,
                        null, null, null, null, null, null, null, null, null, null,
                        null
                );
                request = mediaItem;
                player.play(mediaItem);
            }

            @Override
            public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
                // An error leaves the listener registered, since only a matching finish event
                // removes it.
                AppUtils.showAdError(context);
            }
        });
    }

    public static void showAdmobAdDirect(RewardedMediaAdapter adapter, Media media) {
        adapter.showAdmobRewarded(media);
    }

    /**
     * Does nothing when the bind-time load has not completed or has failed, so the user sees no ad
     * and nothing plays.
     */
    public final void showAdmobRewarded(Media media) {
        if (rewardedAd.isLoaded()) {
            RewardedAdCallback adCallback = new RewardedAdCallback() {
                @Override
                public void onRewardedAdOpened() {
                }

                @Override
                public void onRewardedAdClosed() {
                    // Load a new ad once this one closes
                    rewardedAd = new RewardedAd(context, configRepository.loadSettings().adUnitIdRewarded);
                    // The replacement load reports to a RewardedMediaReloadCallback holding this
                    // adapter, not the HolderAdLoadCallback used in bind.
                    RewardedMediaReloadCallback loadCallback = new RewardedMediaReloadCallback(RewardedMediaAdapter.this);
                    rewardedAd.loadAd(new AdRequest.Builder().build(), loadCallback);
                }

                @Override
                public void onUserEarnedReward(RewardItem rewardItem) {
                    // Unlike the other networks, the reward opens a new IxvaRiaMainPlayer
                    // activity instead of calling player.play. It also needs at least one genre,
                    // because of genres.get(0).
                    Intent intent = new Intent(context, IxvaRiaMainPlayer.class);
                    // Unlike the other paths, this one also passes media.premium and leaves the
                    // last argument null instead of giving the position text.
                    intent.putExtra("tubi_media_key", StreamItem.create(
                            media.getId(),
                            media.genres.get(0).name,
                            media.videos.get(0).server,
                            "0",
                            media.getTitle(),
                            media.videos.get(0).link,
                            media.getBackdropPath(),
                            null, null, null, null, null, null, null, null, null, media.premium, null
                    ));
                    context.startActivity(intent);
                    NavigationHelper.onActivityStarted(context);
                }

                @Override
                public void onRewardedAdFailedToShow(AdError adError) {
                    super.onRewardedAdFailedToShow(adError);
                    AppUtils.showAdError(context);
                }
            };
            // show requires an activity, hence the cast of context.
            rewardedAd.show((IxvaRiaMainPlayer) context, adCallback);
        }
    }

    public static void showFacebookAdDirect(RewardedMediaAdapter adapter, Media media) {
        adapter.showFacebookRewarded(media);
    }

    /**
     * Each call starts a fresh Facebook load and shows the ad from onAdLoaded, so the user waits
     * for the load. It requires facebookRewardedAd from bind (Facebook or Auto).
     */
    public final void showFacebookRewarded(Media media) {
        // With failOnCacheFailure enabled, a media caching failure ends in onError, which shows
        // the ad error message instead of the ad.
        facebookRewardedAd.loadAd(facebookRewardedAd.buildLoadAdConfig().withAdListener(new RewardedVideoAdListener() {
            @Override
            public void onError(Ad ad, com.facebook.ads.AdError adError) {
                AppUtils.showAdError(context);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                facebookRewardedAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }

            @Override
            public void onRewardedVideoCompleted() {
                String backdrop = media.getBackdropPath();
                // Playback starts on completion, before the ad is closed, since
                // onRewardedVideoClosed does nothing.
                StreamItem mediaItem = StreamItem.create(
                        media.getId(),
                        null,
                        media.videos.get(0).server,
                        "0",
                        media.getTitle(),
                        media.videos.get(0).link,
                        backdrop,
                        null, null, null, null, null, null, null, null, null, null,
                        player.getViewModel().getPositionText()
                );
                request = mediaItem;
                player.play(mediaItem);
            }

            @Override
            public void onRewardedVideoClosed() {
            }
        }).withFailOnCacheFailureEnabled(true).build());
    }

    public static void loadRandomAd(RewardedMediaAdapter adapter, Media media) {
        adapter.random = new Random();
        // nextInt(5) returns 0 to 4, one value per case, so each network is picked with equal
        // odds. Example: choice 3 shows the Facebook ad. For Auto, bind prepared all five
        // networks.
        int choice = adapter.random.nextInt(5);
        switch (choice) {
            case 0:
                loadStartAppAd(adapter, media);
                break;
            case 1:
                adapter.showUnityRewarded(media);
                break;
            case 2:
                adapter.showAdmobRewarded(media);
                break;
            case 3:
                adapter.showFacebookRewarded(media);
                break;
            case 4:
                // The callbacks are registered after show. Appodeal must have been initialized in
                // bind with a non-null adUnitIdAppodealRewarded.
                Appodeal.show((IxvaRiaMainPlayer) adapter.context, Appodeal.REWARDED_VIDEO);
                Appodeal.setRewardedVideoCallbacks(new AppodealRewardCallback(adapter, media));
                break;
            default:
                adapter.showAdmobRewarded(media);
                break;
        }
    }

    /**
     * Precondition: Appodeal was initialized in bind for "Appodeal", which needs a non-null
     * adUnitIdAppodealRewarded. Callbacks are set after show.
     */
    public static void showAppodealAd(RewardedMediaAdapter adapter, Media media) {
        Appodeal.show((IxvaRiaMainPlayer) adapter.context, Appodeal.REWARDED_VIDEO);
        // The callback keeps the adapter and the title, so its finished event can build the
        // StreamItem and play it.
        Appodeal.setRewardedVideoCallbacks(new AppodealRewardCallback(adapter, media));
    }
}
