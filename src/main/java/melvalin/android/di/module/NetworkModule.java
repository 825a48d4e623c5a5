/*
 * Builds the networking and response-mapping objects used for dependency injection. A base OkHttp
 * client gets a connectivity check, a logger and two injected interceptor lists. Each API provider
 * derives its own client from that base, appends a user-agent interceptor, and wraps the client in
 * Retrofit with the environment's base URL, the RxJava2 call adapter and the Gson converter.
 * Transformers map response JSON types to domain interfaces, and the dealership transformer is
 * composed from the brand, product, geofence, menu item and color parser bindings. The two
 * services each receive an API together with the transformers for its responses.
 */
package melvalin.android.di.module;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import androidx.core.util.Pair;

import melvalin.android.api.definition.DealershipApi;
import melvalin.android.api.definition.DevicesApi;
import melvalin.android.api.environment.IEnvironment;
import melvalin.android.api.response.BrandJson;
import melvalin.android.api.response.DealershipJson;
import melvalin.android.api.response.GeofenceJson;
import melvalin.android.api.response.GeofenceListJson;
import melvalin.android.api.response.MenuItemJson;
import melvalin.android.api.response.ProductJson;
import melvalin.android.api.response.RegisterDeviceJson;
import melvalin.android.di.qualifier.OkHttpInterceptors;
import melvalin.android.di.qualifier.OkHttpNetworkInterceptors;
import melvalin.android.di.scope.ApplicationScope;
import melvalin.android.model.domain.IBrand;
import melvalin.android.model.domain.IDealership;
import melvalin.android.model.domain.IGeofence;
import melvalin.android.model.domain.IMenuItem;
import melvalin.android.model.domain.IProduct;
import melvalin.android.model.domain.ISession;
import melvalin.android.model.domain.MenuItemType;
import melvalin.android.model.service.DealershipService;
import melvalin.android.model.service.DevicesService;
import melvalin.android.network.adapter.GsonTypeAdapterFactory;
import melvalin.android.network.interceptor.ConnectivityCheckInterceptor;
import melvalin.android.network.interceptor.UserAgentInterceptor;
import melvalin.android.providers.IConnectivityProvider;
import melvalin.android.transform.BrandTransformer;
import melvalin.android.transform.ColorParser;
import melvalin.android.transform.DealershipTransformer;
import melvalin.android.transform.GeofenceListTransformer;
import melvalin.android.transform.GeofenceTransformer;
import melvalin.android.transform.IColorParser;
import melvalin.android.transform.ITransformer;
import melvalin.android.transform.MenuItemMetaData;
import melvalin.android.transform.MenuItemTransformer;
import melvalin.android.transform.MenuItemTypeTransformer;
import melvalin.android.transform.ProductTransformer;
import melvalin.android.transform.SessionTransformer;

import com.google.gson.Gson;
import com.google.gson.TypeAdapterFactory;

import dagger.Provides;

import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@ApplicationScope
@dagger.Module
public class NetworkModule {

    /**
     * Every API client is derived from the client built here through newBuilder, so these
     * interceptors run on every API call, in the order they are added.
     */
    @Provides
    OkHttpClient providesOkHttpClient(Context context, IConnectivityProvider connectivityProvider,
                                      @OkHttpInterceptors List<Interceptor> okHttpInterceptors,
                                      @OkHttpNetworkInterceptors List<Interceptor> okHttpNetworkInterceptors) {
        // The connectivity check is added first, so it is the first application interceptor to see
        // each call, ahead of logging and the injected interceptors.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        //here we add a connectivity check interceptor
        builder.addInterceptor(new ConnectivityCheckInterceptor(connectivityProvider));

        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // BODY logs full request and response bodies, session data included, so only a debuggable
        // build logs them; the API clients below derive from this client, so this interceptor
        // stays in their chain.
        boolean debuggable = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        loggingInterceptor.setLevel(debuggable ? HttpLoggingInterceptor.Level.BODY
                : HttpLoggingInterceptor.Level.NONE);
        // This logger comes after the connectivity check, so a call that the check ends without
        // proceeding never reaches it.
        builder.addInterceptor(loggingInterceptor);

        //add the injected interceptors
        for (Interceptor interceptor : okHttpInterceptors) {
            // Injected application interceptors run after the logger, once per call, so a BODY log
            // shows the request before their changes; an empty list adds nothing.
            builder.addInterceptor(interceptor);
        }

        for (Interceptor interceptor : okHttpNetworkInterceptors) {
            // Network interceptors run after all application interceptors, once for each request
            // that reaches the network, redirects included, and see the request as sent.
            builder.addNetworkInterceptor(interceptor);
        }

        return builder.build();
    }

    @Provides
    UserAgentInterceptor providesUserAgentInterceptor(){
        String versionName = "1.5.7.1.5";
        // The user-agent data is a fixed version string plus the SDK level and device name, both
        // read from Build each time this method runs.
        return new UserAgentInterceptor(versionName, String.valueOf(Build.VERSION.SDK_INT), Build.DEVICE);
    }

    @Provides
    TypeAdapterFactory providesTypeAdapterFactory() {
        return GsonTypeAdapterFactory.create();
    }

    @Provides
    GsonConverterFactory providesGsonConverterFactory(Gson gson){
        // Retrofit parses response bodies with the injected Gson, so the Gson configuration
        // decides how the JSON classes are filled.
        return GsonConverterFactory.create(gson);
    }

