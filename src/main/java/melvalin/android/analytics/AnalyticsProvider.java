package melvalin.android.analytics;

import java.util.Map;

/**
 * Records the app's analytics events.
 */
public interface AnalyticsProvider {

    /**
     * @param background true when the event happens while the app is not on screen, e.g. a
     *                   geofence transition
     */
    void trackEvent(String eventName, Map<String, Object> properties, boolean background);

    /**
     * Sends what is queued now instead of waiting for the next batch.
     */
    void flush();

    /**
     * DefaultAnalyticsProvider only records the new value in the log.
     */
    void setLocationEnabled(boolean locationEnabled);
}
