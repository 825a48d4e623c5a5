package melvalin.android.cache;

import melvalin.android.model.domain.IGeofence;
import melvalin.android.model.domain.IGeopoint;

import java.util.List;

/**
 * What the location service keeps between runs: the point it last fetched locations around and
 * the geofences it registered.
 */
public interface ILocationCache {

    void writeLocation(IGeopoint location);

    /**
     * Replaces the whole stored list; earlier geofences are not merged in.
     */
    void writeGeofences(List<IGeofence> geofences);
}
