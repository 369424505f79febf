package app.ads.reward;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

/**
 * Load callback for the ad created in bind. The holder argument is ignored, and load success or
 * failure is seen only through isLoaded().
 */
public class HolderAdLoadCallback extends RewardedAdLoadCallback {

    public HolderAdLoadCallback(RewardedMediaAdapter.MediaViewHolder holder) {
        // Пустой конструктор
    }

    @Override
    public void onRewardedAdLoaded() {
        // Реклама загружена
    }

    @Override
    public void onRewardedAdFailedToLoad(LoadAdError adError) {
        // Ошибка загрузки рекламы
    }
}
