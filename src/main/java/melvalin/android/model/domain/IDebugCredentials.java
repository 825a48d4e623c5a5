package melvalin.android.model.domain;

/**
 * User name and password the debug account-detail request authenticates with.
 */
public interface IDebugCredentials
{
    /**
     * Combined with the password into a basic Authorization header.
     */
    String getUsername();

    String getPassword();
}
