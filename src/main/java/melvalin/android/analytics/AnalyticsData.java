package melvalin.android.analytics;

import androidx.annotation.Nullable;

import melvalin.android.model.domain.IGeofence;
import melvalin.android.model.domain.IProduct;
import melvalin.android.model.domain.MenuItemType;

import java.util.Locale;
import java.util.Map;

/**
 * Names and properties shared by the analytics events.
 */
public final class AnalyticsData {

    /**
     * Only static helpers, so it is never instantiated.
     */
    private AnalyticsData() {
    }

    /**
     * The type as events name it, e.g. PRODUCT_SHOWCASE becomes "product showcase".
     */
    public static String getMenuItemType(MenuItemType menuItemType) {
        // Locale.US keeps the result fixed whatever the device locale. In Turkish, for example,
        // "I" would lower-case to a dotless i.
        return menuItemType.name().toLowerCase(Locale.US).replace('_', ' ');
    }

    /**
     * Adds to the given map and returns it, so calls chain. The product's brand must not be null.
     */
    public static Map<String, Object> addProductProperties(Map<String, Object> properties, IProduct product) {
        properties.put("product", product.getName());
        properties.put("product_id", product.getId());
        properties.put("product_year", product.getYear());
        properties.put("brand", product.getBrand().getName());
        properties.put("brand_id", product.getBrand().getId());
        return properties;
    }

    /**
     * A fence whose data the geofencing intent does not carry (null) adds nothing.
     */
    public static Map<String, Object> addGeofenceProperties(Map<String, Object> properties, @Nullable IGeofence geofence) {
        if (geofence == null) {
            return properties;
        }
        properties.put("geofence_id", geofence.getId());
        properties.put("geofence_name", geofence.getName());
        // Lower-cased with Locale.US like the menu item type, but underscores are kept.
        properties.put("geofence_ownership", geofence.getOwnership().name().toLowerCase(Locale.US));
        properties.put("city", geofence.getCity());
        properties.put("state", geofence.getState());
        return properties;
    }
}
