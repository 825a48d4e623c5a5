/*
 * Fills both injected fields of a DealershipPickerActivity: the navigation fragment manager
 * inherited from BaseNavigationActivity, and the presenter. injectMembers rejects a null activity
 * with NullPointerException and takes one value from each provider per call. The static
 * injectMPresenter sets only the presenter and does no null check.
 */
package melvalin.android.ui.activity;

import melvalin.android.presenter.DealershipPickerPresenter;
import melvalin.android.ui.activity.navigation.NavigationFragmentManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DealershipPickerActivity_MembersInjector implements MembersInjector<DealershipPickerActivity> {
  private final Provider<NavigationFragmentManager> mNavigationFragmentManagerProvider;

  private final Provider<DealershipPickerPresenter> mPresenterProvider;

  public DealershipPickerActivity_MembersInjector(
      Provider<NavigationFragmentManager> mNavigationFragmentManagerProvider,
      Provider<DealershipPickerPresenter> mPresenterProvider) {
    this.mNavigationFragmentManagerProvider = mNavigationFragmentManagerProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DealershipPickerActivity> create(
      Provider<NavigationFragmentManager> mNavigationFragmentManagerProvider,
      Provider<DealershipPickerPresenter> mPresenterProvider) {
    return new DealershipPickerActivity_MembersInjector(mNavigationFragmentManagerProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(DealershipPickerActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The inherited field is set here as well, because this injector covers every injected field
    // the activity has, including those of its base class.
    instance.mNavigationFragmentManager = mNavigationFragmentManagerProvider.get();
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      DealershipPickerActivity instance, Provider<DealershipPickerPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
