/*
 * Holds one node of a menu tree: its action URL and URL type, an optional brand, product and phone
 * number, display fields, and a list of child items. Callers create it through Builder, which
 * fills a single instance field by field. The Parcelable CREATOR rebuilds an item through the
 * private all-fields constructor from the values writeToParcel wrote. Nullable fields are exposed
 * through Guava Optional getters, and writeToParcel passes the child list to writeList, so
 * children are parcelled along with their parent.
 */
package melvalin.android.model.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.common.base.Optional;

import java.util.List;

public class MenuItem implements IMenuItem, Parcelable
{
    private String mActionUrl;
    private UrlType mActionUrlType;
    private IBrand mBrand;
    private boolean mIsHidden;
    private String mIconUrl;
    private String mId;
    private String mTitle;
    /**
     * Child items. The Builder rejects null here, so a leaf item is given an empty list.
     */
    private List<IMenuItem> mMenuItems;
    private MenuItemType mMenuItemType;
    private String mPhoneNumber;
    private IProduct mProduct;

    /** <p>Gets the URL this menu item should navigate to when selected, if any.</p>
     */
    @Override
    public Optional<String> getActionUrl()
    {
        // Optional.fromNullable turns a null field into Optional.absent(). getBrand,
        // getPhoneNumber and getProduct follow the same pattern, while getIconUrl, getId and
        // getTitle return the raw field, which is null if the Builder never set it.
        return Optional.fromNullable(mActionUrl);
    }

    /** <p>The type of the action URL.</p>
     */
    @Override
    public UrlType getActionUrlType() {
        return mActionUrlType;
    }

    /** <p>The brand this menu item is associated with, if any.</p>
     */
    @Override
    public Optional<IBrand> getBrand() {
        return Optional.fromNullable(mBrand);
    }

    /** <p>Whether this menu item is hidden.</p>
     */
    @Override
    public boolean isHidden() {
        return mIsHidden;
    }

    /** <p>The URL of the icon for this menu item.</p>
     */
    @Override
    public String getIconUrl() {
        return mIconUrl;
    }

    /** <p>The ID of the menu item.</p>
     */
    @Override
    public String getId() {
        return mId;
    }

    /** <p>The title for the menu item.</p>
     */
    @Override
    public String getTitle() {
        return mTitle;
    }

    /** <p>The children of the menu item.</p>
     */
    @Override
    public List<IMenuItem> getMenuItems() {
        return mMenuItems;
    }

    /** <p>The type of menu item.</p>
     */
    @Override
    public MenuItemType getMenuItemType() {
        return mMenuItemType;
    }

    /** <p>The phone number of this menu item, if any.</p>
     */
    @Override
    public Optional<String> getPhoneNumber() {
        return Optional.fromNullable(mPhoneNumber);
    }

    /** <p>If the menu item is for a product, this property will be populated.</p>
     */
    @Override
    public Optional<IProduct> getProduct() {
        return Optional.fromNullable(mProduct);
    }

    /**
     * Used only by Builder, which then assigns fields directly. Any field it never sets keeps the
     * Java default: null, or false for mIsHidden.
     */
    private MenuItem()
    {

    }

    public static Builder builder()
    {
        return new Builder();
    }

    /**
     * Used only by CREATOR. Its parameter order mirrors the write order in writeToParcel. It takes
     * concrete Brand and Product, matching the classes whose class loaders CREATOR passes to
     * readParcelable.
     */
    private MenuItem(String actionUrl, UrlType actionUrlType, Brand brand, boolean isHidden, String iconUrl, String id, String title,
                     List<IMenuItem> menuItems, MenuItemType menuItemType, String phoneNumber, Product product)
    {
        mActionUrl = actionUrl;
        mActionUrlType = actionUrlType;
        mBrand = brand;
        mIsHidden = isHidden;
        mIconUrl = iconUrl;
        mId = id;
        mTitle = title;
        mMenuItems = menuItems;
        mMenuItemType = menuItemType;
        mPhoneNumber = phoneNumber;
        mProduct = product;
    }

