/*
 * Offers one static check, whether the GPS location provider is enabled, read from the system
 * LocationManager.
 */
package melvalin.android.location;

import android.content.Context;
import android.location.LocationManager;

/**
 * Location checks on the platform's LocationManager.
 */
public final class LocationUtility {

    private LocationUtility() {
    }

    /**
     * Checks only the GPS provider, so a device with network location on but GPS off gives false.
     */
    public static boolean isGpsEnabled(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }
}
