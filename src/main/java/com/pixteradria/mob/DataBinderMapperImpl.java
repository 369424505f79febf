package com.pixteradria.mob;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import java.lang.reflect.InvocationTargetException;

/**
 * Maps each layout to the binding class made for it. The classes are named, not linked, so that a
 * binding still left out of the build only fails when its layout is bound.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(g.l.f_2 bindingComponent, View view, int layoutId) {
        switch (layoutId) {
            case R.layout.activity_main:
                return create("app.core.databinding.MainActivityBindingImpl", bindingComponent, view);
            case R.layout.activity_player:
                return create("app.media.databinding.PlayerBindingImpl", bindingComponent, view);
            case R.layout.activity_profile:
                return create("app.databinding.ProfileBinding", bindingComponent, view);
            case R.layout.activity_splash:
                return create("app.databinding.SplashBinding", bindingComponent, view);
            case R.layout.anime_details:
                return create("app.databinding.DetailsBinding", bindingComponent, view);
            case R.layout.browse_fragment:
                return create("app.databinding.MainBaseBindingImpl", bindingComponent, view);
            case R.layout.download_activity:
                return create("app.core.databinding.DownloadActivityBindingImpl", bindingComponent, view);
            case R.layout.fragment_home:
                return create("app.databinding.MainLayoutBindingImpl", bindingComponent, view);
            case R.layout.fragment_search:
                return create("app.core.databinding.FragmentSearchBindingImpl", bindingComponent, view);
            case R.layout.fragment_streaming:
                return create("app.databinding.FragmentStreamingBindingImpl", bindingComponent, view);
            case R.layout.fragment_upcoming:
                return create("app.core.databinding.FragmentUpcomingBindingImpl", bindingComponent, view);
            case R.layout.item_download:
                return create("app.databinding.ItemDownloadBindingImpl", bindingComponent, view);
            case R.layout.item_fav:
                return create("app.databinding.FavoriteItemBinding", bindingComponent, view);
            case R.layout.item_media:
                return create("app.databinding.ItemMediaBindingImpl", bindingComponent, view);
            case R.layout.item_media_row:
                return create("app.main.databinding.MediaItemBindingImpl", bindingComponent, view);
            case R.layout.item_movie:
                return create("app.databinding.MovieItemBinding", bindingComponent, view);
            case R.layout.item_show_card:
                return create("app.databinding.ShowCardBinding", bindingComponent, view);
            case R.layout.item_stream:
                return create("app.databinding.ItemStreamBindingImpl", bindingComponent, view);
            case R.layout.layout_genres:
                return create("app.databinding.GenreFilterBinding", bindingComponent, view);
            case R.layout.list_item_cast:
                return create("app.databinding.CastItemBindingImpl", bindingComponent, view);
            case R.layout.media_item:
                return create("app.databinding.MediaItemBindingImpl", bindingComponent, view);
            case R.layout.media_list_item:
                return create("app.databinding.MediaListItemBindingImpl", bindingComponent, view);
            case R.layout.movie_details:
                return create("app.core.databinding.ActivityMovieDetailsBindingImpl", bindingComponent, view);
            case R.layout.plan_item:
                return create("app.core.databinding.PlanItemBindingImpl", bindingComponent, view);
            case R.layout.row_seasons:
                return create("app.databinding.EpisodeItemBinding2", bindingComponent, view);
            case R.layout.row_substitle:
                return create("app.databinding.SubtitleRowBindingImpl", bindingComponent, view);
            case R.layout.serie_details:
                return create("app.core.databinding.ActivitySerieDetailsBindingImpl", bindingComponent, view);
            case R.layout.series_row:
                return create("app.databinding.SeriesRowBindingImpl", bindingComponent, view);
            case R.layout.upcoming_titles_overview:
                return create("app.core.databinding.UpcomingTitlesOverviewBindingImpl", bindingComponent, view);
            default:
                return null;
        }
    }

    private static ViewDataBinding create(String className, g.l.f_2 bindingComponent, View view) {
        try {
            return (ViewDataBinding) Class.forName(className)
                    .getConstructor(g.l.f_2.class, View.class)
                    .newInstance(bindingComponent, view);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            throw new IllegalStateException("Cannot bind " + className, cause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot bind " + className, e);
        }
    }
}
