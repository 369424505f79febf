// Stand-in for Retrofit's Callback under its shrunk name (u.f_2): b = onResponse, a = onFailure.
package u;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public interface f_2<T> extends Callback<T> {

    void b(d_2<T> call, e0<T> response);

    void a(d_2<T> call, Throwable t);

    @Override
    default void onResponse(Call<T> call, Response<T> response) {
        b(call instanceof d_2 ? (d_2<T>) call : new d_2<>(call), new e0<>(response));
    }

    @Override
    default void onFailure(Call<T> call, Throwable t) {
        a(call instanceof d_2 ? (d_2<T>) call : new d_2<>(call), t);
    }
}
