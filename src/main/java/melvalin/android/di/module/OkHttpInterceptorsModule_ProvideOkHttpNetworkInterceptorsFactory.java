/*
 * Supplies the @OkHttpNetworkInterceptors list from
 * OkHttpInterceptorsModule.provideOkHttpNetworkInterceptors; the module is its only input.
 */
package melvalin.android.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import okhttp3.Interceptor;

/**
 * Dagger factory for the network interceptors (the @OkHttpNetworkInterceptors list).
 */
public final class OkHttpInterceptorsModule_ProvideOkHttpNetworkInterceptorsFactory
    implements Factory<List<Interceptor>> {
  private final OkHttpInterceptorsModule module;

  public OkHttpInterceptorsModule_ProvideOkHttpNetworkInterceptorsFactory(
      OkHttpInterceptorsModule module) {
    this.module = module;
  }

  @Override
  public List<Interceptor> get() {
    // The module returns Collections.emptyList, so every get yields the same immutable empty list,
    // and adding to it throws UnsupportedOperationException.
    return Preconditions.checkNotNull(
        module.provideOkHttpNetworkInterceptors(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<List<Interceptor>> create(OkHttpInterceptorsModule module) {
    return new OkHttpInterceptorsModule_ProvideOkHttpNetworkInterceptorsFactory(module);
  }
}
