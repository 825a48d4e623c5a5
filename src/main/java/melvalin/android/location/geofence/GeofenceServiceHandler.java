/*
 * Turns geofence transition intents from Google Play location services into actions. A fence whose
 * request id is the personal id starts LocationService when it is exited. Any other fence is
 * treated as a dealership or competitor site: on entry the handler logs an analytics event, picks
 * a message from the extras that buildArguments laid out, checks the rate limits in
 * GeofenceSharedPrefs, and schedules a delayed notification broadcast with AlarmManager. The
 * pending broadcast is kept in a static map by request id, so exiting the same fence before the
 * delay ends cancels it.
 */
package melvalin.android.location.geofence;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;

import melvalin.android.R;
import melvalin.android.analytics.AnalyticsData;
import melvalin.android.analytics.AnalyticsProvider;
import melvalin.android.analytics.DefaultAnalyticsProvider;
import melvalin.android.location.LocationService;
import melvalin.android.model.domain.GeofenceOwner;
import melvalin.android.model.domain.IDealership;
import melvalin.android.model.domain.IGeofence;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

/**
 * Helper to handle intents for geofence transitions.
 */
public final class GeofenceServiceHandler {

	/**
	 * Request id that isPersonalGeofence matches exactly. A fence registered under it skips the
	 * dealership lookup and reacts only to exit transitions.
	 */
	public static final String PERSONAL_GEOFENCE_ID = "auto_personal_geofence";

	/**
	 * Used for system services, resources, preferences and starting LocationService, and kept for
	 * the handler's whole life.
	 */
	private Context mContext;

	/**
	 * Null until the first trackEvent call creates a DefaultAnalyticsProvider, which is then
	 * reused for later events.
	 */
	private AnalyticsProvider mAnalyticsProvider;

	/**
	 * getGeofenceData and getNotificationMessage read these same keys back from the incoming
	 * intent, so the bundle from buildArguments has to arrive as that intent's extras.
	 * KEY_GEOFENCES also names the single geofence placed in the notification data.
	 */
	private static final String KEY_GEOFENCES = "k_geo";
	private static final String KEY_DEALERSHIP_MESSAGE = "k_msg1";
	private static final String KEY_COMPETITOR_MESSAGE = "k_msg2";

	/**
	 * Static, so every handler instance in the process shares it. An enter stores the scheduled
	 * alarm per request id, and an exit cancels and removes it; a later enter for the same id
	 * overwrites the entry.
	 */
	private static Map<String, PendingIntent> sIntentMap = new HashMap<>();

	/**
	 * A message is stored only when its show flag is set, otherwise null is stored, and
	 * handleGeofenceEnter then sends nothing for that kind of fence. The geofence list sits in a
	 * nested bundle under KEY_GEOFENCES, the shape getGeofenceData expects.
	 */
	public static Bundle buildArguments(IDealership dealership, ArrayList<IGeofence> geofences) {
		Bundle args = new Bundle();
		String dealershipMessage = dealership.isShowDealershipMessage() ? dealership.getDealershipMessage() : null;
		String competitorMessage = dealership.isShowCompetitorMessage() ? dealership.getCompetitorMessage() : null;
		args.putString(KEY_DEALERSHIP_MESSAGE, dealershipMessage);
		args.putString(KEY_COMPETITOR_MESSAGE, competitorMessage);

		Bundle geoArgs = new Bundle();
		geoArgs.putParcelableArrayList(KEY_GEOFENCES, geofences);

		args.putBundle(KEY_GEOFENCES, geoArgs);
		return args;
	}

	private static boolean isPersonalGeofence(Geofence fence) {
		return fence.getRequestId().equals(PERSONAL_GEOFENCE_ID);
	}

	GeofenceServiceHandler(Context context) {
		mContext = context;
	}

