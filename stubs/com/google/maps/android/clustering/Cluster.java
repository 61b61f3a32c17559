/* Stand-in for android-maps-utils clustering (see README): items are never grouped here. */
package com.google.maps.android.clustering;

public interface Cluster<T extends ClusterItem> {
}
