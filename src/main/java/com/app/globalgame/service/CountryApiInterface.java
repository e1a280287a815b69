/*
 * Declares a separate Retrofit service for location lists, with its own host, and a Creator that
 * builds it. getCountries posts with no body. getState and getCities are GET requests in which the
 * fixed type parameter is joined by the query values passed in. countryService builds the Retrofit
 * instance on its first call and keeps it in a static field.
 */
package com.app.globalgame.service;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface CountryApiInterface {
    /**
     * Relative paths in the annotations below resolve against this base, which ends in a slash as
     * Retrofit requires.
     */
    String COUNTRY_HOST = "https://sports-backend.example/";


    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("api/users/countryList")
    Call<Object> getCountries();


    @Headers("Content-Type:application/json;charset=UTF-8")
    @GET("api.php?type=getStates")
    Call<Object> getState(@Query("countryId") String countryId, @Query("orderby") String orderby);

    @Headers("Content-Type:application/json;charset=UTF-8")
    @GET("api.php?type=getCities")
    Call<Object> getCities(@Query("countryId") String countryId, @Query("stateId") String stateId, @Query("orderby") String orderby);


    class Creator {
        /**
         * Filled on the first countryService call and reused by all later calls.
         */
        public static Retrofit retrofit;

        public static CountryApiInterface countryService() {

            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
            // BODY level logs full request and response bodies along with headers.
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            // Connecting, reading and writing may each take up to 120 seconds before the call
            // fails.
            OkHttpClient httpClient = new OkHttpClient.Builder()
                    .addInterceptor(loggingInterceptor)
                    .connectTimeout(120, TimeUnit.SECONDS)   // connect timeout
                    .readTimeout(120, TimeUnit.SECONDS)      // socket timeout
                    .writeTimeout(120, TimeUnit.SECONDS)
                    .build();
            // Lenient parsing accepts slightly malformed JSON instead of failing the call.
            Gson gson = new GsonBuilder()
                    .setLenient()
                    .create();

            // The Retrofit instance is built once and reused afterwards.
            if (retrofit == null) {
                retrofit = new Retrofit.Builder()
                        .baseUrl(COUNTRY_HOST)
                        .client(httpClient)
                        .addConverterFactory(GsonConverterFactory.create(gson))
                        .build();
            }
            // Each call returns a new service proxy backed by the cached Retrofit instance.
            return retrofit.create(CountryApiInterface.class);
        }
    }
}
