package app.ads.reward;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

/**
 * Used when reloading after an AdMob ad closes. The adapter argument is ignored, so the load
 * result is seen only through isLoaded().
 */
public class RewardedLoadCallback2 extends RewardedAdLoadCallback {

    public RewardedLoadCallback2(RewardedMediaAdapter adapter) {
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
