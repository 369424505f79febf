package app.remote;

import android.os.Handler;
import android.os.Looper;

import com.ixvaria.util.Constants;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.OkHttpClient;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import u.d_2;

/**
 * Builds the Retrofit services on Constants.SERVER_BASE_URL. JSON names come from each field's
 * {@code @SerializedName} annotation, else the field name.
 */
public class ServiceFactory {

    private static Retrofit retrofit;

    public static <S> S create(Class<S> serviceClass) {
        return retrofit().create(serviceClass);
    }

    /**
     * The same service on another OkHttp client (e.g. one that adds a header).
     */
    public static <S> S create(Class<S> serviceClass, OkHttpClient client) {
        return retrofit().newBuilder().client(client).build().create(serviceClass);
    }

    private static synchronized Retrofit retrofit() {
        if (retrofit == null) {
            Handler mainThread = new Handler(Looper.getMainLooper());
            retrofit = new Retrofit.Builder()
                    .baseUrl(Constants.SERVER_BASE_URL)
                    .client(new OkHttpClient())
                    .callbackExecutor(mainThread::post)
                    .addCallAdapterFactory(new StandInCallAdapterFactory())
                    .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }

    /**
     * Returns the shrunk stand-in u.d_2, which wraps Retrofit's Call.
     */
    static final class StandInCallAdapterFactory extends CallAdapter.Factory {

        @Override
        public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
            Class<?> raw = getRawType(returnType);
            if (raw != d_2.class) {
                return null;
            }
            if (!(returnType instanceof ParameterizedType)) {
                throw new IllegalArgumentException(raw.getName() + " needs a body type");
            }
            Type bodyType = getParameterUpperBound(0, (ParameterizedType) returnType);
            return new CallAdapter<Object, d_2<Object>>() {
                @Override
                public Type responseType() {
                    return bodyType;
                }

                @Override
                public d_2<Object> adapt(Call<Object> call) {
                    return new d_2<>(call);
                }
            };
        }
    }
}
