package melvalin.android.di.component;

import melvalin.android.BaseApplication;
import melvalin.android.di.module.AppModule;
import melvalin.android.di.module.DealershipModule;
import melvalin.android.di.module.DebugModule;
import melvalin.android.di.module.NetworkModule;
import melvalin.android.di.module.OkHttpInterceptorsModule;
import melvalin.android.di.scope.ApplicationScope;
import melvalin.android.location.LocationService;
import melvalin.android.ui.activity.BaseNavigationActivity;
import melvalin.android.ui.activity.LauncherActivity;

import dagger.Component;

/**
 * Dagger2 component for the app-wide dependencies, scoped with {@link ApplicationScope}.
 */
@ApplicationScope
@Component(modules = {AppModule.class, NetworkModule.class, OkHttpInterceptorsModule.class, DebugModule.class})
public interface AppComponent {

  // Dagger injects by the declared type. A subclass passed here gets only the @Inject fields of
  // BaseApplication.
  void inject(BaseApplication application);

  // Serves every subclass, but fills only the fields BaseNavigationActivity declares, not a
  // subclass's own.
  void inject(BaseNavigationActivity activity);

  void inject(LauncherActivity activity);

  // Injected from the app component, so the service needs no dealership session.
  void inject(LocationService service);

  /**
   * Creates the per-session subcomponent for the given module.
   */
  DealershipComponent dealershipComponent(DealershipModule dealershipModule);

  /**
   * Creates the subcomponent of the debug screens.
   */
  DebugComponent debugComponent();
}
