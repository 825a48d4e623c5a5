package melvalin.android.model.domain;

/**
 * The user id and token a registered device makes its requests with.
 */
public interface ISession
{
    String getUserId();

    /**
     * Sent in the Authorization header of user calls as "Token token=" followed by this value.
     */
    String getUserToken();
}
