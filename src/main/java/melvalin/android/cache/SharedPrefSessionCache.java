/*
 * Keeps one user session in a private SharedPreferences file as JSON, with its write time and a
 * version number. write stores a trimmed copy, read parses it back, age and version report on the
 * last write, and clear wipes the whole file, which read also does when the JSON cannot be parsed.
 */
package melvalin.android.cache;

import android.content.Context;
import android.content.SharedPreferences;

import melvalin.android.model.domain.ISession;
import melvalin.android.model.domain.Session;

import com.google.common.base.Optional;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.util.Date;

public class SharedPrefSessionCache implements ISessionCache {

    private Context mContext;
    private Gson mGson;

    private static final String KEY_SESSION = "cached session";
    private static final String KEY_WRITE_TIME = "written at";
    private static final String KEY_SESSION_VERSION = "version";

    /**
     * The class name gives this cache its own file, apart from the account cache, so clear() here
     * leaves cached accounts alone.
     */
    private static final String SHARED_PREF_KEY = SharedPrefSessionCache.class.getName();

    public SharedPrefSessionCache(Context context, Gson gson) {
        this.mContext = context;
        this.mGson = gson;
    }

    @Override
    public Optional<ISession> read() {
        SharedPreferences prefs = prefs(this.mContext);
        if (!prefs.contains(KEY_SESSION)) {
            return Optional.absent();
        }

        String sessionAsString = prefs.getString(KEY_SESSION, null);
        try {
            return Optional.of(this.mGson.fromJson(sessionAsString, Session.class));
        } catch (JsonParseException exception) {
            // Dropping unparseable JSON also resets the timestamp and version, so age() and
            // version() match an empty cache.
            clear();
            return Optional.absent();
        }
    }

    @Override
    public void write(ISession session) {
        if (session == null) {
            throw new IllegalArgumentException(
                    ISession.class.getSimpleName() + " must not be null.  " +
                    "If you're trying to clear the cache, use clear()");
        }

        // Only the user token and user id are copied into the cached object.
        Session sessionToCache = Session.builder()
                .userToken(session.getUserToken())
                .userId(session.getUserId())
                .build();
        String sessionAsString = this.mGson.toJson(sessionToCache, Session.class);

        // The session, its timestamp and version 1 are applied together, so version() returns 1
        // only after a write.
        prefs(this.mContext).edit()
                .putString(KEY_SESSION, sessionAsString)
                .putLong(KEY_WRITE_TIME, (new Date()).getTime())
                .putInt(KEY_SESSION_VERSION, 1)
                .apply();
    }

    @Override
    public long age() {
        // When nothing was written the default 0 makes this the current epoch milliseconds, so an
        // empty cache looks very old.
        return (new Date()).getTime() - prefs(this.mContext).getLong(KEY_WRITE_TIME, 0);
    }

    @Override
    public int version() {
        // Returns 0 when no session has been written or after clear().
        return prefs(this.mContext).getInt(KEY_SESSION_VERSION, 0);
    }

    @Override
    public void clear() {
        // commit() writes synchronously, unlike write(), so the file is empty once this returns.
        prefs(this.mContext).edit().clear().commit();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(SHARED_PREF_KEY, Context.MODE_PRIVATE);
    }
}
