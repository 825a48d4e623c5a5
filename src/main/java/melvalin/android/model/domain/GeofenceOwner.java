package melvalin.android.model.domain;

import com.google.gson.annotations.SerializedName;

/**
 * Whose location a geofence marks; JSON ownership "dealership" or "competitor".
 */
public enum GeofenceOwner
{
    /**
     * Gson uses these strings, while parcels store the Java constant name.
     */
    @SerializedName("dealership")
    DEALERSHIP,
    @SerializedName("competitor")
    COMPETITOR
}
