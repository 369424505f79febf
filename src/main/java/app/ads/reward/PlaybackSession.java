/*
 * Lists Media items as cards and, on a tap, decides whether the item plays at once, shows an error
 * or premium dialog, or first runs a rewarded ad. onBindViewHolder wires each card to
 * onMediaClick, which reads the user and settings prefs and routes to play or showRewardedAd. play
 * builds a StreamItem from the item's first video and hands it to playerCallback. showRewardedAd
 * picks one ad network from the settings and keeps that network's ad object in a field, so the
 * object outlives the call for its load or show callback. mediaList must be assigned from outside
 * before the list shows anything.
 */
package app.ads.reward;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.appodeal.ads.Appodeal;
import com.facebook.ads.RewardedVideoAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.ixvaria.data.local.entity.Media;
import com.ixvaria.ui.player.activities.IxvaRiaMainPlayer;
import com.startapp.sdk.adsbase.StartAppAd;
import com.unity3d.ads.UnityAds;

import app.data.config.AppConfig;
import app.data.playback.StreamItem;
import app.main.databinding.MediaItemBinding;
import app.prefs.SettingsPrefs;
import app.prefs.TokenPrefs;
import app.prefs.UserPrefs;
import app.util.AppUtils;
import app.util.DecorationUtils;

import java.util.List;

/**
 * The player's genre-list row (GenreListSelectedListener): the media of a genre. A tap plays one
 * behind the premium gate, or after a rewarded ad of the configured network when ads unlock it.
 */
public class PlaybackSession extends RecyclerView.Adapter<PlaybackSession.SourceHolderEntry> {

    /** What an ad load reports to; SilentRewardedLoadCallback keeps none. */
    public interface LoadListener {
    }

    /**
     * Used for dialogs and to build the Facebook, StartApp and AdMob ad objects.
     */
    public Context context;
    /**
     * The activity that Appodeal, UnityAds and AdMob show their ads on, separate from the plain
     * context.
     */
    public IxvaRiaMainPlayer player;
    public PlayerCallback playerCallback;
    /**
     * Stays null until a caller assigns it; getItemCount then reports 0, so binding never indexes
     * it.
     */
    public List<Media> mediaList;
    public UserPrefs userPrefs;
    public SettingsPrefs settingsPrefs;
    public TokenPrefs tokenPrefs;
    /**
     * The AdMob load callback reads this field when it fires, not the instance it was created
     * with, so a newer tap's ad is the one shown.
     */
    public RewardedAd rewardedAd;
    /**
     * Destroyed before each replacement in showRewardedAd, so at most one Facebook rewarded ad is
     * held at a time.
     */
    public RewardedVideoAd facebookRewardedAd;
    public StartAppAd startAppAd;
    /**
     * Holds the last item built by play.
     */
    public StreamItem streamItem;
    public StreamItem pendingPlayback;

    /**
     * The constructor leaves mediaList unset, so the list shows empty until it is assigned.
     */
    public PlaybackSession(Context context, PlayerCallback playerCallback, IxvaRiaMainPlayer player,
                           UserPrefs userPrefs, SettingsPrefs settingsPrefs, TokenPrefs tokenPrefs) {
        this.context = context;
        this.playerCallback = playerCallback;
        this.player = player;
        this.userPrefs = userPrefs;
        this.settingsPrefs = settingsPrefs;
        this.tokenPrefs = tokenPrefs;
    }

    @Override
    public int getItemCount() {
        return mediaList != null ? mediaList.size() : 0;
    }

    @NonNull
    @Override
    public SourceHolderEntry onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without attaching to the parent, because RecyclerView attaches the holder's
        // view itself.
        return new SourceHolderEntry(MediaItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SourceHolderEntry holder, int position) {
        Media media = mediaList.get(position);
        DecorationUtils.loadImage(holder.binding.posterView, media.getBackdropPath());
        // Falls back to the raw name when getTitle() is null, the same rule play uses for the
        // stream title.
        holder.binding.titleView.setText(media.getTitle() != null ? media.getTitle() : media.name);
        holder.binding.overviewView.setText(media.overview);
        // The listener captures this bind's media; when a recycled holder is bound again, its
        // listener is replaced.
        holder.binding.cardView.setOnClickListener(v -> onMediaClick(media));
    }

    public class SourceHolderEntry extends RecyclerView.ViewHolder {