    @Provides
    RxJava2CallAdapterFactory providesCallAdapterFactory() {
        return RxJava2CallAdapterFactory.create();
    }

    @Provides
    ITransformer<RegisterDeviceJson, ISession> providesSessionTransformer() {
        return new SessionTransformer();
    }

    /**
     * The product transformer takes a pair of product JSON and a brand list, and the menu item
     * transformer takes a pair of menu item JSON and metadata, so the dealership transformer has
     * to supply those second values itself.
     */
    @Provides
    ITransformer<DealershipJson, IDealership> providesDealershipTransformer(
            IColorParser colorParser,
            ITransformer<BrandJson, IBrand> brandTransformer,
            ITransformer<Pair<ProductJson, List<IBrand>>, IProduct> productTransformer,
            ITransformer<GeofenceJson, IGeofence> geofenceTransformer,
            ITransformer<Pair<MenuItemJson, MenuItemMetaData>, IMenuItem> menuItemTransformer
    ) {
        return new DealershipTransformer(
                colorParser, brandTransformer, productTransformer, geofenceTransformer, menuItemTransformer
        );
    }

    @Provides
    IColorParser providesColorParser() {
        return new ColorParser();
    }

    @Provides
    ITransformer<BrandJson, IBrand> providesBrandTransformer() {
        return new BrandTransformer();
    }

    @Provides
    ITransformer<Pair<ProductJson, List<IBrand>>, IProduct> providesProductTransformer() {
        return new ProductTransformer();
    }

    @Provides
    ITransformer<GeofenceJson, IGeofence> providesGeofenceTransformer() {
        return new GeofenceTransformer();
    }

    @Provides
    ITransformer<GeofenceListJson, List<IGeofence>> providesGeofenceListTransformer(
            ITransformer<GeofenceJson, IGeofence> geofenceTransformer
    ) {
        // Reuses the single-geofence binding, so list and single geofence responses are mapped the
        // same way.
        return new GeofenceListTransformer(geofenceTransformer);
    }

    @Provides
    ITransformer<Pair<MenuItemJson, MenuItemMetaData>, IMenuItem> providesMenuItemTransformer(
            ITransformer<MenuItemJson, MenuItemType> transformer
    ) {
        // The menu item transformer hands the choice of MenuItemType to the injected type
        // transformer.
        return new MenuItemTransformer(transformer);
    }

    @Provides
    ITransformer<MenuItemJson, MenuItemType> providesMenuItemTypeTransformer() {
        return new MenuItemTypeTransformer();
    }

    @Provides
    DevicesApi providesDevicesApi(
            OkHttpClient okHttpClient,
            UserAgentInterceptor userAgentInterceptor,
            IEnvironment environment,
            RxJava2CallAdapterFactory rxJava2CallAdapterFactory,
            GsonConverterFactory gsonConverterFactory) {


        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // This logger is set to NONE and records nothing; the base client's logger is still in the
        // chain and logs these calls in debuggable builds.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);

        // The derived client keeps the base interceptors and shares the base connection pool and
        // dispatcher; the user-agent interceptor and this logger run after the base and injected
        // application interceptors, and connect, read and write each time out after 30 seconds.
        OkHttpClient client = okHttpClient.newBuilder()
                .addInterceptor(userAgentInterceptor)
                .addInterceptor(loggingInterceptor)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .connectTimeout(30, TimeUnit.SECONDS)
                .build();

        // The base URL is read from the environment when this method runs; Retrofit rejects a base
        // URL whose path does not end in '/'.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(environment.baseUrl())
                .addCallAdapterFactory(rxJava2CallAdapterFactory)
                .addConverterFactory(gsonConverterFactory)
                .client(client)
                .build();

        return retrofit.create(DevicesApi.class);
    }

    @Provides
    DealershipApi providesDealershipApi(OkHttpClient okHttpClient,
                                        UserAgentInterceptor userAgentInterceptor,
                                        IEnvironment environment,
                                        RxJava2CallAdapterFactory rxJava2CallAdapterFactory,
                                        GsonConverterFactory gsonConverterFactory) {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);

        // Same chain as the devices client, but neither this builder nor the base client sets
        // timeouts, so OkHttp's defaults of 10 seconds apply.
        OkHttpClient client = okHttpClient.newBuilder()
                .addInterceptor(userAgentInterceptor)
                .addInterceptor(loggingInterceptor)
                .build();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(environment.baseUrl())
                .addCallAdapterFactory(rxJava2CallAdapterFactory)
                .addConverterFactory(gsonConverterFactory)
                .client(client)
                .build();
        return retrofit.create(DealershipApi.class);
    }

    @Provides
    DevicesService providesDevicesService(DevicesApi devicesApi, ITransformer<RegisterDeviceJson, ISession> transformer) {
        return new DevicesService(devicesApi, transformer);
    }

    @Provides
    DealershipService providesDealershipService(
            DealershipApi dealershipApi,
            ITransformer<DealershipJson, IDealership> dealershipTransformer,
            ITransformer<GeofenceListJson, List<IGeofence>> geofenceListTransformer
    ) {
        // The service gets one transformer for single dealership responses and another for
        // geofence list responses.
        return new DealershipService(dealershipApi, dealershipTransformer, geofenceListTransformer);
    }
}
