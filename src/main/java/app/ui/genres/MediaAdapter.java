/*
 * Shows paged Media items as poster tiles, loading each poster with Picasso. The first time a
 * position past the highest one already animated is bound, it plays one of four entrance
 * animations chosen by animationStyle. Any scroll-state change on the attached RecyclerView turns
 * off the per-position stagger, so later tiles enter with a short fixed delay. A tap opens an
 * anime, series or movie details screen, chosen from the item's fields, and passes the item as the
 * "movie" extra. animationEnabled and lastAnimatedPosition are adapter-wide, so every binding
 * reads and updates the same values.
 */
package app.ui.genres;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvaria.data.local.entity.Media;
import com.ixvaria.ui.animes.AnimeDetailsActivity;
import com.ixvaria.ui.moviedetails.MovieDetailsActivity;
import com.ixvaria.ui.seriedetails.SerieDetailsActivity;
import com.pixteradria.mob.R;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

/*
 * Adapter for displaying a grid of media posters
 */
public class MediaAdapter extends PagedListAdapter<Media, RecyclerView.ViewHolder> {
    /**
     * areContentsTheSame compares whole items with equals(); areItemsTheSame compares only
     * getId(). Two entries with the same id but other differing fields pass the second and fail
     * the first.
     */
    public static DiffUtil.ItemCallback<Media> diffCallback = new DiffUtil.ItemCallback<Media>() {
        @Override
        public boolean areContentsTheSame(@NonNull Media oldItem, @NonNull Media newItem) {
           return oldItem.equals(newItem);
        }

        @Override
        public boolean areItemsTheSame(@NonNull Media oldItem, @NonNull Media newItem) {
            return oldItem.getId() == newItem.getId();
        }
    };

    /**
     * Used both to inflate tiles and to start the details activities.
     */
    public Context context;
    /**
     * Values 1 to 4 pick an animation in onBindViewHolder. Any other value, including the default
     * 0, binds without animation but still advances lastAnimatedPosition.
     */
    public int animationStyle = 0;
    /**
     * Highest position animated so far; starting at -1 lets position 0 animate. Positions at or
     * below it bind without animation, so scrolling back up does not replay entrances.
     */
    public int lastAnimatedPosition = -1;
    /**
     * While true, a tile's delay grows with its position, staggering the first screen of tiles.
     */
    public boolean animationEnabled = true;

