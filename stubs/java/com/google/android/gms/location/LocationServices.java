// Stands in for Play services' geofencing, which needs the Play services app that no machine here has.
package com.google.android.gms.location;

import android.content.Context;

/**
 * Entry point to the geofencing client.
 */
public final class LocationServices {

    private static GeofencingClient sGeofencingClient;

    private LocationServices() {
    }

    /**
     * One client per application, like the single Play service a device runs, so the fences one
     * caller registered are there for the next.
     */
    public static synchronized GeofencingClient getGeofencingClient(Context context) {
        Context application = context.getApplicationContext();
        if (sGeofencingClient == null || sGeofencingClient.getContext() != application) {
            sGeofencingClient = new GeofencingClient(application);
        }
        return sGeofencingClient;
    }
}
