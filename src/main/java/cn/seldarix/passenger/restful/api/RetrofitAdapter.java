/*
 * Builds, on first demand, the shared Retrofit used to create the API services. An OkHttp
 * interceptor rewrites each outgoing request before it is sent. Gson and RxJava2 factories turn
 * replies into parsed Observables.
 */
package cn.seldarix.passenger.restful.api;

import java.io.IOException;

import cn.seldarix.passenger.restful.NetUrl;
import cn.seldarix.passenger.utils.KeyUtils;

import io.paperdb.Paper;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit of the app. Its client sends the stored access token with each request; with
 * the system property passenger.server set (e.g. http://127.0.0.1:8090), every request goes to
 * that scheme, host and port, keeping its path and query.
 */
public class RetrofitAdapter {

    private static Retrofit retrofit;

    /**
     * synchronized so that two concurrent first calls cannot both build an instance.
     */
    public static synchronized Retrofit getInstance() {
        if (retrofit == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(new Interceptor() {
                        @Override
                        public Response intercept(Chain chain) throws IOException {
                            Request.Builder builder = chain.request().newBuilder();
                            // Read on every request, so a token stored after login applies without
                            // rebuilding the client. When no token is stored, no Authorization
                            // header is added.
                            String token = Paper.book().read(KeyUtils.ACCESS_TOKEN);
                            if (token != null) {
                                builder.header("Authorization", "Bearer " + token);
                            }
                            // Also read per request; an unset or empty value leaves the URL
                            // untouched.
                            String server = System.getProperty("passenger.server");
                            if (server != null && !server.isEmpty()) {
                                // A malformed value makes HttpUrl.get throw
                                // IllegalArgumentException. A value without a port yields the
                                // scheme's default, 80 for http.
                                HttpUrl target = HttpUrl.get(server);
                                builder.url(chain.request().url().newBuilder()
                                        .scheme(target.scheme())
                                        .host(target.host())
                                        .port(target.port())
                                        .build());
                            }
                            return chain.proceed(builder.build());
                        }
                    })
                    .build();
            // baseUrl still resolves the relative service paths; the interceptor's rewrite happens
            // after that.
            retrofit = new Retrofit.Builder()
                    .baseUrl(NetUrl.baseUrl)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
