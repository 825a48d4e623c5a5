package melvalin.android.api.environment;

/**
 * The server the API clients talk to.
 */
public interface IEnvironment
{
    /**
     * Base URL of the API; it must end with "/" because the endpoint paths are relative.
     */
    String baseUrl();
}
