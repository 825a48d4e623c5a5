/*
 * Adapts the module's Gson method to Dagger, feeding it the type adapter factory from a provider.
 * A new call to the module is made on each get, and a null result is turned into a
 * NullPointerException instead of being returned.
 */
package melvalin.android.di.module;

import com.google.gson.Gson;
import com.google.gson.TypeAdapterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for Gson, built with the type adapter factory the provider returns at get.
 */
public final class AppModule_ProvidesGsonFactory implements Factory<Gson> {
  private final AppModule module;

  private final Provider<TypeAdapterFactory> typeAdapterFactoryProvider;

  public AppModule_ProvidesGsonFactory(
      AppModule module,
      Provider<TypeAdapterFactory> typeAdapterFactoryProvider) {
    this.module = module;
    this.typeAdapterFactoryProvider = typeAdapterFactoryProvider;
  }

  @Override
  public Gson get() {
    // If the type adapter factory provider throws, the module is not called and no Gson is
    // returned.
    return Preconditions.checkNotNull(
        module.providesGson(typeAdapterFactoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Gson> create(
      AppModule module,
      Provider<TypeAdapterFactory> typeAdapterFactoryProvider) {
    return new AppModule_ProvidesGsonFactory(module, typeAdapterFactoryProvider);
  }
}
