package melvalin.android.ui.activity.navigation;

/**
 * Something that hands out the app's {@link NavigationFragmentManager}.
 */
public interface INavigationFragmentManager {

    /**
     * Callers reach the shared manager through this rather than through a concrete activity type.
     */
    NavigationFragmentManager getNavigationFragmentManager();
}
