/*
 * Fills the navigation fragment manager field of a BaseNavigationActivity from a provider.
 * injectMembers rejects a null activity with NullPointerException, while the static helper assigns
 * without that check. Each injection asks the provider for a value, so whether activities share
 * one manager depends on the provider.
 */
package melvalin.android.ui.activity;

import melvalin.android.ui.activity.navigation.NavigationFragmentManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseNavigationActivity_MembersInjector implements MembersInjector<BaseNavigationActivity> {
  private final Provider<NavigationFragmentManager> mNavigationFragmentManagerProvider;

  public BaseNavigationActivity_MembersInjector(
      Provider<NavigationFragmentManager> mNavigationFragmentManagerProvider) {
    this.mNavigationFragmentManagerProvider = mNavigationFragmentManagerProvider;
  }

  public static MembersInjector<BaseNavigationActivity> create(
      Provider<NavigationFragmentManager> mNavigationFragmentManagerProvider) {
    return new BaseNavigationActivity_MembersInjector(mNavigationFragmentManagerProvider);
  }

  @Override
  public void injectMembers(BaseNavigationActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The field is package-private, which is why an injector in the same package can assign it
    // directly.
    instance.mNavigationFragmentManager = mNavigationFragmentManagerProvider.get();
  }

  public static void injectMNavigationFragmentManager(
      BaseNavigationActivity instance,
      Provider<NavigationFragmentManager> mNavigationFragmentManagerProvider) {
    instance.mNavigationFragmentManager = mNavigationFragmentManagerProvider.get();
  }
}
