// Stand-in for Retrofit's Response under its shrunk name (u.e0): a() = isSuccessful, b = body.
package u;

import retrofit2.Response;

public class e0<T> {

    public final Response<T> response;
    public final T b;

    public e0(Response<T> response) {
        this.response = response;
        this.b = response.body();
    }

    public boolean a() {
        return response.isSuccessful();
    }
}
