/*
 * Presents a two-drawer main screen. It keeps a stack of opened menu items for each drawer, turns
 * menu clicks into either a sub-menu display or a navigation, and drives the view through
 * IMainPresentation. onCreate must come first, because it binds the view, reads resource flags and
 * restores or creates both stacks; later handlers call into mPresentation, which onDestroy clears.
 * Clicks push items that have children onto a stack, back presses pop them, and the top of each
 * stack is redrawn by the left or right presenting methods. Offers load asynchronously into
 * mAllOffers, and a completed load can open a matching offer, while menu clicks are reported to
 * analytics.
 */
package melvalin.android.presenter;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

import melvalin.android.R;
import melvalin.android.analytics.AnalyticsData;
import melvalin.android.analytics.AnalyticsProvider;
import melvalin.android.analytics.BranchUtility;
import melvalin.android.location.LocationService;
import melvalin.android.location.LocationUtility;
import melvalin.android.model.domain.IAccount;
import melvalin.android.model.domain.IBrand;
import melvalin.android.model.domain.IDealership;
import melvalin.android.model.domain.IMenuItem;
import melvalin.android.model.domain.IOffer;
import melvalin.android.model.domain.IProduct;
import melvalin.android.model.domain.ISession;
import melvalin.android.model.domain.MenuItemType;
import melvalin.android.model.domain.OfferType;
import melvalin.android.model.service.DealershipService;
import melvalin.android.presenter.helper.MenuItemStack;
import melvalin.android.rx.providers.RxSchedulerProvider;
import melvalin.android.ui.interfaces.IDualDrawer;
import melvalin.android.ui.interfaces.IMainPresentation;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

import static melvalin.android.ui.interfaces.IDualDrawer.DrawerPosition.OPEN;
import static melvalin.android.ui.interfaces.IDualDrawer.HeroPlacement.CENTER;
import static melvalin.android.ui.interfaces.IDualDrawer.HeroPlacement.LEFT;
import static melvalin.android.ui.interfaces.IDualDrawer.HeroPlacement.RIGHT;

/**
 * The host must call onCreate before any click handler, and onSaveInstanceState while the view is
 * still bound, because both read mPresentation.
 */
public class MainPresenter implements ActivityLifeCyclePresenter<IMainPresentation>, SavedStateDelegate {

    /**
     * Filled with the menu item type's name in the default branch of
     * presentLeftSubMenuItemsInternal.
     */
    private static final String ERROR_UNSUPPORTED_SUBMENU_ITEM_FORMAT = "Tried to show a sub-menu but the menu item was not a supported type: %s";
    /**
     * Zero passed to showLogoBackground means no background drawable, since zero is never a valid
     * Android resource id.
     */
    private static final int LOGO_BACKGROUND_NONE = 0;
    private static final int LOGO_BACKGROUND_PRODUCT = R.drawable.bg_gradient_white;

    /**
     * The interface's canonical name is used as a prefix to keep these keys distinct from other
     * keys in the same Bundle.
     */
    private static final String SAVED_STATE_LEFT_MENU_STACK = IMainPresentation.class.getCanonicalName() + "_left_menu";
    private static final String SAVED_STATE_RIGHT_MENU_STACK = IMainPresentation.class.getCanonicalName() + "_right_menu";
    private static final String SAVED_STATE_DRAWER_LEFT = IMainPresentation.class.getCanonicalName() + "_drawer_left";
    private static final String SAVED_STATE_DRAWER_RIGHT = IMainPresentation.class.getCanonicalName() + "_drawer_right";

    /**
     * Used when there is no saved state: the left drawer starts open and the right one starts
     * closed.
     */
    private static final IDualDrawer.DrawerPosition DRAWER_POSITION_DEFAULT_LEFT = IDualDrawer.DrawerPosition.OPEN;
    private static final IDualDrawer.DrawerPosition DRAWER_POSITION_DEFAULT_RIGHT = IDualDrawer.DrawerPosition.CLOSED;

