/*
 * Fills both injected fields of a MainActivity: the navigation fragment manager inherited from
 * BaseNavigationActivity, and the presenter. injectMembers rejects a null activity with
 * NullPointerException and takes one value from each provider per call. The static
 * injectMPresenter sets only the presenter and does no null check.
 */
package melvalin.android.ui.activity;

import melvalin.android.presenter.MainPresenter;
import melvalin.android.ui.activity.navigation.NavigationFragmentManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<NavigationFragmentManager> mNavigationFragmentManagerProvider;

  private final Provider<MainPresenter> mPresenterProvider;

  public MainActivity_MembersInjector(
      Provider<NavigationFragmentManager> mNavigationFragmentManagerProvider,
      Provider<MainPresenter> mPresenterProvider) {
    this.mNavigationFragmentManagerProvider = mNavigationFragmentManagerProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<NavigationFragmentManager> mNavigationFragmentManagerProvider,
      Provider<MainPresenter> mPresenterProvider) {
    return new MainActivity_MembersInjector(mNavigationFragmentManagerProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mNavigationFragmentManager = mNavigationFragmentManagerProvider.get();
    // Each injection takes a fresh get from the provider; whether the presenter is shared depends
    // on that provider.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      MainActivity instance, Provider<MainPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
