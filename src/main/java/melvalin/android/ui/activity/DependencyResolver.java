package melvalin.android.ui.activity;

import melvalin.android.di.ComponentHolder;

/**
 * An activity that injects its own members from the application's components.
 */
public interface DependencyResolver {

    /**
     * Takes the holder so each activity injects from the component it needs.
     */
    void resolveDependencies(ComponentHolder holder);
}
