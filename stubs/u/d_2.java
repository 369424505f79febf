// Stand-in for Retrofit's Call under its shrunk name (u.d_2): d = enqueue; wraps a real Call.
package u;

import java.io.IOException;

import okhttp3.Request;
import okio.Timeout;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class d_2<T> implements Call<T> {

    public final Call<T> call;

    public d_2(Call<T> call) {
        this.call = call;
    }

    public void d(f_2<T> callback) {
        enqueue(callback);
    }

    @Override
    public void enqueue(Callback<T> callback) {
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> c, Response<T> response) {
                callback.onResponse(d_2.this, response);
            }

            @Override
            public void onFailure(Call<T> c, Throwable t) {
                callback.onFailure(d_2.this, t);
            }
        });
    }

    @Override
    public Response<T> execute() throws IOException {
        return call.execute();
    }

    @Override
    public boolean isExecuted() {
        return call.isExecuted();
    }

    @Override
    public void cancel() {
        call.cancel();
    }

    @Override
    public boolean isCanceled() {
        return call.isCanceled();
    }

    @Override
    public d_2<T> clone() {
        return new d_2<>(call.clone());
    }

    @Override
    public Request request() {
        return call.request();
    }

    @Override
    public Timeout timeout() {
        return call.timeout();
    }
}
