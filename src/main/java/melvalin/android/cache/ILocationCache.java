package melvalin.android.cache;

import melvalin.android.model.domain.IGeofence;
import melvalin.android.model.domain.IGeopoint;

import com.google.common.base.Optional;

import java.util.List;

/**
 * What the location service keeps between runs: the point it last fetched locations around and
 * the geofences it registered.
 */
public interface ILocationCache {

    Optional<IGeopoint> readLocation();

    void writeLocation(IGeopoint location);

    /**
     * The stored geofences; an empty list when none are stored.
     */
    List<IGeofence> readGeofences();

    void writeGeofences(List<IGeofence> geofences);

    void clear();
}
