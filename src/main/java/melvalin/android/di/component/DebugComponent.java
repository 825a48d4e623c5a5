package melvalin.android.di.component;

import melvalin.android.di.module.DebugModule;
import melvalin.android.ui.activity.DealershipPickerActivity;

import dagger.Subcomponent;

/**
 * Dagger2 subcomponent for the debug screens, built from {@link DebugModule}.
 */
@Subcomponent(modules = DebugModule.class)
public interface DebugComponent {

  /**
   * Injects the dealership picker's presenter and navigation manager.
   */
  void inject(DealershipPickerActivity activity);
}
