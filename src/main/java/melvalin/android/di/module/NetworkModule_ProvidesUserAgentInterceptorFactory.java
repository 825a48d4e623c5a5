/*
 * Hands Dagger the UserAgentInterceptor from NetworkModule.providesUserAgentInterceptor, with one
 * module call per get.
 */
package melvalin.android.di.module;

import melvalin.android.network.interceptor.UserAgentInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for the User-Agent interceptor; it needs no dependencies, so only the module
 * is held.
 */
public final class NetworkModule_ProvidesUserAgentInterceptorFactory
    implements Factory<UserAgentInterceptor> {
  private final NetworkModule module;

  public NetworkModule_ProvidesUserAgentInterceptorFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public UserAgentInterceptor get() {
    // Nothing is cached, so repeated gets reach the module each time. The two API factories take a
    // provider of this type, and a null result throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.providesUserAgentInterceptor(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserAgentInterceptor> create(NetworkModule module) {
    return new NetworkModule_ProvidesUserAgentInterceptorFactory(module);
  }
}
