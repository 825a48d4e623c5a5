/*
 * Hosts two side drawers of menu rows around a central hero view, under a top bar and over a
 * background image, and is driven entirely by MainPresenter. onCreate binds the views and click
 * listeners, then hands itself to the presenter, which calls the show/set/open/close methods back.
 * Each drawer's open or closed state is simply its view's visibility. The click listeners read
 * that visibility and pass it to the presenter with every handle click or back press. Every screen
 * or app opened from here uses REQUEST_CODE_NAVIGATION. A RESULT_CODE_HOME answer to that code is
 * handled like a tap on the right home button. Location permission is checked only when the
 * presenter asks through checkLocationPermission.
 */
package melvalin.android.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import melvalin.android.R;
import melvalin.android.di.ComponentHolder;
import melvalin.android.location.geofence.GeofenceNotificationReceiver;
import melvalin.android.model.domain.IMenuItem;
import melvalin.android.model.domain.IOffer;
import melvalin.android.model.domain.IProduct;
import melvalin.android.presenter.MainPresenter;
import melvalin.android.presenter.SavedStateDelegate;
import melvalin.android.ui.common.BaseViews;
import melvalin.android.ui.interfaces.IMainPresentation;

import butterknife.BindView;

import com.squareup.picasso.Picasso;

import java.util.List;

import javax.inject.Inject;


import zeta.android.utils.lang.StringUtils;
import zeta.android.utils.view.ViewUtils;

/**
 * The dealership's home: a menu panel on each side of the logo, over the background image. The
 * presenter decides what each panel lists and which buttons show; this screen draws it and opens
 * the screens and apps the menu items lead to.
 */
public class MainActivity extends BaseNavigationActivity implements IMainPresentation {

    /**
     * Every screen opened from here uses this request code, so any of them can answer "home".
     */
    private static final int REQUEST_CODE_NAVIGATION = 1;
    /**
     * Ties the permission answer in onRequestPermissionsResult to the request made by
     * checkLocationPermission.
     */
    private static final int REQUEST_CODE_LOCATION = 2;
    /**
     * Used both for the menu fade in showMenuItems and for the background image fade in loadImage.
     */
    private static final long MENU_FADE_DURATION_MS = 150;

    @Inject
    MainPresenter mPresenter;

    /**
     * Set in onCreate before the presenter starts. Every presentation method dereferences it.
     */
    private Views mViews;

    /**
     * The drawer position is read at click time, so the presenter gets the current state and
     * decides whether to open or close.
     */
    private final View.OnClickListener mLeftHandleClickListener = view -> mPresenter.onLeftDrawerClicked(getLeftPosition());
    private final View.OnClickListener mRightHandleClickListener = view -> mPresenter.onRightDrawerClicked(getRightPosition());
    /**
     * The top-bar back button takes the same path as the system back key, including the
     * presenter's sub-menu handling.
     */
    private final View.OnClickListener mBackClickListener = view -> onBackPressed();
    private final View.OnClickListener mMainHomeClickListener = view -> mPresenter.onMainHomeClick();
    private final View.OnClickListener mRightHomeClickListener = view -> mPresenter.onRightHomeClick();
    private final View.OnClickListener mShareClickListener = view -> mPresenter.onShareClicked();
    private final View.OnClickListener mBackgroundClickListener = view -> mPresenter.onBackgroundClicked();

