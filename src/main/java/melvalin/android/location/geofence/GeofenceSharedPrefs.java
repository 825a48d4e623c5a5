package melvalin.android.location.geofence;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Nullable;

import melvalin.android.R;

/**
 * Times of the last geofence notifications: after one, no other is sent for a global wait, and
 * none for the same fence for a longer per-fence wait. Both lengths are resources.
 */
public final class GeofenceSharedPrefs {

    /**
     * The class name keys the preferences file, so renaming or moving the class loses the stored
     * times.
     */
    private static final String SHARED_PREF_KEY = GeofenceSharedPrefs.class.getName();

    private static final String KEY_LAST_NOTIFICATION = "last notification";
    /**
     * Followed by the fence id, which gives one stored time per fence ever notified.
     */
    private static final String KEY_LAST_NOTIFICATION_FOR_ID = "last notification for ";

    private GeofenceSharedPrefs() {
    }

    public static boolean canSendNotification(Context context) {
        return hasWaited(context, KEY_LAST_NOTIFICATION, R.integer.geofence_global_wait_seconds);
    }

    public static boolean canSendNotificationForId(Context context, String geofenceId) {
        return hasWaited(context, KEY_LAST_NOTIFICATION_FOR_ID + geofenceId, R.integer.geofence_fence_wait_seconds);
    }

    /**
     * Starts the global wait, and the fence's own wait when there is an id.
     */
    static void recordNotification(Context context, @Nullable String geofenceId) {
        long now = System.currentTimeMillis();
        SharedPreferences.Editor editor = prefs(context).edit().putLong(KEY_LAST_NOTIFICATION, now);
        if (geofenceId != null) {
            editor.putLong(KEY_LAST_NOTIFICATION_FOR_ID + geofenceId, now);
        }
        // apply writes to disk in the background, but reads in this process see the new times at
        // once.
        editor.apply();
    }

    /**
     * Wall-clock time, since the waits outlast reboots; a key never written has always waited.
     */
    private static boolean hasWaited(Context context, String key, int waitSecondsResId) {
        // Example: a resource value of 3600 gives 3,600,000 ms. The 1000L makes the product a
        // long.
        long waitMillis = context.getResources().getInteger(waitSecondsResId) * 1000L;
        // Setting the clock back shrinks the difference and so lengthens the wait.
        return System.currentTimeMillis() - prefs(context).getLong(key, 0) >= waitMillis;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(SHARED_PREF_KEY, Context.MODE_PRIVATE);
    }
}
