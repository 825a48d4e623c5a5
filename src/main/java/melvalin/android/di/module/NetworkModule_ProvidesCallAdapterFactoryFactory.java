/*
 * Hands Dagger the RxJava2CallAdapterFactory from NetworkModule; the module itself is the only
 * input.
 */
package melvalin.android.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Dagger factory for the Retrofit call adapter that returns RxJava 2 types.
 */
public final class NetworkModule_ProvidesCallAdapterFactoryFactory
    implements Factory<RxJava2CallAdapterFactory> {
  private final NetworkModule module;

  public NetworkModule_ProvidesCallAdapterFactoryFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public RxJava2CallAdapterFactory get() {
    // Each get asks the module afresh, and a null from providesCallAdapterFactory fails here as a
    // NullPointerException with this message rather than inside Retrofit setup.
    return Preconditions.checkNotNull(
        module.providesCallAdapterFactory(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RxJava2CallAdapterFactory> create(NetworkModule module) {
    return new NetworkModule_ProvidesCallAdapterFactoryFactory(module);
  }
}
