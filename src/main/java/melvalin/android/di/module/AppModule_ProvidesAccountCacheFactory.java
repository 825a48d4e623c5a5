/*
 * Wraps the module's account cache method as a Dagger Factory, so the cache can be injected
 * wherever a Provider of it is needed. Each get asks the context and Gson providers for fresh
 * values, hands them to the module in that order, and checks the result. Nothing is cached here,
 * so every get reaches the module again.
 */
package melvalin.android.di.module;

import android.content.Context;

import melvalin.android.cache.IAccountDetailCache;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for the account detail cache, which keeps its JSON in the context's
 * preferences.
 */
public final class AppModule_ProvidesAccountCacheFactory implements Factory<IAccountDetailCache> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  public AppModule_ProvidesAccountCacheFactory(
      AppModule module,
      Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public IAccountDetailCache get() {
    // Java evaluates the arguments left to right, so the context is fetched before Gson; if either
    // provider throws, the module method is never reached, and a null result becomes a
    // NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        module.providesAccountCache(contextProvider.get(), gsonProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Does the same as the constructor; generated components can call this static form instead of
   * new.
   */
  public static Factory<IAccountDetailCache> create(
      AppModule module,
      Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    return new AppModule_ProvidesAccountCacheFactory(module, contextProvider, gsonProvider);
  }
}