    public MediaAdapter(Context context, int animationStyle) {
        super(diffCallback);
        this.context = context;
        this.animationStyle = animationStyle;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(
                    @NonNull RecyclerView recyclerView,
                    int newState
            ) {
                // Fires on any state change, including the start of a drag. Nothing in this class
                // sets the flag back, so the stagger applies only before the first scroll.
                animationEnabled = false;
            }
        });

        super.onAttachedToRecyclerView(recyclerView);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Generate the view
        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is false because RecyclerView adds the view itself; parent is still passed
        // so the layout params from item_genre apply.
        View view = inflater.inflate(R.layout.item_genre, parent, false);

        return new MediaViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only builds MediaViewHolder.
        MediaViewHolder viewHolder = (MediaViewHolder) holder;
        Media movie = getItem(position);
        // getItem returns null for a paged-list placeholder that has not loaded yet. Such a holder
        // is left as it was, with no image, animation or click listener set.
        if (movie!= null) {

            // Picasso library to set the image from the image URL
            Picasso.get()
                    .load(movie.getPosterPath())
                    .fit()
                    .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                    .centerInside()
                    .placeholder(R.color.app_background)
                    .into(viewHolder.posterImage);

            // Animation
            View itemView = viewHolder.itemView;

            if (position > lastAnimatedPosition) {
                // Style 1 with the stagger on: position 4 gives animationDelay 4 and startDelay 5,
                // so the tile waits 750 ms, then slides up from 500 px over 150 ms. After a scroll
                // animationDelay is -1, so firstAnimation is true: no wait, and a 450 ms slide
                // from 800 px.
                int animationDelay = animationEnabled ? position : -1;
                // Once the list has been scrolled, items animate without a per-position delay
                boolean firstAnimation = animationDelay == -1;

                switch (animationStyle) {
                    case 1: {
                        int startDelay = animationDelay + 1;

                        // The view is moved and hidden before the animators start, so it does not
                        // show in its final place during the start delay.
                        itemView.setTranslationY(firstAnimation ? 800 : 500);
                        itemView.setAlpha(0.f);

                        AnimatorSet animatorSet = new AnimatorSet();

                        ObjectAnimator translationY = ObjectAnimator.ofFloat(itemView, "translationY", firstAnimation ? 800 : 500, 0);
                        // Only the translation gets the start delay and duration; this fade to 1
                        // uses the animator's default timing and starts with the set.
                        ObjectAnimator alpha = ObjectAnimator.ofFloat(itemView, "alpha", 1.f);

                        long startDelayRow = firstAnimation ? 0 : (startDelay) * 150;
                        long animDuration = firstAnimation ? 3 : 1;

                        translationY.setStartDelay(startDelayRow);
                        translationY.setDuration(animDuration * 150);

                        animatorSet.playTogether(translationY, alpha);
                        animatorSet.start();

                        break;
                    }
                    case 2: {
                        itemView.setAlpha(0.f);
                        AnimatorSet animatorSet = new AnimatorSet();
                        // Fades through 0.5 up to 1 over 500 ms once its delay ends.
                        ObjectAnimator animAlpha = ObjectAnimator.ofFloat(itemView, "alpha", 0, 0.5f, 1.f);
                        ObjectAnimator alpha = ObjectAnimator.ofFloat(itemView, "alpha", 0.f);
                        // This separate animator drives alpha to 0 straight away, keeping the tile
                        // hidden until animAlpha's delay ends.
                        alpha.start();
                        // Integer arithmetic: position 4 with the stagger on gives (4 + 1) * 500 /
                        // 3 = 833 ms; after a scroll the delay is a flat 250 ms.
                        long startDelayRow = firstAnimation ? 250 : (animationDelay + 1) * 500 / 3;

                        animAlpha.setStartDelay(startDelayRow);
                        animAlpha.setDuration(500);

                        animatorSet.play(animAlpha);
                        animatorSet.start();
                        break;
                    }
                    case 3: {
                        int startDelay = animationDelay + 1;

                        // Starts 400 px to the left and slides back to 0.
                        itemView.setTranslationX(-400);
                        itemView.setAlpha(0.f);

                        AnimatorSet animatorSet = new AnimatorSet();

                        ObjectAnimator translationX = ObjectAnimator.ofFloat(itemView, "translationX", -400, 0);
                        ObjectAnimator alpha = ObjectAnimator.ofFloat(itemView, "alpha", 1.f);
                        ObjectAnimator alpha3 = ObjectAnimator.ofFloat(itemView, "alpha", 0.f);
                        alpha3.start();

                        // With the stagger on, position 2 waits (2 + 1) * 150 = 450 ms and slides
                        // for 150 ms; after a scroll it waits 150 ms and slides for 300 ms.
                        long startDelayRow = firstAnimation ? 150 : (startDelay) * 150;
                        long animDuration = firstAnimation ? 2 : 1;

                        translationX.setStartDelay(startDelayRow);
                        translationX.setDuration(animDuration * 150);

                        animatorSet.playTogether(translationX, alpha);
                        animatorSet.start();
                        break;
                    }
                    case 4: {
                        int startDelay = animationDelay + 1;

                        // Starts 400 px plus the view's current x to the right, so tiles placed
                        // further right begin further off; a view not yet laid out reports an x of
                        // 0.
                        itemView.setTranslationX(400 + itemView.getX());
                        itemView.setAlpha(0.f);

                        AnimatorSet animatorSet = new AnimatorSet();

                        ObjectAnimator translationX = ObjectAnimator.ofFloat(itemView, "translationX", 400 + itemView.getX(), 0);
                        ObjectAnimator alpha = ObjectAnimator.ofFloat(itemView, "alpha", 1.f);
                        ObjectAnimator alpha3 = ObjectAnimator.ofFloat(itemView, "alpha", 0.f);
                        alpha3.start();

                        long startDelayRow = firstAnimation ? 150 : (startDelay) * 150;
                        long animDuration = firstAnimation ? 2 : 1;

                        translationX.setStartDelay(startDelayRow);
                        translationX.setDuration(animDuration * 150);

                        animatorSet.playTogether(translationX, alpha);
                        animatorSet.start();
                        break;
                    }
                }
                // Recorded even when no case matched, so each position gets one chance to animate.
                lastAnimatedPosition = position;
            }
            // The listener captures this bind's item, so rebinding the holder to another position
            // replaces it.
            viewHolder.rootLayout.setOnClickListener(v -> {
                openDetails(movie,v);

            });



        }

        }

        /**
         * Routing order: isAnime equal to 1 comes first; otherwise a non-null name means a series,
         * and anything else a movie. Every branch passes the same Media under the "movie" key, so
         * Media must be a type putExtra accepts, such as Serializable or Parcelable.
         */
        public void openDetails(Media media,View view){
            if (media.isAnime==1){
                Intent i = new Intent(context, AnimeDetailsActivity.class);
                i.putExtra("movie", media);
                context.startActivity(i);

            }else{
                if (media.name != null) {
                    Intent i = new Intent(context, SerieDetailsActivity.class);
                    i.putExtra("movie", media);
                    context.startActivity(i);
                }else {
                    Intent i = new Intent(context, MovieDetailsActivity.class);
                    i.putExtra("movie", media);
                    context.startActivity(i);
                }
            }


        }





        /* ViewHolder holding a poster image and its clickable root layout */
        public class MediaViewHolder extends RecyclerView.ViewHolder {

            public ImageView posterImage;
            public LinearLayout rootLayout;

            public MediaViewHolder(View itemView) {
                super(itemView);
                // Both ids must exist in item_genre, or findViewById returns null and binding
                // fails when it uses the field.
                posterImage = itemView.findViewById(R.id.item_movie_image);
                rootLayout = itemView.findViewById(R.id.rootLayout);

            }


        }
    }
