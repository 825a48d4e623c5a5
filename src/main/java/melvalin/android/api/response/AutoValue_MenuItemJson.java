/*
 * Converts menu item records between JSON objects and value objects, including a nested list of
 * child menu items. The Gson adapter resolves one delegate per property in its constructor; write
 * emits each property under its JSON key, and read gathers keyed values into locals before one
 * constructor call. Child items under menu_items go through the List adapter Gson resolves for
 * MenuItemJson, so each nested level uses Gson's adapter for that type.
 */
package melvalin.android.api.response;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

final class AutoValue_MenuItemJson extends $AutoValue_MenuItemJson {

    /**
     * Ten of the twelve parameters are Strings, so the order here, in the super call and in read's
     * constructor call must match; a swap between two Strings compiles but passes values to the
     * wrong parameter.
     */
    AutoValue_MenuItemJson(
            final String actionUrl,
            final String actionUrlType,
            final String brandId,
            final boolean isHidden,
            final String iconUrl,
            final String id,
            final String title,
            final List<MenuItemJson> menuItems,
            final String menuItemType,
            final String nativeType,
            final String phoneNumber,
            final String productId) {
        super(
                actionUrl,
                actionUrlType,
                brandId,
                isHidden,
                iconUrl,
                id,
                title,
                menuItems,
                menuItemType,
                nativeType,
                phoneNumber,
                productId);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<MenuItemJson> {
        private final TypeAdapter<String> actionUrlAdapter;
        private final TypeAdapter<String> actionUrlTypeAdapter;
        private final TypeAdapter<String> brandIdAdapter;
        /**
         * Boolean delegate; read unboxes its result into the primitive isHidden local.
         */
        private final TypeAdapter<Boolean> hiddenAdapter;
        private final TypeAdapter<String> iconUrlAdapter;
        private final TypeAdapter<String> idAdapter;
        private final TypeAdapter<String> titleAdapter;
        private final TypeAdapter<List<MenuItemJson>> menuItemsAdapter;
        private final TypeAdapter<String> menuItemTypeAdapter;
        private final TypeAdapter<String> nativeTypeAdapter;
        private final TypeAdapter<String> phoneNumberAdapter;
        private final TypeAdapter<String> productIdAdapter;

        public GsonTypeAdapter(final Gson gson) {
            this.actionUrlAdapter = gson.getAdapter(String.class);
            this.actionUrlTypeAdapter = gson.getAdapter(String.class);
            this.brandIdAdapter = gson.getAdapter(String.class);
            this.hiddenAdapter = gson.getAdapter(Boolean.class);
            this.iconUrlAdapter = gson.getAdapter(String.class);
            this.idAdapter = gson.getAdapter(String.class);
            this.titleAdapter = gson.getAdapter(String.class);
            // The anonymous TypeToken subclass keeps the List<MenuItemJson> type argument at
            // runtime, which a plain class literal would lose to erasure; Gson needs it to know
            // that each element is a MenuItemJson.
            this.menuItemsAdapter = gson.getAdapter(new TypeToken<List<MenuItemJson>>() {
            });
            this.menuItemTypeAdapter = gson.getAdapter(String.class);
            this.nativeTypeAdapter = gson.getAdapter(String.class);
            this.phoneNumberAdapter = gson.getAdapter(String.class);
            this.productIdAdapter = gson.getAdapter(String.class);
        }

        @Override
        public void write(final JsonWriter jsonWriter, final MenuItemJson object) throws IOException {
            // Only hidden is written unconditionally; every other property, id included, is left
            // out when null.
            jsonWriter.beginObject();
            if (object.getActionUrl() != null) {
                // Several properties use JSON keys that differ from their names: actionUrl is url,
                // iconUrl is icon, title is display_name, menuItemType is type and phoneNumber is
                // phone. read matches the same names.
                jsonWriter.name("url");
                this.actionUrlAdapter.write(jsonWriter, object.getActionUrl());
            }
            if (object.getActionUrlType() != null) {
                jsonWriter.name("url_type");
                this.actionUrlTypeAdapter.write(jsonWriter, object.getActionUrlType());
            }
            if (object.getBrandId() != null) {
                jsonWriter.name("brand_id");
                this.brandIdAdapter.write(jsonWriter, object.getBrandId());
            }
            jsonWriter.name("hidden");
            // Always written, so an item read from JSON with no hidden key writes hidden: false.
            this.hiddenAdapter.write(jsonWriter, object.isHidden());
            if (object.getIconUrl() != null) {
                jsonWriter.name("icon");
                this.iconUrlAdapter.write(jsonWriter, object.getIconUrl());
            }
            if (object.getId() != null) {
                jsonWriter.name("id");
                this.idAdapter.write(jsonWriter, object.getId());
            }
            if (object.getTitle() != null) {
                jsonWriter.name("display_name");
                this.titleAdapter.write(jsonWriter, object.getTitle());
            }
            if (object.getMenuItems() != null) {
                jsonWriter.name("menu_items");
                // Each element is written through Gson's adapter for MenuItemJson, so child items
                // nest as objects inside the array.
                this.menuItemsAdapter.write(jsonWriter, object.getMenuItems());
            }
            if (object.getMenuItemType() != null) {
                jsonWriter.name("type");
                this.menuItemTypeAdapter.write(jsonWriter, object.getMenuItemType());
            }
            if (object.getNativeType() != null) {
                jsonWriter.name("native_type");
                this.nativeTypeAdapter.write(jsonWriter, object.getNativeType());
            }
            if (object.getPhoneNumber() != null) {
                jsonWriter.name("phone");
                this.phoneNumberAdapter.write(jsonWriter, object.getPhoneNumber());
            }
            if (object.getProductId() != null) {
                jsonWriter.name("product_id");
                this.productIdAdapter.write(jsonWriter, object.getProductId());
            }
            jsonWriter.endObject();
        }

        @Override
        public MenuItemJson read(final JsonReader jsonReader) throws IOException {
            String actionUrl = null;
            String actionUrlType = null;
            String brandId = null;
            // A missing or null hidden leaves false; missing Strings and the list stay null.
            boolean isHidden = false;
            String iconUrl = null;
            String id = null;
            String title = null;
            List<MenuItemJson> menuItems = null;
            String menuItemType = null;
            String nativeType = null;
            String phoneNumber = null;
            String productId = null;

            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // Skipping JSON nulls keeps the Boolean delegate from returning null, so unboxing
                // into isHidden always gets a value; for example hidden: null gives false.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }
                switch (_name) {
                    case "url": {
                        actionUrl = this.actionUrlAdapter.read(jsonReader);
                        continue;
                    }
                    case "url_type": {
                        actionUrlType = this.actionUrlTypeAdapter.read(jsonReader);
                        continue;
                    }
                    case "brand_id": {
                        brandId = this.brandIdAdapter.read(jsonReader);
                        continue;
                    }
                    case "hidden": {
                        isHidden = this.hiddenAdapter.read(jsonReader);
                        continue;
                    }
                    case "icon": {
                        iconUrl = this.iconUrlAdapter.read(jsonReader);
                        continue;
                    }
                    case "id": {
                        id = this.idAdapter.read(jsonReader);
                        continue;
                    }
                    case "display_name": {
                        title = this.titleAdapter.read(jsonReader);
                        continue;
                    }
                    case "menu_items": {
                        // menuItems ends up either null, when the key is absent or null, or the
                        // list the delegate builds, which is empty for [].
                        menuItems = this.menuItemsAdapter.read(jsonReader);
                        continue;
                    }
                    case "type": {
                        menuItemType = this.menuItemTypeAdapter.read(jsonReader);
                        continue;
                    }
                    case "native_type": {
                        nativeType = this.nativeTypeAdapter.read(jsonReader);
                        continue;
                    }
                    case "phone": {
                        phoneNumber = this.phoneNumberAdapter.read(jsonReader);
                        continue;
                    }
                    case "product_id": {
                        productId = this.productIdAdapter.read(jsonReader);
                        continue;
                    }
                    // Unrecognised keys are skipped whole, including nested values, and the loop
                    // moves on to the next key.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            // Each case overwrites its local, so duplicate keys keep their last value; arguments
            // follow the constructor's declared order.
            return new AutoValue_MenuItemJson(actionUrl, actionUrlType, brandId, isHidden, iconUrl, id, title, menuItems, menuItemType, nativeType, phoneNumber, productId);
        }
    }
}
