/*
 * Builds the devices and dealership services through NetworkModule's provider methods, the same
 * chain the app gets them from, and runs them against a BackendServer started afresh for each test
 * and stopped after it. One OkHttpClient is shared by both APIs, and its connectivity check reads
 * the mConnected field on each request, so a test can take the network away by setting that field
 * before it calls a service. The first test makes the calls of a real launch in order: account
 * detail from debug credentials, then device registration for a session, then dealership, offers
 * and brand locations with that session. The other two tests cover an HTTP error handed to the
 * error consumer and a request refused before it leaves the client.
 */
package melvalin.android.di.module;

import androidx.core.util.Pair;

import melvalin.android.model.domain.Account;
import melvalin.android.model.domain.AccountDetail;
import melvalin.android.model.domain.IAccount;
import melvalin.android.model.domain.IAccountDetail;
import melvalin.android.model.domain.IDealership;
import melvalin.android.model.domain.IDebugCredentials;
import melvalin.android.model.domain.IGeofence;
import melvalin.android.model.domain.IMenuItem;
import melvalin.android.model.domain.IOffer;
import melvalin.android.model.domain.ISession;
import melvalin.android.model.domain.MenuItemType;
import melvalin.android.model.domain.OfferType;
import melvalin.android.model.domain.Session;
import melvalin.android.model.service.DealershipService;
import melvalin.android.model.service.DevicesService;
import melvalin.android.network.exception.NoNetworkConnectivityException;

import com.google.gson.GsonBuilder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.converter.gson.GsonConverterFactory;

import stub.backend.BackendServer;

import static java.util.stream.Collectors.toList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * Drives DevicesService and DealershipService, built as NetworkModule builds them, against the
 * backend stand-in running in-process.
 */
@RunWith(RobolectricTestRunner.class)
public class BackendServiceTest {

    /**
     * Account used by every test; the account detail, dealership and offers requests are all made
     * for this id.
     */
    private static final IAccount ACCOUNT = Account.builder().accountId("lakeside").build();

    private BackendServer mServer;
    /**
     * Read by the connectivity lambda given to providesOkHttpClient, so setting it to false after
     * setUp still reaches the client already built; it starts true so the other tests reach the
     * server.
     */
    private boolean mConnected = true;
    private DevicesService mDevicesService;
    private DealershipService mDealershipService;

    @Before
    public void setUp() throws IOException {
        // A new server per test, stopped in tearDown, so that requestCount in
        // noConnectivityFailsBeforeAnyRequest sees only that test's requests.
        mServer = BackendServer.start(0);
        NetworkModule module = new NetworkModule();
        // Both list arguments are empty here, and this one client is passed to both APIs below, so
        // the connectivity check covers devices and dealership calls alike.
        OkHttpClient client = module.providesOkHttpClient(RuntimeEnvironment.getApplication(), () -> mConnected, Collections.emptyList(), Collections.emptyList());
        // The converter's Gson registers the module's own type adapter factory, so responses are
        // read the way the app reads them.
        GsonConverterFactory converterFactory = module.providesGsonConverterFactory(
                new GsonBuilder().registerTypeAdapterFactory(module.providesTypeAdapterFactory()).create());
        mDevicesService = module.providesDevicesService(
                module.providesDevicesApi(client, module.providesUserAgentInterceptor(), mServer::baseUrl,
                        module.providesCallAdapterFactory(), converterFactory),
                module.providesSessionTransformer());
        // The dealership service takes the dealership transformer, built from the colour parser
        // and the brand, product, geofence and menu item transformers, plus a geofence list
        // transformer.
        mDealershipService = module.providesDealershipService(
                module.providesDealershipApi(client, module.providesUserAgentInterceptor(), mServer::baseUrl,
                        module.providesCallAdapterFactory(), converterFactory),
                module.providesDealershipTransformer(module.providesColorParser(), module.providesBrandTransformer(),
                        module.providesProductTransformer(), module.providesGeofenceTransformer(),
                        module.providesMenuItemTransformer(module.providesMenuItemTypeTransformer())),
                module.providesGeofenceListTransformer(module.providesGeofenceTransformer()));
    }

    @After
    public void tearDown() {
        mServer.stop();
    }

