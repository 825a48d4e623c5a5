/*
 * Adapts the module's debug preferences method to Dagger, with the context as its only input. The
 * context provider and the module are both called on each get, and the result is checked for null.
 * Nothing is kept between calls apart from the two references set in the constructor.
 */
package melvalin.android.di.module;

import android.content.Context;

import melvalin.android.sharedPref.DebugSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for the debug settings; each get opens them again on the context.
 */
public final class AppModule_ProvidesDebugSharedPreferencesFactory
    implements Factory<DebugSharedPreferences> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvidesDebugSharedPreferencesFactory(
      AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DebugSharedPreferences get() {
    // checkNotNull returns its first argument unchanged when it is not null, and throws a
    // NullPointerException otherwise.
    return Preconditions.checkNotNull(
        module.providesDebugSharedPreferences(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DebugSharedPreferences> create(
      AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvidesDebugSharedPreferencesFactory(module, contextProvider);
  }
}
