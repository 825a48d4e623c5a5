/*
 * Maps the list's locations one by one with the injected single-location transformer, keeping
 * their order. A null locations list returns a new empty list instead of null, so callers can
 * iterate the result without checks.
 */
package melvalin.android.transform;

import melvalin.android.api.response.GeofenceJson;
import melvalin.android.api.response.GeofenceListJson;
import melvalin.android.model.domain.IGeofence;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps every location of the list with the single-location transformer; no locations give an
 * empty list.
 */
public class GeofenceListTransformer implements ITransformer<GeofenceListJson, List<IGeofence>> {
    private ITransformer<GeofenceJson, IGeofence> mGeofenceTransformer;

    public GeofenceListTransformer(ITransformer<GeofenceJson, IGeofence> geofenceTransformer) {
        mGeofenceTransformer = geofenceTransformer;
    }

    @Override
    public List<IGeofence> apply(GeofenceListJson raw) {
        List<IGeofence> geofences = new ArrayList<>();
        // A present but empty list also yields an empty result, by skipping the loop.
        if (raw.getLocations() == null) {
            return geofences;
        }

        for (GeofenceJson location : raw.getLocations()) {
            geofences.add(mGeofenceTransformer.apply(location));
        }
        return geofences;
    }
}
