package app.media.paging.query;

import com.ixvaria.data.local.entity.Media;

import androidx.paging.DataSource;

public class QuerySourceFactory extends DataSource.Factory<Integer, Media> {

    public String query;

    /**
     * Only the query string is kept; every source built by create() receives this same string.
     */
    public QuerySourceFactory(QuerySource source,String query) {

        this.query=query;

    }
    /**
     * Each call returns a new QuerySource carrying this factory's query.
     */
    @Override
    public DataSource<Integer, Media> create() {

        QuerySource querySource=new QuerySource(query,this);
        return querySource;
    }
}
