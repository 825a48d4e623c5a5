package melvalin.android.ui.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import melvalin.android.di.ComponentHolder;
import melvalin.android.presenter.NoOpSavedStateDelegate;
import melvalin.android.presenter.SavedStateDelegate;
import melvalin.android.ui.activity.navigation.INavigationFragmentManager;
import melvalin.android.ui.activity.navigation.NavigationFragmentManager;

import javax.inject.Inject;

/**
 * Base for activities whose dependencies come from the application's ComponentHolder.
 */
public abstract class BaseNavigationActivity extends AppCompatActivity
        implements DependencyResolver, INavigationFragmentManager {

    @SuppressWarnings("unused")
    @Inject
    NavigationFragmentManager mNavigationFragmentManager;

    private ComponentHolder mComponentHolder;

    /**
     * The result the offers, showcase, web and map screens finish with when their home button is
     * pressed; the main screen then goes back to its root menu.
     */
    static final int RESULT_CODE_HOME = 10;

    private static final SavedStateDelegate DEFAULT_SAVED_STATE_DELEGATE = new NoOpSavedStateDelegate();

    /**
     * Subclasses override this to save presenter state. The default saves nothing.
     */
    protected SavedStateDelegate getSavedStateDelegate() {
        return DEFAULT_SAVED_STATE_DELEGATE;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Order matters. The holder is resolved first, then the base fields are injected, then the
        // subclass injects its own. All of this finishes inside super.onCreate, before a
        // subclass's onCreate continues.
        mComponentHolder = resolveComponentHolder();
        mComponentHolder.appComponent().inject(this);
        resolveDependencies(mComponentHolder);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Skips saving if an override returns null.
        if (getSavedStateDelegate() != null) {
            getSavedStateDelegate().onSaveInstanceState(outState);
        }
    }

    @Override
    public NavigationFragmentManager getNavigationFragmentManager() {
        return mNavigationFragmentManager;
    }

    protected ComponentHolder getComponentHolder() {
        return mComponentHolder;
    }

    /**
     * The application object serves as the {@link ComponentHolder}.
     *
     * @return the application cast to {@link ComponentHolder}
     * @throws IllegalStateException if the application does not implement {@link ComponentHolder}
     */
    private ComponentHolder resolveComponentHolder() {
        try {
            return (ComponentHolder) getApplication();
        } catch (ClassCastException ignored) {
            throw new IllegalStateException("Application class must implement "
                    + ComponentHolder.class.getSimpleName());
        }
    }
}
