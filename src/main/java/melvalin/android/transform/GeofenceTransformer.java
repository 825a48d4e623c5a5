/*
 * Builds a Geofence from one location's JSON: the ownership string is compared with a single
 * constant, latitude and longitude form the centre point, the id is copied as it is, and the
 * contact and address strings pass through nullToEmpty.
 */
package melvalin.android.transform;

import melvalin.android.api.response.GeofenceJson;
import melvalin.android.model.domain.Geofence;
import melvalin.android.model.domain.GeofenceOwner;
import melvalin.android.model.domain.Geopoint;
import melvalin.android.model.domain.IGeofence;

import static com.google.common.base.Strings.nullToEmpty;

/**
 * Maps one location from the JSON. Absent strings become "", except the map URL, which stays null
 * when absent. Ownership "competitor" marks a competitor; anything else is the dealership's own.
 */
public class GeofenceTransformer implements ITransformer<GeofenceJson, IGeofence> {
    private static final String OWNERSHIP_COMPETITOR = "competitor";

    @Override
    public IGeofence apply(GeofenceJson raw) {
        // The constant comes first in equals, so a null ownership causes no exception and falls to
        // DEALERSHIP; the match is case-sensitive, so "Competitor" also counts as the dealership's
        // own.
        GeofenceOwner ownership = OWNERSHIP_COMPETITOR.equals(raw.getOwnership())
                ? GeofenceOwner.COMPETITOR
                : GeofenceOwner.DEALERSHIP;

        // The id and the coordinates are copied without defaults, unlike the strings.
        return Geofence.builder()
                .name(nullToEmpty(raw.getName()))
                .id(raw.getId())
                .center(Geopoint.builder()
                        .latitude(raw.getLatitude())
                        .longitude(raw.getLongitude())
                        .build())
                .ownership(ownership)
                .primaryEmail(nullToEmpty(raw.getPrimaryEmail()))
                .altEmail1(nullToEmpty(raw.getAlternateEmail1()))
                .altEmail2(nullToEmpty(raw.getAlternateEmail2()))
                .altEmail3(nullToEmpty(raw.getAlternateEmail3()))
                .altEmail4(nullToEmpty(raw.getAlternateEmail4()))
                .addressLine1(nullToEmpty(raw.getAddressLine1()))
                .addressLine2(nullToEmpty(raw.getAddressLine2()))
                .city(nullToEmpty(raw.getCity()))
                .state(nullToEmpty(raw.getState()))
                .postalCode(nullToEmpty(raw.getPostalCode()))
                .mapUrl(raw.getMapUrl())
                .build();
    }
}
