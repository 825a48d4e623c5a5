package melvalin.android.api.definition;

import melvalin.android.api.request.RegisterDeviceRequest;
import melvalin.android.api.response.RegisterDeviceJson;

import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Retrofit definition of the device endpoints. The whole Response is returned so callers can read
 * the error body and HTTP code of a failed registration.
 */
public interface DevicesApi
{
    /**
     * Registers this device with the account; each call creates a new session.
     */
    @POST("accounts/{account_id}/devices")
    Observable<Response<RegisterDeviceJson>> registerDevice(@Path("account_id") String accountId,
                                                            @Header("Authorization") String authorization,
                                                            @Body RegisterDeviceRequest request);
}
