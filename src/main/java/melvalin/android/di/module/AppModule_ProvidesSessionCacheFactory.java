/*
 * Adapts the module's session cache method to Dagger, feeding it a context and a Gson from two
 * providers. Both are fetched again on each get and passed in that order, and the result is
 * returned only if it is not null.
 */
package melvalin.android.di.module;

import android.content.Context;

import melvalin.android.cache.ISessionCache;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for the session cache, which keeps its JSON in the context's preferences.
 */
public final class AppModule_ProvidesSessionCacheFactory implements Factory<ISessionCache> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  public AppModule_ProvidesSessionCacheFactory(
      AppModule module,
      Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ISessionCache get() {
    // Arguments are evaluated left to right, so the context comes before Gson; if either provider
    // throws, the module is not called.
    return Preconditions.checkNotNull(
        module.providesSessionCache(contextProvider.get(), gsonProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ISessionCache> create(
      AppModule module,
      Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    return new AppModule_ProvidesSessionCacheFactory(module, contextProvider, gsonProvider);
  }
}
