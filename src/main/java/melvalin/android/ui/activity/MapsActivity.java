/*
 * Shows a Google map of locations for an optional brand, with a title, both passed in the intent.
 * onCreate sets the title, starts the presenter with the brand id, and forwards creation to the
 * MapView before asking for the map. When the map is ready, the activity keeps it, wires
 * info-window taps, tells the presenter, and then checks location permission. The presenter
 * answers through handleState, which drives the progress and empty views, places markers, moves
 * the camera or opens a web page. A home answer from the web page is passed straight back to this
 * screen's caller.
 */
package melvalin.android.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import melvalin.android.R;
import melvalin.android.di.ComponentHolder;
import melvalin.android.model.domain.IGeofence;
import melvalin.android.presenter.MapsPresenter;
import melvalin.android.presenter.SavedStateDelegate;
import melvalin.android.ui.activity.state.MapsActivityState;
import melvalin.android.ui.common.BaseViews;
import melvalin.android.ui.interfaces.IMapsPresentation;

import butterknife.BindView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import javax.inject.Inject;

import zeta.android.utils.view.ViewUtils;

/**
 * A map of one brand's locations (or all of them), with a marker per location and one for the
 * user. Tapping a location's info window opens its page in the web view.
 */
public class MapsActivity extends BaseNavigationActivity implements IMapsPresentation, OnMapReadyCallback {

    /**
     * Both extra keys are prefixed with the class's canonical name to keep them apart from other
     * extras.
     */
    private static final String INTENT_EXTRA_BRAND_ID = MapsActivity.class.getCanonicalName() + "_arg_brand_id";
    private static final String INTENT_EXTRA_TITLE = MapsActivity.class.getCanonicalName() + "_arg_title";

    private static final int REQUEST_CODE_NAVIGATION = 1;
    private static final int REQUEST_CODE_LOCATION = 2;
    /**
     * The user's position is shown closer in, at zoom 12, than the locations at zoom 10.
     */
    private static final float LOCATIONS_ZOOM = 10f;
    private static final float USER_ZOOM = 12f;

    @Inject
    MapsPresenter mPresenter;

    private Views mViews;
    /**
     * Null until onMapReady. showLocations and showUserLocation dereference it, so they rely on
     * the map already being ready.
     */
    private GoogleMap mMap;
    /**
     * Becomes true once any location marker is placed. From then on, the user marker no longer
     * moves the camera.
     */
    private boolean mHasLocationMarkers;

    /**
     * Back finishes without setting a result, so the caller sees RESULT_CANCELED.
     */
    private final View.OnClickListener mBackButtonClickListener = view -> finish();

    /**
     * The presenter finds the location by the marker's exact coordinates, which are those of the
     * location's center.
     */
    private final GoogleMap.OnInfoWindowClickListener mInfoWindowClickListener = marker ->
            mPresenter.onInfoClick(marker.getPosition().latitude, marker.getPosition().longitude);

