/*
 * createNotification builds a notification that reopens the app, and onReceive posts a
 * notification carried in the intent and records it. Both use the one channel id, and
 * createNotification creates that channel on Android O and later before building. onReceive reads
 * the notification and a data bundle from the intent extras, and the geofence from that bundle. It
 * posts under an id derived from the fence id, then calls GeofenceSharedPrefs.recordNotification.
 */
package melvalin.android.location.geofence;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import melvalin.android.R;
import melvalin.android.model.domain.IGeofence;

import timber.log.Timber;

/**
 * Posts a geofence notification once the delay GeofenceServiceHandler armed runs out, and records
 * it so the waits in GeofenceSharedPrefs start.
 */
public class GeofenceNotificationReceiver extends BroadcastReceiver {

    /**
     * Shared by the channel created in createNotification and by each notification built there.
     */
    private static final String CHANNEL_ID = "geofence";

    /**
     * KEY_NOTIFICATION and KEY_DATA name intent extras read in onReceive; KEY_GEOFENCE names the
     * fence inside the data bundle.
     */
    private static final String KEY_NOTIFICATION = "k_notif";
    private static final String KEY_DATA = "k_geo_b";
    public static final String KEY_GEOFENCE = "k_geo";

    /**
     * Builds a notification showing the message; tapping it opens the app with data as extras.
     */
    public static Notification createNotification(Context context, String message, Bundle data) {
        // Channels exist only from API 26 on; creating a channel whose id already exists does not
        // add a second one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.geofence_notification_channel_name),
                    NotificationManager.IMPORTANCE_DEFAULT);
            NotificationManager mgr = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            mgr.createNotificationChannel(channel);
        }

        // The app's launch intent carries data, so the screen it opens receives the same extras.
        // With request code 0 and FLAG_UPDATE_CURRENT, a later notification replaces the extras of
        // any earlier such PendingIntent.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        launch.putExtras(data);
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, launch,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        return new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_notification_geofence)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(message)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                .setContentIntent(contentIntent)
                .setAutoCancel(true)
                .build();
    }

    /**
     * A fence without data has no id: its notification uses id 0 and only the global wait starts.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        Notification notification = intent.getParcelableExtra(KEY_NOTIFICATION);
        Bundle data = intent.getBundleExtra(KEY_DATA);
        IGeofence geofence = data.getParcelable(KEY_GEOFENCE);
        String geofenceId = geofence != null ? geofence.getId() : null;

        NotificationManager mgr = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Timber.d("Posting geofence notification for " + geofenceId);
        // The fence id's hashCode as notification id makes a new notification for the same fence
        // replace the old one, while different fences normally show side by side.
        mgr.notify(geofenceId != null ? geofenceId.hashCode() : 0, notification);

        // Recorded after posting, so both waits in GeofenceSharedPrefs count from this moment.
        GeofenceSharedPrefs.recordNotification(context, geofenceId);
    }
}
