package com.ixvaria.ui.viewmodels;

import g.q.l0;

import com.ixvaria.data.model.HomeContent;
import app.data.banner.BannerAd;
import app.data.config.AppConfig;
import app.data.market.Sale;
import app.repository.SettingsSource;
import app.prefs.SettingsPrefs;
import com.ixvaria.data.model.plans.Plan;

import java.util.List;

import g.q.c0;

import timber.log.Timber;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class SettingsViewModel extends l0 {
    public SettingsPrefs session;
    public CompositeDisposable disposables;
    public final c0<AppConfig> settings;
    /**
     * userInfo receives the reply from getAds, statusInfo the status, and versionInfo the sales
     * reply.
     */
    public final c0<BannerAd> userInfo;
    public final c0<Sale> statusInfo;
    public final c0<Sale> versionInfo;
    public final c0<HomeContent> accountInfo;
    public final c0<List<Plan>> plans = new c0<>();
    public SettingsSource repository;

    public SettingsViewModel(SettingsSource repository) {
        this.disposables = new CompositeDisposable();
        this.settings = new c0<>();
        this.userInfo = new c0<>();
        this.statusInfo = new c0<>();
        this.versionInfo = new c0<>();
        this.accountInfo = new c0<>();
        this.repository = repository;
    }

    /**
     * Starts four separate streams. Each one fills its own holder, they can finish in any order,
     * and a failure in one does not stop the others.
     */
    public void loadSettings() {
        disposables.add(repository.api.getSettings()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .cache().subscribe(settings::i, this::onError9));

        disposables.add(repository.api.getAds()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .cache().subscribe(userInfo::i, this::onError9));

        disposables.add(repository.api.getStatus()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .cache().subscribe(statusInfo::i, this::onError9));

        // session is a public field the constructor never sets. It must be assigned before
        // loadSettings runs, or this line throws before the fourth stream starts.
        disposables.add(repository.salesApi.fetchAuthorSales(session.loadSettings().purchaseKey)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(versionInfo::i, this::onError9));
    }

    // the subscription plans of the profile screen
    public void getPlans() {
        disposables.add(repository.api.getPlans()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(plans::i, this::onError9));
    }

    /**
     * Shared by all four requests. It only logs, so a holder whose request failed keeps its
     * previous value.
     */
    public final void onError9(Throwable throwable) {

        Timber.d("In onError()%s", throwable.getMessage());
    }

    @Override
    public void onCleared() {
        super.onCleared();
        disposables.dispose();
    }
}
