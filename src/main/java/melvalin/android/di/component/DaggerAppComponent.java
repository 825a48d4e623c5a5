/*
 * Assembles the application's object graph: a builder collects four modules, the constructor turns
 * each module's provide methods into Provider fields wired to one another, and the inject methods
 * hand those providers to per-class member injectors. The wiring runs once, in dependency order,
 * so every provider passed into a factory has already been assigned. Two nested component
 * implementations reuse the outer providers. One adds a dealership picker presenter from the debug
 * module. The other builds session, account and dealership providers from a caller-supplied module
 * and mixes them with the shared network, cache and scheduler providers for the main, maps and
 * location session injectors.
 */
package melvalin.android.di.component;

import android.content.Context;

import androidx.core.util.Pair;

import melvalin.android.BaseApplication;
import melvalin.android.BaseApplication_MembersInjector;
import melvalin.android.analytics.AnalyticsProvider;
import melvalin.android.api.definition.DealershipApi;
import melvalin.android.api.definition.DevicesApi;
import melvalin.android.api.environment.IEnvironment;
import melvalin.android.api.response.BrandJson;
import melvalin.android.api.response.DealershipJson;
import melvalin.android.api.response.GeofenceJson;
import melvalin.android.api.response.GeofenceListJson;
import melvalin.android.api.response.MenuItemJson;
import melvalin.android.api.response.ProductJson;
import melvalin.android.api.response.RegisterDeviceJson;
import melvalin.android.cache.IAccountDetailCache;
import melvalin.android.cache.ILocationCache;
import melvalin.android.cache.ISessionCache;
import melvalin.android.di.module.AppModule;
import melvalin.android.di.module.AppModule_ProvidesAccountCacheFactory;
import melvalin.android.di.module.AppModule_ProvidesAnalyticsProviderFactory;
import melvalin.android.di.module.AppModule_ProvidesAppConfigFactory;
import melvalin.android.di.module.AppModule_ProvidesAppContextFactory;
import melvalin.android.di.module.AppModule_ProvidesConnectivityProviderFactory;
import melvalin.android.di.module.AppModule_ProvidesDebugSharedPreferencesFactory;
import melvalin.android.di.module.AppModule_ProvidesDeveloperToolsFactory;
import melvalin.android.di.module.AppModule_ProvidesEnvironmentFactory;
import melvalin.android.di.module.AppModule_ProvidesGsonFactory;
import melvalin.android.di.module.AppModule_ProvidesLauncherPresenterFactory;
import melvalin.android.di.module.AppModule_ProvidesLocationCacheFactory;
import melvalin.android.di.module.AppModule_ProvidesNavigationFragmentManagerFactory;
import melvalin.android.di.module.AppModule_ProvidesRxSchedulerProviderFactory;
import melvalin.android.di.module.AppModule_ProvidesSessionCacheFactory;
import melvalin.android.di.module.DealershipModule;
import melvalin.android.di.module.DealershipModule_ProvidesAccountFactory;
import melvalin.android.di.module.DealershipModule_ProvidesDealershipFactory;
import melvalin.android.di.module.DealershipModule_ProvidesMainPresenterFactory;
import melvalin.android.di.module.DealershipModule_ProvidesMapsPresenterFactory;
import melvalin.android.di.module.DealershipModule_ProvidesSessionFactory;
import melvalin.android.di.module.DebugModule;
import melvalin.android.di.module.DebugModule_ProvidesDealershipPickerPresenterFactory;
import melvalin.android.di.module.NetworkModule;
import melvalin.android.di.module.NetworkModule_ProvidesBrandTransformerFactory;
import melvalin.android.di.module.NetworkModule_ProvidesCallAdapterFactoryFactory;
import melvalin.android.di.module.NetworkModule_ProvidesColorParserFactory;
import melvalin.android.di.module.NetworkModule_ProvidesDealershipApiFactory;
import melvalin.android.di.module.NetworkModule_ProvidesDealershipServiceFactory;
import melvalin.android.di.module.NetworkModule_ProvidesDealershipTransformerFactory;
import melvalin.android.di.module.NetworkModule_ProvidesDevicesApiFactory;
import melvalin.android.di.module.NetworkModule_ProvidesDevicesServiceFactory;
import melvalin.android.di.module.NetworkModule_ProvidesGeofenceListTransformerFactory;
import melvalin.android.di.module.NetworkModule_ProvidesGeofenceTransformerFactory;
import melvalin.android.di.module.NetworkModule_ProvidesGsonConverterFactoryFactory;
import melvalin.android.di.module.NetworkModule_ProvidesMenuItemTransformerFactory;
import melvalin.android.di.module.NetworkModule_ProvidesMenuItemTypeTransformerFactory;
import melvalin.android.di.module.NetworkModule_ProvidesOkHttpClientFactory;
import melvalin.android.di.module.NetworkModule_ProvidesProductTransformerFactory;
import melvalin.android.di.module.NetworkModule_ProvidesSessionTransformerFactory;
import melvalin.android.di.module.NetworkModule_ProvidesTypeAdapterFactoryFactory;
import melvalin.android.di.module.NetworkModule_ProvidesUserAgentInterceptorFactory;
import melvalin.android.di.module.OkHttpInterceptorsModule;
import melvalin.android.di.module.OkHttpInterceptorsModule_ProvideHttpLoggingInterceptorFactory;
import melvalin.android.di.module.OkHttpInterceptorsModule_ProvideOkHttpInterceptorsFactory;
import melvalin.android.di.module.OkHttpInterceptorsModule_ProvideOkHttpNetworkInterceptorsFactory;
import melvalin.android.location.LocationService;
import melvalin.android.location.LocationService_MembersInjector;
import melvalin.android.location.LocationService_SessionData_MembersInjector;
import melvalin.android.model.domain.IAccount;
import melvalin.android.model.domain.IAppConfig;
import melvalin.android.model.domain.IBrand;
import melvalin.android.model.domain.IDealership;
import melvalin.android.model.domain.IGeofence;
import melvalin.android.model.domain.IMenuItem;
import melvalin.android.model.domain.IProduct;
import melvalin.android.model.domain.ISession;
import melvalin.android.model.domain.MenuItemType;
import melvalin.android.model.service.DealershipService;
import melvalin.android.model.service.DevicesService;
import melvalin.android.network.interceptor.UserAgentInterceptor;
import melvalin.android.presenter.DealershipPickerPresenter;
import melvalin.android.presenter.LauncherPresenter;
import melvalin.android.presenter.MainPresenter;
import melvalin.android.presenter.MapsPresenter;
import melvalin.android.providers.IConnectivityProvider;
import melvalin.android.rx.providers.RxSchedulerProvider;
import melvalin.android.sharedPref.DebugSharedPreferences;
import melvalin.android.tools.IDeveloperTools;
import melvalin.android.transform.IColorParser;
import melvalin.android.transform.ITransformer;
import melvalin.android.transform.MenuItemMetaData;
import melvalin.android.ui.activity.BaseNavigationActivity;
import melvalin.android.ui.activity.BaseNavigationActivity_MembersInjector;
import melvalin.android.ui.activity.DealershipPickerActivity;
import melvalin.android.ui.activity.DealershipPickerActivity_MembersInjector;
import melvalin.android.ui.activity.LauncherActivity;
import melvalin.android.ui.activity.LauncherActivity_MembersInjector;
import melvalin.android.ui.activity.MainActivity;
import melvalin.android.ui.activity.MainActivity_MembersInjector;
import melvalin.android.ui.activity.MapsActivity;
import melvalin.android.ui.activity.MapsActivity_MembersInjector;
import melvalin.android.ui.activity.navigation.NavigationFragmentManager;

