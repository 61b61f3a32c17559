/*
 * Shows buses on a Google map as clustered markers and keeps them current by polling a trip
 * service. By default every trip with coordinates is drawn; after a filter search or a tap on a
 * bus, only that trip is kept, its info panel is filled, and its stops are fetched and passed to
 * DirectionFinder, whose callbacks draw the road polyline and fit the camera to the stops. The
 * current mode is held in tag, the single-trip query in filterData, and a non-empty durakMarker
 * shows that a route is already drawn. onMapReady must run before any service callback, because it
 * creates clusterManager and starts the first load.
 */
package com.tornenia.atlasyazilim.metroradar;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.maps.android.clustering.ClusterManager;
import com.tornenia.atlasyazilim.metroradar.activity.FilterActivity;
import com.tornenia.atlasyazilim.metroradar.map.DirectionFinder;
import com.tornenia.atlasyazilim.metroradar.map.DirectionFinderListener;
import com.tornenia.atlasyazilim.metroradar.map.MyClusterRenderer;
import com.tornenia.atlasyazilim.metroradar.model.Legs;
import com.tornenia.atlasyazilim.metroradar.model.MyItem;
import com.tornenia.atlasyazilim.metroradar.model.Route;
import com.tornenia.atlasyazilim.metroradar.model.RouteGoogle;
import com.tornenia.atlasyazilim.metroradar.model.SeferInfo;
import com.tornenia.atlasyazilim.metroradar.model.Steps;
import com.tornenia.atlasyazilim.metroradar.serviceCall.AtsServiceCall;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves as the map-ready callback, the click handler for both header icons and the listener for
 * route lookups; the polling Runnable and the Retrofit callbacks all run on the main thread.
 */
public class MainActivity extends BaseActivity implements OnMapReadyCallback, View.OnClickListener, DirectionFinderListener {

    /**
     * Tied to the main looper, so the refresh Runnable may touch views and the map directly.
     */
    private Handler handler;
    private RelativeLayout rl_infoBus;
    private ClusterManager<MyItem> clusterManager;
    /**
     * Bus items currently held by clusterManager; the tap handler looks a tapped item up here by
     * trip number.
     */
    private List<MyItem> markerList;
    /**
     * Positions of the stops of the drawn route; cameraZoom fits to them, and findBus fetches a
     * route only while this list is empty.
     */
    private List<MyItem> durakMarker;

    /**
     * Equal to R.string.tumu in all-buses mode and to R.string.filter in single-trip mode; the
     * refresh Runnable branches on it.
     */
    private String tag;
    /**
     * Full query URL for the single trip being followed, rebuilt by a filter result or a bus tap.
     */
    private String filterData;

