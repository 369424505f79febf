/*
 * StartApp ad event listener for an AdManager. A received ad is shown through the manager's
 * startAppAd, and a failed load shows the cant_show string in a short toast.
 */
package app.media.ui;

import android.widget.Toast;

import com.pixteradria.mob.R;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;
import com.unity3d.services.core.properties.ClientProperties;

public class StartAppAdListener implements AdEventListener {

    public final AdManager manager;

    public StartAppAdListener(AdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onReceiveAd(Ad ad) {
        // The rewarded video is shown as soon as it has loaded.
        manager.startAppAd.showAd();
    }

    @Override
    public void onFailedToReceiveAd(Ad ad) {
        // The toast uses the application context stored by the Unity SDK's ClientProperties, not
        // anything held by the manager.
        Toast.makeText(ClientProperties.getApplicationContext(), R.string.cant_show, Toast.LENGTH_SHORT).show();
    }
}
