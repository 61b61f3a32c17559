package com.tornenia.atlasyazilim.metroradar.serviceCall;

import com.tornenia.atlasyazilim.metroradar.model.DirectionResult;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

/**
 * The directions service. URLs are relative to the system property directions.baseUrl.
 */
public interface GoogleServiceCall {

    static GoogleServiceCall getInstance() {
        return ServiceClient.create(GoogleServiceCall.class, System.getProperty("directions.baseUrl", "https://maps.googleapis.com/maps/api/directions/"));
    }

    @GET
    Call<DirectionResult> routes(@Url String url);
}
