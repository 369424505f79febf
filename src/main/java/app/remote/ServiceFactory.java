/*
 * Builds one shared Retrofit instance on first use and creates service proxies from it, either on
 * its default OkHttp client or on a client the caller gives. The base setup adds the RxJava 3 call
 * adapter and the Gson converter, and sends callbacks to the main thread.
 */
package app.remote;

import android.os.Handler;
import android.os.Looper;

import com.ixvaria.util.Constants;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit services on Constants.SERVER_BASE_URL. JSON names come from each field's
 * {@code @SerializedName} annotation, else the field name.
 */
public class ServiceFactory {

    /**
     * Null until the first create call, then set once and reused.
     */
    private static Retrofit retrofit;

    public static <S> S create(Class<S> serviceClass) {
        return retrofit().create(serviceClass);
    }

    /**
     * The same service on another OkHttp client (e.g. one that adds a header).
     */
    public static <S> S create(Class<S> serviceClass, OkHttpClient client) {
        // newBuilder copies the base URL, adapters, converters and executor, so only the client
        // differs. A new Retrofit is built on every call.
        return retrofit().newBuilder().client(client).build().create(serviceClass);
    }

    /**
     * Synchronized so that two threads calling at once cannot both see null and build two
     * instances.
     */
    private static synchronized Retrofit retrofit() {
        if (retrofit == null) {
            // Callbacks of enqueued Call results are posted to the main looper, so UI code can run
            // inside them directly.
            Handler mainThread = new Handler(Looper.getMainLooper());
            retrofit = new Retrofit.Builder()
                    .baseUrl(Constants.SERVER_BASE_URL)
                    .client(new OkHttpClient())
                    .callbackExecutor(mainThread::post)
                    .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
