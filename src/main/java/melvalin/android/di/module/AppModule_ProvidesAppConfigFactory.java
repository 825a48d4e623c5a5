/*
 * Adapts the module's app config method to Dagger, taking the environment and the context from two
 * providers. Both are fetched again on each get, then passed in that order to the module. The
 * result is checked for null before it is returned.
 */
package melvalin.android.di.module;

import android.content.Context;

import melvalin.android.api.environment.IEnvironment;
import melvalin.android.model.domain.IAppConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for the app config, read from resources and debug settings at each get.
 */
public final class AppModule_ProvidesAppConfigFactory implements Factory<IAppConfig> {
  private final AppModule module;

  private final Provider<IEnvironment> environmentProvider;

  private final Provider<Context> contextProvider;

  public AppModule_ProvidesAppConfigFactory(
      AppModule module,
      Provider<IEnvironment> environmentProvider,
      Provider<Context> contextProvider) {
    this.module = module;
    this.environmentProvider = environmentProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public IAppConfig get() {
    // The environment provider runs before the context provider, because arguments are evaluated
    // left to right; a failure in either stops the call before the module runs.
    return Preconditions.checkNotNull(
        module.providesAppConfig(environmentProvider.get(), contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only wraps the constructor; the providers are stored as given, and none is called until get.
   */
  public static Factory<IAppConfig> create(
      AppModule module,
      Provider<IEnvironment> environmentProvider,
      Provider<Context> contextProvider) {
    return new AppModule_ProvidesAppConfigFactory(module, environmentProvider, contextProvider);
  }
}