import com.google.gson.Gson;
import com.google.gson.TypeAdapterFactory;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Implements AppComponent by holding one Provider or MembersInjector field per binding. Every
 * field except debugModule is assigned in initialize rather than at declaration, because each
 * assignment reads fields assigned before it.
 */
@SuppressWarnings("unused")
public final class DaggerAppComponent implements AppComponent {
  /**
   * Application context provider, passed into most of the app-level factories below (preferences,
   * caches, connectivity, HTTP client, environment, analytics, app config).
   */
  private Provider<Context> providesAppContextProvider;

  private Provider<DebugSharedPreferences> providesDebugSharedPreferencesProvider;

  private Provider<IDeveloperTools> providesDeveloperToolsProvider;

  /**
   * Injects BaseApplication with the developer tools provider, which itself reads the debug shared
   * preferences provider built from the context provider.
   */
  private MembersInjector<BaseApplication> baseApplicationMembersInjector;

  /**
   * The only module kept as a field. The other modules are read from the builder during initialize
   * and not retained, but this one is needed later, whenever debugComponent() builds a
   * DebugComponentImpl.
   */
  private final DebugModule debugModule;

  private Provider<NavigationFragmentManager> providesNavigationFragmentManagerProvider;

  private MembersInjector<BaseNavigationActivity> baseNavigationActivityMembersInjector;

