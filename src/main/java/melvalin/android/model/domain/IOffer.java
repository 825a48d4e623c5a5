package melvalin.android.model.domain;

import android.os.Parcelable;

/**
 * A shop or service offer sent to the user.
 */
public interface IOffer extends Parcelable
{
    String getOfferId();

    OfferType getOfferType();

    /**
     * Like the id and the message, this is empty rather than null when the JSON lacks it.
     */
    String getExpiration();

    String getMessage();
}
