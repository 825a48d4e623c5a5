package melvalin.android.di.component;

import melvalin.android.di.module.DealershipModule;
import melvalin.android.di.scope.SessionScope;
import melvalin.android.location.LocationService;
import melvalin.android.ui.activity.MainActivity;
import melvalin.android.ui.activity.MapsActivity;

import dagger.Subcomponent;

/**
 * Dagger2 subcomponent for the dependencies provided by {@link DealershipModule}, scoped with
 * {@link SessionScope}.
 */
@SessionScope
@Subcomponent(modules = DealershipModule.class)
public interface DealershipComponent {

  /**
   * Injects into {@link LocationService.SessionData}.
   */
  void inject(LocationService.SessionData sessionData);

  /**
   * Injects the main screen's presenter and navigation manager for the current session.
   */
  void inject(MainActivity activity);

  /**
   * Injects the maps screen's presenter and navigation manager for the current session.
   */
  void inject(MapsActivity activity);
}