  private Provider<TypeAdapterFactory> providesTypeAdapterFactoryProvider;

  private Provider<Gson> providesGsonProvider;

  private Provider<ISessionCache> providesSessionCacheProvider;

  private Provider<IAccountDetailCache> providesAccountCacheProvider;

  private Provider<ILocationCache> providesLocationCacheProvider;

  private Provider<IConnectivityProvider> providesConnectivityProvider;

  private Provider<HttpLoggingInterceptor> provideHttpLoggingInterceptorProvider;

  /**
   * Application-level interceptor list, built from the logging interceptor provider. It has the
   * same type as the next field, so only the factory that fills each one tells them apart, and the
   * OkHttp client factory receives them in this order.
   */
  private Provider<List<Interceptor>> provideOkHttpInterceptorsProvider;

  /**
   * Network interceptor list, built from the interceptor module alone without the logging
   * interceptor.
   */
  private Provider<List<Interceptor>> provideOkHttpNetworkInterceptorsProvider;

  /**
   * Shared HTTP client provider, passed into both the devices API and the dealership API
   * factories.
   */
  private Provider<OkHttpClient> providesOkHttpClientProvider;

  private Provider<UserAgentInterceptor> providesUserAgentInterceptorProvider;

  /**
   * Environment provider built from the debug shared preferences and the context. It feeds both
   * API factories and the app config provider.
   */
  private Provider<IEnvironment> providesEnvironmentProvider;

  private Provider<RxJava2CallAdapterFactory> providesCallAdapterFactoryProvider;

  private Provider<GsonConverterFactory> providesGsonConverterFactoryProvider;

  private Provider<DevicesApi> providesDevicesApiProvider;

  /**
   * Turns a device registration response into a domain session. It is used only by the devices
   * service provider.
   */
  private Provider<ITransformer<RegisterDeviceJson, ISession>> providesSessionTransformerProvider;

  private Provider<DevicesService> providesDevicesServiceProvider;

  private Provider<DealershipApi> providesDealershipApiProvider;

  private Provider<IColorParser> providesColorParserProvider;

  private Provider<ITransformer<BrandJson, IBrand>> providesBrandTransformerProvider;

  /**
   * Its input pairs a product JSON with a list of domain brands, so product conversion works
   * against brands that have already been transformed rather than raw brand JSON.
   */
  private Provider<ITransformer<Pair<ProductJson, List<IBrand>>, IProduct>>
      providesProductTransformerProvider;

  private Provider<ITransformer<GeofenceJson, IGeofence>> providesGeofenceTransformerProvider;

  private Provider<ITransformer<MenuItemJson, MenuItemType>>
      providesMenuItemTypeTransformerProvider;

  private Provider<ITransformer<Pair<MenuItemJson, MenuItemMetaData>, IMenuItem>>
      providesMenuItemTransformerProvider;

  private Provider<ITransformer<DealershipJson, IDealership>>
      providesDealershipTransformerProvider;

  private Provider<ITransformer<GeofenceListJson, List<IGeofence>>>
      providesGeofenceListTransformerProvider;

  /**
   * Dealership service provider, shared by the launcher presenter, the location service, the debug
   * picker presenter and both session presenters.
   */
  private Provider<DealershipService> providesDealershipServiceProvider;

  private Provider<RxSchedulerProvider> providesRxSchedulerProvider;

  private Provider<AnalyticsProvider> providesAnalyticsProvider;

  private Provider<IAppConfig> providesAppConfigProvider;

  /**
   * Launcher presenter provider, which combines three caches, both services, the scheduler,
   * analytics and app config.
   */
  private Provider<LauncherPresenter> providesLauncherPresenterProvider;

  private MembersInjector<LauncherActivity> launcherActivityMembersInjector;

  /**
   * Injects LocationService with the app-level scheduler, dealership service, session cache and
   * account cache. Its per-session SessionData is injected separately through
   * DealershipComponentImpl.
   */
  private MembersInjector<LocationService> locationServiceMembersInjector;