    /**
     * Starts without a request code, so this screen reports no result to its caller.
     */
    public static void startMainActivity(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void resolveDependencies(ComponentHolder holder) {
        // The dealership component must have been created (launcher or picker) before this screen
        // starts.
        holder.dealershipComponent().inject(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // All bound ids are looked up under the main_activity_content view, not the whole window.
        mViews = new Views(findViewById(R.id.main_activity_content));

        // Listeners are attached before the presenter runs, so a click right after the first draw
        // already reaches it.
        mViews.leftDrawerHandle.setOnClickListener(mLeftHandleClickListener);
        mViews.rightDrawerHandle.setOnClickListener(mRightHandleClickListener);
        mViews.backButton.setOnClickListener(mBackClickListener);
        mViews.mainHomeButton.setOnClickListener(mMainHomeClickListener);
        mViews.rightHomeButton.setOnClickListener(mRightHomeClickListener);
        mViews.shareButton.setOnClickListener(mShareClickListener);
        mViews.backgroundImage.setOnClickListener(mBackgroundClickListener);

        // The views are ready before the presenter draws into them; it restores the menus and
        // drawer positions from the saved state when there is one. A first start from a geofence
        // notification opens the shop offer.
        mPresenter.setShowOffers(savedInstanceState == null && getIntent().hasExtra(GeofenceNotificationReceiver.KEY_GEOFENCE));
        mPresenter.onCreate(this, savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // The presenter is released before the activity's own teardown.
        mPresenter.onDestroy();
        super.onDestroy();
    }

    @Override
    protected SavedStateDelegate getSavedStateDelegate() {
        // The base activity saves and restores instance state through the presenter.
        return mPresenter;
    }

    @Override
    public void onBackPressed() {
        // The presenter first walks back up an open drawer's sub-menus.
        if (!mPresenter.onBackPressed(getLeftPosition(), getRightPosition())) {
            // Reached only when the presenter did not consume the press, for example when no
            // sub-menu is open.
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For example, the user opens the map, and the map forwards a home result from its web
        // page. It finishes with RESULT_CODE_HOME, and this screen then behaves as if the right
        // home button was tapped.
        if (requestCode == REQUEST_CODE_NAVIGATION && resultCode == RESULT_CODE_HOME) {
            mPresenter.onRightHomeClick();
        }
    }

    @Override
    public void checkLocationPermission() {
        // Only fine location is checked, though both fine and coarse are requested when it is
        // missing.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            mPresenter.onLocationGranted(this);
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_CODE_LOCATION);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The fine location answer comes first; the geofences need it.
        if (requestCode == REQUEST_CODE_LOCATION && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // A denial, or a cancelled request that returns an empty array, never reaches the
            // presenter.
            mPresenter.onLocationGranted(this);
        }
    }

    // IDualDrawer

    @Override
    public void openLeft() {
        // Showing the view is opening the drawer. getLeftPosition reads the same visibility back.
        ViewUtils.setVisibility(mViews.leftDrawer, true);
    }

    @Override
    public void closeLeft() {
        ViewUtils.setVisibility(mViews.leftDrawer, false);
    }

    @Override
    public void openRight() {
        ViewUtils.setVisibility(mViews.rightDrawer, true);
    }

    @Override
    public void closeRight() {
        ViewUtils.setVisibility(mViews.rightDrawer, false);
    }

    @Override
    public void moveHero(HeroPlacement placement) {
        // The cast relies on the hero's parent being a FrameLayout. Any other parent gives a
        // ClassCastException.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mViews.hero.getLayoutParams();
        switch (placement) {
            case LEFT:
                params.gravity = Gravity.START | Gravity.CENTER_VERTICAL;
                break;
            case RIGHT:
                params.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
                break;
            // Any placement other than LEFT or RIGHT centers the hero both ways.
            default:
                params.gravity = Gravity.CENTER;
        }
        // The params are set back so the view is laid out again with the new gravity.
        mViews.hero.setLayoutParams(params);
    }

    @Override
    public DrawerPosition getLeftPosition() {
        // No separate field stores drawer state, so what the user sees is exactly what the
        // presenter is told.
        return ViewUtils.isVisible(mViews.leftDrawer) ? DrawerPosition.OPEN : DrawerPosition.CLOSED;
    }

    @Override
    public DrawerPosition getRightPosition() {
        return ViewUtils.isVisible(mViews.rightDrawer) ? DrawerPosition.OPEN : DrawerPosition.CLOSED;
    }

    // IMainPresentation

    @Override
    public void showLeftMenuItems(List<IMenuItem> menuItems, boolean animate) {
        // true routes row clicks to onLeftMenuItemClicked.
        showMenuItems(mViews.leftMenuList, menuItems, animate, true);
    }

    @Override
    public void showLeftSubMenuItems(List<IMenuItem> menuItems, boolean animate) {
        // A sub-menu replaces the left list's rows in place and keeps the same click route, so
        // back navigation is left to the presenter.
        showMenuItems(mViews.leftMenuList, menuItems, animate, true);
    }

    @Override
    public void showRightMenuItems(List<IMenuItem> menuItems, boolean animate) {
        // false routes row clicks to onRightMenuItemClicked.
        showMenuItems(mViews.rightMenuList, menuItems, animate, false);
    }

    @Override
    public void setLeftMenuTitle(String title) {
        mViews.leftMenuTitle.setText(title);
    }

    @Override
    public void setRightMenuTitle(String title) {
        mViews.rightMenuTitle.setText(title);
    }

    @Override
    public void showBackgroundImage(String url, boolean animate) {
        loadImage(url, mViews.backgroundImage, animate);
    }

    @Override
    public void showLogoImage(String url) {
        // The logo is never faded in.
        loadImage(url, mViews.logoImage, false);
    }

    @Override
    public void showLogoBackground(int drawableRes) {
        // A resource id of 0 removes the background.
        mViews.logoImage.setBackgroundResource(drawableRes);
    }

    @Override
    public void setTitleText(String title) {
        mViews.titleText.setText(title);
    }

    @Override
    public void showTitleText(boolean show) {
        // Invisible rather than gone, so the buttons keep their place in the bar.
        mViews.titleText.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void setLogoText(String text) {
        mViews.logoText.setText(text);
    }

    @Override
    public void showLogoText(boolean show) {
        ViewUtils.setVisibility(mViews.logoText, show);
    }

    @Override
    public void showLeftDrawerHandle(boolean show) {
        ViewUtils.setVisibility(mViews.leftDrawerHandle, show);
    }

    @Override
    public void showRightDrawerHandle(boolean show) {
        ViewUtils.setVisibility(mViews.rightDrawerHandle, show);
    }

    @Override
    public void showBackChevron(boolean show) {
        ViewUtils.setVisibility(mViews.backButton, show);
    }

    @Override
    public void showMainHomeButton(boolean show) {
        ViewUtils.setVisibility(mViews.mainHomeButton, show);
    }

    @Override
    public void showRightHomeButton(boolean show) {
        ViewUtils.setVisibility(mViews.rightHomeButton, show);
    }

    @Override
    public void showShareButton(boolean show) {
        ViewUtils.setVisibility(mViews.shareButton, show);
    }

    @Override
    public void shareLink(String url) {
        // The chooser lets the user pick the app each time. The body is the share_body_text string
        // with the URL formatted into it.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_body_text, url));
        startActivity(Intent.createChooser(intent, getString(R.string.share_prompt)));
    }

    @Override
    public void showMasterAppPrompt() {
        // Only the positive button reaches the presenter; the negative button just dismisses the
        // dialog.
        new AlertDialog.Builder(this)
                .setMessage(R.string.main_master_app_prompt_message)
                .setPositiveButton(R.string.main_master_app_prompt_confirm, (dialog, which) -> mPresenter.onShowMasterDealershipConfirmed())
                .setNegativeButton(R.string.main_master_app_prompt_cancel, null)
                .show();
    }

    @Override
    public void showAutomotionPlayStore() {
        // The store URL comes from a string resource and is opened through navigateTo, like every
        // other external link.
        navigateTo(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.main_master_app_store_url))));
    }

    @Override
    public void navigateToDialer(String phoneNumber) {
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call, so
        // it needs no call permission.
        navigateTo(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber)));
    }

    @Override
    public void navigateToMap(String brandId, String title) {
        // The navigation request code lets a home answer from the map come back through
        // onActivityResult.
        MapsActivity.start(this, brandId, title, REQUEST_CODE_NAVIGATION);
    }

    @Override
    public void navigateToOffer(@Nullable IOffer offer, String dealershipName) {
        // The offer may be null; that is passed through to OffersActivity as is.
        OffersActivity.start(this, offer, dealershipName, REQUEST_CODE_NAVIGATION);
    }

    @Override
    public void navigateToProductShowcase(IProduct product) {
        ShowcaseActivity.start(this, product, REQUEST_CODE_NAVIGATION);
    }

    @Override
    public void navigateToWebUrl(String url, @Nullable String title, @Nullable IMenuItem menuItem) {
        WebViewActivity.start(this, url, title, menuItem, REQUEST_CODE_NAVIGATION);
    }

    @Override
    public void navigateToExternalWebUrl(String url) {
        navigateTo(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    @Override
    public void navigateToSms(String url, String body) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse(url));
        // Messaging apps read the sms_body extra as the pre-filled message text.
        intent.putExtra("sms_body", body);
        navigateTo(intent);
    }

    private void navigateTo(Intent intent) {
        // External apps are started for a result too, with the same code as the app's own screens.
        startActivityForResult(intent, REQUEST_CODE_NAVIGATION);
    }

    /**
     * Replaces the rows of a menu panel; a click on a row goes to the presenter as a left or
     * right menu click.
     */
    private void showMenuItems(LinearLayout list, List<IMenuItem> menuItems, boolean animate, boolean left) {
        // Old rows are removed first, so repeated calls replace the menu instead of appending to
        // it.
        list.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(this);
        for (IMenuItem menuItem : menuItems) {
            // Not attached to the list here, so the list's layout params are used while the row is
            // added explicitly below.
            View row = inflater.inflate(R.layout.item_main_menu, list, false);
            TextView title = row.findViewById(R.id.main_menu_row_title);
            ImageView icon = row.findViewById(R.id.main_menu_row_icon);

            title.setText(menuItem.getTitle());
            // The icon is shown only for a non-empty URL. Otherwise it keeps the visibility set in
            // the row layout.
            if (!StringUtils.isNullOrEmpty(menuItem.getIconUrl())) {
                ViewUtils.setVisibility(icon, true);
                Picasso.get().load(menuItem.getIconUrl()).into(icon);
            }
            // Each lambda captures its own menuItem, so a row always reports the item it was built
            // for.
            row.setOnClickListener(view -> {
                if (left) {
                    mPresenter.onLeftMenuItemClicked(menuItem);
                } else {
                    mPresenter.onRightMenuItemClicked(menuItem);
                }
            });
            // Rows keep the order of menuItems; an empty list leaves the panel empty.
            list.addView(row);
        }

        if (animate) {
            // The whole list fades from alpha 0 to 1 over 150 ms, not row by row.
            list.setAlpha(0f);
            list.animate().alpha(1f).setDuration(MENU_FADE_DURATION_MS);
        }
    }

    /**
     * An empty URL (absent in the data) shows the placeholder.
     */
    private void loadImage(String url, ImageView imageView, boolean animate) {
        // Passing null makes Picasso show the placeholder. The error drawable is the same image,
        // so a failed download looks the same as a missing URL.
        Picasso.get().load(StringUtils.isNullOrEmpty(url) ? null : url)
                .placeholder(R.drawable.screens_placeholder)
                .error(R.drawable.screens_placeholder)
                .into(imageView);
        if (animate) {
            // The fade starts at once and does not wait for the image to finish loading.
            imageView.setAlpha(0f);
            imageView.animate().alpha(1f).setDuration(MENU_FADE_DURATION_MS);
        }
    }

    static class Views extends BaseViews {

        @BindView(R.id.main_background_image)
        ImageView backgroundImage;
        @BindView(R.id.main_back_button)
        View backButton;
        @BindView(R.id.main_title_text)
        TextView titleText;
        @BindView(R.id.main_home_button)
        View mainHomeButton;
        @BindView(R.id.home_button_right)
        View rightHomeButton;
        @BindView(R.id.share_button)
        View shareButton;
        @BindView(R.id.main_left_drawer_handle)
        View leftDrawerHandle;
        @BindView(R.id.main_left_drawer)
        View leftDrawer;
        @BindView(R.id.main_left_menu_title)
        TextView leftMenuTitle;
        @BindView(R.id.main_left_menu_list)
        LinearLayout leftMenuList;
        @BindView(R.id.main_right_drawer_handle)
        View rightDrawerHandle;
        @BindView(R.id.main_right_drawer)
        View rightDrawer;
        @BindView(R.id.main_right_menu_title)
        TextView rightMenuTitle;
        @BindView(R.id.main_right_menu_list)
        LinearLayout rightMenuList;
        @BindView(R.id.main_hero)
        View hero;
        @BindView(R.id.main_logo_image)
        ImageView logoImage;
        @BindView(R.id.main_logo_text)
        TextView logoText;

        Views(View root) {
            super(root);
        }
    }
}
