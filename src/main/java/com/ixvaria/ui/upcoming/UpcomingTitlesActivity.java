/*
 * Shows one upcoming title. onCreate reads the Upcoming parcel under "movie", fetches its full
 * record by id on an IO thread and posts the result into the upcomingDetail LiveData. The observer
 * passes both the parcel and the fetched record to showUpcoming. showUpcoming fills the shared
 * overview layout and starts UpcomingTrailerExtractor on the fetched trailer id.
 */
package com.ixvaria.ui.upcoming;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import app.core.databinding.UpcomingTitlesOverviewBinding;
import app.core.ui.upcoming.UpcomingTrailerExtractor;
import app.util.DecorationUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;
import com.ixvaria.data.model.upcoming.Upcoming;
import com.ixvaria.ui.viewmodels.UpcomingViewModel;
import com.pixteradria.mob.R;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

public class UpcomingTitlesActivity extends AppCompatActivity implements HasAndroidInjector {

    public DispatchingAndroidInjector<Object> androidInjector;
    public ViewModelProvider.Factory viewModelFactory;

    public UpcomingTitlesOverviewBinding binding;

    /**
     * oldUpcoming serves only as a null check; every value shown is taken from the fetched record.
     * The info line shows the release date.
     */
    public void showUpcoming(Upcoming oldUpcoming, Upcoming upcoming) {
        if (oldUpcoming != null) {
            String imdbID = upcoming.trailerId;
            String movieCover = upcoming.posterPath;
            String movieTitle = upcoming.title;
            String movierelease_date = upcoming.releaseDate;
            String movieoverview = upcoming.overview;
            binding.titleText.setText(movieTitle);
            Glide.with(getApplicationContext())
                    .asBitmap()
                    .load(movieCover)
                    .centerCrop()
                    .transition(BitmapTransitionOptions.withCrossFade())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(binding.posterImage);
            binding.infoText.setText(movierelease_date);
            binding.overviewText.setText(movieoverview);
            // A new extractor starts on every emission, so redelivery of the stored value to a new
            // observer, for example after recreation, starts a second lookup.
            UpcomingTrailerExtractor ytEx = new UpcomingTrailerExtractor(this, this, movieTitle, upcoming.backdropPath, imdbID);
            ytEx.d = true;
            ytEx.execute(imdbID);
        }
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return androidInjector;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection must come before super.onCreate, so viewModelFactory is set before it is used
        // below.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.upcoming_titles_overview);
        Upcoming upComingModel = getIntent().getParcelableExtra("movie");
        // Unlike TrailerPreviewActivity, this class does not re-hide the system bars when focus
        // returns.
        DecorationUtils.hideSystemUi(this, true, 0);
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        UpcomingViewModel upcomingViewModel = new ViewModelProvider(this, viewModelFactory).get(UpcomingViewModel.class);
        // The parcel is dereferenced without a check, so a missing "movie" extra throws a
        // NullPointerException here.
        int id = upComingModel.id;
        // The subscription is added to the view model's compositeDisposable, so it lives as long
        // as the view model rather than this activity instance.
        upcomingViewModel.compositeDisposable.add(upcomingViewModel.repository.api.getUpcomingById(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> upcomingViewModel.upcomingDetail.postValue(result), throwable -> upcomingViewModel.handleError(throwable)));
        upcomingViewModel.upcomingDetail.observe(this, result -> showUpcoming(upComingModel, result));
    }

}
