package melvalin.android.presenter;

import android.os.Bundle;

/**
 * A presenter that follows its activity's life cycle.
 *
 * @param <T> the presentation the presenter drives
 */
public interface ActivityLifeCyclePresenter<T> {

    /**
     * savedInstanceState is null on a first start rather than a restore.
     */
    void onCreate(T presentation, Bundle savedInstanceState);

    void onDestroy();

    void onSaveInstanceState(Bundle outState);

    T getPresentation();

    void setPresentation(T presentation);
}
