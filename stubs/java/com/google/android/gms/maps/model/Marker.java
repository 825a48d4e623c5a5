// Stand-in for Play services' map renderer, which needs the Play services app no machine here has.
package com.google.android.gms.maps.model;

/**
 * A marker placed on the map.
 */
public final class Marker {
    private final LatLng mPosition;

    public Marker(LatLng position) {
        mPosition = position;
    }

    public LatLng getPosition() {
        return mPosition;
    }
}
