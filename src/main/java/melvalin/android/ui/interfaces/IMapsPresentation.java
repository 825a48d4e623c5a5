package melvalin.android.ui.interfaces;

import android.content.Context;

import melvalin.android.ui.activity.state.MapsActivityState;

/**
 * The map screen; it draws whatever state MapsPresenter hands it.
 */
public interface IMapsPresentation {

    Context getContext();

    /**
     * Receives every state in order, starting with LOADING once the map is ready.
     */
    void handleState(MapsActivityState state);
}
