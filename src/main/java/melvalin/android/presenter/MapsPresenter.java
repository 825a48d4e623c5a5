/*
 * Drives a map screen of brand locations and the user's own position. onMapReady either fetches
 * locations from DealershipService or replays the ones already cached. onLocationGranted asks
 * LocationProvider for the device position. onInfoClick looks up the cached location at the
 * clicked coordinates and shows its URL. Every outcome becomes a MapsActivityState that showState
 * posts to the main thread, where it reaches the presentation only if one is still attached. The
 * fetch reads whatever brand id setBrandId stored before it runs. onDestroy cancels any fetch in
 * flight and detaches the presentation.
 */
package melvalin.android.presenter;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import melvalin.android.location.LocationProvider;
import melvalin.android.model.domain.IAccount;
import melvalin.android.model.domain.IGeofence;
import melvalin.android.model.domain.ISession;
import melvalin.android.model.service.DealershipService;
import melvalin.android.rx.providers.RxSchedulerProvider;
import melvalin.android.ui.activity.state.MapsActivityState;
import melvalin.android.ui.interfaces.IMapsPresentation;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class MapsPresenter implements ActivityLifeCyclePresenter<IMapsPresentation>, SavedStateDelegate {
    private IMapsPresentation mPresentation;

    private DealershipService mDealershipService;
    private Disposable mDisposable;
    private LocationProvider mLocationProvider;
    private String mBrandId;
    private String mUserToken;
    private String mAccountId;
    private RxSchedulerProvider mSchedulers;
    /**
     * Null until the first fetch succeeds, and then only locations that have a map URL; onMapReady
     * uses it as a cache and onInfoClick searches it.
     */
    private List<IGeofence> mLocations;

    private Handler mHandler;

    public MapsPresenter(
            @NonNull ISession session,
            @NonNull IAccount account,
            @NonNull DealershipService dealershipService,
            @NonNull LocationProvider locationProvider,
            @NonNull RxSchedulerProvider schedulers) {
        // The token and account id are read once here, so every later fetch sends these same
        // values.
        mUserToken = session.getUserToken();
        mAccountId = account.getAccountId();
        mDealershipService = dealershipService;
        mLocationProvider = locationProvider;
        mSchedulers = schedulers;
        // A main-looper Handler lets showState be called from any thread while handleState always
        // runs on the UI thread.
        mHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void onCreate(@Nullable IMapsPresentation presentation, @Nullable Bundle savedInstanceState) {
        mPresentation = presentation;
    }

    /**
     * Nothing is written to outState, so the cached locations last only as long as this presenter
     * instance.
     */
    @Override
    public void onSaveInstanceState(@Nullable Bundle outState) {

    }

    public void setBrandId(@Nullable String brandId) {
        mBrandId = brandId;
    }

    public void onMapReady() {
        // An empty cache counts as missing, so a fetch that kept no locations is tried again on
        // the next onMapReady.
        if (mLocations == null || mLocations.isEmpty()) {
            loadBrandLocations();
        } else {
            showState(MapsActivityState.locationsFound(mLocations));
        }
    }

    @Override
    public void onDestroy() {
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
        mPresentation = null;
    }

    public void onLocationGranted() {
        loadUserLocation();
    }

    /**
     * Needs an attached presentation, because its context is read before the request starts.
     */
    private void loadUserLocation() {

        mLocationProvider.getUserLocation(mPresentation.getContext(), (location) -> {
            if (location != null) {
                Timber.d("User location found");
                showState(MapsActivityState.userLocationFound(location.getLatitude(), location.getLongitude()));
            } else {
                Timber.d("No user location found");
            }
        }, (throwable) -> {
            Timber.d("Get user location failed:\n" + throwable.toString());
        });
    }

    /**
     * Any earlier subscription is disposed first, so only the newest request can deliver results;
     * the loading state is posted before the request is made.
     */
    private synchronized void loadBrandLocations() {
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
        showState(MapsActivityState.loading());

        // The request runs on the io scheduler and its callbacks arrive on the main thread.
        mDealershipService.getLocations(mAccountId, mBrandId, mUserToken)
                .subscribeOn(mSchedulers.io())
                .observeOn(mSchedulers.mainThread())
                .subscribe(new Observer<List<IGeofence>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so that onDestroy or the next load can cancel this request.
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(List<IGeofence> locations) {
                        MapsPresenter.this.onLocationsFound(locations);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e("Error retrieving locations:\n" + e.toString());
                        // On failure the cache is left as it was and the screen is told there are
                        // no locations.
                        showState(MapsActivityState.noLocations());
                    }

                    @Override
                    public void onComplete() {

                    }

                });

    }

    /**
     * Builds a new list, so the previous cache is never changed in place. For example, three
     * received locations with one null map URL leave two cached and shown.
     */
    private void onLocationsFound(List<IGeofence> locations) {
        mLocations = new ArrayList<>();

        for (IGeofence location : locations) {
            if (location.getMapUrl() != null) {
                mLocations.add(location);
            }
        }

        showState(MapsActivityState.locationsFound(mLocations));
    }


    @Override
    public void setPresentation(@NonNull IMapsPresentation presentation) {
        mPresentation = presentation;
    }

    @Override
    @Nullable
    public IMapsPresentation getPresentation() {
        return mPresentation;
    }

    /**
     * Coordinates must equal a center exactly as doubles, and the first match wins; with no cache
     * or no match nothing is shown.
     */
    public void onInfoClick(double lat, double lon) {
        if (mLocations != null && !mLocations.isEmpty()) {
            for (IGeofence location: mLocations) {
                if (location.getCenter().latitude() == lat && location.getCenter().longitude() == lon) {
                    showState(MapsActivityState.showUrl(location.getMapUrl(), location.getName()));
                    return;
                }
            }
        }
    }

    private void showState(MapsActivityState state) {
        mHandler.post(() -> {
            // The presentation is read when the runnable runs, not when it is posted, so a state
            // still queued after onDestroy is dropped.
            IMapsPresentation presentation = mPresentation;
            if (presentation != null) {
                presentation.handleState(state);
            }
        });
    }
}
