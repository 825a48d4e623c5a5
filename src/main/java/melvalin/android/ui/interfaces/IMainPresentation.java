package melvalin.android.ui.interfaces;

import android.content.res.Resources;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import melvalin.android.model.domain.IMenuItem;
import melvalin.android.model.domain.IOffer;
import melvalin.android.model.domain.IProduct;

import java.util.List;

/**
 * The main screen as MainPresenter drives it: two drawers of menu items, the hero and logo
 * images, the title and logo texts, the buttons and the screens it navigates to.
 */
public interface IMainPresentation extends IDualDrawer {

    /**
     * Lets the presenter look up strings and other resources without holding a Context.
     */
    Resources getResources();

    void checkLocationPermission();

    /**
     * With animate false the items are shown without a transition; the same flag applies to the
     * other drawer and background methods.
     */
    void showLeftMenuItems(List<IMenuItem> menuItems, boolean animate);

    void showLeftSubMenuItems(List<IMenuItem> menuItems, boolean animate);

    void showRightMenuItems(List<IMenuItem> menuItems, boolean animate);

    void setLeftMenuTitle(String title);

    void setRightMenuTitle(String title);

    void showBackgroundImage(String url, boolean animate);

    void showLogoImage(String url);

    /**
     * @param drawableRes the drawable behind the logo, 0 for none
     */
    void showLogoBackground(@DrawableRes int drawableRes);

    void setTitleText(String title);

    void showTitleText(boolean show);

    void setLogoText(String text);

    void showLogoText(boolean show);

    void showLeftDrawerHandle(boolean show);

    void showRightDrawerHandle(boolean show);

    void showBackChevron(boolean show);

    void showMainHomeButton(boolean show);

    void showRightHomeButton(boolean show);

    void showShareButton(boolean show);

    void shareLink(String url);

    void showMasterAppPrompt();

    void showAutomotionPlayStore();

    void navigateToDialer(String phoneNumber);

    void navigateToMap(String brandId, String title);

    /**
     * @param offer the offer to show, null when no offer of the asked type exists
     */
    void navigateToOffer(@Nullable IOffer offer, String dealershipName);

    void navigateToProductShowcase(IProduct product);

    /**
     * Both title and menuItem may be null, and url alone is enough to open the page.
     */
    void navigateToWebUrl(String url, @Nullable String title, @Nullable IMenuItem menuItem);

    /**
     * Unlike navigateToWebUrl, this takes no title or menu item.
     */
    void navigateToExternalWebUrl(String url);

    void navigateToSms(String url, String body);
}