    /**
     * @param brandId the brand whose locations are shown, null for every location of the account
     */
    public static void start(Activity activity, @Nullable String brandId, String title, int requestCode) {
        Intent intent = new Intent(activity, MapsActivity.class);
        // A null brand id is stored as is, so getStringExtra returns null for it in onCreate.
        intent.putExtra(INTENT_EXTRA_BRAND_ID, brandId);
        intent.putExtra(INTENT_EXTRA_TITLE, title);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void resolveDependencies(ComponentHolder holder) {
        holder.dealershipComponent().inject(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maps);
        mViews = new Views(findViewById(R.id.maps_activity_content));

        mViews.backButton.setOnClickListener(mBackButtonClickListener);
        mViews.title.setText(getIntent().getStringExtra(INTENT_EXTRA_TITLE));

        mPresenter.onCreate(this, savedInstanceState);
        // The brand must be known before the map is ready, since that starts the fetch.
        mPresenter.setBrandId(getIntent().getStringExtra(INTENT_EXTRA_BRAND_ID));

        // MapView needs the activity's lifecycle forwarded to it, so onCreate, onResume, onPause
        // and onDestroy each call through.
        mViews.mapView.onCreate(savedInstanceState);
        // onMapReady is called back once the map is ready, on the main thread.
        mViews.mapView.getMapAsync(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mViews.mapView.onResume();
    }

    @Override
    protected void onPause() {
        // The map is paused before the activity, the mirror of onResume's order.
        mViews.mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        mPresenter.onDestroy();
        // The presenter is released before the map view is destroyed.
        mViews.mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    protected SavedStateDelegate getSavedStateDelegate() {
        return mPresenter;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CODE_LOCATION && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // A denial, or a cancelled request with an empty array, leaves the map without the
            // user's position.
            mPresenter.onLocationGranted();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_NAVIGATION && resultCode == RESULT_CODE_HOME) {
            // For example, MainActivity opens this map, which opens a web page, and home is
            // pressed there. This screen finishes with the same code, and MainActivity handles it
            // as a right home click.
            setResult(RESULT_CODE_HOME);
            finish();
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        // Wired before the presenter is told, so markers added in response can already be tapped.
        mMap.setOnInfoWindowClickListener(mInfoWindowClickListener);
        mPresenter.onMapReady();

        // Asked once the map exists, so the user's position always has a map to go on.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            mPresenter.onLocationGranted();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_CODE_LOCATION);
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void handleState(MapsActivityState state) {
        switch (state.getType()) {
            case LOADING:
                // The no-locations message is hidden while loading so it doesn't show under the
                // spinner.
                ViewUtils.setVisibility(mViews.progress, true);
                ViewUtils.setVisibility(mViews.noLocations, false);
                break;

            case NO_LOCATIONS:
                ViewUtils.setVisibility(mViews.progress, false);
                ViewUtils.setVisibility(mViews.noLocations, true);
                break;

            case LOCATIONS_FOUND:
                ViewUtils.setVisibility(mViews.progress, false);
                // Every location may have been left out for lacking a map URL.
                ViewUtils.setVisibility(mViews.noLocations, state.getLocations().isEmpty());
                showLocations(state);
                break;

            case USER_LOCATION_FOUND:
                // Only a marker is added here; the progress and empty views are left as they were.
                showUserLocation(state.getLatitude(), state.getLongitude());
                break;

            case SHOW_URL:
                // The location's page opens with no menu item and under the navigation code, so a
                // home answer comes back to onActivityResult.
                WebViewActivity.start(this, state.getUrl(), state.getName(), null, REQUEST_CODE_NAVIGATION);
                break;
        }
    }

    private void showLocations(MapsActivityState state) {
        for (IGeofence location : state.getLocations()) {
            // The marker sits on the location's center, whose exact numbers come back in
            // mInfoWindowClickListener.
            LatLng center = new LatLng(location.getCenter().latitude(), location.getCenter().longitude());
            mMap.addMarker(new MarkerOptions().position(center).title(location.getName()));
        }

        // The camera centers on the first location at zoom 10; other locations may fall outside
        // the view.
        if (!state.getLocations().isEmpty()) {
            IGeofence first = state.getLocations().get(0);
            mHasLocationMarkers = true;
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(
                    new LatLng(first.getCenter().latitude(), first.getCenter().longitude()), LOCATIONS_ZOOM));
        }
    }

    private void showUserLocation(double latitude, double longitude) {
        LatLng userPosition = new LatLng(latitude, longitude);
        // Each USER_LOCATION_FOUND adds its own marker titled by maps_user_location.
        mMap.addMarker(new MarkerOptions().position(userPosition).title(getString(R.string.maps_user_location)));
        // The locations stay in view once they are on the map.
        if (!mHasLocationMarkers) {
            // For example, if the user's position arrives before any location, the camera zooms to
            // it at 12. A later LOCATIONS_FOUND then moves the camera to the first location.
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(userPosition, USER_ZOOM));
        }
    }

    static class Views extends BaseViews {

        @BindView(R.id.maps_map_view)
        MapView mapView;
        @BindView(R.id.maps_back_button)
        View backButton;
        @BindView(R.id.maps_title)
        TextView title;
        @BindView(R.id.maps_progress)
        View progress;
        @BindView(R.id.maps_no_locations)
        View noLocations;

        Views(View root) {
            super(root);
        }
    }
}
