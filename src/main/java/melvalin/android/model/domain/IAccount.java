package melvalin.android.model.domain;

import android.os.Parcelable;

/**
 * An account the app can load a dealership for.
 */
public interface IAccount extends Parcelable
{
    /**
     * DealershipService sends this as the account id of each request.
     */
    String getAccountId();
}
