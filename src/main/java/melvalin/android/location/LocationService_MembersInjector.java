/*
 * Sets the four app-wide fields of LocationService from providers given once at construction.
 * injectMembers calls get on each provider every time it runs, so the providers decide whether two
 * services share an instance. Each static inject method sets a single field in the same way. A
 * null service is rejected before any field is touched.
 */
package melvalin.android.location;

import melvalin.android.cache.IAccountDetailCache;
import melvalin.android.cache.ISessionCache;
import melvalin.android.model.service.DealershipService;
import melvalin.android.rx.providers.RxSchedulerProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger injector for LocationService. It sets only the app-wide fields; the session's values
 * reach the service through LocationService_SessionData_MembersInjector.
 */
public final class LocationService_MembersInjector implements MembersInjector<LocationService> {
  /**
   * One provider per injected field of LocationService, in the same order as the constructor and
   * create take them.
   */
  private final Provider<RxSchedulerProvider> mSchedulersProvider;

  private final Provider<DealershipService> mDealershipServiceProvider;

  private final Provider<ISessionCache> mSessionCacheProvider;

  private final Provider<IAccountDetailCache> mAccountDetailCacheProvider;

  public LocationService_MembersInjector(
      Provider<RxSchedulerProvider> mSchedulersProvider,
      Provider<DealershipService> mDealershipServiceProvider,
      Provider<ISessionCache> mSessionCacheProvider,
      Provider<IAccountDetailCache> mAccountDetailCacheProvider) {
    this.mSchedulersProvider = mSchedulersProvider;
    this.mDealershipServiceProvider = mDealershipServiceProvider;
    this.mSessionCacheProvider = mSessionCacheProvider;
    this.mAccountDetailCacheProvider = mAccountDetailCacheProvider;
  }

  /**
   * Static factory with the constructor's argument order; it adds nothing beyond calling it.
   */
  public static MembersInjector<LocationService> create(
      Provider<RxSchedulerProvider> mSchedulersProvider,
      Provider<DealershipService> mDealershipServiceProvider,
      Provider<ISessionCache> mSessionCacheProvider,
      Provider<IAccountDetailCache> mAccountDetailCacheProvider) {
    return new LocationService_MembersInjector(
        mSchedulersProvider, mDealershipServiceProvider, mSessionCacheProvider, mAccountDetailCacheProvider);
  }

  @Override
  public void injectMembers(LocationService instance) {
    // Checked up front, so a null service fails with a clear message instead of at the first field
    // assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned one after another; if a provider throws, the fields before it stay set
    // and the rest keep their old values.
    instance.mSchedulers = mSchedulersProvider.get();
    instance.mDealershipService = mDealershipServiceProvider.get();
    instance.mSessionCache = mSessionCacheProvider.get();
    instance.mAccountDetailCache = mAccountDetailCacheProvider.get();
  }

  /**
   * Each static injector sets one field only and calls get on its provider every time, so a caller
   * can fill the service field by field.
   */
  public static void injectMSchedulers(
      LocationService instance, Provider<RxSchedulerProvider> mSchedulersProvider) {
    instance.mSchedulers = mSchedulersProvider.get();
  }

  public static void injectMDealershipService(
      LocationService instance, Provider<DealershipService> mDealershipServiceProvider) {
    instance.mDealershipService = mDealershipServiceProvider.get();
  }

  public static void injectMSessionCache(
      LocationService instance, Provider<ISessionCache> mSessionCacheProvider) {
    instance.mSessionCache = mSessionCacheProvider.get();
  }

  public static void injectMAccountDetailCache(
      LocationService instance, Provider<IAccountDetailCache> mAccountDetailCacheProvider) {
    instance.mAccountDetailCache = mAccountDetailCacheProvider.get();
  }
}
