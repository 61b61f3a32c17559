/*
 * Requests driving routes with alternatives through GoogleServiceCall via Retrofit and reports the
 * outcome to the activity that created it. The constructor does all the work: it casts the
 * activity to DirectionFinderListener, calls onDirectionFinderStart, builds the relative query URL
 * and enqueues the call. The callback later delivers either the route list or a failure.
 */
package com.tornenia.atlasyazilim.metroradar.map;

import android.app.Activity;

import com.tornenia.atlasyazilim.metroradar.model.DirectionResult;
import com.tornenia.atlasyazilim.metroradar.serviceCall.GoogleServiceCall;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DirectionFinder {
    private DirectionFinderListener finderListener;

    public DirectionFinder(Activity activity,String origin, String destination,String waypoints) {
        // The activity must implement DirectionFinderListener; otherwise this cast throws
        // ClassCastException before any request is made.
        this.finderListener = (DirectionFinderListener) activity;
        finderListener.onDirectionFinderStart();
        getGoogleRoute(origin, destination,waypoints);
    }

    private void getGoogleRoute(String origin, String destination,String waypoints) {
        // If encoding fails, the URL stays empty and the request is still enqueued with it.
        String url = "";
        try {
            url = createUrl(origin, destination,waypoints);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        GoogleServiceCall.getInstance().routes(url).enqueue(new Callback<DirectionResult>() {
            @Override
            public void onResponse(Call<DirectionResult> call, Response<DirectionResult> response) {
                // Retrofit gives a null body for non-2xx responses, so those are reported as
                // failures, just like network errors in onFailure.
                if (response.body() != null)
                    finderListener.onDirectionFinderSuccess(response.body().getRoutes());
                else
                    finderListener.onDirectionFinderFail();
            }

            @Override
            public void onFailure(Call<DirectionResult> call, Throwable t) {
                finderListener.onDirectionFinderFail();
            }
        });
    }

    private String createUrl(String origin, String destination, String waypoints) throws UnsupportedEncodingException {
        String urlOrigin = URLEncoder.encode(origin, "utf-8");
        String urlDestination = URLEncoder.encode(destination, "utf-8");
        // Origin and destination are URL-encoded as UTF-8, while waypoints is appended exactly as
        // passed.
        return "json?origin=" + urlOrigin + "&destination=" + urlDestination + "&mode=driving&alternatives=true&waypoints=" + waypoints + "&key=YOUR_API_KEY";
    }
}
