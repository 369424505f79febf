/*
 * Shows a list of Media as banner cards and decides what a tap on a card does. onBindViewHolder
 * fills a card, sends its tap to BannerViewHolder.onBannerClicked and calls prepareAds, which
 * loads the adapter's single AdMob rewarded ad and initialises Unity Ads or Appodeal for the
 * configured network. A tap either opens the details screen at once through onRewardGranted, or
 * shows the unlock dialog. The dialog's watch button calls watchAdToUnlock, which shows a rewarded
 * ad whose listener is given the same media to open. Every ad call casts context to Activity, so
 * the adapter must be given an Activity.
 */
package app.media.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.appodeal.ads.Appodeal;
import com.facebook.ads.RewardedVideoAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.ixvaria.data.local.entity.Media;
import com.ixvaria.data.model.genres.Genre;
import com.ixvaria.ui.moviedetails.MovieDetailsActivity;
import com.ixvaria.ui.settings.SettingsActivity;
import com.pixteradria.mob.R;
import com.startapp.sdk.adsbase.StartAppAd;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import app.data.config.AppConfig;
import app.main.databinding.MediaItemBinding;
import app.prefs.SettingsPrefs;
import app.prefs.TokenPrefs;
import app.prefs.UserPrefs;
import app.repository.DownloadRepository;
import app.util.AppUtils;
import app.util.DecorationUtils;

import java.util.List;
import java.util.Random;

/**
 * The home banners, one movie per page. A tap opens the movie; a premium movie, for a user whose
 * premium value is not 1, opens only after a rewarded ad of the settings' network when the
 * settings let ads unlock it.
 */
public class AdManager extends RecyclerView.Adapter<AdManager.BannerViewHolder> {

    /**
     * Read by getItemCount and onBindViewHolder; while it is null the list shows no cards.
     */
    public List<Media> items;
    public Context context;
    public SharedPreferences sharedPreferences;
    public DownloadRepository downloadRepository;
    public UserPrefs userPrefs;
    public SettingsPrefs settingsPrefs;
    public TokenPrefs tokenPrefs;
    /**
     * Shared by every holder. prepareAds creates and loads it only while it is null, and
     * watchAdToUnlock shows it only after isLoaded reports true.
     */
    public RewardedAd rewardedAd;
    /**
     * Kept so that the next Facebook request can destroy the previous ad before it makes a new
     * one.
     */
    public RewardedVideoAd rewardedVideo;
    public StartAppAd startAppAd;
    /**
     * Kept so that the next Unity request can remove the previous media's listener before it adds
     * its own.
     */
    public IUnityAdsListener unityListener;
    /**
     * Chooses the network for the Auto setting; nextInt(5) gives an index from 0 to 4.
     */
    public Random random = new Random();

    // Told when the AdMob rewarded ad of the banners has loaded
    public interface AdManagerListener {
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @NonNull
    @Override
    public BannerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BannerViewHolder(MediaItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BannerViewHolder holder, int position) {
        Media media = items.get(position);
        holder.binding.titleView.setText(media.getTitle());
        if (media.genres != null) {
            for (Genre genre : media.genres) {
                holder.binding.genreView.setText(" - " + genre.name);
            }
        }
        holder.binding.overviewView.setText(media.overview);
        DecorationUtils.loadImage(holder.binding.posterView, media.getPosterPath());
        // The lambda captures the media at this position, so a recycled card gets a new target on
        // its next bind.
        holder.binding.cardView.setOnClickListener(v -> holder.onBannerClicked(media));
        // Runs on every bind, but the null check in prepareAds keeps it to one AdMob ad for the
        // whole adapter.
        holder.prepareAds();
    }

    public class BannerViewHolder extends RecyclerView.ViewHolder implements AdManagerListener {
        public final MediaItemBinding binding;

