/*
 * Supplies the @OkHttpInterceptors list by passing the logging interceptor from its provider to
 * OkHttpInterceptorsModule.provideOkHttpInterceptors.
 */
package melvalin.android.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Dagger factory for the application interceptors (the @OkHttpInterceptors list).
 */
public final class OkHttpInterceptorsModule_ProvideOkHttpInterceptorsFactory
    implements Factory<List<Interceptor>> {
  private final OkHttpInterceptorsModule module;

  /**
   * Read only in get, so the logging interceptor is requested once for each list built.
   */
  private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  public OkHttpInterceptorsModule_ProvideOkHttpInterceptorsFactory(
      OkHttpInterceptorsModule module,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider) {
    this.module = module;
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
  }

  @Override
  public List<Interceptor> get() {
    // The module puts the logging interceptor into a new ArrayList, so each get returns a separate
    // one-element list. A null list throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideOkHttpInterceptors(httpLoggingInterceptorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<List<Interceptor>> create(
      OkHttpInterceptorsModule module,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider) {
    return new OkHttpInterceptorsModule_ProvideOkHttpInterceptorsFactory(
        module, httpLoggingInterceptorProvider);
  }
}
