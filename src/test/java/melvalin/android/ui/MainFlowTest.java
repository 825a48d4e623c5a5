/*
 * Drives the app's activities one at a time on Robolectric against a BackendServer whose base URL
 * is written to the debug preferences before each test. Robolectric does not open the next
 * activity by itself. So each step takes the intent the current activity started, through started,
 * and builds the next activity from it. Menu rows and map markers are found by their text through
 * rows and clicked through click, which idles the main looper so the click's work is done before
 * the next assertion. started and await poll the main looper with a timeout until the result they
 * wait for appears.
 */
package melvalin.android.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import melvalin.android.BaseApplication;
import melvalin.android.R;
import melvalin.android.location.LocationService;
import melvalin.android.sharedPref.DebugSharedPreferences;
import melvalin.android.ui.activity.DealershipPickerActivity;
import melvalin.android.ui.activity.LauncherActivity;
import melvalin.android.ui.activity.MainActivity;
import melvalin.android.ui.activity.MapsActivity;
import melvalin.android.ui.activity.OffersActivity;
import melvalin.android.ui.activity.WebViewActivity;

import com.google.android.gms.maps.MapView;
import com.squareup.picasso.PicassoProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Supplier;

import stub.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app's jobs screen by screen, wired by BaseApplication and served by the stand-in backend
 * (own account "lakeside").
 */
@RunWith(RobolectricTestRunner.class)
public class MainFlowTest {

    private BackendServer mServer;
    private BaseApplication mApp;

    @Before
    public void setUp() throws Exception {
        mServer = BackendServer.start(0);
        mApp = (BaseApplication) RuntimeEnvironment.getApplication();
        // Saved before any activity is built, so every request in a test reaches that test's
        // server.
        new DebugSharedPreferences(mApp).setBaseUrl(mServer.baseUrl());
        shadowOf(mApp).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // A device starts the manifest's content providers with the app; Robolectric leaves it to the test.
        Robolectric.buildContentProvider(PicassoProvider.class).create();
    }

    @After
    public void tearDown() {
        mServer.stop();
    }

