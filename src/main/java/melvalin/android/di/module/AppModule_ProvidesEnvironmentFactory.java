/*
 * Builds the environment through the module, taking debug preferences and a context from two
 * providers. Each get fetches both again and passes them on in the order of the constructor
 * parameters. The result is checked for null before it is returned, and nothing is held between
 * calls except the module and the two providers.
 */
package melvalin.android.di.module;

import android.content.Context;

import melvalin.android.api.environment.IEnvironment;
import melvalin.android.sharedPref.DebugSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for the environment; the debug settings come first, as the module method
 * takes them.
 */
public final class AppModule_ProvidesEnvironmentFactory implements Factory<IEnvironment> {
  private final AppModule module;

  private final Provider<DebugSharedPreferences> debugSharedPreferencesProvider;

  private final Provider<Context> contextProvider;

  public AppModule_ProvidesEnvironmentFactory(
      AppModule module,
      Provider<DebugSharedPreferences> debugSharedPreferencesProvider,
      Provider<Context> contextProvider) {
    this.module = module;
    this.debugSharedPreferencesProvider = debugSharedPreferencesProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public IEnvironment get() {
    // Arguments are evaluated left to right, so the preferences provider runs before the context
    // provider; swapping the two Provider arguments would not compile, since their type arguments
    // differ.
    return Preconditions.checkNotNull(
        module.providesEnvironment(debugSharedPreferencesProvider.get(), contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IEnvironment> create(
      AppModule module,
      Provider<DebugSharedPreferences> debugSharedPreferencesProvider,
      Provider<Context> contextProvider) {
    return new AppModule_ProvidesEnvironmentFactory(
        module, debugSharedPreferencesProvider, contextProvider);
  }
}
