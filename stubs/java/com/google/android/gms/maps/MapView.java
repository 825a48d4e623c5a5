// Stand-in for Play services' map renderer, which needs the Play services app no machine here has.
package com.google.android.gms.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A view holding one map. It draws no tiles: each marker appears as a line of text, its title,
 * and tapping that line acts as tapping the marker's info window.
 */
public class MapView extends LinearLayout {

    private final GoogleMap mMap;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mMap = new GoogleMap(this);
    }

    /**
     * The map is ready at once, so the callback runs before this returns.
     */
    public void getMapAsync(OnMapReadyCallback callback) {
        callback.onMapReady(mMap);
    }

    /**
     * Lifecycle calls do nothing here, unlike Play services' view.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }
}
