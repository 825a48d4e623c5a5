package melvalin.android.network.exception;

import java.io.IOException;

/**
 * Thrown before a request is sent when the device has no network connection. As an IOException it
 * reaches the caller as a failed call.
 */
public class NoNetworkConnectivityException extends IOException
{
    public NoNetworkConnectivityException()
    {
        // Fixed text with no cause; the type, not the message, tells this failure apart.
        super("No network connectivity");
    }
}
