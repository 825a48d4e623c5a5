/*
 * Keeps one account in a private SharedPreferences file as JSON, with the time it was written.
 * write stores a trimmed copy and a timestamp, and read parses it back. age counts milliseconds
 * since that write, and clear wipes the whole file, which read also does when the JSON cannot be
 * parsed.
 */
package melvalin.android.cache;

import android.content.Context;
import android.content.SharedPreferences;

import melvalin.android.model.domain.AccountDetail;
import melvalin.android.model.domain.IAccountDetail;

import com.google.common.base.Optional;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.util.Date;

public class SharedPrefAccountCache implements IAccountDetailCache {

    private Context mContext;
    private Gson mGson;

    private static final String KEY_ACCOUNT = "cached account";
    private static final String KEY_WRITE_TIME = "account written at";

    /**
     * The class name gives this cache its own file, so clear() wipes only what this class stores.
     */
    private static final String SHARED_PREF_KEY = SharedPrefAccountCache.class.getName();

    public SharedPrefAccountCache(Context context, Gson gson) {
        this.mContext = context;
        this.mGson = gson;
    }

    @Override
    public Optional<IAccountDetail> read() {
        SharedPreferences prefs = prefs(this.mContext);
        if (!prefs.contains(KEY_ACCOUNT)) {
            return Optional.absent();
        }

        String accountAsString = prefs.getString(KEY_ACCOUNT, null);
        try {
            return Optional.of(this.mGson.fromJson(accountAsString, AccountDetail.class));
        }
        catch (JsonParseException exception) {
            clear();
            return Optional.absent();
        }
    }

    @Override
    public void write(IAccountDetail accountDetail) {
        if (accountDetail == null) {
            throw new IllegalArgumentException(
                    IAccountDetail.class.getSimpleName() + " must not be null.  " +
                            "If you're trying to clear the cache, use clear()");
        }

        // Only the id and token are copied into the cached object.
        AccountDetail accountToCache = AccountDetail.builder()
                .accountId(accountDetail.getAccountId())
                .accountToken(accountDetail.getAccountToken())
                .build();
        String accountAsString = this.mGson.toJson(accountToCache, AccountDetail.class);

        // Both keys go through one editor and are applied together; apply() writes to disk in the
        // background.
        prefs(this.mContext).edit()
                .putString(KEY_ACCOUNT, accountAsString)
                .putLong(KEY_WRITE_TIME, (new Date()).getTime())
                .apply();
    }

    @Override
    public long age() {
        // With no stored time the default 0 makes the result the current epoch milliseconds;
        // written at 1,000 and read at 4,000 gives 3,000.
        long accountWriteTime = prefs(this.mContext).getLong(KEY_WRITE_TIME, 0);
        Date now = new Date();
        return (now.getTime() - accountWriteTime);
    }

    @Override
    public void clear() {
        prefs(this.mContext).edit().clear().apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(SHARED_PREF_KEY, Context.MODE_PRIVATE);
    }
}
