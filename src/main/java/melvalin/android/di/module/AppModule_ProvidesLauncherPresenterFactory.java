/*
 * Wraps the module's launcher presenter method as a Dagger Factory with eight dependencies: three
 * caches, two services, the schedulers, analytics and the app config. The constructor stores each
 * provider; get asks every provider for a value, passes the eight values to the module and checks
 * the result for null. Nothing is cached here, so each get makes a new call to the module.
 */
package melvalin.android.di.module;

import melvalin.android.analytics.AnalyticsProvider;
import melvalin.android.cache.IAccountDetailCache;
import melvalin.android.cache.ILocationCache;
import melvalin.android.cache.ISessionCache;
import melvalin.android.model.domain.IAppConfig;
import melvalin.android.model.service.DealershipService;
import melvalin.android.model.service.DevicesService;
import melvalin.android.presenter.LauncherPresenter;
import melvalin.android.rx.providers.RxSchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for the launcher's presenter. The eight providers are read in the order of the
 * module method's parameters, so their order here must match it.
 */
public final class AppModule_ProvidesLauncherPresenterFactory
    implements Factory<LauncherPresenter> {
  /**
   * Like every field here, set once in the constructor and never changed.
   */
  private final AppModule module;

  private final Provider<ISessionCache> sessionCacheProvider;

  private final Provider<IAccountDetailCache> accountCacheProvider;

  private final Provider<ILocationCache> locationCacheProvider;

  private final Provider<DevicesService> devicesServiceProvider;

  private final Provider<DealershipService> dealershipServiceProvider;

  private final Provider<RxSchedulerProvider> schedulersProvider;

  private final Provider<AnalyticsProvider> analyticsProvider;

  private final Provider<IAppConfig> appConfigProvider;

  public AppModule_ProvidesLauncherPresenterFactory(
      AppModule module,
      Provider<ISessionCache> sessionCacheProvider,
      Provider<IAccountDetailCache> accountCacheProvider,
      Provider<ILocationCache> locationCacheProvider,
      Provider<DevicesService> devicesServiceProvider,
      Provider<DealershipService> dealershipServiceProvider,
      Provider<RxSchedulerProvider> schedulersProvider,
      Provider<AnalyticsProvider> analyticsProvider,
      Provider<IAppConfig> appConfigProvider) {
    this.module = module;
    this.sessionCacheProvider = sessionCacheProvider;
    this.accountCacheProvider = accountCacheProvider;
    this.locationCacheProvider = locationCacheProvider;
    this.devicesServiceProvider = devicesServiceProvider;
    this.dealershipServiceProvider = dealershipServiceProvider;
    this.schedulersProvider = schedulersProvider;
    this.analyticsProvider = analyticsProvider;
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public LauncherPresenter get() {
    // Java evaluates these arguments left to right, so the providers run in the order shown,
    // starting with the session cache and ending with the app config. If any one of them throws,
    // the later ones are not called and neither is the module. A null presenter from the module
    // becomes a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.providesLauncherPresenter(
            sessionCacheProvider.get(),
            accountCacheProvider.get(),
            locationCacheProvider.get(),
            devicesServiceProvider.get(),
            dealershipServiceProvider.get(),
            schedulersProvider.get(),
            analyticsProvider.get(),
            appConfigProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Each Provider parameter has a different type argument, and Java generics are invariant, so
   * passing two of them in swapped positions fails to compile instead of mixing up dependencies at
   * run time.
   */
  public static Factory<LauncherPresenter> create(
      AppModule module,
      Provider<ISessionCache> sessionCacheProvider,
      Provider<IAccountDetailCache> accountCacheProvider,
      Provider<ILocationCache> locationCacheProvider,
      Provider<DevicesService> devicesServiceProvider,
      Provider<DealershipService> dealershipServiceProvider,
      Provider<RxSchedulerProvider> schedulersProvider,
      Provider<AnalyticsProvider> analyticsProvider,
      Provider<IAppConfig> appConfigProvider) {
    // Only forwards to the constructor, in the same parameter order; no provider is called until
    // get.
    return new AppModule_ProvidesLauncherPresenterFactory(
        module, sessionCacheProvider, accountCacheProvider, locationCacheProvider,
        devicesServiceProvider, dealershipServiceProvider, schedulersProvider, analyticsProvider,
        appConfigProvider);
  }
}