    /**
     * Each stack holds the chain of opened items that have children for one drawer. An empty stack
     * means that drawer shows its root items.
     */
    private MenuItemStack mLeftMenuItemStack;
    private MenuItemStack mRightMenuItemStack;

    private IMainPresentation mPresentation;

    private ISession mSession;
    private IAccount mAccount;
    private IDealership mDealership;

    private DealershipService mDealershipService;
    private AnalyticsProvider mAnalyticsProvider;
    private RxSchedulerProvider mSchedulers;
    /**
     * The three resource flags are read in onCreate. mShowOffers comes from setShowOffers, which
     * must be called before onCreate to affect startup.
     */
    private boolean mIsBranchApp;
    private boolean mShowOffers;
    private boolean mIsMasterApp;
    private boolean mIsHomeAllowed;

    /**
     * Null until the first offers emission. getOfferForType treats null as meaning there are no
     * offers.
     */
    private List<IOffer> mAllOffers;
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    /**
     * Each loadOffers call subscribes this same observer again; mDisposables keeps every
     * subscription and mAllOffers holds the last list delivered.
     */
    final Observer<List<IOffer>> mAllOffersObserver = new Observer<List<IOffer>>() {
        @Override
        public void onSubscribe(Disposable d) {
            // Adding each subscription lets onDestroy dispose every in-flight load at once.
            mDisposables.add(d);
        }

        @Override
        public void onNext(List<IOffer> newValue) {
            // Replaced wholesale, so only the most recently delivered list is kept.
            mAllOffers = newValue;
        }

        @Override
        public void onError(Throwable e) {
            // Errors are only logged. The doOnComplete in loadOffers does not run on error, so a
            // failed load never navigates.
            Timber.e("Error retrieving offers:\n%s", e.toString());
        }

        @Override
        public void onComplete() {
        }
    };

    /**
     * The stacks made here are replaced in onCreate. Until onCreate runs, the view is null.
     */
    public MainPresenter(ISession session, IAccount account, IDealership dealership, DealershipService dealershipService, RxSchedulerProvider schedulers, AnalyticsProvider analyticsProvider) {
        mSession = session;
        mAccount = account;
        mDealership = dealership;
        mDealershipService = dealershipService;
        mAnalyticsProvider = analyticsProvider;
        mSchedulers = schedulers;

        mLeftMenuItemStack = new MenuItemStack();
        mRightMenuItemStack = new MenuItemStack();
    }

