/*
 * Checks the two SharedPreferences caches. A write keeps only the id and token of whatever
 * implementation it is given, stored as a JSON object with snake_case keys, and reads back as an
 * equal plain value. A stored value that is not such an object reads back absent and empties the
 * preferences file. The test opens each cache's file directly, by the cache's fully qualified
 * class name, to look at the raw data.
 */
package melvalin.android.cache;

import android.content.Context;
import android.content.SharedPreferences;

import melvalin.android.model.domain.AccountDetail;
import melvalin.android.model.domain.IAccountDetail;
import melvalin.android.model.domain.ISession;
import melvalin.android.model.domain.Session;
import melvalin.android.network.adapter.GsonTypeAdapterFactory;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class SharedPrefCacheTest {

    private final Context mContext = RuntimeEnvironment.getApplication();
    /**
     * Created with the app's GsonTypeAdapterFactory and passed to each cache under test.
     */
    private final Gson mGson = new GsonBuilder().registerTypeAdapterFactory(GsonTypeAdapterFactory.create()).create();

    /** A session with more on it than the cache keeps. */
    static class DeviceSession implements ISession {
        /**
         * A field outside ISession; it must not appear among the stored keys.
         */
        String mDeviceName = "pixel";
        public String getUserId() { return "u1"; }
        public String getUserToken() { return "t1"; }
    }

    /**
     * Like DeviceSession, an account detail carrying an extra field that the cache must drop.
     */
    static class DeviceAccountDetail implements IAccountDetail {
        String mDeviceName = "pixel";
        public String getAccountId() { return "a1"; }
        public String getAccountToken() { return "k1"; }
    }

    private SharedPreferences prefs(Class<?> cache) {
        // Opened with the cache's fully qualified class name as the preferences file name.
        return mContext.getSharedPreferences(cache.getName(), Context.MODE_PRIVATE);
    }

    private Set<String> storedKeys(Class<?> cache, String key) {
        String json = prefs(cache).getString(key, null);
        // Only top-level keys are returned, enough to show that no extra field was written.
        return JsonParser.parseString(json).getAsJsonObject().keySet();
    }

    @Test
    public void sessionCacheKeepsOnlyUserIdAndToken() {
        SharedPrefSessionCache cache = new SharedPrefSessionCache(mContext, mGson);
        cache.write(new DeviceSession());

        // read() gives back a value equal to a builder-made Session, not the DeviceSession that
        // was written.
        assertEquals(Session.builder().userId("u1").userToken("t1").build(), cache.read().get());
        assertEquals(new HashSet<>(Arrays.asList("user_id", "user_token")),
                storedKeys(SharedPrefSessionCache.class, "cached session"));
        // One write leaves the version at 1, and age stays under 60_000 right after writing.
        assertEquals(1, cache.version());
        assertTrue(cache.age() < 60_000);
    }

    @Test
    public void unreadableSessionReadsAbsentAndClearsFile() {
        prefs(SharedPrefSessionCache.class).edit()
                .putString("cached session", "[1, 2]").putInt("version", 1).commit();
        SharedPrefSessionCache cache = new SharedPrefSessionCache(mContext, mGson);

        assertFalse(cache.read().isPresent());
        // Every key is removed, the version entry included, which is why version() then reads 0.
        assertTrue(prefs(SharedPrefSessionCache.class).getAll().isEmpty());
        assertEquals(0, cache.version());
    }

    @Test
    public void accountCacheKeepsOnlyAccountIdAndToken() {
        SharedPrefAccountCache cache = new SharedPrefAccountCache(mContext, mGson);
        cache.write(new DeviceAccountDetail());

        assertEquals(AccountDetail.builder().accountId("a1").accountToken("k1").build(), cache.read().get());
        assertEquals(new HashSet<>(Arrays.asList("account_id", "account_token")),
                storedKeys(SharedPrefAccountCache.class, "cached account"));
        assertTrue(cache.age() < 60_000);
    }

    @Test
    public void unreadableAccountReadsAbsentAndClearsFile() {
        prefs(SharedPrefAccountCache.class).edit()
                .putString("cached account", "[1, 2]").putLong("account written at", 5L).commit();
        SharedPrefAccountCache cache = new SharedPrefAccountCache(mContext, mGson);

        assertFalse(cache.read().isPresent());
        // An empty map means both the unreadable account and its written-at entry are gone.
        assertTrue(prefs(SharedPrefAccountCache.class).getAll().isEmpty());
    }
}
