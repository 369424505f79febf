/*
 * Loads app-wide configuration for the settings and profile screens. loadSettings starts four
 * independent fetches at once, three on api and one on salesApi, and getPlans fetches the plan
 * list. Each fetch subscribes on io, observes on the main thread and posts into its own LiveData
 * holder. A failure in one leaves the others running and is only logged.
 */
package com.ixvaria.ui.viewmodels;

import com.ixvaria.data.model.HomeContent;
import app.data.banner.BannerAd;
import app.data.config.AppConfig;
import app.data.market.Sale;
import app.repository.SettingsSource;
import app.prefs.SettingsPrefs;
import com.ixvaria.data.model.plans.Plan;

import java.util.List;

import timber.log.Timber;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class SettingsViewModel extends ViewModel {
    /**
     * The constructor never assigns this; it must be set before loadSettings, whose sales fetch
     * reads the purchase key from it.
     */
    public SettingsPrefs session;
    public CompositeDisposable disposables;
    public final MutableLiveData<AppConfig> settings;
    /**
     * bannerAd receives the reply from getAds, statusInfo the status, and versionInfo the sales
     * reply.
     */
    public final MutableLiveData<BannerAd> bannerAd;
    public final MutableLiveData<Sale> statusInfo;
    public final MutableLiveData<Sale> versionInfo;
    public final MutableLiveData<HomeContent> accountInfo;
    /**
     * Filled only by getPlans; observers see null until that fetch first succeeds.
     */
    public final MutableLiveData<List<Plan>> plans = new MutableLiveData<>();
    public SettingsSource repository;

    public SettingsViewModel(SettingsSource repository) {
        this.disposables = new CompositeDisposable();
        this.settings = new MutableLiveData<>();
        this.bannerAd = new MutableLiveData<>();
        this.statusInfo = new MutableLiveData<>();
        this.versionInfo = new MutableLiveData<>();
        this.accountInfo = new MutableLiveData<>();
        this.repository = repository;
    }

    public void loadSettings() {
        // The four fetches have no ordering between them, so their holders may be updated in any
        // order, and each one succeeds or fails on its own.
        disposables.add(repository.api.getSettings()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .cache().subscribe(settings::postValue, this::handleError));

        disposables.add(repository.api.getAds()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .cache().subscribe(bannerAd::postValue, this::handleError));

        disposables.add(repository.api.getStatus()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .cache().subscribe(statusInfo::postValue, this::handleError));

        // The purchase key is read when loadSettings runs, so a key stored later takes effect on
        // the next call.
        disposables.add(repository.salesApi.fetchAuthorSales(session.loadSettings().purchaseKey)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(versionInfo::postValue, this::handleError));
    }

    // the subscription plans of the profile screen
    public void getPlans() {
        disposables.add(repository.api.getPlans()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(plans::postValue, this::handleError));
    }

    public final void handleError(Throwable throwable) {

        // Shared by all five fetches, so the log line alone does not show which request failed;
        // with the message "timeout" it reads "In onError()timeout".
        Timber.d("In onError()%s", throwable.getMessage());
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Cancels pending replies; a fetch started after this is disposed as soon as it is added.
        disposables.dispose();
    }
}
