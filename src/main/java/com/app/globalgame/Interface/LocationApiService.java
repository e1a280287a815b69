/*
 * Retrofit service with one GET request to the relative path json, whose body maps to GeoResponse.
 */
package com.app.globalgame.Interface;

import com.app.globalgame.model.GeoResponse;

import retrofit2.Call;
import retrofit2.http.GET;

public interface LocationApiService {
    @GET("json")
    Call<GeoResponse> getLocation();
}
