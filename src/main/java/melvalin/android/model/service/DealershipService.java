/*
 * Turns DealershipApi calls into reactive streams of domain objects. Each call sends an
 * Authorization header: basic credentials for the debug account-detail lookup, and a header built
 * from the user token for the rest. It then maps what the API emits, sending dealerships and
 * locations through the injected transformers and building offers inline as Offer values. The
 * service keeps no state beyond its three collaborators.
 */
package melvalin.android.model.service;

import androidx.core.util.Pair;

import melvalin.android.api.definition.DealershipApi;
import melvalin.android.api.response.DealershipJson;
import melvalin.android.api.response.GeofenceListJson;
import melvalin.android.api.response.OfferJson;
import melvalin.android.model.domain.IAccount;
import melvalin.android.model.domain.IAccountDetail;
import melvalin.android.model.domain.IDealership;
import melvalin.android.model.domain.IDebugCredentials;
import melvalin.android.model.domain.IGeofence;
import melvalin.android.model.domain.IOffer;
import melvalin.android.model.domain.ISession;
import melvalin.android.model.domain.Offer;
import melvalin.android.transform.ITransformer;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import okhttp3.Credentials;
import okhttp3.ResponseBody;

import static com.google.common.base.Strings.nullToEmpty;

public class DealershipService
{
    private DealershipApi mApi;
    private ITransformer<DealershipJson, IDealership> mDealershipTransformer;
    private ITransformer<GeofenceListJson, List<IGeofence>> mGeofenceListTransformer;

    /**
     * Authorization header format for user calls. For example, token abc becomes "Token token=abc".
     */
    private static final String AUTH_TOKEN_PATTERN = "Token token=%s";

    public DealershipService(DealershipApi api,
                             ITransformer<DealershipJson, IDealership> dealershipTransformer,
                             ITransformer<GeofenceListJson, List<IGeofence>> geofenceListTransformer)
    {
        mApi = api;
        mDealershipTransformer = dealershipTransformer;
        mGeofenceListTransformer = geofenceListTransformer;
    }

    /**
     * Debug call: fetches the account's id and token with the basic credentials of the debug
     * account.
     */
    public Observable<IAccountDetail> getAccountDetail(IAccount account, IDebugCredentials debugCredentials)
    {
        // Credentials.basic Base64-encodes user:password into a "Basic ..." header value.
        String authorization = Credentials.basic(debugCredentials.getUsername(), debugCredentials.getPassword());
        return mApi.getAccountDetail(account.getAccountId(), authorization)
                .map(accountDetail -> (IAccountDetail) accountDetail);
    }

    /**
     * errorConsumer may be null. When set, it receives the error body and HTTP code before the
     * body is mapped into a dealership.
     */
    public Observable<IDealership> getDealership(IAccount account, ISession session, final Consumer<Pair<ResponseBody, Integer>> errorConsumer)
    {
        // The API emits the whole response rather than only the body, so the HTTP code and error
        // body are available here.
        return mApi.getDealership(account.getAccountId(), authorization(session.getUserToken()))
                .map(response ->
                {
                    // Both tests are needed: the consumer is optional, and only an error response
                    // carries an error body. If accept throws, the stream ends with that error
                    // before the body is mapped.
                    if (response.errorBody() != null && errorConsumer != null)
                    {
                        errorConsumer.accept(Pair.create(response.errorBody(), response.code()));
                    }

                    // Whatever body comes back goes to mDealershipTransformer, which map uses as
                    // an RxJava function.
                    return response.body();
                })
                .map(mDealershipTransformer);
    }

    public Observable<List<IOffer>> getOffers(IAccount account, ISession session)
    {
        return mApi.getOffers(account.getAccountId(), authorization(session.getUserToken()))
                .map(offersJson ->
                {
                    List<IOffer> offers = new ArrayList<>();
                    // Each OfferJson becomes one Offer in the same order, and an empty response
                    // gives an empty list. A null id, expiration or message becomes an empty
                    // string, while offerType is passed on as it is.
                    for (OfferJson offerJson : offersJson)
                    {
                        offers.add(Offer.builder()
                                .offerId(nullToEmpty(offerJson.getOfferId()))
                                .offerType(offerJson.getOfferType())
                                .expiration(nullToEmpty(offerJson.getExpiration()))
                                .message(nullToEmpty(offerJson.getMessage()))
                                .build());
                    }
                    return offers;
                });
    }

    /**
     * A null brandId fetches every location of the account; otherwise only that brand's.
     */
    public Observable<List<IGeofence>> getLocations(String accountId, String brandId, String userToken)
    {
        // userToken is the raw token, and authorization turns it into the header value.
        return mApi.getLocations(accountId, brandId, authorization(userToken))
                .map(mGeofenceListTransformer);
    }

    private static String authorization(String token)
    {
        // String.format writes a null token as the word null, giving "Token token=null".
        return String.format(AUTH_TOKEN_PATTERN, token);
    }
}
