/*
 * Keeps geofences registered around the user as a started service that does one run and then stops
 * itself. A run gets a DealershipComponent: either the application's current one, or one rebuilt
 * from the cached account detail and session. It injects a SessionData from that component and
 * asks LocationProvider for the user's position. It then fetches the account's locations from
 * DealershipService and registers them, with a personal fence, through the platform
 * GeofencingClient. Each outcome the code handles ends in stopSelf, on success as on every failure
 * callback, and mDisposable holds the network call in flight.
 */
package melvalin.android.location;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.location.Location;
import android.os.IBinder;

import androidx.annotation.Nullable;

import melvalin.android.R;
import melvalin.android.cache.IAccountDetailCache;
import melvalin.android.cache.ILocationCache;
import melvalin.android.cache.ISessionCache;
import melvalin.android.di.ComponentHolder;
import melvalin.android.di.component.DealershipComponent;
import melvalin.android.location.geofence.GeofenceServiceHandler;
import melvalin.android.location.geofence.GeofenceTransitionsReceiver;
import melvalin.android.model.domain.Account;
import melvalin.android.model.domain.Geopoint;
import melvalin.android.model.domain.IAccount;
import melvalin.android.model.domain.IAccountDetail;
import melvalin.android.model.domain.IDealership;
import melvalin.android.model.domain.IGeofence;
import melvalin.android.model.domain.ISession;
import melvalin.android.model.service.DealershipService;
import melvalin.android.rx.providers.RxSchedulerProvider;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingClient;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationServices;
import com.google.common.base.Optional;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Registers the account's locations as geofences, plus a personal fence around the user's current
 * position whose exit starts this service again, keeps both in the location cache, then stops.
 */
public class LocationService extends Service {

    /**
     * App-wide dependencies, set in onCreate; the session-bound values live in SessionData
     * instead, since they come from a DealershipComponent that may not exist yet.
     */
    @Inject
    RxSchedulerProvider mSchedulers;

    @Inject
    DealershipService mDealershipService;

    @Inject
    ISessionCache mSessionCache;

    @Inject
    IAccountDetailCache mAccountDetailCache;

    /**
     * One provider for the service's lifetime; each run calls getUserLocation on it with one
     * callback for the result and one for failure.
     */
    private LocationProvider mLocationProvider = new LocationProvider();

    /**
     * Subscription of the network call in flight, either restoreSession's dealership fetch or
     * loadLocations' location fetch; each assignment replaces the previous reference, and it is
     * null until the first of them.
     */
    private Disposable mDisposable;

    /**
     * The current dealership session, injected from the DealershipComponent.
     */
    public static class SessionData {

        /**
         * Filled only by component.inject in registerAroundUser, so on a SessionData that was
         * never injected these fields are null.
         */
        @Inject
        IAccount mAccount;

        @Inject
        ISession mSession;

        @Inject
        IDealership mDealership;

        @Inject
        ILocationCache mLocationCache;
    }