        public BannerViewHolder(MediaItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        // The AdMob ad is loaded ahead of a tap; Unity and Appodeal get ready once initialised
        public void prepareAds() {
            AppConfig settings = settingsPrefs.loadSettings();
            if (rewardedAd == null) {
                // The unit id comes from the settings saved at the time of the first bind.
                rewardedAd = new RewardedAd(context, settings.adUnitIdRewarded);
                rewardedAd.loadAd(new AdRequest.Builder().build(), new AdMobRewardedLoadCallback(this));
            }
            String network = settings.getDefaultNetwork();
            // Auto initialises both Unity Ads and Appodeal here, because watchAdToUnlock may pick
            // either of them later.
            if ("UnityAds".equals(network) || "Auto".equals(network)) {
                UnityAds.initialize((Activity) context, settings.unityGameId, false);
            }
            if ("Appodeal".equals(network) || "Auto".equals(network)) {
                Appodeal.initialize((Activity) context, settings.adUnitIdAppodealRewarded, Appodeal.REWARDED_VIDEO);
            }
        }

        public void onBannerClicked(Media media) {
            // Example: media with premium 0 opens at once. Media with premium 1 opens at once only
            // for a user whose premium is 1. For any other user it shows the unlock dialog when
            // watchAdsToUnlock is 1, and otherwise the premium-required message.
            if (media.premium != 1 || userPrefs.loadUser().premium == 1) {
                onRewardGranted(media);
            } else if (settingsPrefs.loadSettings().watchAdsToUnlock == 1) {
                showUnlockDialog(media);
            } else {
                AppUtils.showPremiumRequired(context);
            }
        }

        public void showUnlockDialog(Media media) {
            Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.watch_to_unlock);
            // Not cancelable, so back and outside taps do nothing. Only the three buttons below
            // close it, and each one dismisses it before it acts.
            dialog.setCancelable(false);
            dialog.findViewById(R.id.view_watch_ads_to_play).setOnClickListener(v -> {
                dialog.dismiss();
                watchAdToUnlock(media);
            });
            dialog.findViewById(R.id.text_view_go_pro).setOnClickListener(v -> {
                dialog.dismiss();
                context.startActivity(new Intent(context, SettingsActivity.class));
            });
            dialog.findViewById(R.id.bt_close).setOnClickListener(v -> dialog.dismiss());
            dialog.show();
        }
    }

    // The ad of the settings' network ("Auto" picks one of the five); AdMob when none is named
    public void watchAdToUnlock(Media media) {
        AppConfig settings = settingsPrefs.loadSettings();
        String network = settings.getDefaultNetwork();
        // Example: Auto with nextInt returning 2 picks UnityAds. Admob has no branch of its own,
        // so Admob, a null network and any unknown name all reach the AdMob branch at the end.
        if ("Auto".equals(network)) {
            network = new String[]{"Admob", "Facebook", "UnityAds", "StartApp", "Appodeal"}[random.nextInt(5)];
        }
        if ("Facebook".equals(network)) {
            // Only one Facebook ad is kept, since the previous one is destroyed before it is
            // replaced. FacebookRewardListener is given the media to unlock.
            if (rewardedVideo != null) rewardedVideo.destroy();
            rewardedVideo = new RewardedVideoAd(context, settings.adUnitIdFacebookRewarded);
            rewardedVideo.loadAd(rewardedVideo.buildLoadAdConfig()
                    .withAdListener(new FacebookRewardListener(this, media)).build());
        } else if ("UnityAds".equals(network)) {
            // Unity is only initialised in prepareAds and is never loaded here, so an ad that is
            // not ready yet gives the ad error instead.
            if (UnityAds.isReady()) {
                // Swapping the listener keeps an earlier tap's listener from getting this ad's
                // callbacks and opening the wrong media.
                UnityAds.removeListener(unityListener);
                unityListener = new MediaUnityAdsListener(this, media);
                UnityAds.addListener(unityListener);
                UnityAds.show((Activity) context, "rewardedVideo");
            } else {
                AppUtils.showAdError(context);
            }
        } else if ("StartApp".equals(network)) {
            // Each request makes a new StartAppAd. Its video listener opens the media once the
            // rewarded video completes, and StartAppAdListener receives the load result.
            startAppAd = new StartAppAd(context);
            startAppAd.setVideoListener(() -> onRewardGranted(media));
            startAppAd.loadAd(StartAppAd.AdMode.REWARDED_VIDEO, new StartAppAdListener(this));
        } else if ("Appodeal".equals(network)) {
            // The callbacks are set before show so that the reward goes to this media and not to
            // one from an earlier tap.
            Appodeal.setRewardedVideoCallbacks(new AppodealRewardListener(this, media));
            Appodeal.show((Activity) context, Appodeal.REWARDED_VIDEO);
        } else if (rewardedAd != null && rewardedAd.isLoaded()) {
            rewardedAd.show((Activity) context, new GoogleRewardCallback(this, media));
        } else {
            AppUtils.showAdError(context);
        }
    }

    // The reward unlocks the movie: its details screen opens
    public void onRewardGranted(Media media) {
        Intent intent = new Intent(context, MovieDetailsActivity.class);
        // Free media and premium users also arrive here directly, without a reward; the Media
        // travels as the extra named movie.
        intent.putExtra("movie", media);
        context.startActivity(intent);
    }
}
