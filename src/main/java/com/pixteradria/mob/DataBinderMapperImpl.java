/*
 * Turns a layout resource id and that layout's inflated root view into the matching data binding
 * object, with one switch case per layout. The binding classes come from several packages and are
 * built directly with the same two arguments.
 */
package com.pixteradria.mob;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Maps each layout to the binding class made for it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Each case builds a new binding on the given root view, so the view must come from the
        // layout named by the id. Because case labels must be compile-time constants, this switch
        // depends on R.layout fields being final in this module.
        switch (layoutId) {
            case R.layout.activity_main:
                return new app.core.databinding.MainActivityBindingImpl(bindingComponent, view);
            case R.layout.activity_player:
                return new app.media.databinding.PlayerBindingImpl(bindingComponent, view);
            // Some layouts map to classes without the Impl suffix; the switch still constructs the
            // named class with the component and the root view.
            case R.layout.activity_profile:
                return new app.databinding.ProfileBinding(bindingComponent, view);
            case R.layout.activity_splash:
                return new app.databinding.SplashBinding(bindingComponent, view);
            case R.layout.anime_details:
                return new app.databinding.DetailsBinding(bindingComponent, view);
            case R.layout.browse_fragment:
                return new app.databinding.MainBaseBindingImpl(bindingComponent, view);
            case R.layout.download_activity:
                return new app.core.databinding.DownloadActivityBindingImpl(bindingComponent, view);
            case R.layout.fragment_home:
                return new app.databinding.MainLayoutBindingImpl(bindingComponent, view);
            case R.layout.fragment_search:
                return new app.core.databinding.FragmentSearchBindingImpl(bindingComponent, view);
            case R.layout.fragment_streaming:
                return new app.databinding.FragmentStreamingBindingImpl(bindingComponent, view);
            case R.layout.fragment_upcoming:
                return new app.core.databinding.FragmentUpcomingBindingImpl(bindingComponent, view);
            case R.layout.item_download:
                return new app.databinding.ItemDownloadBindingImpl(bindingComponent, view);
            case R.layout.item_fav:
                return new app.databinding.FavoriteItemBinding(bindingComponent, view);
            case R.layout.item_media:
                return new app.databinding.ItemMediaBindingImpl(bindingComponent, view);
            // Two different classes share the name MediaItemBindingImpl: the one in
            // app.main.databinding serves item_media_row, and the one in app.databinding serves
            // media_item further down.
            case R.layout.item_media_row:
                return new app.main.databinding.MediaItemBindingImpl(bindingComponent, view);
            case R.layout.item_movie:
                return new app.databinding.MovieItemBinding(bindingComponent, view);
            case R.layout.item_show_card:
                return new app.databinding.ShowCardBinding(bindingComponent, view);
            case R.layout.item_stream:
                return new app.databinding.ItemStreamBindingImpl(bindingComponent, view);
            case R.layout.layout_genres:
                return new app.databinding.GenreFilterBinding(bindingComponent, view);
            case R.layout.list_item_cast:
                return new app.databinding.CastItemBindingImpl(bindingComponent, view);
            // This is app.databinding's MediaItemBindingImpl, not the app.main one used for
            // item_media_row.
            case R.layout.media_item:
                return new app.databinding.MediaItemBindingImpl(bindingComponent, view);
            case R.layout.media_list_item:
                return new app.databinding.MediaListItemBindingImpl(bindingComponent, view);
            case R.layout.movie_details:
                return new app.core.databinding.ActivityMovieDetailsBindingImpl(bindingComponent, view);
            case R.layout.plan_item:
                return new app.core.databinding.PlanItemBindingImpl(bindingComponent, view);
            case R.layout.row_seasons:
                return new app.databinding.EpisodeItemBindingImpl(bindingComponent, view);
            case R.layout.row_substitle:
                return new app.databinding.SubtitleRowBindingImpl(bindingComponent, view);
            case R.layout.serie_details:
                return new app.core.databinding.ActivitySerieDetailsBindingImpl(bindingComponent, view);
            case R.layout.series_row:
                return new app.databinding.SeriesRowBindingImpl(bindingComponent, view);
            case R.layout.upcoming_titles_overview:
                return new app.core.databinding.UpcomingTitlesOverviewBindingImpl(bindingComponent, view);
            // A null result means this mapper knows no binding for the id, so callers must handle
            // null.
            default:
                return null;
        }
    }
}
