/*
 * Hands Dagger the Gson TypeAdapterFactory returned by NetworkModule.providesTypeAdapterFactory.
 */
package melvalin.android.di.module;

import com.google.gson.TypeAdapterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for the Gson type adapter factory of the value types.
 */
public final class NetworkModule_ProvidesTypeAdapterFactoryFactory
    implements Factory<TypeAdapterFactory> {
  private final NetworkModule module;

  public NetworkModule_ProvidesTypeAdapterFactoryFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public TypeAdapterFactory get() {
    // Makes a fresh module call on each get, and checkNotNull turns a null into a
    // NullPointerException with this message before any consumer sees it.
    return Preconditions.checkNotNull(
        module.providesTypeAdapterFactory(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TypeAdapterFactory> create(NetworkModule module) {
    return new NetworkModule_ProvidesTypeAdapterFactoryFactory(module);
  }
}