    @Test
    public void registeredSessionLoadsDealershipOffersAndBrandLocations() {
        // The debug credentials fetch the account detail for ACCOUNT; blockingFirst waits on the
        // test thread for the first value.
        IAccountDetail detail = mDealershipService.getAccountDetail(ACCOUNT, new IDebugCredentials() {
            @Override
            public String getUsername() {
                return "dealer-debug";
            }

            @Override
            public String getPassword() {
                return "dealer-debug-pass";
            }
        }).blockingFirst();
        // Gathers every message published to OkHttpClient's java.util.logging logger while the
        // device registers, so the test can check that the returned user token appears in none of
        // them.
        List<String> httpLog = new ArrayList<>();
        Handler handler = new Handler() {
            @Override
            public void publish(LogRecord record) {
                httpLog.add(record.getMessage());
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        };
        // The handler is attached only around registerDevice and removed straight after, so the
        // log holds only that call's messages.
        Logger.getLogger(OkHttpClient.class.getName()).addHandler(handler);
        ISession session = mDevicesService.registerDevice(RuntimeEnvironment.getApplication(), detail, null).blockingFirst();
        Logger.getLogger(OkHttpClient.class.getName()).removeHandler(handler);
        // The app under test is not debuggable, as a release build is not: no body reaches the log.
        assertFalse(httpLog.toString(), httpLog.stream().anyMatch(line -> line.contains(session.getUserToken())));

        IDealership dealership = mDealershipService.getDealership(ACCOUNT, session, null).blockingFirst();
        assertEquals(Arrays.asList("aurora", "borealis", "cirrus"),
                dealership.getBrands().stream().map(brand -> brand.getId()).collect(toList()));
        // The types are compared as ordered lists, so a change in the order the items are built
        // fails the test as surely as a wrong type.
        assertEquals(Arrays.asList(MenuItemType.MENU, MenuItemType.INVENTORY_ITEM, MenuItemType.HYPERLINK,
                MenuItemType.PRODUCT_SHOWCASE, MenuItemType.HYPERLINK), types(dealership.getLeftMenuItems()));
        assertEquals(Arrays.asList(MenuItemType.MENU, MenuItemType.SHOP_NOTIFICATION, MenuItemType.BRAND_MAP,
                MenuItemType.BRAND_MAP, MenuItemType.PHONE), types(dealership.getRightMenuItems()));
        // Goes two levels into the first left menu item to reach an item whose first child carries
        // a product.
        IMenuItem brandItem = dealership.getLeftMenuItems().get(0).getMenuItems().get(0);
        assertEquals("Aurora Sedan", brandItem.getMenuItems().get(0).getProduct().get().getName());
        assertEquals("Lakeside", dealership.getAddress().getCity());

        List<IOffer> offers = mDealershipService.getOffers(ACCOUNT, session).blockingFirst();
        // Order counts: two service offers come before the shop offer.
        assertEquals(Arrays.asList(OfferType.SERVICE, OfferType.SERVICE, OfferType.SHOP),
                offers.stream().map(offer -> offer.getOfferType()).collect(toList()));

        // getLocations takes the account id, brand id and user token as plain strings rather than
        // the account and session objects.
        List<IGeofence> locations = mDealershipService.getLocations("lakeside", "aurora", session.getUserToken()).blockingFirst();
        assertEquals(Arrays.asList("lakeside-main", "rival-aurora"),
                locations.stream().map(location -> location.getId()).collect(toList()));
    }

    @Test
    public void wrongAccountTokenReachesErrorConsumerAndFailsStream() {
        // Each failed response is recorded as its body paired with its HTTP status code.
        List<Pair<ResponseBody, Integer>> errors = new ArrayList<>();
        IAccountDetail detail = AccountDetail.builder().accountId("lakeside").accountToken("wrong").build();

        // With a wrong account token the stream emits no value and ends in a NullPointerException,
        // while the consumer receives exactly one entry.
        mDevicesService.registerDevice(RuntimeEnvironment.getApplication(), detail, errors::add)
                .test()
                .assertNoValues()
                .assertError(NullPointerException.class);

        assertEquals(1, errors.size());
        // The one recorded error carries status 401.
        assertEquals(Integer.valueOf(401), errors.get(0).second);
    }

    @Test
    public void noConnectivityFailsBeforeAnyRequest() {
        // From here on the client's connectivity check reports no network.
        mConnected = false;
        ISession session = Session.builder().userId("user").userToken("token").build();

        // test() subscribes and records the NoNetworkConnectivityException; the request count of 0
        // below shows it is raised before anything reaches the server.
        mDealershipService.getOffers(ACCOUNT, session).test().assertError(NoNetworkConnectivityException.class);

        assertEquals(0, mServer.requestCount());
    }

    /**
     * Maps each item to its type in list order, for the ordered comparisons above.
     */
    private static List<MenuItemType> types(List<IMenuItem> items) {
        return items.stream().map(item -> item.getMenuItemType()).collect(toList());
    }
}
