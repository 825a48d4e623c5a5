package melvalin.android.presenter;

import android.os.Bundle;

/**
 * Writes its owner's state into the activity's saved state.
 */
public interface SavedStateDelegate {

    /**
     * Called as the activity saves its state; only values a Bundle can hold fit.
     */
    void onSaveInstanceState(Bundle outState);
}