	/**
	 * Returns early on a missing or failed event. Otherwise each triggering fence is handled in
	 * turn with the event's one transition type, so a single event can both start LocationService
	 * and schedule or cancel dealership notifications.
	 */
	void onHandleIntent(Intent intent) {

		final GeofencingEvent event = GeofencingEvent.fromIntent(intent);
		if (event == null) {
			Timber.d("Geofence: event was null");
			return;
		} else if (event.hasError()) {
			Timber.e("Geofence Error: " + event.getErrorCode());
			return;
		} else {
			Timber.d("Geofence: onHandleIntent");
		}

		int geofenceTransition = event.getGeofenceTransition();
		List<Geofence> geofences = event.getTriggeringGeofences();
		for (Geofence geofence : geofences) {

			if (isPersonalGeofence(geofence)) {
				handlePersonalGeofence(geofenceTransition);
			}
			else {
				handleDealershipGeofence(intent, geofence, geofenceTransition);
			}
		}
	}

	private void handlePersonalGeofence(int geofenceTransition) {

		Timber.d("Handling personal geofence");

		// Entry and any other transition type are logged and dropped; only leaving the personal
		// fence starts the service.
		if (geofenceTransition != Geofence.GEOFENCE_TRANSITION_EXIT) {
			Timber.w("Ignoring geofence transition: " + geofenceTransition);
			return;
		}

		Timber.d("Personal geofence exited: Starting location service ");

		Intent service = new Intent(mContext, LocationService.class);
		mContext.startService(service);

	}

	private void handleDealershipGeofence(Intent intent, Geofence geofence, int geofenceTransition) {
		String requestId = geofence.getRequestId();
		// May be null when the intent's list has no fence with this id, and the analytics calls
		// below still receive it.
		IGeofence iGeofence = getGeofenceData(intent, requestId);

		// Transitions other than enter and exit, such as dwell, fall through and do nothing.
		if (geofenceTransition == Geofence.GEOFENCE_TRANSITION_ENTER) {
			handleGeofenceEnter(intent, requestId, iGeofence);
		}
		else if (geofenceTransition == Geofence.GEOFENCE_TRANSITION_EXIT) {
			handleGeofenceExit(requestId, iGeofence);
		}
	}

	private void handleGeofenceEnter(Intent intent, String requestId, IGeofence iGeofence) {
		Timber.d("Geofence enter " + requestId);
		// Tracking happens before every check below, so an entry is recorded even when no
		// notification follows.
		trackEvent("Entered geofence location", iGeofence);
		boolean isDealership = isDealershipMessage(intent, requestId);

		String message = getNotificationMessage(intent, isDealership);
		if (message == null) {
			Timber.w("Cannot send geofence notification: no message found");
			return;
		}

		// Both the general check and the per-id check in GeofenceSharedPrefs must allow sending;
		// if either fails, this entry is dropped without scheduling anything.
		if (!GeofenceSharedPrefs.canSendNotification(mContext) ||
			!GeofenceSharedPrefs.canSendNotificationForId(mContext, requestId)) {
			Timber.d("Cannot send geofence notification: waiting on timeout");
			return;
		}

		Timber.d("Sending geofence notification after delay");
		// The delay comes from a resource given in seconds. For example, a value of 60 gives 60 *
		// 1000 = 60000 ms, and an exit within that time cancels the alarm.
		long seconds = mContext.getResources().getInteger(R.integer.geofence_minimum_lifetime_seconds);
		long millis = seconds * 1000;
		sendNotification(requestId, message, iGeofence, millis);
	}

	private void handleGeofenceExit(String requestId, IGeofence iGeofence) {
		Timber.d("Geofence exit " + requestId);
		trackEvent("Exited geofence location", iGeofence);

		// If exiting that dealership, cancel the notification runnable
		cancelNotificationRunnable(requestId);
	}

	/**
	 * Does nothing when no alarm is recorded for this id, for example when the entry sent no
	 * notification. After cancelling, the entry is removed, so a repeat exit finds nothing.
	 */
	private void cancelNotificationRunnable(String requestId) {
		AlarmManager alarm = (AlarmManager)mContext.getSystemService(Context.ALARM_SERVICE);
		if (alarm == null) {
			return;
		}

		if (!sIntentMap.containsKey(requestId)) {
			return;
		}

		PendingIntent pending = sIntentMap.get(requestId);
		if (pending == null) {
			return;
		}

		Timber.d("Cancelling location notification for " + requestId);
		alarm.cancel(pending);
		sIntentMap.remove(requestId);
	}

