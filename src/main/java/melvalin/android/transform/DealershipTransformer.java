/*
 * Builds one dealership from its JSON by handing every nested part to an injected transformer.
 * Brands are mapped first and the same list goes to each product, so products can link to them;
 * brands and products are then bundled into MenuItemMetaData, which every left and right menu item
 * receives along with its JSON. The dealership's location is mapped as a geofence and its emails
 * and address are copied from that result, while the two offer colours go through the colour
 * parser.
 */
package melvalin.android.transform;

import androidx.core.util.Pair;

import melvalin.android.api.response.BrandJson;
import melvalin.android.api.response.DealershipJson;
import melvalin.android.api.response.GeofenceJson;
import melvalin.android.api.response.MenuItemJson;
import melvalin.android.api.response.ProductJson;
import melvalin.android.model.domain.Address;
import melvalin.android.model.domain.Dealership;
import melvalin.android.model.domain.IBrand;
import melvalin.android.model.domain.IDealership;
import melvalin.android.model.domain.IGeofence;
import melvalin.android.model.domain.IMenuItem;
import melvalin.android.model.domain.IProduct;

import java.util.ArrayList;
import java.util.List;

import static com.google.common.base.Strings.nullToEmpty;

/**
 * Builds a dealership from the JSON: brands first, then products (which link to the brands), then
 * the menus (which link to both). Address and emails come from the dealership's own location.
 * Absent strings become "", absent lists empty lists.
 */
public class DealershipTransformer implements ITransformer<DealershipJson, IDealership> {
    private IColorParser mColorParser;
    private ITransformer<BrandJson, IBrand> mBrandTransformer;
    /**
     * Takes each product's JSON paired with the brands already mapped.
     */
    private ITransformer<Pair<ProductJson, List<IBrand>>, IProduct> mProductTransformer;
    private ITransformer<GeofenceJson, IGeofence> mGeofenceTransformer;
    /**
     * Takes each menu item's JSON paired with the metadata all menu items of the dealership share.
     */
    private ITransformer<Pair<MenuItemJson, MenuItemMetaData>, IMenuItem> mMenuItemTransformer;

    public DealershipTransformer(IColorParser colorParser,
                                 ITransformer<BrandJson, IBrand> brandTransformer,
                                 ITransformer<Pair<ProductJson, List<IBrand>>, IProduct> productTransformer,
                                 ITransformer<GeofenceJson, IGeofence> geofenceTransformer,
                                 ITransformer<Pair<MenuItemJson, MenuItemMetaData>, IMenuItem> menuItemTransformer) {
        mColorParser = colorParser;
        mBrandTransformer = brandTransformer;
        mProductTransformer = productTransformer;
        mGeofenceTransformer = geofenceTransformer;
        mMenuItemTransformer = menuItemTransformer;
    }

    @Override
    public IDealership apply(DealershipJson raw) {
        // A null brand list yields an empty list rather than null, so products and menu items
        // still get a list to search.
        List<IBrand> brands = new ArrayList<>();
        if (raw.getBrands() != null) {
            for (BrandJson brand : raw.getBrands()) {
                brands.add(mBrandTransformer.apply(brand));
            }
        }

        List<IProduct> products = new ArrayList<>();
        if (raw.getProducts() != null) {
            for (ProductJson product : raw.getProducts()) {
                // Every product receives the same brands list, which is why brands must be
                // complete before this loop starts.
                products.add(mProductTransformer.apply(Pair.create(product, brands)));
            }
        }

        // Built once and shared by both menus, so left and right items link to the same brand and
        // product objects.
        MenuItemMetaData metaData = MenuItemMetaData.create(brands, products);

        // The geofence transformer already turns missing emails and address parts into empty
        // strings, so they are copied below as they are.
        IGeofence location = mGeofenceTransformer.apply(raw.getLocation());

        // Both colours go through the parser, so a missing or bad value becomes 0 rather than an
        // exception; the two show flags come straight from the JSON.
        return Dealership.builder()
                .name(nullToEmpty(raw.getName()))
                .phone(nullToEmpty(raw.getPhone()))
                .primaryEmail(location.getPrimaryEmail())
                .altEmail1(location.getAltEmail1())
                .altEmail2(location.getAltEmail2())
                .altEmail3(location.getAltEmail3())
                .altEmail4(location.getAltEmail4())
                .address(Address.builder()
                        .line1(location.getAddressLine1())
                        .line2(location.getAddressLine2())
                        .city(location.getCity())
                        .state(location.getState())
                        .postalCode(location.getPostalCode())
                        .build())
                .domainName(nullToEmpty(raw.getDomainName()))
                .webProvider(nullToEmpty(raw.getWebProvider()))
                .offerBackgroundColor(mColorParser.parseColor(raw.getOfferBackgroundColor()))
                .offerBannerColor(mColorParser.parseColor(raw.getOfferBannerColor()))
                .leftNavLabel(nullToEmpty(raw.getLeftNavLabel()))
                .rightNavLabel(nullToEmpty(raw.getRightNavLabel()))
                .backgroundImageUrl(nullToEmpty(raw.getBackgroundImageUrl()))
                .backgroundImageLogoUrl(nullToEmpty(raw.getBackgroundImageLogoUrl()))
                .brands(brands)
                .products(products)
                .leftMenuItems(menuItems(raw.getLeftMenuItems(), metaData))
                .rightMenuItems(menuItems(raw.getRightMenuItems(), metaData))
                .dealershipMessage(nullToEmpty(raw.getDealershipMessage()))
                .competitorMessage(nullToEmpty(raw.getCompetitorMessage()))
                .showDealershipMessage(raw.isShowDealershipMessage())
                .showCompetitorMessage(raw.isShowCompetitorMessage())
                .build();
    }

    /**
     * Maps one menu list in order, with null giving an empty list; children of each item are
     * handled inside the menu item transformer.
     */
    private List<IMenuItem> menuItems(List<MenuItemJson> raw, MenuItemMetaData metaData) {
        List<IMenuItem> menuItems = new ArrayList<>();
        if (raw == null) {
            return menuItems;
        }

        for (MenuItemJson menuItem : raw) {
            menuItems.add(mMenuItemTransformer.apply(Pair.create(menuItem, metaData)));
        }
        return menuItems;
    }
}
