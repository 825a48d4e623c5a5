package melvalin.android.model.domain;

/**
 * What selecting a menu item does. MenuItem parcels it by name.
 */
public enum MenuItemType
{
    /**
     * Constant names are parceled, so renaming one breaks reading of parcels that hold the old
     * name.
     */
    BRAND,
    BRAND_MAP,
    HYPERLINK,
    INVENTORY_ITEM,
    MENU,
    PHONE,
    PRODUCT,
    PRODUCT_SHOWCASE,
    SERVICE_NOTIFICATION,
    SHOP_NOTIFICATION,
    UNKNOWN
}
