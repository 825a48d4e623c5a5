/*
 * Each test takes a presenter from the real dependency graph by reflection, gives it a Recorder as
 * its presentation, calls its lifecycle and click methods, then polls until the Recorder shows the
 * expected calls. setUp starts a fresh BackendServer and points the debug base URL at it, and
 * tearDown stops it, so requestCount() counts only the current test's calls. await idles
 * Robolectric's main looper between checks so results posted to the main thread get delivered.
 */
package melvalin.android;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import melvalin.android.cache.ILocationCache;
import melvalin.android.cache.ISessionCache;
import melvalin.android.di.component.AppComponent;
import melvalin.android.model.domain.Account;
import melvalin.android.model.domain.IAccount;
import melvalin.android.model.domain.IAppConfig;
import melvalin.android.model.domain.IDealership;
import melvalin.android.model.domain.IGeofence;
import melvalin.android.model.domain.ISession;
import melvalin.android.model.domain.Session;
import melvalin.android.model.service.DealershipService;
import melvalin.android.model.service.DevicesService;
import melvalin.android.presenter.DealershipPickerPresenter;
import melvalin.android.presenter.LauncherPresenter;
import melvalin.android.presenter.MapsPresenter;
import melvalin.android.sharedPref.DebugSharedPreferences;
import melvalin.android.ui.activity.state.MapsActivityState;
import melvalin.android.ui.interfaces.IDealershipPickerPresentation;
import melvalin.android.ui.interfaces.ILauncherPresentation;
import melvalin.android.ui.interfaces.IMapsPresentation;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.inject.Provider;

import io.reactivex.plugins.RxJavaPlugins;

import stub.backend.BackendServer;

import static java.util.stream.Collectors.toList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Drives the launcher, dealership picker and map presenters as the application's DaggerAppComponent
 * builds them, against the backend stand-in running in-process.
 */
@RunWith(RobolectricTestRunner.class)
public class PresenterGraphTest {

    /**
     * Fixed instances, so assertSame can check that the presenter hands back the very object it
     * was given; the server answers these ids with "Lakeside Motors" and "Hillcrest Cars".
     */
    private static final IAccount LAKESIDE = Account.builder().accountId("lakeside").build();
    private static final IAccount HILLCREST = Account.builder().accountId("hillcrest").build();

    private BackendServer mServer;
    private BaseApplication mApp;
    private AppComponent mComponent;
    private DebugSharedPreferences mDebugPrefs;
    private ISessionCache mSessionCache;
    /**
     * JUnit makes a new test instance for each test method, so each test starts with an empty
     * Recorder.
     */
    private final Recorder mRecorder = new Recorder();

    @Before
    public void setUp() throws Exception {
        // Port 0 is passed and the URL is read back from baseUrl(), so no port is fixed in the
        // test.
        mServer = BackendServer.start(0);
        mApp = (BaseApplication) RuntimeEnvironment.getApplication();
        mDebugPrefs = new DebugSharedPreferences(mApp);
        // Written before the component is fetched and before any presenter is built.
        mDebugPrefs.setBaseUrl(mServer.baseUrl());
        mComponent = mApp.appComponent();
        // Taken from the same graph as the presenters, so reads here see what the presenters
        // stored.
        mSessionCache = this.<ISessionCache>provided(mComponent, "providesSessionCacheProvider").get();
    }

    @After
    public void tearDown() {
        mServer.stop();
    }

    @Test
    public void pickerLoadsClickedAccountWithDebugCredentialsAndOpensMainScreen() throws Exception {
        // The picker logs in with these debug credentials; the error test uses a wrong password
        // and the throwing test sets none.
        mDebugPrefs.setDebugCredentials("dealer-debug", "dealer-debug-pass");
        DealershipPickerPresenter presenter = picker();
        presenter.onCreate(mRecorder, null);

        presenter.onDealershipClicked(LAKESIDE);
        await(() -> mRecorder.mDealership != null);

        assertEquals("Lakeside Motors", mRecorder.mDealership.getName());
        assertSame(LAKESIDE, mRecorder.mAccount);
        // The session passed to the main screen equals the cached one, so the presenter stored it.
        assertEquals(mSessionCache.read().get(), mRecorder.mSession);
        // account detail, device registration, dealership
        assertEquals(3, mServer.requestCount());
    }

