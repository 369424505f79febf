package app.media.paging.query;

import com.ixvaria.data.local.entity.Media;

public class QuerySourceFactory extends g.w.e_2.a_2<Integer, Media> {

    public String query;

    /**
     * Only the query string is kept; every source built by a() receives this same string.
     */
    public QuerySourceFactory(QuerySource source,String query) {

        this.query=query;

    }
    /**
     * Each call returns a new QuerySource carrying this factory's query.
     */
    @Override
    public g.w.e_2<Integer, Media> a() {

        QuerySource querySource=new QuerySource(query,this);
        return querySource;
    }
}