    @Override
    public void onCreate(IMainPresentation presentation, Bundle savedInstanceState) {
        mPresentation = presentation;
        // All resource reads go through the bound view, so they have to follow the assignment
        // above.
        mIsBranchApp = mPresentation.getResources().getBoolean(R.bool.is_schema_app);

        final String masterDealerId = mPresentation.getResources().getString(R.string.master_dealerId);
        // The comparison ignores case. For the master account the main home button stays hidden on
        // the root menu.
        mIsMasterApp = mAccount.getAccountId().equalsIgnoreCase(masterDealerId);
        mIsHomeAllowed = mPresentation.getResources().getBoolean(R.bool.show_master_home);

        IDualDrawer.DrawerPosition leftDrawerPosition = DRAWER_POSITION_DEFAULT_LEFT;
        IDualDrawer.DrawerPosition rightDrawerPosition = DRAWER_POSITION_DEFAULT_RIGHT;

        if (savedInstanceState != null) {
            mLeftMenuItemStack = savedInstanceState.getParcelable(SAVED_STATE_LEFT_MENU_STACK);
            mRightMenuItemStack = savedInstanceState.getParcelable(SAVED_STATE_RIGHT_MENU_STACK);

            // Positions are stored as ordinals and mapped back through values(), so the enum's
            // declaration order must stay the same between save and restore.
            leftDrawerPosition = IDualDrawer.DrawerPosition.values()[savedInstanceState.getInt(SAVED_STATE_DRAWER_LEFT, rightDrawerPosition.ordinal())];
            rightDrawerPosition = IDualDrawer.DrawerPosition.values()[savedInstanceState.getInt(SAVED_STATE_DRAWER_RIGHT, rightDrawerPosition.ordinal())];
        } else {
            mLeftMenuItemStack = new MenuItemStack();
            mRightMenuItemStack = new MenuItemStack();
        }

        // A restored non-empty stack redraws its top item without animation. An empty stack shows
        // the dealership's root items instead.
        if (!mLeftMenuItemStack.isEmpty()) {
            presentLeftMenuItemInternal(mLeftMenuItemStack.peek().get(), false);
        } else {
            presentRootLeftMenuItemsInternal(mDealership, false);
        }

        if (!mRightMenuItemStack.isEmpty()) {
            presentRightMenuItemInternal(mRightMenuItemStack.peek().get(), false);
        } else {
            mPresentation.showRightMenuItems(mDealership.getRightMenuItems(), false);
        }

        // The right drawer is applied before the left. If both were saved open, the last moveHero
        // call leaves the hero at RIGHT.
        if (rightDrawerPosition == OPEN) {
            mPresentation.openRight();
            mPresentation.moveHero(LEFT);
        }

        if (leftDrawerPosition == OPEN) {
            mPresentation.openLeft();
            mPresentation.moveHero(RIGHT);
        }

        mPresentation.showBackgroundImage(mDealership.getBackgroundImageUrl(), false);
        mPresentation.showLogoImage(mDealership.getBackgroundImageLogoUrl());
        mPresentation.setLeftMenuTitle(mDealership.getLeftNavLabel());
        mPresentation.setRightMenuTitle(mDealership.getRightNavLabel());
        mPresentation.checkLocationPermission();

        // Startup passes alwaysNavigateToShop as false, so the shop offer opens only if one
        // actually exists.
        if (mShowOffers) {
            Timber.d("Navigating to shop offers on startup");
            loadOffers(OfferType.SHOP, false);
        }
    }

    @Override
    public void onDestroy() {
        // Every offers subscription is disposed here; mPresentation is cleared after.
        mDisposables.clear();

        // A load that finishes after this point is stopped by the null-view check in loadOffers.
        mPresentation = null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelable(SAVED_STATE_LEFT_MENU_STACK, mLeftMenuItemStack);
        outState.putParcelable(SAVED_STATE_RIGHT_MENU_STACK, mRightMenuItemStack);
        // Drawer positions are read from the view, because the presenter does not track them
        // itself.
        outState.putInt(SAVED_STATE_DRAWER_LEFT, mPresentation.getLeftPosition().ordinal());
        outState.putInt(SAVED_STATE_DRAWER_RIGHT, mPresentation.getRightPosition().ordinal());
    }

    public void setShowOffers(boolean showOffers) {
        mShowOffers = showOffers;
    }

    /**
     * The left drawer takes priority when both drawers are open with non-empty stacks. For
     * example, with the left open and its stack [Brand, Product], pop leaves [Brand], Brand is
     * redrawn as a sub-menu, and true is returned.
     */
    public boolean onBackPressed(IDualDrawer.DrawerPosition leftPosition, IDualDrawer.DrawerPosition rightPosition) {
        if (leftPosition == OPEN && !mLeftMenuItemStack.isEmpty()) {
            mLeftMenuItemStack.pop();

            if (!mLeftMenuItemStack.isEmpty()) {
                // Redraws the parent through the sub-menu path directly. This skips the
                // view-tracking call and the navigation cases of presentLeftMenuItemInternal.
                presentLeftSubMenuItemsInternal(mLeftMenuItemStack.peek().get(), true);
            } else {
                presentRootLeftMenuItemsInternal(mDealership, true);
            }

            // Consume the back event
            return true;
        } else if (rightPosition == OPEN && !mRightMenuItemStack.isEmpty()) {
            mRightMenuItemStack.pop();

            if (!mRightMenuItemStack.isEmpty()) {
                // Unlike the left side, this goes through the full right presenting method, so the
                // view-tracking call runs again for the parent.
                presentRightMenuItemInternal(mRightMenuItemStack.peek().get(), true);
            } else {
                mPresentation.showRightMenuItems(mDealership.getRightMenuItems(), true);
            }

            // Consume the back event
            return true;
        } else {
            // Allow the default back logic
            return false;
        }
    }

