/*
 * Keeps one shared Retrofit and rebuilds it only when the base URL property differs from the one
 * it was last built with. getApiService makes a new ApiService proxy from that Retrofit on each
 * call.
 */
package api;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit for ApiService. The base URL is the system property giveaway.api.url when
 * set (runs and tests point it at the local stand-in), else Instagram. Callbacks run on the main
 * thread.
 */
public final class ApiClient {
    public static final String BASE_URL_PROPERTY = "giveaway.api.url";
    public static final String DEFAULT_BASE_URL = "https://www.instagram.com/";

    private static Retrofit retrofit;
    private static String retrofitBaseUrl;

    public static synchronized Retrofit getRetrofit() {
        String baseUrl = System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL);
        // Comparing against retrofitBaseUrl lets a changed property take effect on the next call.
        // The method is synchronized so two threads cannot build at the same time.
        if (retrofit == null || !baseUrl.equals(retrofitBaseUrl)) {
            Handler mainHandler = new Handler(Looper.getMainLooper());
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(mainHandler::post)
                    .build();
            retrofitBaseUrl = baseUrl;
        }
        return retrofit;
    }

    public static ApiService getApiService() {
        return getRetrofit().create(ApiService.class);
    }
}
