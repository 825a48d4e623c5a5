package melvalin.android.api.definition;

import melvalin.android.api.response.DealershipJson;
import melvalin.android.api.response.GeofenceListJson;
import melvalin.android.api.response.OfferJson;
import melvalin.android.model.domain.AccountDetail;

import java.util.List;

import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit definition of the account endpoints. Every call takes the full Authorization header
 * value.
 */
public interface DealershipApi
{
    /**
     * Debug endpoint: authorized with the basic credentials of the debug account, not a token.
     */
    @GET("accounts/{account_id}/detail")
    Observable<AccountDetail> getAccountDetail(@Path("account_id") String accountId,
                                               @Header("Authorization") String authorization);

    /**
     * The whole Response is returned so the caller can read the error body and HTTP code.
     */
    @GET("accounts/{account_id}/dealership")
    Observable<Response<DealershipJson>> getDealership(@Path("account_id") String accountId,
                                                       @Header("Authorization") String authorization);

    /**
     * Unlike getDealership, this emits only the body. A non-2xx reply ends the Observable with an
     * HttpException, so its error body and code are not at hand. An offer whose type the enum does
     * not know arrives with a null type.
     */
    @GET("accounts/{account_id}/offers")
    Observable<List<OfferJson>> getOffers(@Path("account_id") String accountId,
                                          @Header("Authorization") String authorization);

    /**
     * A null brandId leaves the query parameter out, so every location of the account is returned.
     */
    @GET("accounts/{account_id}/locations")
    Observable<GeofenceListJson> getLocations(@Path("account_id") String accountId,
                                              @Query("brand_id") String brandId,
                                              @Header("Authorization") String authorization);
}
