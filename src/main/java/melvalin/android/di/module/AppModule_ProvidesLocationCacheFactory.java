/*
 * Adapts the module's location cache method to Dagger, with a context and a Gson as its two
 * inputs. Each get fetches both from their providers, passes them to the module in that order and
 * returns the result only if it is not null.
 */
package melvalin.android.di.module;

import android.content.Context;

import melvalin.android.cache.ILocationCache;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for the location cache, which keeps its JSON in the context's preferences.
 */
public final class AppModule_ProvidesLocationCacheFactory implements Factory<ILocationCache> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  public AppModule_ProvidesLocationCacheFactory(
      AppModule module,
      Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ILocationCache get() {
    // The context provider runs first; a failure in either provider stops the call before the
    // module runs.
    return Preconditions.checkNotNull(
        module.providesLocationCache(contextProvider.get(), gsonProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ILocationCache> create(
      AppModule module,
      Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    return new AppModule_ProvidesLocationCacheFactory(module, contextProvider, gsonProvider);
  }
}
