package melvalin.android.tools;

import android.app.Application;

/**
 * Tools for developers, started once with the application.
 */
public interface IDeveloperTools {

    /**
     * Receives the application so tools can read its package or context.
     */
    void start(Application application);
}