    /**
     * Opening one drawer always closes the other, and the hero moves to the side away from the
     * open drawer. Closing a drawer returns the hero to CENTER.
     */
    public void onLeftDrawerClicked(IDualDrawer.DrawerPosition drawerPosition) {
        if (drawerPosition == OPEN) {
            mPresentation.closeLeft();
            mPresentation.moveHero(CENTER);
        } else {
            mPresentation.openLeft();
            mPresentation.closeRight();
            mPresentation.moveHero(RIGHT);
        }
    }

    public void onRightDrawerClicked(IDualDrawer.DrawerPosition drawerPosition) {
        if (drawerPosition == OPEN) {
            mPresentation.closeRight();
            mPresentation.moveHero(CENTER);
        } else {
            mPresentation.openRight();
            mPresentation.closeLeft();
            mPresentation.moveHero(LEFT);
        }
    }

    public void onLeftMenuItemClicked(IMenuItem menuItem) {
        // Only items with children are pushed. Leaf items such as phone numbers or links act
        // without changing the stack, so back still returns to the same sub-menu.
        if (!menuItem.getMenuItems().isEmpty()) {
            mLeftMenuItemStack.push(menuItem);
        }

        // Tracking happens before presenting, even when the later navigation gives up on missing
        // data.
        trackMenuItemClick(menuItem);

        presentLeftMenuItemInternal(menuItem, true);
    }

    public void onRightMenuItemClicked(IMenuItem menuItem) {
        if (!menuItem.getMenuItems().isEmpty()) {
            mRightMenuItemStack.push(menuItem);
        }

        trackMenuItemClick(menuItem);

        presentRightMenuItemInternal(menuItem, true);
    }

    public void onShowMasterDealershipConfirmed() {
        // In a branch app the master app URL goes through navigateToUrl with no title or menu
        // item. Otherwise the view's store prompt is shown.
        if (mIsBranchApp) {
            navigateToUrl(mPresentation.getResources().getString(R.string.master_app_url), null, null);
        } else {
            mPresentation.showAutomotionPlayStore();
        }
    }

    public void onMainHomeClick() {
        mPresentation.showMasterAppPrompt();
    }

    public void onRightHomeClick() {
        // Clearing both stacks stops back presses from stepping through old menus. The right
        // drawer is then closed and the left root is redrawn.
        mLeftMenuItemStack.clear();
        mRightMenuItemStack.clear();

        mPresentation.closeRight();
        presentRootLeftMenuItemsInternal(mDealership, true);
    }

    public void onShareClicked() {
        // Requires a non-empty left stack whose top item has an action URL. The share button is
        // shown only for a MENU item with an action URL, which is this top item.
        mPresentation.shareLink(mLeftMenuItemStack.peek().get().getActionUrl().get());
    }

    public void onBackgroundClicked() {
        // Do nothing if there's a product in view
        if (!mLeftMenuItemStack.isEmpty() && mLeftMenuItemStack.peek().get().getProduct().isPresent()) {
            return;
        }

        // The event is sent with an empty attribute map before any navigation happens.
        mAnalyticsProvider.trackEvent("Started Rich Business Messaging", new HashMap<String, Object>(), false);

        final Resources res = mPresentation.getResources();
        final String url = res.getString(R.string.background_url);

        // A URL starting with "sms" opens the SMS composer with the preset body. Any other URL is
        // opened as an external web URL.
        if (url.startsWith("sms")) {
            final String msg = res.getString(R.string.background_sms_body);
            mPresentation.navigateToSms(url, msg);
        } else {
            mPresentation.navigateToExternalWebUrl(url);
        }
    }

