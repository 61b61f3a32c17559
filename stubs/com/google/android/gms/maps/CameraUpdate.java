/* Stand-in for the Google Maps SDK (see README): the bounds or point that the camera moves to. */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdate {
    public final LatLngBounds bounds;
    public final LatLng target;

    CameraUpdate(LatLngBounds bounds, LatLng target) {
        this.bounds = bounds;
        this.target = target;
    }
}
