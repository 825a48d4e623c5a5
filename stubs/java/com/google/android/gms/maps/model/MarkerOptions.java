// Stand-in for Play services' map renderer, which needs the Play services app no machine here has.
package com.google.android.gms.maps.model;

/**
 * What a new marker looks like: where it sits and its title.
 */
public final class MarkerOptions {
    private LatLng mPosition;
    private String mTitle;

    public MarkerOptions position(LatLng position) {
        mPosition = position;
        return this;
    }

    public MarkerOptions title(String title) {
        mTitle = title;
        return this;
    }

    public LatLng getPosition() {
        return mPosition;
    }

    public String getTitle() {
        return mTitle;
    }
}
