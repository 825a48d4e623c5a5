/*
 * Builds the DealershipApi binding for Dagger. It gathers an OkHttpClient, a User-Agent
 * interceptor, an environment, a call adapter factory and a Gson converter factory from their
 * providers and passes them to NetworkModule.providesDealershipApi. The providers are held from
 * construction but are only called inside get, so the dependencies are resolved lazily, once per
 * get.
 */
package melvalin.android.di.module;

import melvalin.android.api.definition.DealershipApi;
import melvalin.android.api.environment.IEnvironment;
import melvalin.android.network.interceptor.UserAgentInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Dagger factory for the dealership API; each get builds a new client and Retrofit, reading the
 * environment's base URL at that moment.
 */
public final class NetworkModule_ProvidesDealershipApiFactory implements Factory<DealershipApi> {
  private final NetworkModule module;

  /**
   * Each provider field is read only in get, and storing providers rather than values lets a
   * scoped or unscoped binding decide whether repeated gets share an instance.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<UserAgentInterceptor> userAgentInterceptorProvider;

  private final Provider<IEnvironment> environmentProvider;

  private final Provider<RxJava2CallAdapterFactory> callAdapterFactoryProvider;

  private final Provider<GsonConverterFactory> gsonConverterFactoryProvider;

  public NetworkModule_ProvidesDealershipApiFactory(
      NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<UserAgentInterceptor> userAgentInterceptorProvider,
      Provider<IEnvironment> environmentProvider,
      Provider<RxJava2CallAdapterFactory> callAdapterFactoryProvider,
      Provider<GsonConverterFactory> gsonConverterFactoryProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.userAgentInterceptorProvider = userAgentInterceptorProvider;
    this.environmentProvider = environmentProvider;
    this.callAdapterFactoryProvider = callAdapterFactoryProvider;
    this.gsonConverterFactoryProvider = gsonConverterFactoryProvider;
  }

  @Override
  public DealershipApi get() {
    // Arguments are evaluated left to right, so the client is fetched first and the converter
    // factory last, and if any provider throws, the module method never runs. A null result
    // becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.providesDealershipApi(
            okHttpClientProvider.get(),
            userAgentInterceptorProvider.get(),
            environmentProvider.get(),
            callAdapterFactoryProvider.get(),
            gsonConverterFactoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static twin of the constructor that returns the instance typed as Factory, taking the
   * providers in the same order that get passes them to the module.
   */
  public static Factory<DealershipApi> create(
      NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<UserAgentInterceptor> userAgentInterceptorProvider,
      Provider<IEnvironment> environmentProvider,
      Provider<RxJava2CallAdapterFactory> callAdapterFactoryProvider,
      Provider<GsonConverterFactory> gsonConverterFactoryProvider) {
    return new NetworkModule_ProvidesDealershipApiFactory(
        module, okHttpClientProvider, userAgentInterceptorProvider, environmentProvider,
        callAdapterFactoryProvider, gsonConverterFactoryProvider);
  }
}
