package melvalin.android.api.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The locations of an account, each in the same form as a single geofence.
 */
public class GeofenceListJson
{
    @SerializedName("locations")
    private List<GeofenceJson> mLocations;

    /**
     * Null, not empty, when the response has no "locations" key.
     */
    public List<GeofenceJson> getLocations()
    {
        return mLocations;
    }
}