    // region Parcelable

    @Override
    public int describeContents()
    {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // A Parcel is read back in sequence without field names, so the write order here must
        // match the read order in CREATOR exactly. A new field has to go in at the same position
        // in both. name() is called on both enum fields, so mActionUrlType and mMenuItemType must
        // be non-null whenever the item is parcelled.
        dest.writeString(mActionUrl);
        dest.writeString(mActionUrlType.name());
        dest.writeParcelable(mBrand, flags);
        // The boolean is written as an int, true as 1 and false as 0. CREATOR reads it back with
        // readInt() == 1.
        dest.writeInt(isHidden() ? 1 : 0);
        dest.writeString(mIconUrl);
        dest.writeString(mId);
        dest.writeString(mTitle);
        // writeList records each child's type, so readArrayList can rebuild the children with
        // MenuItem's class loader. Nested children are handled the same way at each level.
        dest.writeList(mMenuItems);
        dest.writeString(mMenuItemType.name());
        dest.writeString(mPhoneNumber);
        dest.writeParcelable(mProduct, flags);
    }

    public static final Creator<MenuItem> CREATOR = new Creator<MenuItem>()
    {
        @Override
        public MenuItem createFromParcel(Parcel source)
        {
            // Java evaluates arguments left to right, which keeps each read aligned with its
            // matching write. The two enums come back through valueOf on the stored name(), and
            // valueOf throws IllegalArgumentException if that name matches no constant.
            return new MenuItem(
                    source.readString(),
                    UrlType.valueOf(source.readString()),
                    source.readParcelable(Brand.class.getClassLoader()),
                    source.readInt() == 1,
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readArrayList(MenuItem.class.getClassLoader()),
                    MenuItemType.valueOf(source.readString()),
                    source.readString(),
                    source.readParcelable(Product.class.getClassLoader())
            );
        }

        @Override
        public MenuItem[] newArray(int size)
        {
            return new MenuItem[size];
        }
    };

    // endregion

    public static class Builder
    {
        /**
         * The single instance under construction. Each setter writes into it and returns this, so
         * calls can be chained.
         */
        private MenuItem menuItem;

        private Builder()
        {
            menuItem = new MenuItem();
        }

        public Builder actionUrl(String actionUrl)
        {
            menuItem.mActionUrl = actionUrl;
            return this;
        }

        public Builder actionUrlType(UrlType actionUrlType)
        {
            menuItem.mActionUrlType = actionUrlType;
            return this;
        }

        public Builder brand(IBrand brand)
        {
            menuItem.mBrand = brand;
            return this;
        }

        public Builder hidden(boolean isHidden)
        {
            menuItem.mIsHidden = isHidden;
            return this;
        }

        public Builder iconUrl(String iconUrl)
        {
            menuItem.mIconUrl = iconUrl;
            return this;
        }

        public Builder id(String id)
        {
            menuItem.mId = id;
            return this;
        }

        public Builder title(String title)
        {
            menuItem.mTitle = title;
            return this;
        }

        public Builder menuItems(List<IMenuItem> menuItems)
        {
            // Rejecting null lets callers of getMenuItems() iterate without a null check. An empty
            // list marks a leaf.
            if(menuItems == null)
            {
                throw new IllegalArgumentException("menuItems == null.  Pass an empty list if there are no child menu items.");
            }

            menuItem.mMenuItems = menuItems;
            return this;
        }

        public Builder menuItemType(MenuItemType menuItemType)
        {
            menuItem.mMenuItemType = menuItemType;
            return this;
        }

        public Builder phoneNumber(String phoneNumber)
        {
            menuItem.mPhoneNumber = phoneNumber;
            return this;
        }

        public Builder product(IProduct product)
        {
            menuItem.mProduct = product;
            return this;
        }

        public MenuItem build()
        {
            // Returns the same instance the setters wrote to, with no copy. Setter calls made
            // after build() still change the returned item, and a second build() returns the same
            // object.
            return menuItem;
        }
    }
}