    @Test
    public void pickerSecondClickReplacesTheFirstAndDestroyDisposesBoth() throws Exception {
        mDebugPrefs.setDebugCredentials("dealer-debug", "dealer-debug-pass");
        DealershipPickerPresenter presenter = picker();
        presenter.onCreate(mRecorder, null);

        presenter.onDealershipClicked(LAKESIDE);
        presenter.onDealershipClicked(HILLCREST);
        await(() -> mRecorder.mDealership != null);
        // The extra wait and looper drain give a late result from the first click time to show up
        // as a second navigation.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, mRecorder.mNavigations);
        assertEquals("Hillcrest Cars", mRecorder.mDealership.getName());
        assertSame(HILLCREST, mRecorder.mAccount);

        // A request left running after destroy reaches the cleared presentation and crashes.
        List<Throwable> crashes = new ArrayList<>();
        // Collects errors RxJava cannot deliver so they can be asserted on; RxJavaPlugins.reset()
        // below restores the default handler before the asserts.
        RxJavaPlugins.setErrorHandler(crashes::add);
        // Session stored by the first round; if it is unchanged after destroy, neither disposed
        // click stored a new one.
        ISession opened = mSessionCache.read().get();
        presenter.onDealershipClicked(LAKESIDE);
        presenter.onDealershipClicked(HILLCREST);
        presenter.onDestroy();
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        RxJavaPlugins.reset();
        assertEquals(Collections.emptyList(), crashes);
        assertEquals(opened, mSessionCache.read().get());
    }

    @Test
    public void pickerShowsAnErrorWhenTheClickedAccountFailsToLoad() throws Exception {
        mDebugPrefs.setDebugCredentials("dealer-debug", "wrong");
        DealershipPickerPresenter presenter = picker();
        presenter.onCreate(mRecorder, null);

        presenter.onDealershipClicked(LAKESIDE);
        // Polled on the error counter, because a failed load produces no navigation to wait for.
        await(() -> mRecorder.mErrors == 1);
        assertNull(mRecorder.mDealership);
    }

    @Test
    public void pickerWithoutDebugCredentialsThrows() throws Exception {
        DealershipPickerPresenter presenter = picker();
        presenter.onCreate(mRecorder, null);

        // Thrown straight from the click, before anything is sent, as the zero request count
        // confirms.
        assertThrows(IllegalStateException.class, () -> presenter.onDealershipClicked(LAKESIDE));
        assertEquals(0, mServer.requestCount());
    }

    @Test
    public void launcherInDebugModeOffersConfigAccountsInPicker() throws Exception {
        mDebugPrefs.setDebugCredentials("dealer-debug", "dealer-debug-pass");

        // There is no await here, so the picker navigation must happen inside onCreate; the zero
        // request count shows the accounts come without a server call.
        launcher().onCreate(mRecorder, null);

        assertEquals(Arrays.asList("lakeside", "hillcrest"),
                mRecorder.mPickerAccounts.stream().map(IAccount::getAccountId).collect(toList()));
        assertEquals(0, mServer.requestCount());
    }

    @Test
    public void launcherWithoutCachedSessionRegistersCachesItAndOpensOwnDealership() throws Exception {
        // Starts with an empty session cache; two requests are expected in all, while the
        // cached-session test sees only one from the launcher.
        launcher().onCreate(mRecorder, null);
        await(() -> mRecorder.mDealership != null);

        assertEquals("Lakeside Motors", mRecorder.mDealership.getName());
        assertEquals("lakeside", mRecorder.mAccount.getAccountId());
        assertEquals(mSessionCache.read().get(), mRecorder.mSession);
        // Checks only that some location cache was passed, not what it holds.
        assertTrue(mRecorder.mLocationCache != null);
        assertEquals(2, mServer.requestCount());
    }

    @Test
    public void launcherReusesCachedSessionWithoutRegistering() throws Exception {
        // Registers through the graph's own DevicesService, which is the first of the two requests
        // counted below.
        ISession session = registerOwnDevice();
        mSessionCache.write(session);

        launcher().onCreate(mRecorder, null);
        await(() -> mRecorder.mDealership != null);

        assertEquals(session, mRecorder.mSession);
        // registration above, then only the dealership
        assertEquals(2, mServer.requestCount());
    }

    @Test
    public void launcherFailureShowsRetryAndRetryCallsAgain() throws Exception {
        // The server does not accept this session, so each launch attempt ends in showError.
        mSessionCache.write(Session.builder().userId("gone").userToken("gone").build());
        LauncherPresenter presenter = launcher();

        presenter.onCreate(mRecorder, null);
        await(() -> mRecorder.mErrors == 1);
        assertNull(mRecorder.mDealership);

        presenter.onRetryClicked();
        await(() -> mRecorder.mErrors == 2);
        // One request per attempt, so the retry really calls the server again.
        assertEquals(2, mServer.requestCount());
    }

    @Test
    public void mapsShowsOnlyLocationsWithMapUrlAndTheirUrlOnInfoClick() throws Exception {
        // A registered session lets the locations call succeed; the failing variant uses one the
        // server rejects.
        MapsPresenter presenter = maps(registerOwnDevice());
        presenter.onCreate(mRecorder, null);

        presenter.onMapReady();
        // The first state is LOADING and the second is the result.
        await(() -> mRecorder.mStates.size() == 2);

        assertEquals(MapsActivityState.Type.LOADING, mRecorder.mStates.get(0).getType());
        List<IGeofence> locations = mRecorder.mStates.get(1).getLocations();
        // Only the locations that have a map URL are expected, in this order.
        assertEquals(Arrays.asList("Lakeside Motors", "Rival Aurora Center"),
                locations.stream().map(IGeofence::getName).collect(toList()));

        IGeofence rival = locations.get(1);
        // The info click identifies a location only by its coordinates; the presenter answers with
        // that location's URL and name.
        presenter.onInfoClick(rival.getCenter().latitude(), rival.getCenter().longitude());
        await(() -> mRecorder.mStates.size() == 3);
        MapsActivityState shown = mRecorder.mStates.get(2);
        assertEquals(MapsActivityState.Type.SHOW_URL, shown.getType());
        assertEquals(rival.getMapUrl(), shown.getUrl());
        assertTrue(shown.getUrl().endsWith("pages/map/rival-aurora"));
        assertEquals("Rival Aurora Center", shown.getName());
    }

