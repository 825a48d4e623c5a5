package melvalin.android.tools;

import android.app.Application;

import melvalin.android.sharedPref.DebugSharedPreferences;

import timber.log.Timber;

/**
 * Sends Timber's log to logcat and notes the debug settings in effect.
 */
public class DeveloperTools implements IDeveloperTools {

    private final DebugSharedPreferences mDebugSharedPreferences;

    public DeveloperTools(DebugSharedPreferences debugSharedPreferences) {
        mDebugSharedPreferences = debugSharedPreferences;
    }

    @Override
    public void start(Application application) {
        // Timber's forest is process-wide; a second application object in the same process
        // (as under tests) must not log every line twice.
        if (Timber.treeCount() == 0) {
            Timber.plant(new Timber.DebugTree());
        }

        // Logged after planting so it reaches logcat. Debug mode counts as on whenever a username
        // is stored, whatever the password.
        Timber.d("%s started; base URL override: %s; debug mode: %b", application.getPackageName(),
                mDebugSharedPreferences.getBaseUrl(), mDebugSharedPreferences.getDebugUsername() != null);
    }
}
