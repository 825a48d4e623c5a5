/*
 * Dagger factory that supplies a DevicesService by passing the DevicesApi and the session
 * transformer taken from its providers to NetworkModule.providesDevicesService.
 */
package melvalin.android.di.module;

import melvalin.android.api.definition.DevicesApi;
import melvalin.android.api.response.RegisterDeviceJson;
import melvalin.android.model.domain.ISession;
import melvalin.android.model.service.DevicesService;
import melvalin.android.transform.ITransformer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvidesDevicesServiceFactory implements Factory<DevicesService> {
  private final NetworkModule module;

  private final Provider<DevicesApi> apiProvider;

  private final Provider<ITransformer<RegisterDeviceJson, ISession>> transformerProvider;

  public NetworkModule_ProvidesDevicesServiceFactory(
      NetworkModule module,
      Provider<DevicesApi> apiProvider,
      Provider<ITransformer<RegisterDeviceJson, ISession>> transformerProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.transformerProvider = transformerProvider;
  }

  @Override
  public DevicesService get() {
    // Each get pulls fresh values from both providers and calls the module again, so any caching
    // depends on the providers; a null result throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.providesDevicesService(apiProvider.get(), transformerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as the constructor, typed as the Factory interface.
   */
  public static Factory<DevicesService> create(
      NetworkModule module,
      Provider<DevicesApi> apiProvider,
      Provider<ITransformer<RegisterDeviceJson, ISession>> transformerProvider) {
    return new NetworkModule_ProvidesDevicesServiceFactory(module, apiProvider, transformerProvider);
  }
}
