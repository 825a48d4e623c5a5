package melvalin.android.model.domain;

/**
 * An account together with the token that authorizes device registration for it.
 */
public interface IAccountDetail
{
    String getAccountId();

    /**
     * Used only for this account. User calls authorize with the session's user token instead.
     */
    String getAccountToken();
}
