/*
 * Runs LocationService through its geofence flow on Robolectric against a BackendServer whose base
 * URL is saved through DebugSharedPreferences before each test, with fine location granted and the
 * GPS provider enabled. The test seeds the account and a session registered by a raw HTTP call and
 * starts the service. It then sends geofence transitions by hand: a short visit cancels the
 * pending alarm, a stay lets the alarm post a notification, and leaving the personal geofence
 * starts the service again, which caches the new location. Last, the notification's tap is
 * followed through the launcher and main screen to the offers screen.
 */
package melvalin.android.location;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.TextView;

import melvalin.android.R;
import melvalin.android.cache.SharedPrefAccountCache;
import melvalin.android.cache.SharedPrefLocationCache;
import melvalin.android.cache.SharedPrefSessionCache;
import melvalin.android.location.geofence.GeofenceServiceHandler;
import melvalin.android.model.domain.AccountDetail;
import melvalin.android.model.domain.Geopoint;
import melvalin.android.model.domain.Session;
import melvalin.android.network.adapter.GsonTypeAdapterFactory;
import melvalin.android.sharedPref.DebugSharedPreferences;
import melvalin.android.ui.MainFlowTest;
import melvalin.android.ui.activity.LauncherActivity;
import melvalin.android.ui.activity.MainActivity;
import melvalin.android.ui.activity.OffersActivity;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingClient;
import com.google.android.gms.location.LocationServices;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.squareup.picasso.PicassoProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import stub.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LocationServiceTest {

    private BackendServer mServer;
    private Application mApp;

    @Before
    public void setUp() throws Exception {
        mServer = BackendServer.start(0);
        mApp = RuntimeEnvironment.getApplication();
        // Stored before the service or any activity starts, so the app's requests go to this
        // test's server.
        new DebugSharedPreferences(mApp).setBaseUrl(mServer.baseUrl());
        // setUserLocation below writes the last known location of this same GPS provider.
        shadowOf(mApp).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf((LocationManager) mApp.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    @After
    public void tearDown() {
        mServer.stop();
    }

    /**
     * Runs from a process with no dealership loaded yet: the service reloads it for the cached
     * session before registering.
     */
    @Test
    public void fencesNotifyAfterAStayAndLeavingThePersonalFenceRegistersAgain() throws Exception {
        // The caches are written through the app's own cache classes with a Gson that registers
        // the app's adapter factory.
        Gson gson = new GsonBuilder().registerTypeAdapterFactory(GsonTypeAdapterFactory.create()).create();
        new SharedPrefAccountCache(mApp, gson).write(AccountDetail.builder()
                .accountId(mApp.getString(R.string.app_account_id))
                .accountToken(mApp.getString(R.string.app_account_token)).build());
        // The session comes from a direct call to the server, not from the app's own devices
        // service.
        new SharedPrefSessionCache(mApp, gson).write(registerDevice());
        // Starts the device at 34.05, -118.25; later it moves to 34.20, -118.50.
        setUserLocation(34.05, -118.25);

        // MainActivity starts the service once location is granted (MainFlowTest).
        runService(new Intent(mApp, LocationService.class));
        // The file name is SharedPrefLocationCache's class name and the key is "cached geofences";
        // if either differs from what the cache writes, getString returns null and parsing fails.
        SharedPreferences locationCache = mApp.getSharedPreferences(SharedPrefLocationCache.class.getName(), Context.MODE_PRIVATE);
        assertEquals(4, JsonParser.parseString(locationCache.getString("cached geofences", null)).getAsJsonArray().size());

        GeofencingClient client = LocationServices.getGeofencingClient(mApp);
        // An ENTER on a fence schedules one alarm and an EXIT from the same fence cancels it, so a
        // short visit posts no notification.
        ShadowAlarmManager alarms = shadowOf((AlarmManager) mApp.getSystemService(Context.ALARM_SERVICE));
        client.sendTransition("lakeside-east", Geofence.GEOFENCE_TRANSITION_ENTER);
        // Transitions are handled on the main looper, which is idled before each check.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, alarms.getScheduledAlarms().size());
        client.sendTransition("lakeside-east", Geofence.GEOFENCE_TRANSITION_EXIT);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(alarms.getScheduledAlarms().isEmpty());

        client.sendTransition("lakeside-main", Geofence.GEOFENCE_TRANSITION_ENTER);
        shadowOf(Looper.getMainLooper()).idle();
        // Firing the scheduled alarm stands for a long enough stay; only then is a notification
        // posted, and the first one posted is read.
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        shadowOf(Looper.getMainLooper()).idle();
        Notification notification = shadowOf((NotificationManager) mApp.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications().get(0);
        assertEquals("Welcome to Lakeside Motors! Tap to see today's offers.",
                shadowOf(notification).getContentText().toString());

        // Moves the device before leaving the personal fence, so the restarted service finds 34.20
        // as the last known latitude.
        setUserLocation(34.20, -118.50);
        client.sendTransition(GeofenceServiceHandler.PERSONAL_GEOFENCE_ID, Geofence.GEOFENCE_TRANSITION_EXIT);
        shadowOf(Looper.getMainLooper()).idle();
        // The exit starts the service again; that intent is run the same way, and the cached
        // latitude must match 34.20 within 1e-9.
        runService(shadowOf(mApp).getNextStartedService());
        assertEquals(34.20, gson.fromJson(locationCache.getString("cached location", null), Geopoint.class).latitude(), 1e-9);

        // Its tap goes through the launcher to the main screen, which opens the shop offer.
        Robolectric.buildContentProvider(PicassoProvider.class).create();
        // The notification's saved intent opens the launcher; each next activity is built from the
        // intent the one before started, taken by MainFlowTest.started, which waits for it and
        // checks its class.
        Activity launcher = Robolectric.buildActivity(LauncherActivity.class,
                shadowOf(notification.contentIntent).getSavedIntent()).setup().get();
        Activity main = Robolectric.buildActivity(MainActivity.class, MainFlowTest.started(launcher, MainActivity.class)).setup().get();
        Activity offers = Robolectric.buildActivity(OffersActivity.class, MainFlowTest.started(main, OffersActivity.class)).setup().get();
        assertEquals("Lease an Aurora Sedan from $199 a month.",
                ((TextView) offers.findViewById(R.id.offer_message)).getText().toString());
    }

    /**
     * Registers a device with a plain HttpURLConnection: it POSTs an empty JSON object with the
     * account token in the Authorization header and builds the session from user_id and user_token
     * in the reply.
     */
    private Session registerDevice() throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(mServer.baseUrl() + "accounts/"
                + mApp.getString(R.string.app_account_id) + "/devices").openConnection();
        connection.setRequestMethod("POST");
        connection.setRequestProperty("Authorization", "Token token=" + mApp.getString(R.string.app_account_token));
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            // Closing the output stream finishes the request body; getInputStream then reads the
            // reply and throws an IOException if the status is 400 or higher.
            out.write("{}".getBytes("UTF-8"));
        }
        JsonObject json = JsonParser.parseReader(new InputStreamReader(connection.getInputStream(), "UTF-8"))
                .getAsJsonObject();
        return Session.builder().userId(json.get("user_id").getAsString())
                .userToken(json.get("user_token").getAsString()).build();
    }

    /**
     * Sets the GPS provider's last known location, time-stamped now.
     */
    private void setUserLocation(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) mApp.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
    }

    /**
     * The service's requests run on the io scheduler; the main looper is idled until it stops.
     */
    private static void runService(Intent intent) throws InterruptedException {
        // startCommand(0, 1) delivers the intent with flags 0 and start id 1.
        ServiceController<LocationService> controller =
                Robolectric.buildService(LocationService.class, intent).create().startCommand(0, 1);
        // Polls up to 1000 times, 10 ms apart, about ten seconds in all, idling the main looper
        // each time so work posted back from io threads runs; it ends as soon as the service has
        // stopped itself.
        for (int i = 0; i < 1000 && !shadowOf(controller.get()).isStoppedBySelf(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Fails if the service never stopped itself within those tries; destroy then runs its
        // onDestroy.
        assertTrue(shadowOf(controller.get()).isStoppedBySelf());
        controller.destroy();
    }
}
