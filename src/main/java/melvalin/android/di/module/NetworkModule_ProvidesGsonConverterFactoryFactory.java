/*
 * Supplies Retrofit's GsonConverterFactory by passing the Gson from its provider to
 * NetworkModule.providesGsonConverterFactory, so JSON conversion follows however that Gson is
 * configured.
 */
package melvalin.android.di.module;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Dagger factory for the Retrofit converter, built on the Gson the provider returns at get.
 */
public final class NetworkModule_ProvidesGsonConverterFactoryFactory
    implements Factory<GsonConverterFactory> {
  private final NetworkModule module;

  /**
   * Read only inside get, so the Gson is requested once per get and is never held by this factory.
   */
  private final Provider<Gson> gsonProvider;

  public NetworkModule_ProvidesGsonConverterFactoryFactory(
      NetworkModule module,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public GsonConverterFactory get() {
    // A null converter factory throws NullPointerException with this message instead of reaching
    // the two API factories, which take a provider of this type.
    return Preconditions.checkNotNull(
        module.providesGsonConverterFactory(gsonProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GsonConverterFactory> create(
      NetworkModule module,
      Provider<Gson> gsonProvider) {
    return new NetworkModule_ProvidesGsonConverterFactoryFactory(module, gsonProvider);
  }
}
