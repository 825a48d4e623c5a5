// Stands in for Play services' geofencing, which needs the Play services app that no machine here has.
package com.google.android.gms.location;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the fences it is given with their PendingIntent. Nothing watches the device's position:
 * {@link #sendTransition} sends a fence's PendingIntent as the Play service would.
 */
public class GeofencingClient {

    private final Context mContext;
    private final Map<String, PendingIntent> mFences = new HashMap<>();

    GeofencingClient(Context context) {
        mContext = context;
    }

    Context getContext() {
        return mContext;
    }

    /**
     * Always succeeds here, with no permission check; the Play services task can fail.
     */
    public Task<Void> addGeofences(GeofencingRequest request, PendingIntent pendingIntent) {
        for (Geofence geofence : request.getGeofences()) {
            mFences.put(geofence.getRequestId(), pendingIntent);
        }
        return Tasks.forResult(null);
    }

    public Task<Void> removeGeofences(PendingIntent pendingIntent) {
        mFences.values().removeIf(pendingIntent::equals);
        return Tasks.forResult(null);
    }

    /**
     * Sends the PendingIntent of the fence with this id, filled in with the transition and the
     * fence as the only triggering one. Throws if no such fence is registered.
     */
    public void sendTransition(String requestId, int transition) throws PendingIntent.CanceledException {
        PendingIntent pendingIntent = mFences.get(requestId);
        if (pendingIntent == null) {
            throw new IllegalArgumentException("No geofence registered with id " + requestId);
        }
        ArrayList<String> ids = new ArrayList<>();
        ids.add(requestId);
        Intent fillIn = new Intent();
        fillIn.putExtra(GeofencingEvent.EXTRA_TRANSITION, transition);
        fillIn.putStringArrayListExtra(GeofencingEvent.EXTRA_TRIGGERING_IDS, ids);
        pendingIntent.send(mContext, 0, fillIn);
    }
}
