package melvalin.android.model.domain;

import android.os.Parcelable;

import javax.annotation.Nullable;

/**
 * A location registered as a geofence: the dealership's own or a competitor's.
 */
public interface IGeofence extends Parcelable
{
    String getName();

    String getId();

    /**
     * Parceled as a nested Parcelable. Gson reads it through Geopoint's adapter.
     */
    IGeopoint getCenter();

    /**
     * Parceled by constant name; JSON uses "dealership" or "competitor".
     */
    GeofenceOwner getOwnership();

    String getPrimaryEmail();

    String getAltEmail1();

    String getAltEmail2();

    String getAltEmail3();

    String getAltEmail4();

    String getAddressLine1();

    String getAddressLine2();

    String getCity();

    String getState();

    String getPostalCode();

    /**
     * Null when the location has no map page.
     */
    @Nullable
    String getMapUrl();
}
