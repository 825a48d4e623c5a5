/*
 * Implements AnalyticsProvider by writing each call as a Timber log line, tagged with the package
 * name read once in the constructor. Nothing is queued or sent, so flush only logs a line.
 */
package melvalin.android.analytics;

import android.content.Context;

import java.util.Map;

import timber.log.Timber;

/**
 * The analytics service is absent here, so each event is recorded with its properties in the log.
 */
public class DefaultAnalyticsProvider implements AnalyticsProvider {

    private final String mPackageName;

    public DefaultAnalyticsProvider(Context context) {
        mPackageName = context.getPackageName();
    }

    @Override
    public void trackEvent(String eventName, Map<String, Object> properties, boolean background) {
        // The background flag only appends " (background)" after the event name. The properties
        // appear through the map's own toString, so their order follows the map type the caller
        // passed.
        Timber.i("[%s] analytics event \"%s\"%s %s", mPackageName, eventName,
                background ? " (background)" : "", properties);
    }

    @Override
    public void flush() {
        Timber.d("[%s] analytics flushed", mPackageName);
    }

    @Override
    public void setLocationEnabled(boolean locationEnabled) {
        Timber.i("[%s] analytics location enabled: %b", mPackageName, locationEnabled);
    }
}