    private void navigateToMapInternal(IMenuItem menuItem) {
        // Does nothing if the item has no brand.
        if (menuItem.getBrand().isPresent()) {
            mPresentation.navigateToMap(menuItem.getBrand().get().getId(), menuItem.getTitle());
        }
    }

    private void navigateToDialerInternal(String phoneNumber) {
        if (phoneNumber == null) {
            Timber.d("Tried to open the dialer, but the phone number was null");
            return;
        }

        mPresentation.navigateToDialer(phoneNumber);
    }

    private void navigateToOfferInternal(OfferType offerType) {
        // Menu-driven offers pass true, so they navigate even when no offer matches, with a null
        // offer.
        loadOffers(offerType, true);
    }

    private void navigateToProductShowcaseInternal(IProduct product) {
        if (product == null) {
            Timber.d("Trued to open a product showcase, but the product model object was null.");
            return;
        }

        mPresentation.navigateToProductShowcase(product);
    }

    /**
     * title and menuItem may be null, as in the call from onShowMasterDealershipConfirmed.
     */
    private void navigateToUrl(String url, String title, IMenuItem menuItem) {
        if (url == null) {
            Timber.d("Tried to navigate to a web URL but the URL was null");
            return;
        }

        if (isExternalUrl(url)) {
            mPresentation.navigateToExternalWebUrl(url);
        } else {
            mPresentation.navigateToWebUrl(url, title, menuItem);
        }
    }

    private void loadOffers(final OfferType offerType, final boolean alwaysNavigateToShop) {
        // Subscribes on the io scheduler and delivers on the main thread, which is where the view
        // calls below are made.
        mDealershipService.getOffers(mAccount, mSession)
                .subscribeOn(mSchedulers.io())
                .observeOn(mSchedulers.mainThread())
                .doOnComplete(() -> {
                    // A null offerType skips navigation. A null view means the screen has already
                    // been torn down.
                    if (offerType != null && mPresentation != null) {
                        IOffer offer = getOfferForType(offerType);

                        // Without a matching offer, only navigate when explicitly requested
                        if (alwaysNavigateToShop || offer != null) {
                            mPresentation.navigateToOffer(offer, mDealership.getName());
                        }
                    }
                })
                .subscribe(mAllOffersObserver);
    }

    /**
     * Returns the first offer of the given type in list order. Returns null when offers are not
     * loaded yet or none match.
     */
    private IOffer getOfferForType(OfferType offerType) {
        if (mAllOffers == null) {
            return null;
        }

        for (IOffer offer : mAllOffers) {
            if (offer.getOfferType() == offerType) {
                return offer;
            }
        }

        // No matching offer types
        return null;
    }

    /**
     * Builds the event attributes. When both a product and a brand are set, the item's own brand
     * overwrites the product's brand keys because it is put last.
     */
    private void trackMenuItemClick(IMenuItem menuItem) {
        Map<String, Object> analyticsEventMap = new HashMap<>();
        final String menuItemType = AnalyticsData.getMenuItemType(menuItem.getMenuItemType());

        analyticsEventMap.put("menu_item_type", menuItemType);
        analyticsEventMap.put("menu_item_display_name", menuItem.getTitle());
        analyticsEventMap.put("menu_item_id", menuItem.getId());

        if (menuItem.getPhoneNumber().isPresent()) {
            analyticsEventMap.put("phone", menuItem.getPhoneNumber().get());
        }

        if (menuItem.getProduct().isPresent()) {
            final IProduct product = menuItem.getProduct().get();
            analyticsEventMap.put("product", product.getName());
            analyticsEventMap.put("product_id", product.getId());
            analyticsEventMap.put("product_year", product.getYear());
            analyticsEventMap.put("brand", product.getBrand().getName());
            analyticsEventMap.put("brand_id", product.getBrand().getId());
        }

        if (menuItem.getBrand().isPresent()) {
            analyticsEventMap.put("brand", menuItem.getBrand().get().getName());
            analyticsEventMap.put("brand_id", menuItem.getBrand().get().getId());
        }

        // For example, a type string "X" produces the event name "Selected X menu item".
        mAnalyticsProvider.trackEvent(String.format("Selected %s menu item", menuItemType), analyticsEventMap, false);
    }

