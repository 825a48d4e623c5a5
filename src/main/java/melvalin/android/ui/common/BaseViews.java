package melvalin.android.ui.common;

import android.view.View;

import butterknife.ButterKnife;

/**
 * Holder of a screen's views. Binds the subclass's @BindView fields beneath the given root through
 * its checked-in ViewBinding class, so every bound id must sit inside that root.
 */
public abstract class BaseViews {

    public BaseViews(View root) {
        // Runs before subclass field initializers, so an initializer would overwrite a bound
        // field.
        ButterKnife.bind(this, root);
    }
}
