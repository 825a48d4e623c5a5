/*
 * Gson model of the dealership response. Each field maps one JSON key, and nested keys are parsed
 * into BrandJson, ProductJson, MenuItemJson and GeofenceJson. The getters return the parsed values
 * as they are, with no defaults, checks or copies.
 */
package melvalin.android.api.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The dealership as the server sends it. Any field may be absent, in which case its getter returns
 * null (false for the flags). Colours are strings such as "#1A73E8".
 */
public class DealershipJson
{
    @SerializedName("name")
    private String mName;

    @SerializedName("phone")
    private String mPhone;

    @SerializedName("domain_name")
    private String mDomainName;

    @SerializedName("web_provider")
    private String mWebProvider;

    @SerializedName("left_nav_label")
    private String mLeftNavLabel;

    @SerializedName("right_nav_label")
    private String mRightNavLabel;

    /**
     * Image URLs are kept as plain strings and not validated here. A malformed URL only fails
     * where it is loaded.
     */
    @SerializedName("background_image_url")
    private String mBackgroundImageUrl;

    @SerializedName("background_image_logo_url")
    private String mBackgroundImageLogoUrl;

    /**
     * Colours are not parsed here. A malformed colour string passes through unchanged and fails
     * only where it is converted.
     */
    @SerializedName("offer_banner_color")
    private String mOfferBannerColor;

    @SerializedName("offer_background_color")
    private String mOfferBackgroundColor;

    /**
     * The flag and the message text are separate keys and nothing ties them together. The flag can
     * be true while mDealershipMessage is null, so a reader must check both.
     */
    @SerializedName("show_dealership_message")
    private boolean mShowDealershipMessage;

    @SerializedName("dealership_message")
    private String mDealershipMessage;

    /**
     * The competitor flag and message are likewise independent of each other.
     */
    @SerializedName("show_competitor_message")
    private boolean mShowCompetitorMessage;

    @SerializedName("competitor_message")
    private String mCompetitorMessage;

    @SerializedName("brands")
    private List<BrandJson> mBrands;

    @SerializedName("products")
    private List<ProductJson> mProducts;

    /**
     * The left and right menus arrive as two separate lists. Nothing here checks that the two
     * lists are disjoint or that their labels are set.
     */
    @SerializedName("left_menu_items")
    private List<MenuItemJson> mLeftMenuItems;

    @SerializedName("right_menu_items")
    private List<MenuItemJson> mRightMenuItems;

    /**
     * The dealership's own location; its address and emails are the dealership's.
     */
    @SerializedName("location")
    private GeofenceJson mLocation;

    public String getName()
    {
        return mName;
    }

    public String getPhone()
    {
        return mPhone;
    }

    public String getDomainName()
    {
        return mDomainName;
    }

    public String getWebProvider()
    {
        return mWebProvider;
    }

    public String getLeftNavLabel()
    {
        return mLeftNavLabel;
    }

    public String getRightNavLabel()
    {
        return mRightNavLabel;
    }

    public String getBackgroundImageUrl()
    {
        return mBackgroundImageUrl;
    }

    public String getBackgroundImageLogoUrl()
    {
        return mBackgroundImageLogoUrl;
    }

    public String getOfferBannerColor()
    {
        return mOfferBannerColor;
    }

    public String getOfferBackgroundColor()
    {
        return mOfferBackgroundColor;
    }

    public boolean isShowDealershipMessage()
    {
        return mShowDealershipMessage;
    }

    public String getDealershipMessage()
    {
        return mDealershipMessage;
    }

    public boolean isShowCompetitorMessage()
    {
        return mShowCompetitorMessage;
    }

    public String getCompetitorMessage()
    {
        return mCompetitorMessage;
    }

    /**
     * These list getters hand out the parsed list itself, not a copy. Any change a caller makes is
     * seen by every later reader of this object.
     */
    public List<BrandJson> getBrands()
    {
        return mBrands;
    }

    public List<ProductJson> getProducts()
    {
        return mProducts;
    }

    public List<MenuItemJson> getLeftMenuItems()
    {
        return mLeftMenuItems;
    }

    public List<MenuItemJson> getRightMenuItems()
    {
        return mRightMenuItems;
    }

    public GeofenceJson getLocation()
    {
        return mLocation;
    }
}
