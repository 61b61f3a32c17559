/*
 * Renders clustered MyItem markers on a GoogleMap. Each single item is drawn with the icon_bus
 * resource, while clusters keep the default look of DefaultClusterRenderer.
 */
package com.tornenia.atlasyazilim.metroradar.map;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;
import com.tornenia.atlasyazilim.metroradar.R;
import com.tornenia.atlasyazilim.metroradar.model.MyItem;

public class MyClusterRenderer extends DefaultClusterRenderer<MyItem> {
    public MyClusterRenderer(Context context, GoogleMap map, ClusterManager<MyItem> clusterManager) {
        super(context, map, clusterManager);
    }
    @Override
    protected void onBeforeClusterItemRendered(MyItem item, MarkerOptions markerOptions) {
        // Only the icon is set here, and super is not called, so this method adds nothing else to
        // the marker options.
        markerOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_bus));
    }
    /**
     * This override and the next one only delegate to the superclass and leave its behavior
     * unchanged.
     */
    @Override
    protected void onClusterItemRendered(MyItem clusterItem, Marker marker) {
        super.onClusterItemRendered(clusterItem, marker);
    }
    @Override
    protected void onBeforeClusterRendered(Cluster<MyItem> cluster, MarkerOptions markerOptions) {
        super.onBeforeClusterRendered(cluster, markerOptions);
    }
}
