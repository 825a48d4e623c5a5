/*
 * Turns the module's analytics method into a Dagger Factory. Each get fetches the context from its
 * provider and passes it to the module, so whether callers share one analytics object depends on
 * the module and the context provider, not on this class.
 */
package melvalin.android.di.module;

import android.content.Context;

import melvalin.android.analytics.AnalyticsProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for the analytics provider, built on the application context.
 */
public final class AppModule_ProvidesAnalyticsProviderFactory
    implements Factory<AnalyticsProvider> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvidesAnalyticsProviderFactory(
      AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AnalyticsProvider get() {
    // A null from the module is not passed on: checkNotNull throws a NullPointerException with the
    // message below.
    return Preconditions.checkNotNull(
        module.providesAnalyticsProvider(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AnalyticsProvider> create(
      AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvidesAnalyticsProviderFactory(module, contextProvider);
  }
}
