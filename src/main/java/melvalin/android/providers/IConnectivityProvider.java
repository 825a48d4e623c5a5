package melvalin.android.providers;

/**
 * Tells whether the device can reach the network right now.
 */
public interface IConnectivityProvider
{
    /**
     * Answers for the moment of the call; check again rather than keeping the result.
     */
    boolean isConnected();
}
