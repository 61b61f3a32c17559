/*
 * Robolectric tests of MainActivity against two local HTTP servers: @Before starts a bus-tracking
 * server that serves a temp JSON file and a directions server, and points both system properties
 * at them. Each test writes trips into the file, starts the activity and reads the outcome from
 * the GoogleMap's markers, polylines and camera, from the views and from the dialogs. Network
 * answers arrive on OkHttp threads and are posted to the main looper, so waitFor idles the looper
 * until a condition holds, while idleFor moves the looper clock to fire the refresh timer.
 * Rewriting the file between polls changes what the next request gets.
 */
package com.tornenia.atlasyazilim.metroradar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.PolylineOptions;
import com.tornenia.atlasyazilim.metroradar.activity.FilterActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import server.AtsServer;
import server.DirectionsServer;

/** The map screen, against the stand-in servers of stubs/ on this machine. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Trip 1001 has its bus at 39.92,32.85 and three stops; trip 2002 below has two stops.
     */
    private static final String BUS_1 = trip("1001", "39.92", "32.85", stop(1, "39.90", "32.80"), stop(2, "39.91", "32.81"), stop(3, "39.93", "32.83"));
    private static final String BUS_2 = trip("2002", "39.95", "32.90", stop(1, "39.94", "32.88"), stop(2, "39.97", "32.92"));
    /**
     * A trip with empty bus coordinates and no stops: it is counted in tv_adet but gets no marker.
     */
    private static final String NO_COORDINATES = trip("3003", "", "");

    private Path data;
    private String directionsUrl;
    /**
     * Kept so a test can take the activity through pause, stop and destroy.
     */
    private ActivityController<MainActivity> controller;

    /**
     * The properties are set before any activity starts, since getInstance reads them each time it
     * builds a client.
     */
    @Before
    public void startStandIns() throws Exception {
        data = Files.createTempFile("trips", ".json");
        System.setProperty("ats.baseUrl", AtsServer.start(data));
        directionsUrl = DirectionsServer.start();
        System.setProperty("directions.baseUrl", directionsUrl);
    }

    @Test
    public void startShowsABusMarkerPerTripWithCoordinatesAndFramesTheCamera() throws Exception {
        MainActivity activity = start(BUS_1, BUS_2, NO_COORDINATES);

        assertEquals("3 adet", text(activity, R.id.tv_adet));
        // Only the two trips with coordinates get bus markers.
        assertEquals(List.of("39.92,32.85", "39.95,32.9"), busPositions(activity));
        CameraUpdate camera = activity.getGoogleMap().getCamera();
        // The camera box spans exactly the two bus positions: south-west 39.92,32.85, north-east
        // 39.95,32.9.
        assertEquals("39.92,32.85 39.95,32.9", position(camera.bounds.southwest) + " " + position(camera.bounds.northeast));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void startWhereNoTripHasCoordinatesCountsThemAndLeavesTheCamera() throws Exception {
        MainActivity activity = start(NO_COORDINATES);

        assertEquals("1 adet", text(activity, R.id.tv_adet));
        // A null camera means animateCamera was never called.
        assertNull(activity.getGoogleMap().getCamera());
    }

    @Test
    public void emptyAnswerShowsOtobusBulunamadi() throws Exception {
        MainActivity activity = start();

        assertEquals(activity.getString(R.string.otobusBulunamadi), text(activity, R.id.snack_bar_tv_message));
        assertTrue(busMarkers(activity).isEmpty());
    }

    @Test
    public void refreshPollsAllTripsAfter15SecondsThenEvery60WithoutDialogOrCameraMove() throws Exception {
        MainActivity activity = start(BUS_1, BUS_2, NO_COORDINATES);
        CameraUpdate camera = activity.getGoogleMap().getCamera();
        int dialogs = ShadowDialog.getShownDialogs().size();

        // Moves bus 1001 to 39.80 and drops the trip without coordinates, so the next poll should
        // show 2 adet.
        write(BUS_1.replace("39.92", "39.80"), BUS_2);
        // At 14 s the timer has not fired yet, so the old count stays.
        idleFor(14);
        assertEquals("3 adet", text(activity, R.id.tv_adet));
        // The 15th second fires the first poll; waitFor then idles until its answer has been
        // handled.
        idleFor(1);
        waitFor(() -> text(activity, R.id.tv_adet).equals("2 adet"));
        assertEquals(List.of("39.8,32.85", "39.95,32.9"), busPositions(activity));

        write(BUS_2);
        // Later polls come every 60 s: at 59 s the count is still 2, at 60 s it drops to 1.
        idleFor(59);
        assertEquals("2 adet", text(activity, R.id.tv_adet));
        idleFor(1);
        waitFor(() -> text(activity, R.id.tv_adet).equals("1 adet"));
        // Refreshes leave the camera as the same object and show no new dialog.
        assertSame(camera, activity.getGoogleMap().getCamera());
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());

        // After destroy the timer must not poll: 60 s later, with two trips served, the count
        // stays 1 adet.
        controller.pause().stop().destroy();
        write(BUS_1, BUS_2);
        idleFor(60);
        settle();
        assertEquals("1 adet", text(activity, R.id.tv_adet));
    }

    @Test
    public void findButtonOpensFilterAndAPlateFindsThatBusWithItsRoute() throws Exception {
        MainActivity activity = start(BUS_1, BUS_2);

        // The filter screen trims and uppercases the text, so this matches plate 06 P 2002.
        find(activity, R.id.txtPlaka, " 06 p 2002 ");

        waitFor(() -> !activity.getGoogleMap().getPolylines().isEmpty());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_infoBus).getVisibility());
        assertEquals("06 P 2002 2002 Adres 2002", text(activity, R.id.tv_plaka) + " " + text(activity, R.id.tv_seferNo) + " " + text(activity, R.id.tv_adres));
        assertEquals(List.of("39.95,32.9"), busPositions(activity));
        assertEquals(List.of("Durak 1", "Durak 2"), stopMarkers(activity).stream().map(Marker::getTitle).collect(Collectors.toList()));

        // A second search replaces the first: only bus 1001 remains, with its three stops.
        find(activity, R.id.txtSeferNo, "1001");
        waitFor(() -> stopMarkers(activity).size() == 3 && !activity.getGoogleMap().getPolylines().isEmpty());
        assertEquals(List.of("39.92,32.85"), busPositions(activity));
        assertEquals("39.9,32.8", position(activity.getGoogleMap().getPolylines().get(0).getPoints().get(0)));
    }

    @Test
    public void findingNoBusShowsAracBulunamadi() throws Exception {
        MainActivity activity = start(BUS_1);

        find(activity, R.id.txtSeferNo, "9999");

        // The bar is added only once the answer is back, so the test waits for its view.
        waitFor(() -> activity.findViewById(R.id.snack_bar_tv_message) != null);
        assertEquals(activity.getString(R.string.aracBulunamadi), text(activity, R.id.snack_bar_tv_message));
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.rl_infoBus).getVisibility());
    }

    @Test
    public void routeIsDrawnGreenThroughTheStopsAndFramedOnThem() throws Exception {
        MainActivity activity = start(BUS_1, BUS_2);

        find(activity, R.id.txtSeferNo, "1001");

        waitFor(() -> !activity.getGoogleMap().getPolylines().isEmpty());
        List<PolylineOptions> legs = activity.getGoogleMap().getPolylines();
        // Two legs for three stops, each running from one stop to the next, so stop 2 appears as
        // the end of one leg and the start of the next.
        assertEquals(List.of("39.9,32.8", "39.91,32.81", "39.91,32.81", "39.93,32.83"), legs.stream().flatMap(leg -> leg.getPoints().stream()).map(MainActivityTest::position).collect(Collectors.toList()));
        assertEquals(Color.parseColor("#72B01D"), legs.get(0).getColor());
        assertEquals(14f, legs.get(0).getWidth(), 0);
        CameraUpdate camera = activity.getGoogleMap().getCamera();
        // Framed on the stops only: bus 1001 at longitude 32.85 lies east of this box, which ends
        // at 32.83.
        assertEquals("39.9,32.8 39.93,32.83", position(camera.bounds.southwest) + " " + position(camera.bounds.northeast));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * Index 2 has an empty latitude and index 3 latitude 0; both are left out as stop markers (27
     * minus 2 gives 25) and as waypoints. Leg ends are compared, so the expected list holds
     * indexes 1 and 4 to 23, then 26, the last stop, while 24 and 25 are skipped.
     */
    @Test
    public void waypointsLeaveOutStopsWithoutCoordinatesAndStopAt23OnLongTrips() throws Exception {
        String[] stops = new String[27];
        List<String> expected = new ArrayList<>();
        for (int i = 0; i < stops.length; i++) {
            String lat = i == 2 ? "" : i == 3 ? "0" : "39." + (10 + i);
            stops[i] = stop(i + 1, lat, "32." + (10 + i));
            // The condition is checked first, so the empty latitude at index 2 is never parsed;
            // index 5 adds 39.15,32.15.
            if ((i > 0 && i < 24 && i != 2 && i != 3) || i == 26) {
                expected.add(Double.parseDouble(lat) + "," + Double.parseDouble("32." + (10 + i)));
            }
        }
        MainActivity activity = start(trip("4004", "39.5", "32.5", stops));

        // REFNO is R plus the trip number, so r4004 matches once the filter screen uppercases it.
        find(activity, R.id.txtPnrNo, "r4004");

        waitFor(() -> !activity.getGoogleMap().getPolylines().isEmpty());
        assertEquals(25, stopMarkers(activity).size());
        List<String> route = new ArrayList<>();
        for (PolylineOptions leg : activity.getGoogleMap().getPolylines()) {
            // Point 1 of each leg is its end: one per waypoint, then the last stop.
            route.add(position(leg.getPoints().get(1)));
        }
        assertEquals(expected, route);
    }

    @Test
    public void failedRouteRequestHidesTheDialog() throws Exception {
        // A path the directions server does not serve makes the route request fail.
        System.setProperty("directions.baseUrl", directionsUrl + "missing/");
        MainActivity activity = start(BUS_1);

        find(activity, R.id.txtSeferNo, "1001");

        // Stops are still drawn and the route dialog is hidden although no polyline ever comes.
        waitFor(() -> stopMarkers(activity).size() == 3 && !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(activity.getString(R.string.rotaCiliziyor), shadowOf((ProgressDialog) ShadowDialog.getLatestDialog()).getMessage());
        assertTrue(activity.getGoogleMap().getPolylines().isEmpty());
    }

    @Test
    public void tappingABusShowsItsPanelAndRouteAndRefreshFollowsThatTrip() throws Exception {
        MainActivity activity = start(BUS_1, BUS_2, NO_COORDINATES);

        // Index 1 is the marker of bus 2002, the second trip in the answer.
        activity.getGoogleMap().tapMarker(busMarkers(activity).get(1));

        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_infoBus).getVisibility());
        assertEquals("06 P 2002", text(activity, R.id.tv_plaka));
        waitFor(() -> !activity.getGoogleMap().getPolylines().isEmpty());
        assertEquals(List.of("39.95,32.9"), busPositions(activity));
        assertEquals(2, stopMarkers(activity).size());

        // From now on only the followed trip is refreshed: its marker moves to 39.99, tv_adet
        // keeps 3 adet though two trips are served, and the two stops stay.
        write(BUS_1, BUS_2.replace("39.95", "39.99"));
        idleFor(15);
        waitFor(() -> busPositions(activity).equals(List.of("39.99,32.9")));
        settle();
        assertEquals("3 adet", text(activity, R.id.tv_adet));
        assertEquals(2, stopMarkers(activity).size());
    }

    @Test
    public void closingThePanelForgetsTheStopsAndShowsAllBusesAgain() throws Exception {
        MainActivity activity = start(BUS_1, BUS_2);
        find(activity, R.id.txtSeferNo, "2002");
        waitFor(() -> !activity.getGoogleMap().getPolylines().isEmpty());

        activity.findViewById(R.id.iv_close).performClick();

        assertEquals(View.INVISIBLE, activity.findViewById(R.id.rl_infoBus).getVisibility());
        waitFor(() -> busMarkers(activity).size() == 2);
        assertTrue(stopMarkers(activity).isEmpty());
        // Searching again waits for exactly two stop markers, so none were kept from the first
        // search.
        find(activity, R.id.txtSeferNo, "2002");
        waitFor(() -> stopMarkers(activity).size() == 2);
    }

    @Test
    public void myLocationLayerIsOnOnlyWithALocationPermission() throws Exception {
        GoogleMap withoutPermission = start(BUS_1).getGoogleMap();
        // Both activities run in this one test; only the second starts after the coarse location
        // grant.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        GoogleMap withPermission = start(BUS_1).getGoogleMap();

        assertFalse(withoutPermission.isMyLocationEnabled());
        assertTrue(withPermission.isMyLocationEnabled());
        assertFalse(withPermission.getUiSettings().isMyLocationButtonEnabled());
    }

    /**
     * Builds one trip in the server's JSON: the plate is 06 P plus the number and REFNO is R plus
     * the number, which the searches rely on.
     */
    static String trip(String seferNo, String lat, String lon, String... stops) {
        return "{\"PLAKANO\":\"06 P " + seferNo + "\",\"SEFERNO\":\"" + seferNo + "\",\"SEFERDATE\":\"18.12.2026\",\"REFNO\":\"R" + seferNo
                + "\",\"ADRES\":\"Adres " + seferNo + "\",\"Latitute\":\"" + lat + "\",\"Longitute\":\"" + lon + "\",\"DURAKLAR\":[" + String.join(",", stops) + "]}";
    }

    /**
     * One stop, titled Durak plus its number, as the stop-marker titles show.
     */
    static String stop(int number, String lat, String lon) {
        return "{\"SIRANO\":\"" + number + "\",\"STOPNAME\":\"Durak " + number + "\",\"LATITUDE\":\"" + lat + "\",\"LONGITUDE\":\"" + lon + "\"}";
    }

    /**
     * Replaces the whole file; requests after this see only these trips.
     */
    private void write(String... trips) throws Exception {
        Files.writeString(data, "[" + String.join(",", trips) + "]");
    }

    /** Opens the map screen and waits for its first load. */
    private MainActivity start(String... trips) throws Exception {
        write(trips);
        // setup runs create, start and resume; the controller is kept for later lifecycle steps.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        // The first load counts as done once the latest dialog is hidden.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        return activity;
    }

    /** Opens the filter screen with the find button, fills one field and hands its result back. */
    private static void find(MainActivity activity, int field, String text) {
        activity.findViewById(R.id.iv_find).performClick();
        // The find button must start FilterActivity for a result with request code 1.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(FilterActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(1, started.requestCode);
        FilterActivity filter = Robolectric.buildActivity(FilterActivity.class, started.intent).setup().get();
        ((EditText) filter.findViewById(field)).setText(text);
        filter.findViewById(R.id.iv_buttonFilter).performClick();
        // Hands the filter's result code and intent back to MainActivity as if the filter screen
        // had finished.
        shadowOf(activity).receiveResult(started.intent, shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Real time, not looper time: answers come from real server threads, so up to ten seconds
        // are allowed, checked every 10 ms.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // Each pass runs only main-looper work already due, such as posted network callbacks;
            // delayed timers still need idleFor.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(10);
        }
    }

    /** Lets answers that are still on their way arrive. */
    private static void settle() throws InterruptedException {
        // Waits half a second of real time while idling, for checks that something did not change.
        long end = System.currentTimeMillis() + 500;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    private static void idleFor(int seconds) {
        // Moves the looper clock ahead and runs the delayed posts due in that span, which is what
        // fires the refresh timer; no real time passes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * A bus marker is one whose icon names icon_bus.
     */
    static List<Marker> busMarkers(MainActivity activity) {
        return activity.getGoogleMap().getMarkers().stream()
                .filter(marker -> marker.getIcon() != null && marker.getIcon().getResourceId() == R.mipmap.icon_bus)
                .collect(Collectors.toList());
    }

    /**
     * Any marker with a title counts as a stop, which holds as long as bus markers have none.
     */
    private static List<Marker> stopMarkers(MainActivity activity) {
        return activity.getGoogleMap().getMarkers().stream().filter(marker -> marker.getTitle() != null).collect(Collectors.toList());
    }

    static List<String> busPositions(MainActivity activity) {
        return busMarkers(activity).stream().map(marker -> position(marker.getPosition())).collect(Collectors.toList());
    }

    /**
     * Double printing drops trailing zeros, so 39.90 reads 39.9 in the expected strings.
     */
    static String position(LatLng point) {
        return point.latitude + "," + point.longitude;
    }
}
