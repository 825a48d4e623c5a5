package melvalin.android.model.domain;

import android.os.Parcelable;

/**
 * A point on the map in degrees.
 */
public interface IGeopoint extends Parcelable
{
    /**
     * Gson reads this interface through Geopoint's adapter.
     */
    double latitude();

    double longitude();
}