  /**
   * initialize runs before debugModule is assigned. This works because initialize reads modules
   * only from the builder, never from this component's debugModule field.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
    this.debugModule = builder.debugModule;
  }

  /**
   * Entry point for construction, since both the component and Builder constructors are private.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order is the dependency order. Each statement passes already-assigned provider
   * fields into a factory, so moving a line above one of its inputs would hand that factory a null
   * provider.
   */
  private void initialize(final Builder builder) {

    // Created first because the preferences, cache, connectivity, client, environment, analytics
    // and app config factories all take it.
    this.providesAppContextProvider = AppModule_ProvidesAppContextFactory.create(builder.appModule);

    this.providesDebugSharedPreferencesProvider =
        AppModule_ProvidesDebugSharedPreferencesFactory.create(
            builder.appModule, providesAppContextProvider);

    this.providesDeveloperToolsProvider =
        AppModule_ProvidesDeveloperToolsFactory.create(
            builder.appModule, providesDebugSharedPreferencesProvider);

    this.baseApplicationMembersInjector =
        BaseApplication_MembersInjector.create(providesDeveloperToolsProvider);

    this.providesNavigationFragmentManagerProvider =
        AppModule_ProvidesNavigationFragmentManagerFactory.create(builder.appModule);

    this.baseNavigationActivityMembersInjector =
        BaseNavigationActivity_MembersInjector.create(providesNavigationFragmentManagerProvider);

    this.providesTypeAdapterFactoryProvider =
        NetworkModule_ProvidesTypeAdapterFactoryFactory.create(builder.networkModule);

    // Gson needs the type adapter factory from the network module, which is why that provider is
    // set just before. The three caches that follow all share this Gson provider and the context
    // provider.
    this.providesGsonProvider =
        AppModule_ProvidesGsonFactory.create(builder.appModule, providesTypeAdapterFactoryProvider);

    this.providesSessionCacheProvider =
        AppModule_ProvidesSessionCacheFactory.create(
            builder.appModule, providesAppContextProvider, providesGsonProvider);

    this.providesAccountCacheProvider =
        AppModule_ProvidesAccountCacheFactory.create(
            builder.appModule, providesAppContextProvider, providesGsonProvider);

    this.providesLocationCacheProvider =
        AppModule_ProvidesLocationCacheFactory.create(
            builder.appModule, providesAppContextProvider, providesGsonProvider);

    this.providesConnectivityProvider =
        AppModule_ProvidesConnectivityProviderFactory.create(
            builder.appModule, providesAppContextProvider);

    this.provideHttpLoggingInterceptorProvider =
        OkHttpInterceptorsModule_ProvideHttpLoggingInterceptorFactory.create(
            builder.okHttpInterceptorsModule);

    // Only the interceptor list built here receives the logging interceptor; the network
    // interceptor list on the next step does not.
    this.provideOkHttpInterceptorsProvider =
        OkHttpInterceptorsModule_ProvideOkHttpInterceptorsFactory.create(
            builder.okHttpInterceptorsModule, provideHttpLoggingInterceptorProvider);

    this.provideOkHttpNetworkInterceptorsProvider =
        OkHttpInterceptorsModule_ProvideOkHttpNetworkInterceptorsFactory.create(
            builder.okHttpInterceptorsModule);

    // The client factory takes the context, the connectivity provider and both interceptor lists,
    // so all four must be assigned above this point.
    this.providesOkHttpClientProvider =
        NetworkModule_ProvidesOkHttpClientFactory.create(
            builder.networkModule,
            providesAppContextProvider,
            providesConnectivityProvider,
            provideOkHttpInterceptorsProvider,
            provideOkHttpNetworkInterceptorsProvider);

    this.providesUserAgentInterceptorProvider =
        NetworkModule_ProvidesUserAgentInterceptorFactory.create(builder.networkModule);

    // The environment depends on the debug shared preferences as well as the context, so it cannot
    // be created before the preferences provider.
    this.providesEnvironmentProvider =
        AppModule_ProvidesEnvironmentFactory.create(
            builder.appModule, providesDebugSharedPreferencesProvider, providesAppContextProvider);

    this.providesCallAdapterFactoryProvider =
        NetworkModule_ProvidesCallAdapterFactoryFactory.create(builder.networkModule);

    this.providesGsonConverterFactoryProvider =
        NetworkModule_ProvidesGsonConverterFactoryFactory.create(
            builder.networkModule, providesGsonProvider);

    // The devices API and the dealership API below receive the same five providers. A change to
    // the client, user agent interceptor, environment, call adapter or converter therefore reaches
    // both APIs.
    this.providesDevicesApiProvider =
        NetworkModule_ProvidesDevicesApiFactory.create(
            builder.networkModule,
            providesOkHttpClientProvider,
            providesUserAgentInterceptorProvider,
            providesEnvironmentProvider,
            providesCallAdapterFactoryProvider,
            providesGsonConverterFactoryProvider);

    this.providesSessionTransformerProvider =
        NetworkModule_ProvidesSessionTransformerFactory.create(builder.networkModule);

    this.providesDevicesServiceProvider =
        NetworkModule_ProvidesDevicesServiceFactory.create(
            builder.networkModule, providesDevicesApiProvider, providesSessionTransformerProvider);

    this.providesDealershipApiProvider =
        NetworkModule_ProvidesDealershipApiFactory.create(
            builder.networkModule,
            providesOkHttpClientProvider,
            providesUserAgentInterceptorProvider,
            providesEnvironmentProvider,
            providesCallAdapterFactoryProvider,
            providesGsonConverterFactoryProvider);

    this.providesColorParserProvider =
        NetworkModule_ProvidesColorParserFactory.create(builder.networkModule);

    this.providesBrandTransformerProvider =
        NetworkModule_ProvidesBrandTransformerFactory.create(builder.networkModule);

    this.providesProductTransformerProvider =
        NetworkModule_ProvidesProductTransformerFactory.create(builder.networkModule);

    this.providesGeofenceTransformerProvider =
        NetworkModule_ProvidesGeofenceTransformerFactory.create(builder.networkModule);

    this.providesMenuItemTypeTransformerProvider =
        NetworkModule_ProvidesMenuItemTypeTransformerFactory.create(builder.networkModule);

    // The menu item transformer wraps the menu item type transformer assigned on the previous
    // step.
    this.providesMenuItemTransformerProvider =
        NetworkModule_ProvidesMenuItemTransformerFactory.create(
            builder.networkModule, providesMenuItemTypeTransformerProvider);

    // The dealership transformer combines the color parser with the brand, product, geofence and
    // menu item transformers, so it must come after all five.
    this.providesDealershipTransformerProvider =
        NetworkModule_ProvidesDealershipTransformerFactory.create(
            builder.networkModule,
            providesColorParserProvider,
            providesBrandTransformerProvider,
            providesProductTransformerProvider,
            providesGeofenceTransformerProvider,
            providesMenuItemTransformerProvider);

    this.providesGeofenceListTransformerProvider =
        NetworkModule_ProvidesGeofenceListTransformerFactory.create(
            builder.networkModule, providesGeofenceTransformerProvider);

    // Combines the dealership API with two transformers. The geofence list transformer reuses the
    // single-geofence transformer provider, so both the dealership path and the geofence list path
    // convert geofences through the same provider.
    this.providesDealershipServiceProvider =
        NetworkModule_ProvidesDealershipServiceFactory.create(
            builder.networkModule,
            providesDealershipApiProvider,
            providesDealershipTransformerProvider,
            providesGeofenceListTransformerProvider);

    this.providesRxSchedulerProvider =
        AppModule_ProvidesRxSchedulerProviderFactory.create(builder.appModule);

    this.providesAnalyticsProvider =
        AppModule_ProvidesAnalyticsProviderFactory.create(
            builder.appModule, providesAppContextProvider);

    this.providesAppConfigProvider =
        AppModule_ProvidesAppConfigFactory.create(
            builder.appModule, providesEnvironmentProvider, providesAppContextProvider);

    // Last app-level provider to be built, because it depends on the three caches, both services,
    // the scheduler, analytics and app config. All of these must already be assigned.
    this.providesLauncherPresenterProvider =
        AppModule_ProvidesLauncherPresenterFactory.create(
            builder.appModule,
            providesSessionCacheProvider,
            providesAccountCacheProvider,
            providesLocationCacheProvider,
            providesDevicesServiceProvider,
            providesDealershipServiceProvider,
            providesRxSchedulerProvider,
            providesAnalyticsProvider,
            providesAppConfigProvider);

    // Uses the same navigation fragment manager provider as BaseNavigationActivity, plus the
    // launcher presenter.
    this.launcherActivityMembersInjector =
        LauncherActivity_MembersInjector.create(
            providesNavigationFragmentManagerProvider, providesLauncherPresenterProvider);

    // Reuses the shared scheduler, dealership service and cache providers. Values tied to a single
    // session are not available here and come only through DealershipComponentImpl.
    this.locationServiceMembersInjector =
        LocationService_MembersInjector.create(
            providesRxSchedulerProvider,
            providesDealershipServiceProvider,
            providesSessionCacheProvider,
            providesAccountCacheProvider);
  }

