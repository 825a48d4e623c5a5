/*
 * Exposes the module's navigation fragment manager as a Dagger Factory. Whether callers share one
 * manager depends on what the module method returns, since each get calls it again.
 */
package melvalin.android.di.module;

import melvalin.android.ui.activity.navigation.NavigationFragmentManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for the navigation manager; it needs no dependencies, so only the module is
 * held.
 */
public final class AppModule_ProvidesNavigationFragmentManagerFactory
    implements Factory<NavigationFragmentManager> {
  private final AppModule module;

  public AppModule_ProvidesNavigationFragmentManagerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public NavigationFragmentManager get() {
    // A null from the module throws a NullPointerException here instead of being returned.
    return Preconditions.checkNotNull(
        module.providesNavigationFragmentManager(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NavigationFragmentManager> create(AppModule module) {
    return new AppModule_ProvidesNavigationFragmentManagerFactory(module);
  }
}
