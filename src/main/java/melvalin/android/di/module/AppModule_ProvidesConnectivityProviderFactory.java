/*
 * Wraps the module's connectivity method as a Dagger Factory. Each get takes a context from the
 * provider, passes it to the module and returns the result only if it is not null, so each get
 * yields whatever the module builds on that call.
 */
package melvalin.android.di.module;

import android.content.Context;

import melvalin.android.providers.IConnectivityProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for the connectivity check the HTTP client runs before each request.
 */
public final class AppModule_ProvidesConnectivityProviderFactory
    implements Factory<IConnectivityProvider> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvidesConnectivityProviderFactory(
      AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public IConnectivityProvider get() {
    // If the context provider throws, the module is not called; a null result throws a
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.providesConnectivityProvider(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IConnectivityProvider> create(
      AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvidesConnectivityProviderFactory(module, contextProvider);
  }
}
