package app.media.paging.query;

import com.ixvaria.data.local.entity.Media;

import androidx.paging.DataSource;

public class SearchSourceFactory extends DataSource.Factory<Integer, Media> {
    public String query;
    /**
     * Only the query string is kept; every source built by create() receives this same string.
     */
    public SearchSourceFactory(SearchSource source, String query) {

        this.query=query;

    }

    /**
     * Each call returns a new SearchSource carrying this factory's query.
     */
    @Override
    public DataSource<Integer, Media> create() {
        SearchSource searchSource=new SearchSource(query,this);
        return searchSource;
    }
}
