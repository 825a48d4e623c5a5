// Stands in for Play services' geofencing, which needs the Play services app that no machine here has.
package com.google.android.gms.location;

/**
 * A circular region watched for transitions.
 */
public interface Geofence {

    int GEOFENCE_TRANSITION_ENTER = 1;
    int GEOFENCE_TRANSITION_EXIT = 2;

    long NEVER_EXPIRE = -1L;

    String getRequestId();

    final class Builder {
        private String mRequestId;

        public Builder setRequestId(String requestId) {
            mRequestId = requestId;
            return this;
        }

        /**
         * The region only matters to the real service, which watches the device's position.
         */
        public Builder setCircularRegion(double latitude, double longitude, float radius) {
            return this;
        }

        public Builder setExpirationDuration(long durationMillis) {
            return this;
        }

        public Builder setTransitionTypes(int transitionTypes) {
            return this;
        }

        /**
         * Unlike Play services, build checks no unset field here.
         */
        public Geofence build() {
            final String requestId = mRequestId;
            return () -> requestId;
        }
    }
}
