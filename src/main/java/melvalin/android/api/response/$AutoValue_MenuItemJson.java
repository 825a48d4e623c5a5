/*
 * Holds one menu entry: its action URL and URL type, brand, icon, id, title, type values, phone
 * number, product id and a hidden flag. It also holds a list of child entries, so a whole menu
 * tree can be kept as nested instances. No constructor argument is checked, so any string and the
 * list may be null. Equality, hashing and toString all go into the child list, and through it into
 * every level of the tree.
 */
package melvalin.android.api.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

abstract class $AutoValue_MenuItemJson extends MenuItemJson {

  private final String actionUrl;

  private final String actionUrlType;

  private final String brandId;

  private final boolean hidden;

  private final String iconUrl;

  private final String id;

  private final String title;

  /**
   * Child entries of the same type; each child can hold its own list, so the tree can have any
   * depth.
   */
  private final List<MenuItemJson> menuItems;

  private final String menuItemType;

  private final String nativeType;

  private final String phoneNumber;

  private final String productId;

  $AutoValue_MenuItemJson(
      String actionUrl,
      String actionUrlType,
      String brandId,
      boolean hidden,
      String iconUrl,
      String id,
      String title,
      List<MenuItemJson> menuItems,
      String menuItemType,
      String nativeType,
      String phoneNumber,
      String productId) {
    this.actionUrl = actionUrl;
    this.actionUrlType = actionUrlType;
    this.brandId = brandId;
    this.hidden = hidden;
    this.iconUrl = iconUrl;
    this.id = id;
    this.title = title;
    // The list reference is stored as given, with no copy. The caller and this object share the
    // same list, and later changes to it show through getMenuItems, equals and hashCode.
    this.menuItems = menuItems;
    this.menuItemType = menuItemType;
    this.nativeType = nativeType;
    this.phoneNumber = phoneNumber;
    this.productId = productId;
  }

  /**
   * Several getter names differ from their JSON keys: actionUrl is "url", title is "display_name"
   * and menuItemType is "type".
   */
  @SerializedName("url")
  @Override
  public String getActionUrl() {
    return actionUrl;
  }

  @SerializedName("url_type")
  @Override
  public String getActionUrlType() {
    return actionUrlType;
  }

  @SerializedName("brand_id")
  @Override
  public String getBrandId() {
    return brandId;
  }

  /**
   * A primitive, so unlike the other values it is never null; equals compares it with ==.
   */
  @SerializedName("hidden")
  @Override
  public boolean isHidden() {
    return hidden;
  }

  @SerializedName("icon")
  @Override
  public String getIconUrl() {
    return iconUrl;
  }

  @SerializedName("id")
  @Override
  public String getId() {
    return id;
  }

  @SerializedName("display_name")
  @Override
  public String getTitle() {
    return title;
  }

  @SerializedName("menu_items")
  @Override
  public List<MenuItemJson> getMenuItems() {
    return menuItems;
  }

  @SerializedName("type")
  @Override
  public String getMenuItemType() {
    return menuItemType;
  }

  @SerializedName("native_type")
  @Override
  public String getNativeType() {
    return nativeType;
  }

  @SerializedName("phone")
  @Override
  public String getPhoneNumber() {
    return phoneNumber;
  }

  @SerializedName("product_id")
  @Override
  public String getProductId() {
    return productId;
  }

  @Override
  public String toString() {
    return "MenuItemJson{"
         + "actionUrl=" + actionUrl + ", "
         + "actionUrlType=" + actionUrlType + ", "
         + "brandId=" + brandId + ", "
         + "hidden=" + hidden + ", "
         + "iconUrl=" + iconUrl + ", "
         + "id=" + id + ", "
         + "title=" + title + ", "
         + "menuItems=" + menuItems + ", "
         + "menuItemType=" + menuItemType + ", "
         + "nativeType=" + nativeType + ", "
         + "phoneNumber=" + phoneNumber + ", "
         + "productId=" + productId
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof MenuItemJson) {
      MenuItemJson that = (MenuItemJson) o;
      // Each nullable value matches when both sides are null or both are equal. menuItems is
      // compared with List.equals, which compares children pairwise in order, so two menus with
      // the same entries in a different order are not equal.
      return ((this.actionUrl == null) ? (that.getActionUrl() == null) : this.actionUrl.equals(that.getActionUrl()))
           && ((this.actionUrlType == null) ? (that.getActionUrlType() == null) : this.actionUrlType.equals(that.getActionUrlType()))
           && ((this.brandId == null) ? (that.getBrandId() == null) : this.brandId.equals(that.getBrandId()))
           && (this.hidden == that.isHidden())
           && ((this.iconUrl == null) ? (that.getIconUrl() == null) : this.iconUrl.equals(that.getIconUrl()))
           && ((this.id == null) ? (that.getId() == null) : this.id.equals(that.getId()))
           && ((this.title == null) ? (that.getTitle() == null) : this.title.equals(that.getTitle()))
           && ((this.menuItems == null) ? (that.getMenuItems() == null) : this.menuItems.equals(that.getMenuItems()))
           && ((this.menuItemType == null) ? (that.getMenuItemType() == null) : this.menuItemType.equals(that.getMenuItemType()))
           && ((this.nativeType == null) ? (that.getNativeType() == null) : this.nativeType.equals(that.getNativeType()))
           && ((this.phoneNumber == null) ? (that.getPhoneNumber() == null) : this.phoneNumber.equals(that.getPhoneNumber()))
           && ((this.productId == null) ? (that.getProductId() == null) : this.productId.equals(that.getProductId()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1000003;
    h ^= (actionUrl == null) ? 0 : this.actionUrl.hashCode();
    h *= 1000003;
    h ^= (actionUrlType == null) ? 0 : this.actionUrlType.hashCode();
    h *= 1000003;
    h ^= (brandId == null) ? 0 : this.brandId.hashCode();
    h *= 1000003;
    // A boolean adds 1231 for true and 1237 for false, the same values Boolean.hashCode gives.
    h ^= hidden ? 1231 : 1237;
    h *= 1000003;
    h ^= (iconUrl == null) ? 0 : this.iconUrl.hashCode();
    h *= 1000003;
    h ^= (id == null) ? 0 : this.id.hashCode();
    h *= 1000003;
    h ^= (title == null) ? 0 : this.title.hashCode();
    h *= 1000003;
    // List.hashCode combines each child's hashCode, so hashing a deep tree goes through every
    // nested entry.
    h ^= (menuItems == null) ? 0 : this.menuItems.hashCode();
    h *= 1000003;
    h ^= (menuItemType == null) ? 0 : this.menuItemType.hashCode();
    h *= 1000003;
    h ^= (nativeType == null) ? 0 : this.nativeType.hashCode();
    h *= 1000003;
    h ^= (phoneNumber == null) ? 0 : this.phoneNumber.hashCode();
    h *= 1000003;
    h ^= (productId == null) ? 0 : this.productId.hashCode();
    return h;
  }

}
