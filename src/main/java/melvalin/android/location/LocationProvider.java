package melvalin.android.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import androidx.annotation.Nullable;

/**
 * Reads the user's last known position from the platform's LocationManager.
 */
public class LocationProvider {

    public interface Callback {
        void onLocation(@Nullable Location location);
    }

    public interface ErrorCallback {
        void onError(Throwable t);
    }

    /**
     * Hands the newest last known position of any provider to callback, or null when no provider
     * has one. Without location permission errorCallback gets the SecurityException.
     */
    public void getUserLocation(Context context, Callback callback, ErrorCallback errorCallback) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;

        try {
            // Only enabled providers are listed; when none is enabled the loop is empty and
            // callback receives null.
            for (String provider : locationManager.getProviders(true)) {
                Location location = locationManager.getLastKnownLocation(provider);
                // Keeps the newest fix by its time. On a tie the provider seen first wins, and
                // providers with no fix are skipped.
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
        } catch (SecurityException e) {
            // Fixes already found are discarded: only errorCallback runs, and callback is never
            // called on this path.
            errorCallback.onError(e);
            return;
        }

        callback.onLocation(best);
    }
}
