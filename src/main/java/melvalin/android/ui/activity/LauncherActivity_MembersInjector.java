/*
 * Fills both injected fields of a LauncherActivity: the navigation fragment manager inherited from
 * BaseNavigationActivity, and the launcher presenter. injectMembers rejects a null activity with
 * NullPointerException and takes one value from each provider per call. The static
 * injectMLauncherPresenter sets only the presenter and does no null check.
 */
package melvalin.android.ui.activity;

import melvalin.android.presenter.LauncherPresenter;
import melvalin.android.ui.activity.navigation.NavigationFragmentManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LauncherActivity_MembersInjector implements MembersInjector<LauncherActivity> {
  private final Provider<NavigationFragmentManager> mNavigationFragmentManagerProvider;

  private final Provider<LauncherPresenter> mLauncherPresenterProvider;

  public LauncherActivity_MembersInjector(
      Provider<NavigationFragmentManager> mNavigationFragmentManagerProvider,
      Provider<LauncherPresenter> mLauncherPresenterProvider) {
    this.mNavigationFragmentManagerProvider = mNavigationFragmentManagerProvider;
    this.mLauncherPresenterProvider = mLauncherPresenterProvider;
  }

  public static MembersInjector<LauncherActivity> create(
      Provider<NavigationFragmentManager> mNavigationFragmentManagerProvider,
      Provider<LauncherPresenter> mLauncherPresenterProvider) {
    return new LauncherActivity_MembersInjector(mNavigationFragmentManagerProvider, mLauncherPresenterProvider);
  }

  @Override
  public void injectMembers(LauncherActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class field is assigned first, then the presenter, each from its own provider.
    instance.mNavigationFragmentManager = mNavigationFragmentManagerProvider.get();
    instance.mLauncherPresenter = mLauncherPresenterProvider.get();
  }

  public static void injectMLauncherPresenter(
      LauncherActivity instance, Provider<LauncherPresenter> mLauncherPresenterProvider) {
    instance.mLauncherPresenter = mLauncherPresenterProvider.get();
  }
}
