/*
 * Fills a LocationService.SessionData with the account, session, dealership and location cache,
 * reading each from its provider when injectMembers runs. LocationService creates a new
 * SessionData for each run and injects it through the DealershipComponent of that run. The four
 * static methods each set one field in the same way. A null target is rejected before any
 * assignment.
 */
package melvalin.android.location;

import melvalin.android.cache.ILocationCache;
import melvalin.android.model.domain.IAccount;
import melvalin.android.model.domain.IDealership;
import melvalin.android.model.domain.ISession;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger injector for LocationService.SessionData: the session, account and dealership of the
 * DealershipComponent that injects it, and the location cache.
 */
public final class LocationService_SessionData_MembersInjector
    implements MembersInjector<LocationService.SessionData> {
  /**
   * The constructor only stores the providers; none is asked for a value until injection.
   */
  private final Provider<IAccount> mAccountProvider;

  private final Provider<ISession> mSessionProvider;

  private final Provider<IDealership> mDealershipProvider;

  private final Provider<ILocationCache> mLocationCacheProvider;

  public LocationService_SessionData_MembersInjector(
      Provider<IAccount> mAccountProvider,
      Provider<ISession> mSessionProvider,
      Provider<IDealership> mDealershipProvider,
      Provider<ILocationCache> mLocationCacheProvider) {
    this.mAccountProvider = mAccountProvider;
    this.mSessionProvider = mSessionProvider;
    this.mDealershipProvider = mDealershipProvider;
    this.mLocationCacheProvider = mLocationCacheProvider;
  }

  public static MembersInjector<LocationService.SessionData> create(
      Provider<IAccount> mAccountProvider,
      Provider<ISession> mSessionProvider,
      Provider<IDealership> mDealershipProvider,
      Provider<ILocationCache> mLocationCacheProvider) {
    return new LocationService_SessionData_MembersInjector(
        mAccountProvider, mSessionProvider, mDealershipProvider, mLocationCacheProvider);
  }

  @Override
  public void injectMembers(LocationService.SessionData instance) {
    // A null SessionData throws before any provider's get is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assigned in declaration order; if one provider throws, the earlier fields stay set and the
    // later ones remain null.
    instance.mAccount = mAccountProvider.get();
    instance.mSession = mSessionProvider.get();
    instance.mDealership = mDealershipProvider.get();
    instance.mLocationCache = mLocationCacheProvider.get();
  }

  /**
   * Sets only mAccount; the other three fields keep whatever they hold.
   */
  public static void injectMAccount(
      LocationService.SessionData instance, Provider<IAccount> mAccountProvider) {
    instance.mAccount = mAccountProvider.get();
  }

  public static void injectMSession(
      LocationService.SessionData instance, Provider<ISession> mSessionProvider) {
    instance.mSession = mSessionProvider.get();
  }

  public static void injectMDealership(
      LocationService.SessionData instance, Provider<IDealership> mDealershipProvider) {
    instance.mDealership = mDealershipProvider.get();
  }

  public static void injectMLocationCache(
      LocationService.SessionData instance, Provider<ILocationCache> mLocationCacheProvider) {
    instance.mLocationCache = mLocationCacheProvider.get();
  }
}
