// Stand-in for Play services' map renderer, which needs the Play services app no machine here has.
package com.google.android.gms.maps;

import android.widget.TextView;

import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * The map inside a {@link MapView}. It keeps its markers and its camera; each marker's title is
 * shown as a TextView in the MapView, and a click on that view is an info-window click.
 */
public final class GoogleMap {

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    private final MapView mMapView;
    private final List<Marker> mMarkers = new ArrayList<>();
    private CameraUpdate mCamera;
    private OnInfoWindowClickListener mInfoWindowClickListener;

    GoogleMap(MapView mapView) {
        mMapView = mapView;
    }

    public Marker addMarker(MarkerOptions options) {
        final Marker marker = new Marker(options.getPosition());
        mMarkers.add(marker);

        // Each title is a visible view at once; Play services shows only a tapped marker's window.
        TextView infoWindow = new TextView(mMapView.getContext());
        infoWindow.setText(options.getTitle());
        infoWindow.setOnClickListener(v -> {
            if (mInfoWindowClickListener != null) {
                mInfoWindowClickListener.onInfoWindowClick(marker);
            }
        });
        mMapView.addView(infoWindow);
        return marker;
    }

    public void moveCamera(CameraUpdate update) {
        mCamera = update;
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        mInfoWindowClickListener = listener;
    }
}
