package melvalin.android.model.domain;

import com.google.gson.annotations.SerializedName;

/**
 * Kind of offer; JSON offer_type "shop" or "service".
 */
public enum OfferType
{
    /**
     * Gson reads and writes "shop", while parcels store the constant name SHOP.
     */
    @SerializedName("shop")
    SHOP,
    @SerializedName("service")
    SERVICE
}
