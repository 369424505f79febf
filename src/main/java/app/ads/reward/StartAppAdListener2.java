package app.ads.reward;

import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

import app.util.AppUtils;

/**
 * Shows the StartApp ad as soon as it loads. Playback comes from the video listener set in
 * loadStartAppAd, not from here.
 */
public class StartAppAdListener2 implements AdEventListener {

    public final RewardedMediaAdapter adapter;

    public StartAppAdListener2(RewardedMediaAdapter adapter) {
        this.adapter = adapter; // Ссылка на внешний объект
    }

    @Override
    public void onReceiveAd(Ad ad) {
        // При получении рекламы блок показываем
        adapter.startAppAd.showAd();
    }

    /**
     * A load failure shows the generic ad error dialog.
     */
    @Override
    public void onFailedToReceiveAd(Ad ad) {
        // Ошибка загрузки рекламы
        AppUtils.showAdError(adapter.context);
    }
}
