/*
 * Retrofit interface for the bus-tracking server: each GET gets its whole path per call through
 * @Url, and Gson reads the answer into a list.
 */
package com.tornenia.atlasyazilim.metroradar.serviceCall;

import com.tornenia.atlasyazilim.metroradar.model.Route;
import com.tornenia.atlasyazilim.metroradar.model.SeferInfo;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

/**
 * The bus-tracking (ATS) server. URLs are relative to the system property ats.baseUrl.
 */
public interface AtsServiceCall {

    static AtsServiceCall getInstance() {
        // The property is read on each call, so tests can set it first.
        return ServiceClient.create(AtsServiceCall.class, System.getProperty("ats.baseUrl", "http://localhost:8080/ats/"));
    }

    @GET
    Call<List<SeferInfo>> getSeferInfo(@Url String url);

    @GET
    Call<List<Route>> getRoute(@Url String url);
}
