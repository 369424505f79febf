/*
 * Builds a new GenreSource for its stored query string each time the paging library calls create.
 */
package app.media.paging.query;

import com.ixvaria.data.local.entity.Media;

import androidx.paging.DataSource;

public class GenreSourceFactory extends DataSource.Factory<Integer, Media> {
    public String query;
    public GenreSourceFactory(GenreSource source, String query) {

        this.query=query;

    }

    @Override
    public DataSource<Integer, Media> create() {
        // Passes this factory's current query, so changing the field affects only sources built
        // after the change.
        return new GenreSource(query,this);
    }
}
