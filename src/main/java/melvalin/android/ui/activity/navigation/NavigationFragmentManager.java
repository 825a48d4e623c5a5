package melvalin.android.ui.activity.navigation;

/**
 * The app-wide navigation manager injected into every navigation activity. The screens navigate
 * with intents of their own, so it holds no state yet.
 */
public class NavigationFragmentManager {
}
