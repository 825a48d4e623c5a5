/*
 * Wraps the module's developer tools method as a Dagger Factory. The debug preferences come from
 * the provider on each get and are passed straight to the module. A null result from the module is
 * rejected rather than returned, so consumers never receive null from this factory.
 */
package melvalin.android.di.module;

import melvalin.android.sharedPref.DebugSharedPreferences;
import melvalin.android.tools.IDeveloperTools;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for the developer tools, built on the debug settings.
 */
public final class AppModule_ProvidesDeveloperToolsFactory implements Factory<IDeveloperTools> {
  private final AppModule module;

  private final Provider<DebugSharedPreferences> debugSharedPreferencesProvider;

  public AppModule_ProvidesDeveloperToolsFactory(
      AppModule module,
      Provider<DebugSharedPreferences> debugSharedPreferencesProvider) {
    this.module = module;
    this.debugSharedPreferencesProvider = debugSharedPreferencesProvider;
  }

  @Override
  public IDeveloperTools get() {
    // The preferences provider runs first; if it throws, the module is not called, and a null
    // result throws a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.providesDeveloperTools(debugSharedPreferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IDeveloperTools> create(
      AppModule module,
      Provider<DebugSharedPreferences> debugSharedPreferencesProvider) {
    return new AppModule_ProvidesDeveloperToolsFactory(module, debugSharedPreferencesProvider);
  }
}
