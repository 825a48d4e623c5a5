/*
 * Registers the current device against an account and turns the registration reply into a session.
 * registerDevice builds the request from platform build info and the secure device ID, then calls
 * the API with a token header. It passes any error body and status code to an optional consumer
 * and maps the reply body through the injected transformer.
 */
package melvalin.android.model.service;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import androidx.core.util.Pair;

import melvalin.android.api.definition.DevicesApi;
import melvalin.android.api.request.RegisterDeviceRequest;
import melvalin.android.api.response.RegisterDeviceJson;
import melvalin.android.model.domain.IAccountDetail;
import melvalin.android.model.domain.ISession;
import melvalin.android.transform.ITransformer;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import okhttp3.ResponseBody;

public class DevicesService
{
    private DevicesApi mApi;
    private ITransformer<RegisterDeviceJson, ISession> mSessionTransformer;

    public DevicesService(DevicesApi api, ITransformer<RegisterDeviceJson, ISession> sessionTransformer)
    {
        mApi = api;
        mSessionTransformer = sessionTransformer;
    }

    public static String getDeviceIdentifier(Context context)
    {
        // Reads ANDROID_ID from Settings.Secure. The method is static and needs only a Context.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Formats the auth header. For example, a token "abc" gives "Token token=abc".
     */
    private static final String AUTH_TOKEN_PATTERN = "Token token=%s";

    public Observable<ISession> registerDevice(Context context, IAccountDetail accountDetail, final Consumer<Pair<ResponseBody, Integer>> errorConsumer)
    {
        RegisterDeviceRequest registerDeviceRequest =
        RegisterDeviceRequest.builder()
            .androidVersion(String.valueOf(Build.VERSION.SDK_INT))
            .appVersion(String.valueOf(1585))
            .deviceIdentifier(getDeviceIdentifier(context))
            .platform("android")
            .deviceModel(Build.MODEL)
            .build();

        return mApi.registerDevice(accountDetail.getAccountId(), String.format(AUTH_TOKEN_PATTERN, accountDetail.getAccountToken()), registerDeviceRequest)
                .map(response ->
                {
                    // The consumer is optional, and body() is returned whether or not an error
                    // body exists. If body() is null, RxJava 2's map signals an error instead of
                    // emitting a value.
                    if (response.errorBody() != null && errorConsumer != null)
                    {
                        errorConsumer.accept(Pair.create(response.errorBody(), response.code()));
                    }

                    return response.body();
                })
                .map(mSessionTransformer);
    }
}