    /**
     * Resets every piece of chrome the sub-menu paths change, so returning to the root undoes any
     * brand or product title, logo text, logo and background.
     */
    private void presentRootLeftMenuItemsInternal(IDealership dealership, boolean animate) {
        mPresentation.showBackgroundImage(dealership.getBackgroundImageUrl(), false);
        mPresentation.showLogoImage(dealership.getBackgroundImageLogoUrl());
        mPresentation.showLogoBackground(LOGO_BACKGROUND_NONE);
        mPresentation.showLeftMenuItems(filterMenuItems(dealership.getLeftMenuItems()), animate);
        mPresentation.showLeftDrawerHandle(true);
        mPresentation.showRightDrawerHandle(true);
        mPresentation.showBackChevron(false);
        mPresentation.showTitleText(false);
        mPresentation.showLogoText(false);
        // The main home button appears only for non-master accounts and only when the resource
        // flag allows it.
        mPresentation.showMainHomeButton(!mIsMasterApp && mIsHomeAllowed);
        mPresentation.showRightHomeButton(false);
        mPresentation.showShareButton(false);
    }

    /**
     * Only BRAND, PRODUCT and MENU are drawn here. Any other type is logged and the view is left
     * unchanged.
     */
    private void presentLeftSubMenuItemsInternal(IMenuItem menuItem, boolean animate) {
        switch (menuItem.getMenuItemType()) {
            case BRAND: {
                // orNull passes null when the brand is absent, and presentBrandInternal then logs
                // and returns without touching the view.
                presentBrandInternal(menuItem.getBrand().orNull(), mDealership, getUnhiddenItems(menuItem.getMenuItems()), animate);
                break;
            }

            case PRODUCT: {
                presentProductInternal(menuItem.getProduct().orNull(), getUnhiddenItems(menuItem.getMenuItems()), animate);
                break;
            }

            case MENU: {
                mPresentation.showLeftDrawerHandle(false);
                mPresentation.showRightDrawerHandle(false);
                mPresentation.showBackChevron(true);
                mPresentation.showLeftSubMenuItems(getUnhiddenItems(menuItem.getMenuItems()), animate);
                mPresentation.showMainHomeButton(false);
                mPresentation.showRightHomeButton(true);
                // This is the only place that shows the share button, and it requires an action
                // URL on the item.
                mPresentation.showShareButton(menuItem.getActionUrl().isPresent());
                break;
            }

            default: {
                Timber.e(ERROR_UNSUPPORTED_SUBMENU_ITEM_FORMAT, menuItem.getMenuItemType().name());
            }
        }
    }

    private void presentBrandInternal(IBrand brand, IDealership dealership, List<IMenuItem> menuItems, boolean animate) {
        if (brand == null) {
            Timber.e("Tried to show a brand, but it was null");
            return;
        }

        mPresentation.showLeftDrawerHandle(false);
        mPresentation.showRightDrawerHandle(false);
        mPresentation.showBackChevron(true);
        mPresentation.setTitleText(brand.getName());
        mPresentation.showTitleText(true);
        mPresentation.showLogoText(false);
        mPresentation.showLogoImage(mDealership.getBackgroundImageLogoUrl());
        mPresentation.showLogoBackground(LOGO_BACKGROUND_NONE);
        mPresentation.showBackgroundImage(mDealership.getBackgroundImageUrl(), false);
        mPresentation.showLeftSubMenuItems(menuItems, animate);
        mPresentation.showMainHomeButton(false);
        mPresentation.showRightHomeButton(true);
        mPresentation.showShareButton(false);
    }

