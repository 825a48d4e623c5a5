/*
 * Dagger factory that supplies the base OkHttpClient by taking the context, the connectivity
 * provider and two interceptor lists from providers and passing them to
 * NetworkModule.providesOkHttpClient on each get.
 */
package melvalin.android.di.module;

import android.content.Context;

import melvalin.android.providers.IConnectivityProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class NetworkModule_ProvidesOkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  private final Provider<IConnectivityProvider> connectivityProvider;

  /**
   * This list and the next have the same type and are told apart only by their qualifiers where
   * they are bound, so keeping the argument order matters.
   */
  private final Provider<List<Interceptor>> interceptorsProvider;

  /**
   * These interceptors are registered as network interceptors, and the list above as application
   * interceptors.
   */
  private final Provider<List<Interceptor>> networkInterceptorsProvider;

  public NetworkModule_ProvidesOkHttpClientFactory(
      NetworkModule module,
      Provider<Context> contextProvider,
      Provider<IConnectivityProvider> connectivityProvider,
      Provider<List<Interceptor>> interceptorsProvider,
      Provider<List<Interceptor>> networkInterceptorsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.connectivityProvider = connectivityProvider;
    this.interceptorsProvider = interceptorsProvider;
    this.networkInterceptorsProvider = networkInterceptorsProvider;
  }

  @Override
  public OkHttpClient get() {
    // All four providers are resolved again on each call, so each get builds a new client with its
    // own connection pool; a null result throws NullPointerException.
    return Preconditions.checkNotNull(
        module.providesOkHttpClient(
            contextProvider.get(), connectivityProvider.get(), interceptorsProvider.get(),
            networkInterceptorsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient> create(
      NetworkModule module,
      Provider<Context> contextProvider,
      Provider<IConnectivityProvider> connectivityProvider,
      Provider<List<Interceptor>> interceptorsProvider,
      Provider<List<Interceptor>> networkInterceptorsProvider) {
    return new NetworkModule_ProvidesOkHttpClientFactory(
        module, contextProvider, connectivityProvider, interceptorsProvider, networkInterceptorsProvider);
  }
}