    /**
     * Injection must happen here, before onStartCommand, because the run reads mSchedulers,
     * mDealershipService and both caches.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        ((ComponentHolder) getApplication()).appComponent().inject(this);
    }

    /**
     * The service is only started, never bound, so binding gets null.
     */
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * A start while a run is still working is dropped; that run registers fences around the
     * position it finds.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A subscription that exists and is not yet disposed means a fetch is still in flight.
        // Every return is START_NOT_STICKY, so the system does not recreate the service with a
        // null intent after killing it.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            Timber.d("Location service already running");
            return START_NOT_STICKY;
        }

        ComponentHolder holder = (ComponentHolder) getApplication();
        // dealershipComponent() is null in a process where no dealership was loaded yet; then the
        // session is rebuilt from the caches instead.
        DealershipComponent component = holder.dealershipComponent();
        if (component != null) {
            registerAroundUser(component);
        } else {
            restoreSession(holder);
        }

        return START_NOT_STICKY;
    }

    /**
     * A geofence exit can start the service in a new process, before any screen loaded a
     * dealership: it is loaded again for the cached account and session, as the launcher does.
     */
    private void restoreSession(ComponentHolder holder) {
        // Both the account detail and the session must be cached; with either one absent the
        // service stops without registering anything.
        Optional<IAccountDetail> accountDetail = mAccountDetailCache.read();
        Optional<ISession> session = mSessionCache.read();
        if (!accountDetail.isPresent() || !session.isPresent()) {
            Timber.w("Cannot register geofences: no cached session");
            stopSelf();
            return;
        }

        // Only the account id is carried over into the Account, and the dealership fetch passes
        // null as its third argument.
        IAccount account = Account.builder().accountId(accountDetail.get().getAccountId()).build();
        // The fetch runs on the io scheduler and its result is handled on the main thread. There a
        // new DealershipComponent is created from the dealership, session and account, and handed
        // to the same path a normal start takes.
        mDisposable = mDealershipService.getDealership(account, session.get(), null)
                .subscribeOn(mSchedulers.io())
                .observeOn(mSchedulers.mainThread())
                .subscribe((dealership) -> registerAroundUser(
                        holder.createDealershipComponent(dealership, session.get(), account, null)), (throwable) -> {
                    Timber.e("Error retrieving dealership:\n" + throwable.toString());
                    stopSelf();
                });
    }

    private void registerAroundUser(DealershipComponent component) {
        // A fresh SessionData per run, so each run reads the values of the component it was given.
        SessionData sessionData = new SessionData();
        component.inject(sessionData);

        // The position arrives through callbacks: a null location and an error both stop the
        // service, and only a non-null one goes on to fetch the locations.
        mLocationProvider.getUserLocation(this, (location) -> {
            if (location != null) {
                loadLocations(sessionData, location);
            } else {
                Timber.w("Cannot register geofences: no user location");
                stopSelf();
            }
        }, (throwable) -> {
            Timber.e("Get user location failed:\n" + throwable.toString());
            stopSelf();
        });
    }

    @Override
    public void onDestroy() {
        // Disposing cancels a pending fetch, so its subscriber never calls registerAroundUser or
        // registerGeofences on a destroyed service.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
        super.onDestroy();
    }

    private void loadLocations(SessionData sessionData, Location location) {
        // Passes the account id and the session's user token, with null between them. The
        // resulting list goes to registerGeofences together with the position found before.
        mDisposable = mDealershipService.getLocations(
                sessionData.mAccount.getAccountId(), null, sessionData.mSession.getUserToken())
                .subscribeOn(mSchedulers.io())
                .observeOn(mSchedulers.mainThread())
                .subscribe((geofences) -> registerGeofences(sessionData, location, geofences), (throwable) -> {
                    Timber.e("Error retrieving locations:\n" + throwable.toString());
                    stopSelf();
                });
    }

    /**
     * Replaces the fences of the previous run: they all share the one PendingIntent, whose extras
     * now carry the new list.
     */
    @SuppressLint("MissingPermission")
    private void registerGeofences(SessionData sessionData, Location location, List<IGeofence> locations) {
        // The integer resources are widened to float because the geofence builder takes the radius
        // in meters as a float; location fences use radius and the personal fence uses
        // personalRadius.
        float radius = getResources().getInteger(R.integer.geofence_location_radius_meters);
        float personalRadius = getResources().getInteger(R.integer.geofence_personal_radius_meters);

        List<Geofence> fences = new ArrayList<>();
        // One fence per location, its request id being the location's id; for example 3 locations
        // give 4 fences once the personal one is added.
        for (IGeofence iGeofence : locations) {
            fences.add(buildGeofence(iGeofence.getId(), iGeofence.getCenter().latitude(),
                    iGeofence.getCenter().longitude(), radius));
        }
        // The personal fence only matters on exit, which means the user moved far enough to need
        // fences around the new position.
        fences.add(buildGeofence(GeofenceServiceHandler.PERSONAL_GEOFENCE_ID, location.getLatitude(),
                location.getLongitude(), personalRadius));

        // The dealership and a copy of the location list go into the extras through
        // buildArguments, so every transition broadcast carries them.
        Intent intent = new Intent(this, GeofenceTransitionsReceiver.class);
        intent.putExtras(GeofenceServiceHandler.buildArguments(sessionData.mDealership, new ArrayList<>(locations)));
        // Mutable, since the geofencing service fills in the transition and the triggering fences.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);

        GeofencingRequest request = new GeofencingRequest.Builder()
                .addGeofences(fences)
                .build();

        // removeGeofences with an equal PendingIntent clears the fences of the earlier run before
        // the new request is added.
        GeofencingClient client = LocationServices.getGeofencingClient(this);
        client.removeGeofences(pendingIntent);
        client.addGeofences(request, pendingIntent)
                .addOnSuccessListener((result) -> {
                    Timber.d("Registered " + fences.size() + " geofences");
                    // Position and list are cached only after registration succeeded; on failure
                    // the cache keeps the values of the earlier successful run.
                    sessionData.mLocationCache.writeLocation(Geopoint.builder()
                            .latitude(location.getLatitude())
                            .longitude(location.getLongitude())
                            .build());
                    sessionData.mLocationCache.writeGeofences(locations);
                    stopSelf();
                })
                .addOnFailureListener((e) -> {
                    Timber.e("Registering geofences failed:\n" + e.toString());
                    stopSelf();
                });
    }

    /**
     * Each fence is a circle that never expires and reports both entering and leaving it.
     */
    private static Geofence buildGeofence(String id, double latitude, double longitude, float radius) {
        return new Geofence.Builder()
                .setRequestId(id)
                .setCircularRegion(latitude, longitude, radius)
                .setExpirationDuration(Geofence.NEVER_EXPIRE)
                .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER | Geofence.GEOFENCE_TRANSITION_EXIT)
                .build();
    }
}
