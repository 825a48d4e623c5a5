/*
 * Turns the type string of a menu item JSON into a MenuItemType. A null item, a null type or an
 * unrecognised string all give UNKNOWN. Items of type "native" are resolved further by their
 * native subtype. "brand_map" gives BRAND_MAP whether it appears as the top-level type or as the
 * native subtype.
 */
package melvalin.android.transform;

import melvalin.android.api.response.MenuItemJson;
import melvalin.android.model.domain.MenuItemType;

public class MenuItemTypeTransformer implements ITransformer<MenuItemJson, MenuItemType> {
    @Override
    public MenuItemType apply(MenuItemJson raw) {
        if (raw == null || raw.getMenuItemType() == null) {
            return MenuItemType.UNKNOWN;
        }
        // A string switch compares with equals, so matching is exact and case-sensitive: "Phone"
        // gives UNKNOWN.
        switch (raw.getMenuItemType()) {
            case Json.BRAND:
                return MenuItemType.BRAND;
            case Json.BRAND_MAP:
                return MenuItemType.BRAND_MAP;
            case Json.HYPERLINK:
                return MenuItemType.HYPERLINK;
            case Json.INVENTORY_ITEM:
                return MenuItemType.INVENTORY_ITEM;
            case Json.MENU:
                return MenuItemType.MENU;
            case Json.NATIVE:
                return nativeType(raw);
            case Json.PHONE:
                return MenuItemType.PHONE;
            case Json.PRODUCT:
                return MenuItemType.PRODUCT;
            default:
                return MenuItemType.UNKNOWN;
        }
    }

    /**
     * The subtype is used only for items whose type is "native"; for example, subtype
     * "product_showcase" gives PRODUCT_SHOWCASE, and a null or unknown subtype gives UNKNOWN.
     */
    MenuItemType nativeType(MenuItemJson raw) {
        if (raw == null || raw.getNativeType() == null) {
            return MenuItemType.UNKNOWN;
        }

        switch (raw.getNativeType()) {
            case Json.NativeSubtype.BRAND_MAP:
                return MenuItemType.BRAND_MAP;
            case Json.NativeSubtype.PRODUCT_SHOWCASE:
                return MenuItemType.PRODUCT_SHOWCASE;
            case Json.NativeSubtype.SERVICE_NOTIFICATION:
                return MenuItemType.SERVICE_NOTIFICATION;
            case Json.NativeSubtype.SHOP_NOTIFICATION:
                return MenuItemType.SHOP_NOTIFICATION;
            default:
                return MenuItemType.UNKNOWN;
        }
    }


    /**
     * The strings as they appear in the JSON; interface fields are compile-time constants, which
     * the switch case labels require.
     */
    interface Json {

        String PHONE = "phone";
        String HYPERLINK = "hyperlink";
        String PRODUCT = "product_item";
        String BRAND = "brand_item";
        String MENU = "menu";
        String NATIVE = "native";
        String INVENTORY_ITEM = "inventory_item";
        String BRAND_MAP = "brand_map";

        interface NativeSubtype {

            String SERVICE_NOTIFICATION = "service_notification";
            String SHOP_NOTIFICATION = "shop_notification";
            String BRAND_MAP = "brand_map";
            String PRODUCT_SHOWCASE = "product_showcase";
        }

    }

}
