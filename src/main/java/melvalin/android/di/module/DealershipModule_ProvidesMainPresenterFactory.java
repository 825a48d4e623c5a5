/*
 * Wraps the dealership module's main presenter method as a Dagger Factory. The constructor stores
 * six providers: the session, account and dealership, plus the dealership service, the schedulers
 * and analytics. Each get asks every provider for a value and passes the six values to the module
 * in that order, which builds a new presenter on each call. The result is checked for null before
 * it is returned.
 */
package melvalin.android.di.module;

import melvalin.android.analytics.AnalyticsProvider;
import melvalin.android.model.domain.IAccount;
import melvalin.android.model.domain.IDealership;
import melvalin.android.model.domain.ISession;
import melvalin.android.model.service.DealershipService;
import melvalin.android.presenter.MainPresenter;
import melvalin.android.rx.providers.RxSchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for the main screen's presenter; a new presenter on each get, so each screen
 * starts with empty menu stacks.
 */
public final class DealershipModule_ProvidesMainPresenterFactory implements Factory<MainPresenter> {
  /**
   * Set once in the constructor; all the provider fields below are final as well.
   */
  private final DealershipModule module;

  private final Provider<ISession> sessionProvider;

  private final Provider<IAccount> accountProvider;

  private final Provider<IDealership> dealershipProvider;

  private final Provider<DealershipService> dealershipServiceProvider;

  private final Provider<RxSchedulerProvider> schedulersProvider;

  private final Provider<AnalyticsProvider> analyticsProvider;

  public DealershipModule_ProvidesMainPresenterFactory(
      DealershipModule module,
      Provider<ISession> sessionProvider,
      Provider<IAccount> accountProvider,
      Provider<IDealership> dealershipProvider,
      Provider<DealershipService> dealershipServiceProvider,
      Provider<RxSchedulerProvider> schedulersProvider,
      Provider<AnalyticsProvider> analyticsProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
    this.accountProvider = accountProvider;
    this.dealershipProvider = dealershipProvider;
    this.dealershipServiceProvider = dealershipServiceProvider;
    this.schedulersProvider = schedulersProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public MainPresenter get() {
    // Arguments are evaluated left to right, so the session provider runs first and the analytics
    // provider last; if any provider throws, the later ones and the module are not called. A null
    // presenter becomes a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.providesMainPresenter(
            sessionProvider.get(),
            accountProvider.get(),
            dealershipProvider.get(),
            dealershipServiceProvider.get(),
            schedulersProvider.get(),
            analyticsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Each Provider parameter has its own type argument, and generics are invariant, so two swapped
   * arguments fail to compile.
   */
  public static Factory<MainPresenter> create(
      DealershipModule module,
      Provider<ISession> sessionProvider,
      Provider<IAccount> accountProvider,
      Provider<IDealership> dealershipProvider,
      Provider<DealershipService> dealershipServiceProvider,
      Provider<RxSchedulerProvider> schedulersProvider,
      Provider<AnalyticsProvider> analyticsProvider) {
    // Only forwards to the constructor, keeping the same order; nothing is fetched until get.
    return new DealershipModule_ProvidesMainPresenterFactory(
        module, sessionProvider, accountProvider, dealershipProvider, dealershipServiceProvider,
        schedulersProvider, analyticsProvider);
  }
}
