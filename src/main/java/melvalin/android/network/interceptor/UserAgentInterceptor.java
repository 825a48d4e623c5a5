package melvalin.android.network.interceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Replaces the User-Agent header of every request with one naming the app version, the OS API
 * level and the device, e.g. "Android/1.5.7.1.5 (API 35; generic)".
 */
public class UserAgentInterceptor implements Interceptor
{
    private static final String USER_AGENT_HEADER = "User-Agent";
    private static final String USER_AGENT_PATTERN = "Android/%s (API %s; %s)";

    private final String mUserAgent;

    public UserAgentInterceptor(String versionName, String osVersion, String device)
    {
        // Built once for all requests; osVersion fills the API slot, so pass the API level, e.g.
        // "35".
        mUserAgent = String.format(USER_AGENT_PATTERN, versionName, osVersion, device);
    }

    @Override
    public Response intercept(Chain chain) throws IOException
    {
        // header replaces any User-Agent already on the request instead of adding a second one, so
        // OkHttp adds no default one.
        Request request = chain.request().newBuilder()
                .header(USER_AGENT_HEADER, mUserAgent)
                .build();
        return chain.proceed(request);
    }
}
