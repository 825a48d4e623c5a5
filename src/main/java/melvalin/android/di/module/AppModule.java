/*
 * Dagger module that turns the Application into app-wide bindings. The context feeds the debug
 * settings, and those settings feed the developer tools and the environment. A single Gson, built
 * from the injected TypeAdapterFactory, feeds the three preference-backed caches. The app config
 * is assembled from resources and stored debug credentials. The launcher presenter is then built
 * from the caches, services, schedulers, analytics and config. None of the provides methods
 * carries a scope annotation, so Dagger calls them again for each injection and every consumer
 * gets its own instance.
 */
package melvalin.android.di.module;

import android.app.Application;
import android.content.Context;

import melvalin.android.R;
import melvalin.android.analytics.AnalyticsProvider;
import melvalin.android.analytics.DefaultAnalyticsProvider;
import melvalin.android.api.environment.IEnvironment;
import melvalin.android.cache.IAccountDetailCache;
import melvalin.android.cache.ILocationCache;
import melvalin.android.cache.ISessionCache;
import melvalin.android.cache.SharedPrefAccountCache;
import melvalin.android.cache.SharedPrefLocationCache;
import melvalin.android.cache.SharedPrefSessionCache;
import melvalin.android.di.scope.ApplicationScope;
import melvalin.android.model.domain.Account;
import melvalin.android.model.domain.AccountDetail;
import melvalin.android.model.domain.AppConfig;
import melvalin.android.model.domain.IAccount;
import melvalin.android.model.domain.IAppConfig;
import melvalin.android.model.service.DealershipService;
import melvalin.android.model.service.DevicesService;
import melvalin.android.presenter.LauncherPresenter;
import melvalin.android.providers.ConnectivityProvider;
import melvalin.android.providers.IConnectivityProvider;
import melvalin.android.rx.providers.RxSchedulerProvider;
import melvalin.android.sharedPref.DebugSharedPreferences;
import melvalin.android.tools.DeveloperTools;
import melvalin.android.tools.IDeveloperTools;
import melvalin.android.ui.activity.navigation.NavigationFragmentManager;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapterFactory;

import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

/**
 * Dagger module for the app-wide objects built from the application: context, settings, caches,
 * schedulers, analytics and the launcher's presenter.
 */
@ApplicationScope
@dagger.Module
public class AppModule {

    private final Application mApplication;

    public AppModule(Application application) {
        mApplication = application;
    }

    @Provides
    Context providesAppContext() {
        // Returns the Application itself, so every Context injected through this module is the
        // application context and can be held longer than any activity.
        return mApplication;
    }

    @Provides
    DebugSharedPreferences providesDebugSharedPreferences(Context context) {
        return new DebugSharedPreferences(context);
    }

    @Provides
    IDeveloperTools providesDeveloperTools(DebugSharedPreferences debugSharedPreferences) {
        return new DeveloperTools(debugSharedPreferences);
    }

    @Provides
    NavigationFragmentManager providesNavigationFragmentManager() {
        return new NavigationFragmentManager();
    }

    /**
     * The caches and the Retrofit converter share this Gson, so cached and received JSON read alike.
     */
    @Provides
    Gson providesGson(TypeAdapterFactory typeAdapterFactory) {
        // Only the injected factory is registered. Types that the factory does not handle fall
        // back to Gson's reflective field mapping.
        return new GsonBuilder()
                .registerTypeAdapterFactory(typeAdapterFactory)
                .create();
    }

    @Provides
    ISessionCache providesSessionCache(Context context, Gson gson) {
        // The session, account and location caches all receive the same context and Gson.
        return new SharedPrefSessionCache(context, gson);
    }

    @Provides
    IAccountDetailCache providesAccountCache(Context context, Gson gson) {
        return new SharedPrefAccountCache(context, gson);
    }

    @Provides
    ILocationCache providesLocationCache(Context context, Gson gson) {
        return new SharedPrefLocationCache(context, gson);
    }

    @Provides
    IConnectivityProvider providesConnectivityProvider(Context context) {
        return new ConnectivityProvider(context);
    }

    /**
     * The base URL is the debug override when one is set, else the api_base_url resource. It is
     * read each time it is asked for, so an override set later applies to APIs built after it.
     */
    @Provides
    IEnvironment providesEnvironment(DebugSharedPreferences debugSharedPreferences, Context context) {
        // IEnvironment has a single method, so a lambda serves as the implementation. Only a null
        // override falls back to the resource. For example, after the launcher test stores the
        // stub server's URL, baseUrl() returns that URL, and while nothing is stored it returns
        // api_base_url.
        return () -> {
            String baseUrl = debugSharedPreferences.getBaseUrl();
            return baseUrl != null ? baseUrl : context.getString(R.string.api_base_url);
        };
    }

    @Provides
    RxSchedulerProvider providesRxSchedulerProvider() {
        // A new scheduler provider is created per injection, so consumers do not share an
        // instance.
        return new RxSchedulerProvider();
    }

    @Provides
    AnalyticsProvider providesAnalyticsProvider(Context context) {
        // Analytics is bound to the logging implementation, which takes its package name from this
        // context.
        return new DefaultAnalyticsProvider(context);
    }

    /**
     * The app's own account and the debug accounts come from resources. Debug mode is on when
     * debug credentials are stored in {@link DebugSharedPreferences}; the default build has none.
     * The config is the same in every environment.
     */
    @Provides
    IAppConfig providesAppConfig(IEnvironment environment, Context context) {
        // The same app_account_id resource also feeds the AccountDetail below, so the account and
        // its detail always carry matching ids.
        IAccount account = Account.builder()
                .accountId(context.getString(R.string.app_account_id))
                .build();

        List<IAccount> debugAccounts = new ArrayList<>();
        // One Account is created per entry of debug_account_ids, in array order. An empty array
        // gives an empty debug list.
        for (String accountId : context.getResources().getStringArray(R.array.debug_account_ids)) {
            debugAccounts.add(Account.builder().accountId(accountId).build());
        }

        // A separate settings instance is created here and read directly, rather than taking the
        // injected one.
        DebugSharedPreferences debugSharedPreferences = new DebugSharedPreferences(context);
        AppConfig.DebugCredentials debugCredentials = null;
        // Credentials are built only when a username is stored. The password is passed as read, so
        // it may still be null while the username is set.
        if (debugSharedPreferences.getDebugUsername() != null) {
            debugCredentials = new AppConfig.DebugCredentials(
                    debugSharedPreferences.getDebugUsername(), debugSharedPreferences.getDebugPassword());
        }

        // debugCredentials stays null unless a username was stored, which is what marks debug mode
        // as off.
        return new AppConfig(
                account,
                AccountDetail.builder()
                        .accountId(context.getString(R.string.app_account_id))
                        .accountToken(context.getString(R.string.app_account_token))
                        .build(),
                debugAccounts,
                debugCredentials);
    }

    @Provides
    LauncherPresenter providesLauncherPresenter(ISessionCache sessionCache,
                                                IAccountDetailCache accountDetailCache,
                                                ILocationCache locationCache,
                                                DevicesService devicesService,
                                                DealershipService dealershipService,
                                                RxSchedulerProvider schedulers,
                                                AnalyticsProvider analyticsProvider,
                                                IAppConfig appConfig) {
        // The arguments follow the presenter's constructor order. DevicesService and
        // DealershipService are not provided in this module, so Dagger must obtain them from
        // another module on the component or from an injectable constructor.
        return new LauncherPresenter(sessionCache, accountDetailCache, locationCache, devicesService,
                dealershipService, schedulers, analyticsProvider, appConfig);
    }
}