        public final MediaItemBinding binding;

        public SourceHolderEntry(MediaItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Premium media plays for premium users; free media plays at once unless ads unlock it for a
     * free user; anything else needs premium.
     */
    public void onMediaClick(Media media) {
        // Read fresh on every tap, so a premium change takes effect on the next click without
        // rebuilding the list.
        int premiumUser = userPrefs.loadUser().premium;
        // Checked first, so every later branch that reaches play has a first video for
        // videos.get(0).
        if (media.videos == null || media.videos.isEmpty()) {
            AppUtils.showNoStreamAvailable(context);
        } else if (media.premium == 1 && premiumUser == 1) {
            // The loaded tokens are not used here; the call only runs before playback.
            tokenPrefs.loadTokens();
            play(media);
        } else if (settingsPrefs.loadSettings().watchAdsToUnlock == 1 && media.premium != 1 && premiumUser == 0) {
            showRewardedAd(media);
        } else if (media.premium != 1) {
            play(media);
        } else {
            AppUtils.showPremiumRequired(context);
        }
    }

    public void play(Media media) {
        // Built from the first video's server and link, the title-or-name fallback and the
        // backdrop; the media's premium flag is passed through and the remaining slots are null.
        streamItem = StreamItem.create(media.getId(), media.getTmdbId(), media.videos.get(0).server, "0",
                media.getTitle() != null ? media.getTitle() : media.name, media.videos.get(0).link, media.getBackdropPath(),
                null, null, null, null, null, null, null, null, null, media.premium, null);
        playerCallback.play(streamItem);
    }

    /**
     * The configured network's rewarded ad; its listener plays the media once it is earned.
     */
    public void showRewardedAd(Media media) {
        AppConfig config = settingsPrefs.loadSettings();
        // A null network means AdMob. Because the switch compares exact strings, any value not
        // listed, for example "facebook" in lower case, also falls to the AdMob default.
        String network = config.defaultNetwork != null ? config.defaultNetwork : "Admob";
        switch (network) {
            case "Facebook":
                if (facebookRewardedAd != null) facebookRewardedAd.destroy();
                facebookRewardedAd = new RewardedVideoAd(context, config.adUnitIdFacebookRewarded);
                // The fail-on-cache-failure flag makes the load report failure instead of success
                // when the ad's media cannot be cached.
                facebookRewardedAd.loadAd(facebookRewardedAd.buildLoadAdConfig()
                        .withAdListener(new MediaRewardedAdListener(this, media)).withFailOnCacheFailureEnabled(true).build());
                break;
            case "Appodeal":
                // Initialize, callbacks and show run back to back on every tap. The callbacks are
                // set before show, so this show's events reach the handler made for this media.
                Appodeal.initialize(player, config.adUnitIdAppodealRewarded, Appodeal.REWARDED_VIDEO);
                Appodeal.setRewardedVideoCallbacks(new MediaRewardedCallbacks(this, media));
                Appodeal.show(player, Appodeal.REWARDED_VIDEO);
                break;
            case "UnityAds":
                UnityAds.initialize(player, config.unityGameId, false);
                // Each tap registers one more UnityAds listener, each bound to the media of its
                // own tap.
                UnityAds.addListener(new UnityAdsHandler(this, media));
                UnityAds.show(player, "rewardedVideo");
                break;
            case "StartApp":
                startAppAd = new StartAppAd(context);
                // StartApp playback is driven by the video listener, while StartAppAdListener only
                // receives the load events.
                startAppAd.setVideoListener(() -> play(media));
                startAppAd.loadAd(StartAppAd.AdMode.REWARDED_VIDEO, new StartAppAdListener(this));
                break;
            default:
                rewardedAd = new RewardedAd(context, config.adUnitIdRewarded);
                rewardedAd.loadAd(new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
                    @Override
                    public void onRewardedAdLoaded() {
                        // Shown on the player activity only after the load succeeds; the handler
                        // receives this adapter and the tapped media.
                        rewardedAd.show(player, new RewardedAdHandler(PlaybackSession.this, media));
                    }

                    @Override
                    public void onRewardedAdFailedToLoad(LoadAdError loadAdError) {
                        // On a load failure the error dialog is the only result; the media does
                        // not play.
                        AppUtils.showAdError(context);
                    }
                });
                break;
        }
    }
}
