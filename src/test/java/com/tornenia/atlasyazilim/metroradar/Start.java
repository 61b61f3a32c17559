package com.tornenia.atlasyazilim.metroradar;

import static org.robolectric.Shadows.shadowOf;


import com.google.android.gms.maps.model.Marker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Paths;

import server.AtsServer;
import server.DirectionsServer;

/**
 * Starts the app here (see README): the stand-in servers of stubs/, then MainActivity in Robolectric,
 * and prints what the map screen holds once its first load is done.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        System.setProperty("ats.baseUrl", AtsServer.start(Paths.get("stubs/ats-data.json")));
        System.setProperty("directions.baseUrl", DirectionsServer.start());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainActivityTest.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());

        System.out.println("tv_adet: " + MainActivityTest.text(activity, R.id.tv_adet));
        for (Marker marker : activity.getGoogleMap().getMarkers()) {
            System.out.println("marker: " + MainActivityTest.position(marker.getPosition()) + (marker.getIcon() != null ? " bus" : " " + marker.getTitle()));
        }
    }
}
