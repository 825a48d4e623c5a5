/*
 * Fills both injected fields of a MapsActivity: the navigation fragment manager inherited from
 * BaseNavigationActivity, and the MapsPresenter. injectMembers rejects a null activity with
 * NullPointerException and takes one value from each provider per call. The static
 * injectMPresenter sets only the presenter and does no null check.
 */
package melvalin.android.ui.activity;

import melvalin.android.presenter.MapsPresenter;
import melvalin.android.ui.activity.navigation.NavigationFragmentManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MapsActivity_MembersInjector implements MembersInjector<MapsActivity> {
  private final Provider<NavigationFragmentManager> mNavigationFragmentManagerProvider;

  private final Provider<MapsPresenter> mPresenterProvider;

  public MapsActivity_MembersInjector(
      Provider<NavigationFragmentManager> mNavigationFragmentManagerProvider,
      Provider<MapsPresenter> mPresenterProvider) {
    this.mNavigationFragmentManagerProvider = mNavigationFragmentManagerProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MapsActivity> create(
      Provider<NavigationFragmentManager> mNavigationFragmentManagerProvider,
      Provider<MapsPresenter> mPresenterProvider) {
    return new MapsActivity_MembersInjector(mNavigationFragmentManagerProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(MapsActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mNavigationFragmentManager = mNavigationFragmentManagerProvider.get();
    // Each injection takes a fresh get from the provider; whether the presenter is shared depends
    // on that provider.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      MapsActivity instance, Provider<MapsPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
