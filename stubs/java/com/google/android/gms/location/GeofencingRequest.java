// Stands in for Play services' geofencing, which needs the Play services app that no machine here has.
package com.google.android.gms.location;

import java.util.ArrayList;
import java.util.List;

/**
 * The fences handed to {@link GeofencingClient#addGeofences}.
 */
public final class GeofencingRequest {

    private final List<Geofence> mGeofences;

    private GeofencingRequest(List<Geofence> geofences) {
        mGeofences = geofences;
    }

    public List<Geofence> getGeofences() {
        return mGeofences;
    }

    public static final class Builder {
        private final List<Geofence> mGeofences = new ArrayList<>();

        public Builder addGeofences(List<Geofence> geofences) {
            mGeofences.addAll(geofences);
            return this;
        }

        /**
         * An empty list builds here; Play services throws.
         */
        public GeofencingRequest build() {
            return new GeofencingRequest(new ArrayList<>(mGeofences));
        }
    }
}
