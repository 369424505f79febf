package app.media.paging.query;

import com.ixvaria.data.local.entity.Media;

public class GenreSourceFactory extends g.w.e_2.a_2<Integer, Media> {
    public String query;
    public GenreSourceFactory(GenreSource source, String query) {

        this.query=query;

    }

    /**
     * Each call returns a new GenreSource carrying this factory's query.
     */
    @Override
    public g.w.e_2<Integer, Media> a() {
        return new GenreSource(query,this);
    }
}
