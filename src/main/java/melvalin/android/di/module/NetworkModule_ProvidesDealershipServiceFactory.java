/*
 * Supplies DealershipService to Dagger by fetching the DealershipApi, the single-dealership
 * transformer and the geofence-list transformer from their providers and handing them to
 * NetworkModule.providesDealershipService. Construction only stores the providers, so the API and
 * the transformers are requested when get runs, in that order.
 */
package melvalin.android.di.module;

import melvalin.android.api.definition.DealershipApi;
import melvalin.android.api.response.DealershipJson;
import melvalin.android.api.response.GeofenceListJson;
import melvalin.android.model.domain.IDealership;
import melvalin.android.model.domain.IGeofence;
import melvalin.android.model.service.DealershipService;
import melvalin.android.transform.ITransformer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

/**
 * Dagger factory that creates a DealershipService on each get, pulling the API and transformers
 * from their providers at that moment.
 */
public final class NetworkModule_ProvidesDealershipServiceFactory
    implements Factory<DealershipService> {
  private final NetworkModule module;

  private final Provider<DealershipApi> apiProvider;

  /**
   * This transformer converts one DealershipJson into an IDealership, while the next field's turns
   * a whole GeofenceListJson into a List of IGeofence. They are distinct bindings because their
   * type parameters differ.
   */
  private final Provider<ITransformer<DealershipJson, IDealership>> dealershipTransformerProvider;

  private final Provider<ITransformer<GeofenceListJson, List<IGeofence>>> geofenceListTransformerProvider;

  public NetworkModule_ProvidesDealershipServiceFactory(
      NetworkModule module,
      Provider<DealershipApi> apiProvider,
      Provider<ITransformer<DealershipJson, IDealership>> dealershipTransformerProvider,
      Provider<ITransformer<GeofenceListJson, List<IGeofence>>> geofenceListTransformerProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.dealershipTransformerProvider = dealershipTransformerProvider;
    this.geofenceListTransformerProvider = geofenceListTransformerProvider;
  }

  @Override
  public DealershipService get() {
    // Every get resolves all three providers again and calls the module, keeping nothing, and a
    // null service throws NullPointerException here with this message.
    return Preconditions.checkNotNull(
        module.providesDealershipService(
            apiProvider.get(),
            dealershipTransformerProvider.get(),
            geofenceListTransformerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as the constructor but returned as Factory<DealershipService>, and its three providers
   * must come in the constructor's order.
   */
  public static Factory<DealershipService> create(
      NetworkModule module,
      Provider<DealershipApi> apiProvider,
      Provider<ITransformer<DealershipJson, IDealership>> dealershipTransformerProvider,
      Provider<ITransformer<GeofenceListJson, List<IGeofence>>> geofenceListTransformerProvider) {
    return new NetworkModule_ProvidesDealershipServiceFactory(
        module, apiProvider, dealershipTransformerProvider, geofenceListTransformerProvider);
  }
}
