package melvalin.android.sharedPref;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Nullable;

/**
 * Debug settings kept in the private preferences file {@value #PREFS_NAME}: an override of the API
 * base URL and the credentials that switch the app into debug mode (the dealership picker).
 */
public class DebugSharedPreferences {

    private static final String PREFS_NAME = "debug_settings";

    private static final String KEY_BASE_URL = "base_url";
    private static final String KEY_DEBUG_USERNAME = "debug_username";
    private static final String KEY_DEBUG_PASSWORD = "debug_password";

    private final SharedPreferences mPrefs;

    public DebugSharedPreferences(Context context) {
        mPrefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * @return the base URL to use instead of the built-in one, null when none is set
     */
    @Nullable
    public String getBaseUrl() {
        return mPrefs.getString(KEY_BASE_URL, null);
    }

    public void setBaseUrl(@Nullable String baseUrl) {
        // A null value removes the key, so getBaseUrl returns null again. commit stores
        // synchronously on the calling thread.
        mPrefs.edit().putString(KEY_BASE_URL, baseUrl).commit();
    }

    @Nullable
    public String getDebugUsername() {
        // Null when never set or after being cleared.
        return mPrefs.getString(KEY_DEBUG_USERNAME, null);
    }

    @Nullable
    public String getDebugPassword() {
        return mPrefs.getString(KEY_DEBUG_PASSWORD, null);
    }

    /**
     * Null for both turns debug mode off.
     */
    public void setDebugCredentials(@Nullable String username, @Nullable String password) {
        // Both keys are written together in one commit.
        mPrefs.edit()
                .putString(KEY_DEBUG_USERNAME, username)
                .putString(KEY_DEBUG_PASSWORD, password)
                .commit();
    }
}