    @Test
    public void startOpensOwnDealershipAndWithLocationGrantedStartsTheLocationService() throws Exception {
        // The GPS provider is enabled on top of the permission granted in setUp; with both in
        // place the test expects MainActivity to start LocationService.
        shadowOf((LocationManager) mApp.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        MainActivity main = launchMain();

        assertEquals(Arrays.asList("New vehicles", "Inventory", "Price list", "Showcase"), rows(main, R.id.main_left_menu_list));
        assertEquals("Vehicles", text(main, R.id.main_left_menu_title));
        // getNextStartedService returns the first service started since the test began.
        assertEquals(LocationService.class.getName(), shadowOf(mApp).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void debugModePickerOpensTheClickedDealership() throws Exception {
        // With debug credentials saved, the launcher opens the dealership picker instead of the
        // main screen.
        new DebugSharedPreferences(mApp).setDebugCredentials("dealer-debug", "dealer-debug-pass");
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        DealershipPickerActivity picker = Robolectric.buildActivity(DealershipPickerActivity.class,
                started(launcher, DealershipPickerActivity.class)).setup().get();

        ViewGroup list = picker.findViewById(R.id.dealerships_list);
        // Clicks the row whose account id reads "hillcrest"; if none matches, nothing is clicked
        // and started below times out.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (text(list.getChildAt(i), R.id.dealership_account_id).equals("hillcrest")) {
                list.getChildAt(i).performClick();
            }
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class, started(picker, MainActivity.class)).setup().get();

        // Its one visible brand's models stand at the root; its hidden brand's models do not.
        assertEquals(Arrays.asList("Cirrus Wagon"), rows(main, R.id.main_left_menu_list));
        assertEquals("Cars", text(main, R.id.main_left_menu_title));
    }

    @Test
    public void leftMenuGoesDownMenuBrandProductAndBackUpOneLevelEach() throws Exception {
        MainActivity main = launchMain();
        View back = main.findViewById(R.id.main_back_button);

        // Each click goes one level down: root, then brands, then one brand's products, then the
        // product itself, whose name shows in the logo text.
        click(main, R.id.main_left_menu_list, "New vehicles");
        assertEquals(Arrays.asList("Aurora", "Borealis", "Cirrus Coupe"), rows(main, R.id.main_left_menu_list));
        assertTrue(back.isShown());
        click(main, R.id.main_left_menu_list, "Aurora");
        assertEquals(Arrays.asList("Aurora Sedan"), rows(main, R.id.main_left_menu_list));
        assertEquals("Aurora", text(main, R.id.main_title_text));
        click(main, R.id.main_left_menu_list, "Aurora Sedan");
        assertEquals("Aurora Sedan", text(main, R.id.main_logo_text));
        assertTrue(main.findViewById(R.id.main_logo_text).isShown());

        // Back from the product goes up one level and keeps the activity open; the back button
        // goes up once more to the root, where back and logo are hidden and the drawer handle
        // shows. Only at the root does back finish the activity.
        main.onBackPressed();
        assertFalse(main.isFinishing());
        assertEquals(Arrays.asList("Aurora", "Borealis", "Cirrus Coupe"), rows(main, R.id.main_left_menu_list));
        back.performClick();
        assertEquals(Arrays.asList("New vehicles", "Inventory", "Price list", "Showcase"), rows(main, R.id.main_left_menu_list));
        assertFalse(back.isShown());
        assertFalse(main.findViewById(R.id.main_logo_text).isShown());
        assertTrue(main.findViewById(R.id.main_left_drawer_handle).isShown());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void menuItemsAndButtonsOpenTheirScreens() throws Exception {
        MainActivity main = launchMain();
        List<String> opened = new ArrayList<>();
        // Each click must start one intent; started(main, null) takes it without a class check,
        // and target turns it into a short string for the list.
        for (String title : new String[]{"Price list", "Showcase"}) {
            click(main, R.id.main_left_menu_list, title);
            opened.add(target(started(main, null)));
        }
        for (String title : new String[]{"Call us", "Aurora locations"}) {
            click(main, R.id.main_right_menu_list, title);
            opened.add(target(started(main, null)));
        }
        // The home button first shows a dialog; only its positive button starts the intent.
        main.findViewById(R.id.main_home_button).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        opened.add(target(started(main, null)));
        main.findViewById(R.id.main_background_image).performClick();
        opened.add(target(started(main, null)));
        // The expected order follows the clicks above: two left items, two right items, home, then
        // background image.
        assertEquals(Arrays.asList("ui.activity.WebViewActivity", "ui.activity.ShowcaseActivity",
                "android.intent.action.DIAL tel:555-0100", "ui.activity.MapsActivity",
                "android.intent.action.VIEW market://details?id=melvalin.android",
                "android.intent.action.SENDTO sms:555-0100"), opened);

        // The shop offer, not the service offers listed before it.
        click(main, R.id.main_right_menu_list, "Shop offers");
        // The offers screen is built from the intent the menu click started.
        OffersActivity offers = Robolectric.buildActivity(OffersActivity.class, started(main, OffersActivity.class)).setup().get();
        assertEquals("Lease an Aurora Sedan from $199 a month.", text(offers, R.id.offer_message));
    }

    @Test
    public void brandMapShowsItsMappedLocationsAndAMarkerTapOpensItsPage() throws Exception {
        MainActivity main = launchMain();
        click(main, R.id.main_right_menu_list, "Aurora locations");
        MapsActivity maps = Robolectric.buildActivity(MapsActivity.class, started(main, MapsActivity.class)).setup().get();
        MapView map = maps.findViewById(R.id.maps_map_view);
        // await returns once the map view has any child, so the markers have been added before
        // they are read.
        await(() -> map.getChildCount() > 0 ? map : null);

        assertEquals("Aurora locations", text(maps, R.id.maps_title));
        assertEquals(Arrays.asList("Lakeside Motors", "Rival Aurora Center"), rows(maps, R.id.maps_map_view));
        // Child 1 is the second marker, Rival Aurora Center; its click opens a web page whose URL
        // is the server's base URL plus pages/map/rival-aurora, passed under an extra key built
        // from WebViewActivity's canonical name.
        map.getChildAt(1).performClick();
        Intent web = started(maps, WebViewActivity.class);
        assertEquals(mServer.baseUrl() + "pages/map/rival-aurora",
                web.getStringExtra(WebViewActivity.class.getCanonicalName() + "_arg_url"));
    }

    /**
     * The launcher must start MainActivity and finish itself; the main activity is returned fully
     * set up.
     */
    private MainActivity launchMain() throws Exception {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        Intent intent = started(launcher, MainActivity.class);
        assertTrue(launcher.isFinishing());
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /**
     * The next activity the given one started, waited for; checked to be of the class given.
     */
    public static Intent started(Activity activity, Class<?> expected) throws InterruptedException {
        // getNextStartedActivity returns null until an activity has been started, so await
        // retries; it also removes the intent it returns, so repeated calls take intents in the
        // order they were started.
        Intent intent = await(() -> shadowOf(activity).getNextStartedActivity());
        // A null class skips the check, as for intents that carry only an action and data.
        if (expected != null) {
            assertEquals(expected.getName(), intent.getComponent().getClassName());
        }
        return intent;
    }

    private static String target(Intent intent) {
        // Explicit intents become their short class name without the leading dot, so
        // ".ui.activity.MapsActivity" gives "ui.activity.MapsActivity"; implicit ones become the
        // action, a space and the data URI.
        return intent.getComponent() != null ? intent.getComponent().getShortClassName().replaceFirst("^\\.", "")
                : intent.getAction() + " " + intent.getData();
    }

    private static void click(Activity activity, int listId, String title) {
        ViewGroup list = activity.findViewById(listId);
        // Finds the row by its shown text; a missing title fails with "<title> not listed" rather
        // than clicking index -1.
        int index = rows(activity, listId).indexOf(title);
        assertTrue(title + " not listed", index >= 0);
        list.getChildAt(index).performClick();
        // Idling runs whatever the click posted, so the list has changed before the caller
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The text of each row of a menu list (or each marker of a map).
     */
    private static List<String> rows(Activity activity, int listId) {
        ViewGroup list = activity.findViewById(listId);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // A row that is a TextView gives its text directly; any other row is searched for its
            // main_menu_row_title view.
            titles.add(row instanceof TextView ? ((TextView) row).getText().toString() : text(row, R.id.main_menu_row_title));
        }
        return titles;
    }

    private static String text(Activity activity, int id) {
        // Searches from the decor view, so any view in the window is found.
        return text(activity.getWindow().getDecorView(), id);
    }

    private static String text(View root, int id) {
        // A missing id gives null from findViewById and a NullPointerException here.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static <T> T await(Supplier<T> result) throws InterruptedException {
        // Up to 500 tries, 20 ms apart, about ten seconds; the main looper is idled before each
        // check so posted work runs first.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            T value = result.get();
            if (value != null) {
                return value;
            }
            Thread.sleep(20);
        }
        // fail always throws AssertionError; the return after it is never reached but Java
        // requires one.
        fail("timed out");
        return null;
    }
}