    /**
     * Shows product chrome: the product name as title and logo text, the brand logo on a gradient
     * background, and the product image.
     */
    private void presentProductInternal(IProduct product, List<IMenuItem> menuItems, boolean animate) {
        if (product == null) {
            Timber.e("Tried to show a product, but it was null");
            return;
        }

        mPresentation.showLeftDrawerHandle(false);
        mPresentation.showRightDrawerHandle(false);
        mPresentation.showBackChevron(true);
        mPresentation.setTitleText(product.getName());
        mPresentation.showTitleText(true);
        mPresentation.setLogoText(product.getName());
        mPresentation.showLogoText(true);
        mPresentation.showLogoImage(product.getBrand().getLogoUrl());
        mPresentation.showLogoBackground(LOGO_BACKGROUND_PRODUCT);

        // The background changes only if the product has images, and it uses the first one.
        // Otherwise the previous background stays.
        if (!product.getImageUrls().isEmpty()) {
            mPresentation.showBackgroundImage(product.getImageUrls().get(0), true);
        }

        mPresentation.showLeftSubMenuItems(menuItems, animate);
        mPresentation.showMainHomeButton(false);
        mPresentation.showRightHomeButton(true);
        mPresentation.showShareButton(false);
    }

    /**
     * Either navigates away for action types or redraws the left drawer for types that have
     * children. Any type not listed falls through the switch, so only the tracking call runs.
     */
    private void presentLeftMenuItemInternal(IMenuItem menuItem, boolean animate) {
        BranchUtility.trackBranchViewEvent(mDealership.getName(), menuItem);

        switch (menuItem.getMenuItemType()) {
            case SHOP_NOTIFICATION:
                navigateToOfferInternal(OfferType.SHOP);
                break;

            case SERVICE_NOTIFICATION:
                navigateToOfferInternal(OfferType.SERVICE);
                break;

            case PHONE:
                // orNull turns a missing number into null, which navigateToDialerInternal logs and
                // ignores.
                navigateToDialerInternal(menuItem.getPhoneNumber().orNull());
                break;

            case BRAND_MAP:
                navigateToMapInternal(menuItem);
                break;

            case PRODUCT_SHOWCASE:
                navigateToProductShowcaseInternal(menuItem.getProduct().orNull());
                break;

            case BRAND:
            case MENU:
            case PRODUCT:
                presentLeftSubMenuItemsInternal(menuItem, animate);
                break;

            case INVENTORY_ITEM:
            case HYPERLINK:
                navigateToUrl(menuItem.getActionUrl().orNull(), menuItem.getTitle(), menuItem);
                break;
        }
    }

    /**
     * Mirrors the left method for action types. BRAND, MENU and PRODUCT only refresh the right
     * list rather than changing titles, handles or buttons.
     */
    private void presentRightMenuItemInternal(IMenuItem menuItem, boolean animate) {
        BranchUtility.trackBranchViewEvent(mDealership.getName(), menuItem);

        switch (menuItem.getMenuItemType()) {
            case SHOP_NOTIFICATION:
                navigateToOfferInternal(OfferType.SHOP);
                break;

            case SERVICE_NOTIFICATION:
                navigateToOfferInternal(OfferType.SERVICE);
                break;

            case PHONE:
                navigateToDialerInternal(menuItem.getPhoneNumber().orNull());
                break;

            case BRAND_MAP:
                navigateToMapInternal(menuItem);
                break;

            case PRODUCT_SHOWCASE:
                navigateToProductShowcaseInternal(menuItem.getProduct().orNull());
                break;

            case BRAND:
                mPresentation.showLogoImage(menuItem.getBrand().get().getLogoUrl());
                // No break. We just updated the brand so now we need to update the menu with the sub-items.

            case MENU:
            case PRODUCT:
                // Hidden children are removed before display, as on the left side.
                mPresentation.showRightMenuItems(getUnhiddenItems(menuItem.getMenuItems()), animate);
                break;

            case INVENTORY_ITEM:
            case HYPERLINK:
                navigateToUrl(menuItem.getActionUrl().orNull(), menuItem.getTitle(), menuItem);
                break;
        }
    }