  /**
   * Each inject method forwards to the injector prepared in initialize. Since initialize runs in
   * the constructor, every injector exists before any inject call can happen.
   */
  @Override
  public void inject(BaseApplication application) {
    baseApplicationMembersInjector.injectMembers(application);
  }

  @Override
  public void inject(BaseNavigationActivity activity) {
    baseNavigationActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(LauncherActivity activity) {
    launcherActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Fills only the app-level dependencies of the service; its SessionData instance is injected
   * through a DealershipComponent.
   */
  @Override
  public void inject(LocationService service) {
    locationServiceMembersInjector.injectMembers(service);
  }

  /**
   * Returns a new subcomponent on every call. Two calls with different modules give independent
   * session, account and dealership providers that still share this component's providers. A null
   * module fails in the DealershipComponentImpl constructor.
   */
  @Override
  public DealershipComponent dealershipComponent(DealershipModule dealershipModule) {
    return new DealershipComponentImpl(dealershipModule);
  }

  /**
   * Builds a fresh DebugComponentImpl per call, which reads debugModule. The constructor has
   * already set that field before any caller can reach this method.
   */
  @Override
  public DebugComponent debugComponent() {
    return new DebugComponentImpl();
  }

  /**
   * Holds the modules until build and is only obtainable through builder(). Each setter keeps the
   * last value given.
   */
  public static final class Builder {
    private NetworkModule networkModule;

    private DebugModule debugModule;

    private AppModule appModule;

    private OkHttpInterceptorsModule okHttpInterceptorsModule;

    private Builder() {}

    /**
     * Only AppModule is required. For example, builder().appModule(m).build() leaves the network,
     * interceptor and debug modules unset, so build creates all three with their no-argument
     * constructors before calling the component constructor.
     */
    public AppComponent build() {
      // AppModule has no fallback; building without it throws IllegalStateException with the
      // module's canonical class name in the message.
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      // Defaults fill in only when a module was never set. A module passed through its setter is
      // kept as given.
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (okHttpInterceptorsModule == null) {
        this.okHttpInterceptorsModule = new OkHttpInterceptorsModule();
      }
      if (debugModule == null) {
        this.debugModule = new DebugModule();
      }
      return new DaggerAppComponent(this);
    }

    /** @param networkModule the module to set */
    @SuppressWarnings("unused")
    public Builder networkModule(NetworkModule networkModule) {
      // Preconditions.checkNotNull throws NullPointerException on null, so a null module cannot be
      // stored here and then silently replaced by the default in build. The method returns the
      // builder for chaining.
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    /** @param debugModule the module to set */
    @SuppressWarnings("unused")
    public Builder debugModule(final DebugModule debugModule) {
      this.debugModule = Preconditions.checkNotNull(debugModule);
      return this;
    }

    /** @param appModule the module to set */
    public Builder appModule(final AppModule appModule) {
      // Null is rejected here too, which keeps the null check in build meaning "never set" rather
      // than "set to null".
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /** @param okHttpInterceptorsModule the module to set */
    @SuppressWarnings("unused")
    public Builder okHttpInterceptorsModule(
        final OkHttpInterceptorsModule okHttpInterceptorsModule) {
      this.okHttpInterceptorsModule = Preconditions.checkNotNull(okHttpInterceptorsModule);
      return this;
    }
  }

  /**
   * Inner non-static class, so it reads the outer component's providers and debugModule field
   * directly instead of copying them.
   */
  private final class DebugComponentImpl implements DebugComponent {
    private Provider<DealershipPickerPresenter> providesDealershipPickerPresenterProvider;

    private MembersInjector<DealershipPickerActivity> dealershipPickerActivityMembersInjector;

    private DebugComponentImpl() {

      initialize();
    }

    private void initialize() {

      // The picker presenter reuses the outer app config, session cache, devices service,
      // dealership service and scheduler providers, and adds only the debug module.
      this.providesDealershipPickerPresenterProvider =
          DebugModule_ProvidesDealershipPickerPresenterFactory.create(
              debugModule,
              providesAppConfigProvider,
              providesSessionCacheProvider,
              providesDevicesServiceProvider,
              providesDealershipServiceProvider,
              providesRxSchedulerProvider);

      // Pairs the shared navigation fragment manager provider with the picker presenter provider
      // built just above, so it must come second.
      this.dealershipPickerActivityMembersInjector =
          DealershipPickerActivity_MembersInjector.create(
              providesNavigationFragmentManagerProvider,
              providesDealershipPickerPresenterProvider);
    }

    @Override
    public void inject(DealershipPickerActivity activity) {
      dealershipPickerActivityMembersInjector.injectMembers(activity);
    }
  }

  /**
   * Per-session child graph: session, account and dealership providers come from the module given
   * at construction, and everything else is read from the enclosing component.
   */
  private final class DealershipComponentImpl implements DealershipComponent {
    private final DealershipModule dealershipModule;

    private Provider<ISession> providesSessionProvider;

    private Provider<IAccount> providesAccountProvider;

    private Provider<IDealership> providesDealershipProvider;

    private Provider<MainPresenter> providesMainPresenterProvider;

    private MembersInjector<MainActivity> mainActivityMembersInjector;

    private Provider<MapsPresenter> providesMapsPresenterProvider;

    private MembersInjector<MapsActivity> mapsActivityMembersInjector;

    private MembersInjector<LocationService.SessionData> sessionDataMembersInjector;

    private DealershipComponentImpl(final DealershipModule dm) {
      // The module is checked before initialize, so none of the factories below is created with a
      // null module.
      this.dealershipModule = Preconditions.checkNotNull(dm);
      initialize();
    }

    private void initialize() {

      // Session, account and dealership providers are each read from the same module instance,
      // which ties all three to the one session the caller supplied.
      this.providesSessionProvider =
          DealershipModule_ProvidesSessionFactory.create(dealershipModule);

      this.providesAccountProvider =
          DealershipModule_ProvidesAccountFactory.create(dealershipModule);

      this.providesDealershipProvider =
          DealershipModule_ProvidesDealershipFactory.create(dealershipModule);

      // The main presenter mixes the three per-session providers with the outer dealership
      // service, scheduler and analytics providers.
      this.providesMainPresenterProvider =
          DealershipModule_ProvidesMainPresenterFactory.create(
              dealershipModule,
              providesSessionProvider,
              providesAccountProvider,
              providesDealershipProvider,
              providesDealershipServiceProvider,
              providesRxSchedulerProvider,
              providesAnalyticsProvider);

      this.mainActivityMembersInjector =
          MainActivity_MembersInjector.create(
              providesNavigationFragmentManagerProvider, providesMainPresenterProvider);

      // The maps presenter takes session, account, dealership service and scheduler, but neither
      // the dealership provider nor analytics.
      this.providesMapsPresenterProvider =
          DealershipModule_ProvidesMapsPresenterFactory.create(
              dealershipModule,
              providesSessionProvider,
              providesAccountProvider,
              providesDealershipServiceProvider,
              providesRxSchedulerProvider);

      this.mapsActivityMembersInjector =
          MapsActivity_MembersInjector.create(
              providesNavigationFragmentManagerProvider, providesMapsPresenterProvider);

      // SessionData receives the three per-session providers plus the outer location cache
      // provider, which is the same one the launcher presenter uses.
      this.sessionDataMembersInjector =
          LocationService_SessionData_MembersInjector.create(
              providesAccountProvider,
              providesSessionProvider,
              providesDealershipProvider,
              providesLocationCacheProvider);
    }

    @Override
    public void inject(MainActivity activity) {
      mainActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(MapsActivity activity) {
      mapsActivityMembersInjector.injectMembers(activity);
    }

    /**
     * Fills a LocationService.SessionData from this subcomponent, so the values it receives come
     * from the DealershipModule used to create it.
     */
    @Override
    public void inject(LocationService.SessionData sessionData) {
      sessionDataMembersInjector.injectMembers(sessionData);
    }
  }
}
