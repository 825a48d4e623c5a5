package melvalin.android.transform;

import androidx.core.util.Pair;

import melvalin.android.api.response.MenuItemJson;
import melvalin.android.model.domain.IBrand;
import melvalin.android.model.domain.IMenuItem;
import melvalin.android.model.domain.IProduct;
import melvalin.android.model.domain.MenuItem;
import melvalin.android.model.domain.MenuItemType;
import melvalin.android.model.domain.UrlType;

import java.util.ArrayList;
import java.util.List;

import static com.google.common.base.Strings.nullToEmpty;

/**
 * Maps a menu item and, recursively, its children. The brand and product are looked up by id in
 * the metadata and left absent when the item names none or an unknown one. The action URL and
 * phone number stay absent when missing; the other strings become "".
 */
public class MenuItemTransformer implements ITransformer<Pair<MenuItemJson, MenuItemMetaData>, IMenuItem> {
    private static final String URL_TYPE_WEB = "web";
    private static final String URL_TYPE_PDF = "pdf";

    private ITransformer<MenuItemJson, MenuItemType> mMenuItemTypeTransformer;

    public MenuItemTransformer(ITransformer<MenuItemJson, MenuItemType> menuItemTypeTransformer) {
        mMenuItemTypeTransformer = menuItemTypeTransformer;
    }

    @Override
    public IMenuItem apply(Pair<MenuItemJson, MenuItemMetaData> input) {
        MenuItemJson raw = input.first;
        MenuItemMetaData metaData = input.second;

        // Leaf items get an empty list, which MenuItem requires instead of null.
        List<IMenuItem> children = new ArrayList<>();
        if (raw.getMenuItems() != null) {
            for (MenuItemJson child : raw.getMenuItems()) {
                // Recursion follows the nesting of the JSON; every level uses the same metadata.
                children.add(apply(Pair.create(child, metaData)));
            }
        }

        return MenuItem.builder()
                .actionUrl(raw.getActionUrl())
                .actionUrlType(urlType(raw.getActionUrlType()))
                .brand(findBrand(metaData.getBrands(), raw.getBrandId()))
                .hidden(raw.isHidden())
                .iconUrl(nullToEmpty(raw.getIconUrl()))
                .id(nullToEmpty(raw.getId()))
                .title(nullToEmpty(raw.getTitle()))
                .menuItems(children)
                .menuItemType(mMenuItemTypeTransformer.apply(raw))
                .phoneNumber(raw.getPhoneNumber())
                .product(findProduct(metaData.getProducts(), raw.getProductId()))
                .build();
    }

    private static UrlType urlType(String urlType) {
        // Exact, case-sensitive matches; null and any other value give UNKNOWN.
        if (URL_TYPE_WEB.equals(urlType)) {
            return UrlType.WEB;
        }
        if (URL_TYPE_PDF.equals(urlType)) {
            return UrlType.PDF;
        }
        return UrlType.UNKNOWN;
    }

    private static IBrand findBrand(List<IBrand> brands, String brandId) {
        for (IBrand brand : brands) {
            // equals is called on the brand's id, so a null brandId matches nothing and gives
            // null. With duplicate ids the first wins.
            if (brand.getId().equals(brandId)) {
                return brand;
            }
        }
        return null;
    }

    private static IProduct findProduct(List<IProduct> products, String productId) {
        for (IProduct product : products) {
            // Same rule as findBrand: a null productId gives null, and the first of duplicate ids
            // wins.
            if (product.getId().equals(productId)) {
                return product;
            }
        }
        return null;
    }
}