    /**
     * Package-private hooks that replace a stack. onCreate overwrites both stacks, so a call made
     * before it has no lasting effect.
     */
    void setLeftMenuItemStack(MenuItemStack menuStack) {
        mLeftMenuItemStack = menuStack;
    }

    void setRightMenuItemStack(MenuItemStack menuStack) {
        mRightMenuItemStack = menuStack;
    }

    /**
     * True when the URL contains either listed fragment. Such URLs go to navigateToExternalWebUrl,
     * and all others go to navigateToWebUrl with a title and item.
     */
    private boolean isExternalUrl(String url) {
        if (url.contains("google.com/maps")) {
            return true;
        }

        if (url.contains("zendesk.com/")) {
            return true;
        }

        return false;
    }

    /*
     * Get the list of left menu items and return the brands if there is more than 1
     * brand, or the single brand's menu items if there is only 1 brand.
     */
    private static List<IMenuItem> filterMenuItems(List<IMenuItem> allMenuItems) {
        List<IMenuItem> menuItems = new ArrayList<>();

        // Counts only unhidden brands. Example: items [Brand A, Brand B (hidden), Contact] give
        // one visible brand, so A's unhidden children plus Contact are shown; hidden brand B and
        // its children are left out.
        if (getBrands(allMenuItems).size() == 1) {
            for (IMenuItem menuItem : allMenuItems) {
                if (menuItem.getMenuItemType() == MenuItemType.BRAND && !menuItem.isHidden()) {
                    menuItems.addAll(getUnhiddenItems(menuItem.getMenuItems()));
                } else if (!menuItem.isHidden()) {
                    menuItems.add(menuItem);
                }
            }
        } else {
            // With zero, two or more visible brands, the top-level list is kept as it is, minus
            // any hidden items.
            menuItems.addAll(getUnhiddenItems(allMenuItems));
        }

        return menuItems;
    }

    /**
     * Collects only unhidden BRAND items. filterMenuItems uses only the size of the result.
     */
    private static List<IMenuItem> getBrands(List<IMenuItem> allMenuItems) {
        List<IMenuItem> menuItems = new ArrayList<>();

        for (IMenuItem menuItem : allMenuItems) {
            if (menuItem.getMenuItemType() == MenuItemType.BRAND && !menuItem.isHidden()) {
                menuItems.add(menuItem);
            }
        }

        return menuItems;
    }

    /**
     * Keeps the original order and returns a new list, so the caller's list is not changed.
     */
    private static List<IMenuItem> getUnhiddenItems(List<IMenuItem> allMenuItems) {
        List<IMenuItem> menuItems = new ArrayList<>();

        for (IMenuItem menuItem : allMenuItems) {
            if (!menuItem.isHidden()) {
                menuItems.add(menuItem);
            }
        }

        return menuItems;
    }

    public void onLocationGranted(Context context) {
        // GPS state is reported to analytics whether it is on or off. LocationService is started
        // only when GPS is on.
        boolean hasGps = LocationUtility.isGpsEnabled(context);
        mAnalyticsProvider.setLocationEnabled(hasGps);

        if (hasGps) {
            Intent intent = new Intent(context, LocationService.class);
            context.startService(intent);
        } else {
            Timber.d("Cannot start geofence service: No GPS found");
        }
    }

    /**
     * Returns null before onCreate and after onDestroy.
     */
    @Override
    public IMainPresentation getPresentation() {
        return mPresentation;
    }

    @Override
    public void setPresentation(IMainPresentation presentation) {
        mPresentation = presentation;
    }

}
