package melvalin.android.model.domain;

import android.os.Parcelable;

/**
 * A vehicle brand the dealership sells.
 */
public interface IBrand extends Parcelable
{
    /**
     * Brand equality compares id, name and logo URL, not the id alone.
     */
    String getId();

    String getName();

    String getLogoUrl();
}
