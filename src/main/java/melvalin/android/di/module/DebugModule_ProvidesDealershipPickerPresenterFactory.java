/*
 * Wraps the debug module's picker presenter method as a Dagger Factory. The constructor stores
 * five providers for the app config, session cache, device service, dealership service and
 * schedulers. Each get fetches all five and passes them to the module in that order, and the
 * presenter it returns is checked for null. Nothing is cached between calls.
 */
package melvalin.android.di.module;

import melvalin.android.cache.ISessionCache;
import melvalin.android.model.domain.IAppConfig;
import melvalin.android.model.service.DealershipService;
import melvalin.android.model.service.DevicesService;
import melvalin.android.presenter.DealershipPickerPresenter;
import melvalin.android.rx.providers.RxSchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for the dealership picker's presenter; a new presenter on each get.
 */
public final class DebugModule_ProvidesDealershipPickerPresenterFactory
    implements Factory<DealershipPickerPresenter> {
  private final DebugModule module;

  private final Provider<IAppConfig> appConfigProvider;

  private final Provider<ISessionCache> sessionCacheProvider;

  private final Provider<DevicesService> devicesServiceProvider;

  private final Provider<DealershipService> dealershipServiceProvider;

  private final Provider<RxSchedulerProvider> schedulersProvider;

  public DebugModule_ProvidesDealershipPickerPresenterFactory(
      DebugModule module,
      Provider<IAppConfig> appConfigProvider,
      Provider<ISessionCache> sessionCacheProvider,
      Provider<DevicesService> devicesServiceProvider,
      Provider<DealershipService> dealershipServiceProvider,
      Provider<RxSchedulerProvider> schedulersProvider) {
    this.module = module;
    this.appConfigProvider = appConfigProvider;
    this.sessionCacheProvider = sessionCacheProvider;
    this.devicesServiceProvider = devicesServiceProvider;
    this.dealershipServiceProvider = dealershipServiceProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public DealershipPickerPresenter get() {
    // Arguments are evaluated left to right, so the app config provider runs first and the
    // schedulers provider last; if one throws, those after it and the module are not called. A
    // null presenter becomes a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.providesDealershipPickerPresenter(
            appConfigProvider.get(),
            sessionCacheProvider.get(),
            devicesServiceProvider.get(),
            dealershipServiceProvider.get(),
            schedulersProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Each Provider parameter has a distinct type argument, and generics are invariant, so a swapped
   * pair will not compile.
   */
  public static Factory<DealershipPickerPresenter> create(
      DebugModule module,
      Provider<IAppConfig> appConfigProvider,
      Provider<ISessionCache> sessionCacheProvider,
      Provider<DevicesService> devicesServiceProvider,
      Provider<DealershipService> dealershipServiceProvider,
      Provider<RxSchedulerProvider> schedulersProvider) {
    // Forwards to the constructor in the same order; no provider is called until get.
    return new DebugModule_ProvidesDealershipPickerPresenterFactory(
        module, appConfigProvider, sessionCacheProvider, devicesServiceProvider,
        dealershipServiceProvider, schedulersProvider);
  }
}