	/**
	 * Returns null when the chosen extra is absent or was stored as null by buildArguments.
	 */
	private String getNotificationMessage(Intent intent, boolean isDealership) {
		if (isDealership) {
			return intent.getStringExtra(KEY_DEALERSHIP_MESSAGE);
		}
		else {
			return intent.getStringExtra(KEY_COMPETITOR_MESSAGE);
		}
	}

	/**
	 * Searches the fence list carried in the intent in order. The first fence whose id equals the
	 * request id wins, and null is returned when the list is absent or has no match.
	 */
	private static IGeofence getGeofenceData(Intent intent, String geofenceId) {

		Bundle geoBundle = intent.getBundleExtra(KEY_GEOFENCES);
		List<IGeofence> geofences = geoBundle.getParcelableArrayList(KEY_GEOFENCES);
		if (geofences == null) {
			return null;
		}

		for (IGeofence iGeofence : geofences) {
			if (iGeofence.getId().equals(geofenceId)) {
				return iGeofence;
			}
		}

		return null;
	}

	/**
	 * An unknown fence counts as not a dealership, so its entry uses the competitor message.
	 */
	private static boolean isDealershipMessage(Intent intent, String geofenceId) {

		IGeofence geofence = getGeofenceData(intent, geofenceId);
		if (geofence == null) {
			return false;
		}

		return geofence.getOwnership() == GeofenceOwner.DEALERSHIP;
	}

	private void sendNotification(String requestId, String message, IGeofence geofence, long delay) {

		NotificationManager mgr = (NotificationManager)mContext.getSystemService(Context.NOTIFICATION_SERVICE);
		if (mgr == null) {
			Timber.d("Could not send geo notification: Missing notification manager");
			return;
		}

		Bundle data = new Bundle();
		data.putParcelable(KEY_GEOFENCES, geofence);

		// The notification is built now and carried inside the broadcast intent; the receiver gets
		// it only when the alarm fires.
		Notification notification = GeofenceNotificationReceiver.createNotification(mContext, message, data);

		Intent notificationIntent = new Intent(mContext, GeofenceNotificationReceiver.class);
		notificationIntent.putExtra("k_notif", notification);
		notificationIntent.putExtra("k_geo_b", data);

		// The request code keys the PendingIntent per geofence id (the data's id is the request
		// id); with FLAG_UPDATE_CURRENT a second enter for the same fence replaces the earlier
		// extras rather than adding an alarm.
		int requestCode = requestId.hashCode();

		PendingIntent broadcast = PendingIntent.getBroadcast(mContext, requestCode,
			notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

		AlarmManager alarm = (AlarmManager)mContext.getSystemService(Context.ALARM_SERVICE);
		if (alarm != null) {
			// Elapsed-realtime time counts from boot, sleep included, and the WAKEUP type wakes
			// the device. For example, at elapsed 5000000 ms with a 60000 ms delay, the broadcast
			// is due at 5060000 ms.
			alarm.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + delay, broadcast);

			// Store in map so we can cancel the notification if they exit the geofence
			sIntentMap.put(requestId, broadcast);
		}
	}

	private void trackEvent(String event, IGeofence iGeofence) {
		if (mAnalyticsProvider == null) {
			mAnalyticsProvider = new DefaultAnalyticsProvider(mContext);
		}

		// Properties are added to a fresh map for each event. iGeofence may be null here when the
		// fence was not found in the intent's list.
		Map<String, Object> properties = AnalyticsData.addGeofenceProperties(new HashMap<>(), iGeofence);

		mAnalyticsProvider.trackEvent(event, properties, true);
		mAnalyticsProvider.flush();
	}
}
