package app.media.paging.query;

import com.ixvaria.data.local.entity.Media;

public class SearchSourceFactory extends g.w.e_2.a_2<Integer, Media> {
    public String query;
    /**
     * Only the query string is kept; every source built by a() receives this same string.
     */
    public SearchSourceFactory(SearchSource source, String query) {

        this.query=query;

    }

    /**
     * Each call returns a new SearchSource carrying this factory's query.
     */
    @Override
    public g.w.e_2<Integer, Media> a() {
        SearchSource searchSource=new SearchSource(query,this);
        return searchSource;
    }
}
