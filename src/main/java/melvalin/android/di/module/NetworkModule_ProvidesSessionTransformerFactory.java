/*
 * Supplies the RegisterDeviceJson-to-ISession transformer by calling
 * NetworkModule.providesSessionTransformer, with the module as the factory's only state.
 */
package melvalin.android.di.module;

import melvalin.android.api.response.RegisterDeviceJson;
import melvalin.android.model.domain.ISession;
import melvalin.android.transform.ITransformer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for the session transformer, which needs no dependencies.
 */
public final class NetworkModule_ProvidesSessionTransformerFactory
    implements Factory<ITransformer<RegisterDeviceJson, ISession>> {
  private final NetworkModule module;

  public NetworkModule_ProvidesSessionTransformerFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public ITransformer<RegisterDeviceJson, ISession> get() {
    // The module is called on every get with no caching here, and a null transformer throws
    // NullPointerException carrying this message rather than reaching a consumer.
    return Preconditions.checkNotNull(
        module.providesSessionTransformer(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ITransformer<RegisterDeviceJson, ISession>> create(NetworkModule module) {
    return new NetworkModule_ProvidesSessionTransformerFactory(module);
  }
}
