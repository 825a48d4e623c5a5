/*
 * Wraps the dealership module's map presenter method as a Dagger Factory. It takes four providers:
 * the session, account, dealership service and schedulers. Each get fetches all four and passes
 * them to the module, which builds a new presenter with its own location provider, and the result
 * is checked for null.
 */
package melvalin.android.di.module;

import melvalin.android.model.domain.IAccount;
import melvalin.android.model.domain.ISession;
import melvalin.android.model.service.DealershipService;
import melvalin.android.presenter.MapsPresenter;
import melvalin.android.rx.providers.RxSchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for the map screen's presenter; a new presenter on each get.
 */
public final class DealershipModule_ProvidesMapsPresenterFactory implements Factory<MapsPresenter> {
  private final DealershipModule module;

  private final Provider<ISession> sessionProvider;

  private final Provider<IAccount> accountProvider;

  private final Provider<DealershipService> dealershipServiceProvider;

  private final Provider<RxSchedulerProvider> schedulersProvider;

  public DealershipModule_ProvidesMapsPresenterFactory(
      DealershipModule module,
      Provider<ISession> sessionProvider,
      Provider<IAccount> accountProvider,
      Provider<DealershipService> dealershipServiceProvider,
      Provider<RxSchedulerProvider> schedulersProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
    this.accountProvider = accountProvider;
    this.dealershipServiceProvider = dealershipServiceProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public MapsPresenter get() {
    // The providers run in the order shown, left to right; a failure in one stops the rest, and a
    // null result throws a NullPointerException.
    return Preconditions.checkNotNull(
        module.providesMapsPresenter(
            sessionProvider.get(),
            accountProvider.get(),
            dealershipServiceProvider.get(),
            schedulersProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MapsPresenter> create(
      DealershipModule module,
      Provider<ISession> sessionProvider,
      Provider<IAccount> accountProvider,
      Provider<DealershipService> dealershipServiceProvider,
      Provider<RxSchedulerProvider> schedulersProvider) {
    // Only wraps the constructor, passing the providers in the same order as their parameters.
    return new DealershipModule_ProvidesMapsPresenterFactory(
        module, sessionProvider, accountProvider, dealershipServiceProvider, schedulersProvider);
  }
}
