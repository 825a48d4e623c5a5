package melvalin.android.api.response;

import melvalin.android.model.domain.OfferType;

import com.google.gson.annotations.SerializedName;

/**
 * One offer as the server sends it. An offer_type other than "shop" or "service" reads as a null
 * type.
 */
public class OfferJson
{
    @SerializedName("offer_id")
    private String mOfferId;

    @SerializedName("offer_type")
    private OfferType mOfferType;

    /**
     * Kept as the raw string sent. It is neither parsed nor checked here.
     */
    @SerializedName("expiration")
    private String mExpiration;

    @SerializedName("message")
    private String mMessage;

    public String getOfferId()
    {
        return mOfferId;
    }

    /**
     * May be null, so callers must handle an offer without a type.
     */
    public OfferType getOfferType()
    {
        return mOfferType;
    }

    public String getExpiration()
    {
        return mExpiration;
    }

    public String getMessage()
    {
        return mMessage;
    }
}
