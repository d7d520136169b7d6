package com.dalsatia.tsfbd.api;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the one Retrofit that every screen creates its ApiInterface from. The server's address is
 * the system property "tsfbd.api.url" (default http://localhost:8080/); it must end with "/".
 */
public class ApiClient {
    public static final String BASE_URL_PROPERTY = "tsfbd.api.url";
    private static Retrofit retrofit;

    public static Retrofit getApiClient() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(System.getProperty(BASE_URL_PROPERTY, "http://localhost:8080/"))
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
