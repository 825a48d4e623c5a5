package melvalin.android.model.domain;

import android.os.Parcelable;

/**
 * A postal address. Every part is non-null; an absent part is an empty string.
 */
public interface IAddress extends Parcelable
{
    String getLine1();

    /**
     * An empty string, not null, when the address has one line.
     */
    String getLine2();

    String getCity();

    String getState();

    String getPostalCode();
}
