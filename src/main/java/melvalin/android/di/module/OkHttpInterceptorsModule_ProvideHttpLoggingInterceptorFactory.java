/*
 * Hands Dagger the HttpLoggingInterceptor from
 * OkHttpInterceptorsModule.provideHttpLoggingInterceptor, with one module call per get.
 */
package melvalin.android.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Dagger factory for the logging interceptor; it needs no dependencies, so only the module is
 * held.
 */
public final class OkHttpInterceptorsModule_ProvideHttpLoggingInterceptorFactory
    implements Factory<HttpLoggingInterceptor> {
  private final OkHttpInterceptorsModule module;

  public OkHttpInterceptorsModule_ProvideHttpLoggingInterceptorFactory(
      OkHttpInterceptorsModule module) {
    this.module = module;
  }

  @Override
  public HttpLoggingInterceptor get() {
    // Each get calls the module again, and the module constructs a new interceptor with its own
    // Timber logger each time. A null result would throw NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideHttpLoggingInterceptor(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HttpLoggingInterceptor> create(OkHttpInterceptorsModule module) {
    return new OkHttpInterceptorsModule_ProvideHttpLoggingInterceptorFactory(module);
  }
}