    @Test
    public void mapsFailedCallShowsNoLocations() throws Exception {
        MapsPresenter presenter = maps(Session.builder().userId("gone").userToken("gone").build());
        presenter.onCreate(mRecorder, null);

        presenter.onMapReady();
        await(() -> mRecorder.mStates.size() == 2);

        assertEquals(MapsActivityState.Type.NO_LOCATIONS, mRecorder.mStates.get(1).getType());
    }

    @Test
    public void mapsShowsUserLastKnownLocation() throws Exception {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(42.5);
        location.setLongitude(-71.25);
        location.setTime(System.currentTimeMillis());
        // Robolectric's shadow LocationManager delivers this fix, stamped with the current time.
        shadowOf((LocationManager) mApp.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
        MapsPresenter presenter = maps(Session.builder().userId("u").userToken("t").build());
        presenter.onCreate(mRecorder, null);

        presenter.onLocationGranted();
        await(() -> mRecorder.mStates.size() == 1);

        MapsActivityState state = mRecorder.mStates.get(0);
        assertEquals(MapsActivityState.Type.USER_LOCATION_FOUND, state.getType());
        // A delta of 0 means the coordinates must come through unchanged.
        assertEquals(42.5, state.getLatitude(), 0);
        assertEquals(-71.25, state.getLongitude(), 0);
    }

    private DealershipPickerPresenter picker() throws Exception {
        // The picker's provider lives on the debug component, not on mComponent itself.
        return this.<DealershipPickerPresenter>provided(mComponent.debugComponent(), "providesDealershipPickerPresenterProvider").get();
    }

    private LauncherPresenter launcher() throws Exception {
        return this.<LauncherPresenter>provided(mComponent, "providesLauncherPresenterProvider").get();
    }

    private MapsPresenter maps(ISession session) throws Exception {
        // The map presenter does not read the dealership.
        Object dealershipComponent = mApp.createDealershipComponent(null, session, LAKESIDE, null);
        return this.<MapsPresenter>provided(dealershipComponent, "providesMapsPresenterProvider").get();
    }

    private ISession registerOwnDevice() throws Exception {
        IAppConfig appConfig = this.<IAppConfig>provided(mComponent, "providesAppConfigProvider").get();
        DevicesService devicesService = this.<DevicesService>provided(mComponent, "providesDevicesServiceProvider").get();
        // blockingFirst waits on the test thread for the first value the registration emits.
        return devicesService.registerDevice(mApp, appConfig.getAccountDetail(), null).blockingFirst();
    }

    /**
     * The provider a component wired for one binding, read from its field.
     */
    @SuppressWarnings("unchecked")
    private <T> Provider<T> provided(Object component, String field) throws Exception {
        // getDeclaredField sees only fields declared on the component's own class, so a renamed
        // provider field fails with NoSuchFieldException.
        Field f = component.getClass().getDeclaredField(field);
        f.setAccessible(true);
        return (Provider<T>) f.get(component);
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Gives up after ten seconds; each pass drains the main looper so posted results run, then
        // sleeps 10 ms so background threads can progress.
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /**
     * One fake for all three presentations: fields keep the latest navigation, counters count
     * calls, and mStates keeps every map state in arrival order.
     */
    private class Recorder implements ILauncherPresentation, IDealershipPickerPresentation, IMapsPresentation {
        IDealership mDealership;
        ISession mSession;
        IAccount mAccount;
        ILocationCache mLocationCache;
        List<IAccount> mPickerAccounts;
        int mErrors;
        int mNavigations;
        final List<MapsActivityState> mStates = new ArrayList<>();

        @Override
        public Context getApplicationContext() {
            return mApp;
        }

        @Override
        public Context getContext() {
            return mApp;
        }

        @Override
        public void navigateToDealershipPicker(ArrayList<IAccount> accounts) {
            mPickerAccounts = accounts;
        }

        @Override
        public void navigateToMainActivity(IDealership dealership, ISession session, IAccount account,
                                           ILocationCache locationCache) {
            mDealership = dealership;
            mSession = session;
            mAccount = account;
            mLocationCache = locationCache;
            // Counted so that a second navigation, for example from a replaced click, would be
            // caught.
            mNavigations++;
        }

        @Override
        public void showError() {
            mErrors++;
        }

        @Override
        public void showDealerships(List<IAccount> dealerships) {
        }

        @Override
        public void handleState(MapsActivityState state) {
            mStates.add(state);
        }
    }
}
