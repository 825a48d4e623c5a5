/*
 * Exposes the context the module returns as a Dagger Factory with no dependencies of its own.
 * Other factories here take their context from a provider like this one.
 */
package melvalin.android.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for the application context, which the module holds.
 */
public final class AppModule_ProvidesAppContextFactory implements Factory<Context> {
  private final AppModule module;

  public AppModule_ProvidesAppContextFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    // A null context from the module ends in a NullPointerException here, before any consumer sees
    // it.
    return Preconditions.checkNotNull(
        module.providesAppContext(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(AppModule module) {
    return new AppModule_ProvidesAppContextFactory(module);
  }
}
