package melvalin.android.model.domain;

import android.os.Parcelable;

import com.google.common.base.Optional;

import java.util.List;

/**
 * One entry of a navigation drawer. Entries of type MENU hold child entries.
 */
public interface IMenuItem extends Parcelable
{
    /**
     * Values an item may lack are Optional, never null.
     */
    Optional<String> getActionUrl();

    UrlType getActionUrlType();

    Optional<IBrand> getBrand();

    boolean isHidden();

    String getIconUrl();

    String getId();

    String getTitle();

    List<IMenuItem> getMenuItems();

    /**
     * Parceled by constant name, so renaming a MenuItemType constant breaks reading.
     */
    MenuItemType getMenuItemType();

    Optional<String> getPhoneNumber();

    Optional<IProduct> getProduct();
}
