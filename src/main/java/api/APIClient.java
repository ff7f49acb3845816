/*
 * Builds Retrofit instances aimed at Constant.Base_Url, sharing one OkHttpClient with 150-second
 * timeouts and decoding replies with Gson.
 */
package api;

import database.Constant;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class APIClient {

    public static Retrofit retrofit = null;

    private static final OkHttpClient okHttpClient = new OkHttpClient.Builder()
            .connectTimeout(150, TimeUnit.SECONDS)
            .writeTimeout(150, TimeUnit.SECONDS)
            .readTimeout(150, TimeUnit.SECONDS).build();
    /**
     * Each call builds a new Retrofit and overwrites the static field, yet every instance reuses
     * the one OkHttpClient.
     */
    public static Retrofit getClient() {
        retrofit = new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(Constant.Base_Url)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        return retrofit;
    }
}
