/*
 * Holds one shared Retrofit instance for RestApi, built on an OkHttp client whose first
 * interceptor rewrites each request's URL through HostSetting and adds the session headers.
 * getInstance reloads the credentials from SessionStore on every call but builds Retrofit only the
 * first time. The interceptor reads the static credentials field when a request runs, so whatever
 * getInstance last loaded is what gets sent. Retrofit callbacks are delivered through
 * FuelSetup.MainExecutor.
 */
package app.network.api;

import app.dialog.SessionStore;
import app.model.AppCredential;
import app.util.AppUtils;

import kotlin.collections.CollectionsKt;

import okhttp3.ConnectionSpec;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class RetrofitClient {

    public static Retrofit retrofit;
    /**
     * Written by getInstance and read by the header interceptor; it is null until getInstance has
     * run at least once.
     */
    public static AppCredential credentials;
    public static final RetrofitClient INSTANCE = new RetrofitClient();
    // The names callers use for the same client.
    public static final RetrofitClient instance = INSTANCE;
    public static final RetrofitClient Companion = INSTANCE;
    public static final HttpLoggingInterceptor loggingInterceptor;
    public static final OkHttpClient httpClient;

    static {
        final HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // Level NONE logs nothing, so the logging interceptor stays in the chain but writes no
        // output.
        logging.setLevel(HttpLoggingInterceptor.Level.NONE);
        loggingInterceptor = logging;

        final OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Unlike AuthInterceptor, this always sets Authorization, without checking whether token
        // or uuid is empty.
        builder.addInterceptor(chain -> {
            final Request original = chain.request();
            // The URL here is already the base URL joined with the route, so HostSetting.resolve
            // sees the full address.
            final Request request = original.newBuilder()
                    .url(HostSetting.resolve(original.url().toString()))
                    .header("Authorization", AppUtils.newBuilder("Bearer ").append(credentials.token).toString())
                    .header("Uuid", credentials.uuid)
                    .header("Chipper", credentials.chipper)
                    .header("User-Agent", "Cijantung-Net3.1")
                    .build();
            return chain.proceed(request);
        });
        // Added after the header interceptor, so it would see the rewritten URL and the added
        // headers.
        builder.addInterceptor(loggingInterceptor);
        // The third spec reuses an existing TLS spec with its own TLS versions and cipher suites.
        // CLEARTEXT only serves the "server" setting (HostSetting), whose base may be http.
        builder.connectionSpecs(CollectionsKt.listOf(
                ConnectionSpec.COMPATIBLE_TLS,
                ConnectionSpec.MODERN_TLS,
                ConnectionSpec.RESTRICTED_TLS,
                ConnectionSpec.CLEARTEXT));
        httpClient = builder.build();
    }

    public static Retrofit getInstance() {
        // Runs before the null check, so each call refreshes the credentials even after Retrofit
        // has been built.
        credentials = new SessionStore(null, 1).getAuthInfo();
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl("https://service.app.example/")
                    .client(httpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    // as Retrofit does on a device: results on the main thread
                    .callbackExecutor(new FuelSetup.MainExecutor())
                    .build();
        }
        return retrofit;
    }

    public final Retrofit getRetrofit() {
        return getInstance();
    }

    /**
     * Shortcut for getInstance().create, so it also refreshes the credentials; e.g.
     * create(RestApi.class) returns a RestApi implementation.
     */
    public final <T> T create(Class<T> service) {
        return getInstance().create(service);
    }
}
