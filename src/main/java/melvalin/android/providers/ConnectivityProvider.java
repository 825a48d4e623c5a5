package melvalin.android.providers;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Reads the active network from the system ConnectivityManager at each call.
 */
public class ConnectivityProvider implements IConnectivityProvider
{
    private ConnectivityManager mConnectivityManager;

    public ConnectivityProvider(Context context)
    {
        // The manager is fetched once; the active network is still read afresh on each isConnected
        // call.
        mConnectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /**
     * True only when there is an active network and it is connected; a network still connecting
     * counts as not connected.
     */
    @Override
    public boolean isConnected()
    {
        // Null when the device has no default network.
        NetworkInfo activeNetwork = mConnectivityManager.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }
}
