/*
 * Implements ILocationCache by serializing with the injected Gson into a private SharedPreferences
 * file named after the class. Each write replaces the previous value under its fixed key. This
 * class only writes these values and never reads them back.
 */
package melvalin.android.cache;

import android.content.Context;
import android.content.SharedPreferences;

import melvalin.android.model.domain.Geofence;
import melvalin.android.model.domain.Geopoint;
import melvalin.android.model.domain.IGeofence;
import melvalin.android.model.domain.IGeopoint;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Stores the last fetched point and the registered geofences as JSON in their own private
 * preferences file. Values are written with the Geopoint and Geofence Gson adapters, so they must
 * be those classes.
 */
public class SharedPrefLocationCache implements ILocationCache {

    private Context mContext;
    private Gson mGson;

    private static final String KEY_LOCATION = "cached location";
    private static final String KEY_GEOFENCES = "cached geofences";

    /**
     * The TypeToken keeps the List<Geofence> element type at runtime, so Gson serializes every
     * element as a Geofence instead of guessing from a raw List.
     */
    private static final Type GEOFENCE_LIST_TYPE = new TypeToken<List<Geofence>>() {
    }.getType();

    /**
     * The file name is the fully qualified class name. Renaming or moving the class opens a new,
     * empty file, and earlier data is no longer reached.
     */
    private static final String SHARED_PREF_KEY = SharedPrefLocationCache.class.getName();

    public SharedPrefLocationCache(Context context, Gson gson) {
        this.mContext = context;
        this.mGson = gson;
    }

    @Override
    public void writeLocation(IGeopoint location) {
        // apply() updates the in-memory preferences at once and saves to disk in the background. A
        // failed save is not reported to the caller.
        prefs(this.mContext).edit()
                .putString(KEY_LOCATION, this.mGson.toJson(location, Geopoint.class))
                .apply();
    }

    @Override
    public void writeGeofences(List<IGeofence> geofences) {
        prefs(this.mContext).edit()
                .putString(KEY_GEOFENCES, this.mGson.toJson(geofences, GEOFENCE_LIST_TYPE))
                .apply();
    }

    /**
     * The file is looked up on every write rather than held in a field.
     */
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(SHARED_PREF_KEY, Context.MODE_PRIVATE);
    }
}