    private TextView tv_plaka, tv_seferNo, tv_adres, tv_adet;
    /**
     * Size of the box passed to newLatLngBounds in cameraZoom, fixed once in onCreate from the
     * screen size.
     */
    private int cameraWidth, cameraHeight;
    private GoogleMap googleMap;
    private ProgressDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);

        // The map arrives later in onMapReady; until then clusterManager and googleMap stay null.
        mapFragment.getMapAsync(this);

        rl_infoBus = findViewById(R.id.rl_infoBus);
        tv_plaka = findViewById(R.id.tv_plaka);
        tv_seferNo = findViewById(R.id.tv_seferNo);
        tv_adres = findViewById(R.id.tv_adres);
        tv_adet = findViewById(R.id.tv_adet);
        ImageView iv_close = findViewById(R.id.iv_close);
        ImageView iv_find = findViewById(R.id.iv_find);
        iv_find.setOnClickListener(this);
        iv_close.setOnClickListener(this);


        markerList = new ArrayList<>();
        durakMarker = new ArrayList<>();
        // Starts in all-buses mode, so the first refresh reloads every trip.
        tag = getString(R.string.tumu);

        handler = new Handler(Looper.getMainLooper());
        // The first refresh fires 15 seconds after creation; the Runnable then schedules itself
        // every 60 seconds.
        handler.postDelayed(myRunnable, 15 * 1000);

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;

        // For a 1080 by 2340 pixel screen this gives a 540 by 334 pixel box for cameraZoom.
        cameraWidth = screenWidth / 2;
        cameraHeight = (screenHeight / 7);
    }

    private Runnable myRunnable = new Runnable() {
        public void run() {
            // Both branches pass false, so a background refresh shows no dialog and does not move
            // the camera.
            if (tag.equals(getString(R.string.tumu))) {
                getSeferInfo(false);
            } else {
                findBus(filterData, false);
            }
            // Re-posts itself, so the loop runs until onDestroy removes it.
            handler.postDelayed(this, 60 * 1000);
        }
    };

    @Override
    protected void onDestroy() {
        // Stops the 60-second loop so no refresh runs after the activity is gone.
        handler.removeCallbacks(myRunnable);
        super.onDestroy();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        setGoogleMap(googleMap);
        getGoogleMap().getUiSettings().setMyLocationButtonEnabled(false);
        setUpClusterer();
        // The first load happens before the permission check, so buses appear even when location
        // access is denied.
        getSeferInfo(true);
        // With neither location permission granted the method returns here, leaving the
        // my-location layer off and the map type unchanged.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        googleMap.setMyLocationEnabled(true);
        googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
    }


    /**
     * Loads every trip from R.string.getAllSeferUrl and rebuilds all bus markers; passing true
     * shows a dialog and fits the camera to the result.
     */
    private void getSeferInfo(boolean isShowingGetiriliyorDialog) {
        if (isShowingGetiriliyorDialog)
            showDialog(getString(R.string.otobusGetiriliyor));

        String url = getString(R.string.getAllSeferUrl);

        AtsServiceCall.getInstance().getSeferInfo(url).enqueue(new Callback<List<SeferInfo>>() {
            @Override
            public void onResponse(Call<List<SeferInfo>> call, Response<List<SeferInfo>> response) {
                markerList.clear();
                clusterManager.clearItems();
                // Clearing the whole map also removes any drawn route polyline and stop markers
                // left from single-trip mode.
                getGoogleMap().clear();

                if (response.body() != null) {

                    if (response.body().size() != 0) {
                        List<SeferInfo> seferInfoList = response.body();
                        int seferInfoListSize = seferInfoList.size();

                        String lon;
                        String lat;

                        for (int j = 0; j < seferInfoListSize; j++) {

                            lon = seferInfoList.get(j).getLonitute();
                            lat = seferInfoList.get(j).getLatitute();

                            // Trips without both coordinates get no marker, but they still count
                            // toward the number shown below.
                            if (lon != null && lat != null && !lat.isEmpty() && !lon.isEmpty()) {
                                addMarker(seferInfoList.get(j));
                            }
                        }
                        // Counts every returned trip: 10 trips with 2 lacking coordinates show 10
                        // while 8 markers are drawn.
                        tv_adet.setText(seferInfoListSize + " " + getString(R.string.adet));
                        // Zooming only on an explicit load keeps the 60-second refresh from
                        // overriding where the user has moved the camera.
                        if (isShowingGetiriliyorDialog)
                            cameraZoom(markerList);

                    } else {
                        showSnackbar(getString(R.string.otobusBulunamadi), 2);
                    }

                } else {
                    showSnackbar(getString(R.string.otobusBulunamadi), 2);
                }
                hideDialog();

            }

            @Override
            public void onFailure(Call<List<SeferInfo>> call, Throwable t) {
                hideDialog();
            }
        });
    }

    /**
     * Expects both coordinate strings to parse as decimals; the item keeps the SeferInfo so a tap
     * can show its details.
     */
    private void addMarker(SeferInfo info) {

        MyItem item = new MyItem(Double.parseDouble(info.getLatitute()), Double.parseDouble(info.getLonitute()), info);
        clusterManager.addItem(item);
        markerList.add(item);
        // Redraws the items now: a refresh or a tap has no camera move that would.
        clusterManager.cluster();
    }

    /**
     * The Builder throws if nothing was included, so an empty list leaves the camera where it is.
     */
    private void cameraZoom(List<MyItem> list) {
        if (list.isEmpty())
            return;

        final LatLngBounds.Builder builder = new LatLngBounds.Builder();

        for (MyItem item : list) {
            builder.include(item.getPosition());
        }

        final LatLngBounds bounds = builder.build();

        int padding = 0; // offset from edges of the map in pixels
        // Fits the bounds into a box of half the screen width and one seventh of its height rather
        // than the full map view.
        CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(bounds, cameraWidth, cameraHeight, padding);
        getGoogleMap().animateCamera(cu);
    }

    public GoogleMap getGoogleMap() {
        return googleMap;
    }

    public void setGoogleMap(GoogleMap googleMap) {
        this.googleMap = googleMap;
    }


    /**
     * Dismisses but keeps the dialog, so showDialog can check isShowing before creating another.
     */
    public void hideDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Creates a dialog only when none exists or the current one is hidden, so overlapping loads do
     * not stack dialogs; a message passed while one is showing is dropped and the first text
     * stays.
     */
    private void showDialog(String message) {
        if (dialog != null) {
            if (!dialog.isShowing()) {
                dialog = new ProgressDialog(this);
                dialog.setCancelable(false);
                dialog.setIndeterminate(true);
                dialog.setMessage(message);
                dialog.show();
            }
        } else {
            dialog = new ProgressDialog(this);
            dialog.setCancelable(false);
            dialog.setIndeterminate(true);
            dialog.setMessage(message);
            dialog.show();
        }
    }

    @Override
    public void onClick(View view) {
        // Closing the panel goes back to all-buses mode and forgets the route, so the next
        // single-trip view fetches its stops again.
        if (view.getId() == R.id.iv_close) {
            rl_infoBus.setVisibility(View.INVISIBLE);
            tag = getString(R.string.tumu);
            durakMarker.clear();
            getSeferInfo(true);
        } else {
            // iv_find is the only other view registered here; the result comes back in
            // onActivityResult.
            startActivityForResult(new Intent(getApplicationContext(), FilterActivity.class), 1);
        }
    }

    /**
     * Loads the trip at the given URL and shows only the first element of the response; the bus
     * marker is replaced while any drawn route and stop markers stay on the map.
     */
    private void findBus(String url, boolean isShowingDialog) {
        if (isShowingDialog)
            showDialog(getString(R.string.yukleniyor));

        AtsServiceCall.getInstance().getSeferInfo(url).enqueue(new Callback<List<SeferInfo>>() {
            @Override
            public void onResponse(Call<List<SeferInfo>> call, Response<List<SeferInfo>> response) {

                // Only cluster items are cleared, not the map, so the route polyline from an
                // earlier call survives the 60-second refresh.
                markerListClear();

                if (response.body() != null) {

                    if (response.body().size() != 0) {
                        SeferInfo seferInfo = response.body().get(0);
                        if (seferInfo != null) {

                            String lat = seferInfo.getLatitute();
                            String lon = seferInfo.getLonitute();

                            if (lat != null && lon != null && !lat.isEmpty() && !lon.isEmpty()) {

                                if (isShowingDialog)
                                    hideDialog();

                                tv_plaka.setText(seferInfo.getPlakaNo());
                                tv_seferNo.setText(seferInfo.getSeferNo());
                                tv_adres.setText(seferInfo.getAdres());
                                rl_infoBus.setVisibility(View.VISIBLE);

                                Location location = new Location("gps");
                                location.setLatitude(Double.parseDouble(lat));
                                location.setLongitude(Double.parseDouble(lon));
                                addMarker(seferInfo);

                                // The route is requested only while no stops are stored, so
                                // polling moves the bus without refetching its route.
                                if (durakMarker.size() == 0) {
                                    // Relative path built from the trip number and trip date of
                                    // the bus just shown.
                                    String urlRoute = "Sefer?_seferno=" + seferInfo.getSeferNo() + "&_seferdate=" + seferInfo.getSeferDate();
                                    getRoute(urlRoute);
                                }
                            }
                        }
                    } else {
                        showSnackbar(getString(R.string.aracBulunamadi), 2);
                    }
                } else {
                    showSnackbar(getString(R.string.aracBulunamadi), 2);
                }

                if (isShowingDialog)
                    hideDialog();
            }

            @Override
            public void onFailure(Call<List<SeferInfo>> call, Throwable t) {
                if (isShowingDialog)
                    hideDialog();
            }
        });
    }

    private void markerListClear() {
        for (int j = 0; j < markerList.size(); j++) {

            markerList.remove(j);
        }

        markerList.clear();
        clusterManager.clearItems();
    }

    /**
     * Fits the camera to two points with a 60 dp margin, scaled through R.dimen.oneDp into pixels.
     */
    private void cameraUpdate(LatLng origin, LatLng dest) {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        builder.include(origin);
        builder.include(dest);
        LatLngBounds bounds = builder.build();
        CameraUpdate mCameraUpdate = CameraUpdateFactory.newLatLngBounds(bounds, (int) (60 * getResources().getDimension(R.dimen.oneDp)));
        googleMap.animateCamera(mCameraUpdate);
    }

    /**
     * Centers on the given location at zoom level 15; a null location leaves the camera unchanged.
     */
    private void animCamera(Location location) {
        if (location != null) {
            CameraUpdate myLoc = CameraUpdateFactory.newLatLngZoom(new LatLng(
                    location.getLatitude(), location.getLongitude()), 15);
            googleMap.animateCamera(myLoc);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Acts on any request code once the result is OK, then switches to single-trip mode.
        if (resultCode == RESULT_OK) {
            String findData = data.getStringExtra("filterData");
            int type = data.getIntExtra("type", 0);

            tag = getString(R.string.filter);
            // A new filter forgets the shown route, so findBus asks for the new bus's route.
            durakMarker.clear();
            getGoogleMap().clear();
            // Type 1 filters by plate, 2 by trip number and 3 by reference number; any other value
            // keeps the previous filterData.
            if (type == 1) {
                filterData = getString(R.string.getAllSeferUrl) + "?_plaka=" + findData;
            } else if (type == 3) {
                filterData = getString(R.string.getAllSeferUrl) + "?_refno=" + findData;
            } else if (type == 2) {
                filterData = getString(R.string.getAllSeferUrl) + "?_seferno=" + findData;
            }
            findBus(filterData, true);
        }
    }

    /**
     * Fetches the stop list for one trip, draws a marker per stop with usable coordinates, records
     * them in durakMarker and builds the origin, destination and waypoint strings for
     * DirectionFinder.
     */
    private void getRoute(String routeUrl) {
        showDialog(getString(R.string.duraklarGetiriliyor));
        AtsServiceCall.getInstance().getRoute(routeUrl).enqueue(new Callback<List<Route>>() {
            @Override
            public void onResponse(Call<List<Route>> call, Response<List<Route>> response) {
                hideDialog();
                List<Route> routeList = response.body();
                if (routeList == null || routeList.isEmpty()) {
                    return;
                }

                int size = routeList.size();
                String waypoints = "";
                for (int j = 0; j < size; j++) {

                    // A stop is used only when neither coordinate is empty or the string "0".
                    if (!routeList.get(j).getLatitude().isEmpty() && !routeList.get(j).getLatitude().equals("0") && !routeList.get(j).getLongitude().isEmpty() && !routeList.get(j).getLongitude().equals("0")) {
                        // The first and last stops become the origin and destination, so they get
                        // markers but stay out of the waypoint string.
                        if (j == 0 || j == size - 1) {
                            MarkerOptions markerOptions = new MarkerOptions()
                                    .position(new LatLng(Double.parseDouble(routeList.get(j).getLatitude()), Double.parseDouble(routeList.get(j).getLongitude())))
                                    .title(routeList.get(j).getStopName());
                            getGoogleMap().addMarker(markerOptions);
                        } else {
                            // With more than 25 stops only indices 1 to 23 join the waypoints: for
                            // 30 stops, stops 24 to 28 still get markers but are left out of the
                            // string.
                            if (size > 25) {
                                if (j == 1) {
                                    waypoints = routeList.get(j).getLatitude() + "," + routeList.get(j).getLongitude();
                                } else if (j == 23) {
                                    waypoints += "|" + routeList.get(j).getLatitude() + "," + routeList.get(j).getLongitude();
                                } else if (j < 23) {
                                    waypoints += "|" + routeList.get(j).getLatitude() + "," + routeList.get(j).getLongitude();
                                }
                            } else {
                                if (j == 1) {
                                    waypoints = routeList.get(j).getLatitude() + "," + routeList.get(j).getLongitude();
                                } else {
                                    waypoints += "|" + routeList.get(j).getLatitude() + "," + routeList.get(j).getLongitude();
                                }
                            }

                            MarkerOptions markerOptions = new MarkerOptions()
                                    .position(new LatLng(Double.parseDouble(routeList.get(j).getLatitude()), Double.parseDouble(routeList.get(j).getLongitude())))
                                    .title(routeList.get(j).getStopName());
                            getGoogleMap().addMarker(markerOptions);
                        }
                        // Every usable stop, including both ends, is stored so cameraZoom can
                        // later fit the whole route.
                        durakMarker.add(new MyItem(Double.parseDouble(routeList.get(j).getLatitude()), Double.parseDouble(routeList.get(j).getLongitude())));
                    }

                }


                // Passes this activity as the DirectionFinderListener, with "lat,lng" origin and
                // destination and a "|"-separated waypoint list.
                new DirectionFinder(MainActivity.this, routeList.get(0).getLatitude() + "," + routeList.get(0).getLongitude(), routeList.get(size - 1).getLatitude() + "," + routeList.get(size - 1).getLongitude(), waypoints);

            }

            @Override
            public void onFailure(Call<List<Route>> call, Throwable t) {
                hideDialog();
            }
        });
    }


    /**
     * Requires getGoogleMap() to be set, so it is only called from onMapReady. Until then,
     * clusterManager is null and the service callbacks would fail, so onMapReady starts the first load.
     */
    private void setUpClusterer() {
        clusterManager = new ClusterManager<>(this, getGoogleMap());

        clusterManager.setRenderer(new MyClusterRenderer(this, getGoogleMap(), clusterManager));

        clusterManager.setOnClusterItemClickListener(
                new ClusterManager.OnClusterItemClickListener<MyItem>() {
                    @Override
                    public boolean onClusterItemClick(MyItem item) {
                        // Matches the tapped item to the list by trip number and fills the info
                        // panel from the tapped item's own SeferInfo.
                        int size = markerList.size();

                        String seferDate = "";
                        String seferNo = "";
                        SeferInfo seferInfo = null;
                        for (int i = 0; i < size; i++) {
                            if (item.getSeferInfo().getSeferNo().equals(markerList.get(i).getSeferInfo().getSeferNo())) {

                                 seferInfo = item.getSeferInfo();
                                if (seferInfo!= null) {
                                    seferDate = seferInfo.getSeferDate();
                                    seferNo = seferInfo.getSeferNo();

                                    tv_plaka.setText(seferInfo.getPlakaNo());
                                    tv_seferNo.setText(seferInfo.getSeferNo());
                                    tv_adres.setText(seferInfo.getAdres());
                                    rl_infoBus.setVisibility(View.VISIBLE);
                                }
                            }
                        }

                        // Switches to single-trip mode, so the next refresh follows only this bus
                        // through filterData.
                        tag = getString(R.string.filter);

                        // Leaves only the tapped bus on the map and clears the stored stops so its
                        // own route is fetched.
                        if (seferInfo != null) {
                            getGoogleMap().clear();
                            markerList.clear();
                            durakMarker.clear();
                            clusterManager.clearItems();
                            addMarker(seferInfo);

                            if (!seferDate.isEmpty() && !seferNo.isEmpty()) {
                                String urlRoute = "Sefer?_seferno=" + seferNo + "&_seferdate=" + seferDate;
                                getRoute(urlRoute);
                            }
                        }
                        // Uses the trip number found above, or an empty one if no match was found.
                        filterData = getString(R.string.getAllSeferUrl) + "?_seferno=" + seferNo;

                        // Returning false lets the map's default marker-click handling run after
                        // this listener.
                        return false;
                    }
                });


        // Camera-idle events let the cluster manager regroup items after zooming or panning;
        // marker clicks are routed through it so the item-click listener fires.
        getGoogleMap().setOnCameraIdleListener(clusterManager);
        getGoogleMap().setOnMarkerClickListener(clusterManager);

    }

    /**
     * Decodes an encoded polyline string into coordinates, appending them to geopoints; each point
     * is stored as latitude and longitude deltas from the previous point.
     */
    private void decodePolyLine(final String poly, List<LatLng> geopoints) {
        int len = poly.length();
        int index = 0;
        int lat = 0;
        int lng = 0;

        while (index < len) {
            int b;
            int shift = 0;
            int result = 0;
            do {
                // Each character minus 63 yields five data bits plus a continuation flag in bit
                // 0x20; chunks are joined lowest bits first.
                b = poly.charAt(index++) - 63;
                result |= (b & 0x1f) << shift;
                shift += 5;
            } while (b >= 0x20);
            // The lowest bit carries the sign: a result of 4 gives +2, and a result of 3 gives ~1,
            // which is -2.
            int dlat = (((result & 1) != 0) ? ~(result >> 1) : (result >> 1));
            lat += dlat;

            shift = 0;
            result = 0;
            do {
                b = poly.charAt(index++) - 63;
                result |= (b & 0x1f) << shift;
                shift += 5;
            } while (b >= 0x20);
            int dlng = (((result & 1) != 0) ? ~(result >> 1) : (result >> 1));
            lng += dlng;

            // Running totals are in units of 1e-5 degrees, so a total latitude of 3850000 becomes
            // 38.5.
            geopoints.add(new LatLng(lat / 1E5, lng / 1E5));
        }
    }

    /**
     * Called by DirectionFinder before its lookup; the dialog stays until the fail or success
     * callback hides it.
     */
    @Override
    public void onDirectionFinderStart() {
        showDialog(getString(R.string.rotaCiliziyor));
    }

    @Override
    public void onDirectionFinderFail() {
        hideDialog();
    }

    @Override
    public void onDirectionFinderSuccess(List<RouteGoogle> routes) {
        hideDialog();


        int routeSize = routes.size();

        for (int i = 0; i < routeSize; i++) {

            List<Legs> legs = routes.get(i).getLegs();
            int legsSize = legs.size();

            Legs routeElement;
            List<Steps> steps;

            // Each leg becomes its own polyline built from the decoded points of all its steps, in
            // order.
            for (int j = 0; j < legsSize; j++) {
                routeElement = legs.get(j);
                int color = Color.parseColor("#72B01D");

                PolylineOptions polylineOptions = new PolylineOptions().
                        geodesic(true).
                        color(color).
                        width(14);

                steps = routeElement.getSteps();
                int stepSize = steps.size();

                for (int k = 0; k < stepSize; k++) {

                    List<LatLng> geoPoints = new ArrayList<>();

                    decodePolyLine(steps.get(k).getPolyline().getPoints(), geoPoints);

                    int geoPointsSize = geoPoints.size();
                    for (int l = 0; l < geoPointsSize; l++) {
                        polylineOptions.add(geoPoints.get(l));
                    }
                }

                // Polylines are added straight to the map, so getSeferInfo's map clear or a new
                // filter removes them.
                getGoogleMap().addPolyline(polylineOptions);
            }

            // Fits the camera to the stored stops rather than to the decoded road points.
            cameraZoom(durakMarker);
        }
    }
}
