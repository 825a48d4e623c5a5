/*
 * Makes an OkHttp interceptor fail each call up front when the injected provider reports no
 * connection, and otherwise passes the request on unchanged.
 */
package melvalin.android.network.interceptor;

import melvalin.android.network.exception.NoNetworkConnectivityException;
import melvalin.android.providers.IConnectivityProvider;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class ConnectivityCheckInterceptor implements Interceptor
{
    private IConnectivityProvider connectivityProvider;

    public ConnectivityCheckInterceptor(IConnectivityProvider connectivityProvider)
    {
        this.connectivityProvider = connectivityProvider;
    }

    @Override
    public Response intercept(Chain chain) throws IOException
    {
        if (!connectivityProvider.isConnected())
        {
            // Throwing here stops the chain before any network attempt is made.
            throw new NoNetworkConnectivityException();
        }

        return chain.proceed(chain.request());
    }
}
