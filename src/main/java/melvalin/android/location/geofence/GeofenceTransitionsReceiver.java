package melvalin.android.location.geofence;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives the geofencing PendingIntent that LocationService registers its fences with.
 */
public class GeofenceTransitionsReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Handled synchronously inside onReceive, with a new handler for each broadcast.
        new GeofenceServiceHandler(context).onHandleIntent(intent);
    }
}
