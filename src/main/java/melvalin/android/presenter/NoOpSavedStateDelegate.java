/*
 * A SavedStateDelegate for owners with no state to keep; saving leaves the bundle untouched.
 */
package melvalin.android.presenter;

import android.os.Bundle;

/**
 * Saves nothing.
 */
public class NoOpSavedStateDelegate implements SavedStateDelegate {

    @Override
    public void onSaveInstanceState(Bundle outState) {
    }
}
