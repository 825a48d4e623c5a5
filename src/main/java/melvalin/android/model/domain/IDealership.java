/*
 * Read-only view of a dealership. AutoValue_Dealership parcels its properties in the same order as
 * these getters are declared.
 */
package melvalin.android.model.domain;

import java.util.List;

/**
 * Everything the app shows for one dealership: contact details, branding, menus, brands and
 * products.
 */
public interface IDealership
{
    String getName();

    String getPhone();

    String getPrimaryEmail();

    String getAltEmail1();

    String getAltEmail2();

    String getAltEmail3();

    String getAltEmail4();

    IAddress getAddress();

    String getDomainName();

    String getWebProvider();

    /**
     * Both colors are ints, which AutoValue_Dealership writes with writeInt.
     */
    int getOfferBackgroundColor();

    int getOfferBannerColor();

    String getLeftNavLabel();

    String getRightNavLabel();

    String getBackgroundImageUrl();

    String getBackgroundImageLogoUrl();

    List<IBrand> getBrands();

    List<IProduct> getProducts();

    /**
     * Left and right menus are kept as separate lists, and each is parceled on its own.
     */
    List<IMenuItem> getLeftMenuItems();

    List<IMenuItem> getRightMenuItems();

    String getDealershipMessage();

    String getCompetitorMessage();

    boolean isShowDealershipMessage();

    boolean isShowCompetitorMessage();
}
