/*
 * Carries one update for the map screen: a Type tag plus only the data that tag needs, built by
 * one static factory per tag. The screen switches on getType() and then reads just the matching
 * getters. No setters exist and the fields are assigned only inside the factories, so a state's
 * fields stay as they were when it was returned.
 */
package melvalin.android.ui.activity.state;

import androidx.annotation.Nullable;

import melvalin.android.model.domain.IGeofence;

import java.util.Collections;
import java.util.List;

/**
 * One state of the map screen. Only the fields of its type are set; the others keep their
 * defaults (empty list, 0, null).
 */
public class MapsActivityState {

    public enum Type {
        LOADING,
        NO_LOCATIONS,
        LOCATIONS_FOUND,
        USER_LOCATION_FOUND,
        SHOW_URL
    }

    private final Type mType;
    /**
     * Starts as an empty list so that getLocations() returns a list rather than null for the other
     * types.
     */
    private List<IGeofence> mLocations = Collections.emptyList();
    /**
     * Latitude and longitude stay 0.0 unless the state came from userLocationFound.
     */
    private double mLatitude;
    private double mLongitude;
    private String mUrl;
    private String mName;

    /**
     * Private, so the static factories are the only way to build a state and each one sets just
     * its own type's fields.
     */
    private MapsActivityState(Type type) {
        mType = type;
    }

    public static MapsActivityState loading() {
        return new MapsActivityState(Type.LOADING);
    }

    public static MapsActivityState noLocations() {
        return new MapsActivityState(Type.NO_LOCATIONS);
    }

    public static MapsActivityState locationsFound(List<IGeofence> locations) {
        MapsActivityState state = new MapsActivityState(Type.LOCATIONS_FOUND);
        // The list is stored by reference, and getLocations returns that same list.
        state.mLocations = locations;
        return state;
    }

    public static MapsActivityState userLocationFound(double latitude, double longitude) {
        MapsActivityState state = new MapsActivityState(Type.USER_LOCATION_FOUND);
        state.mLatitude = latitude;
        state.mLongitude = longitude;
        return state;
    }

    /**
     * For SHOW_URL, getUrl and getName are non-null only if the caller passed non-null values;
     * every other type returns null from both.
     */
    public static MapsActivityState showUrl(String url, String name) {
        MapsActivityState state = new MapsActivityState(Type.SHOW_URL);
        state.mUrl = url;
        state.mName = name;
        return state;
    }

    public Type getType() {
        return mType;
    }

    public List<IGeofence> getLocations() {
        return mLocations;
    }

    public double getLatitude() {
        return mLatitude;
    }

    public double getLongitude() {
        return mLongitude;
    }

    @Nullable
    public String getUrl() {
        return mUrl;
    }

    @Nullable
    public String getName() {
        return mName;
    }
}
