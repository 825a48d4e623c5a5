// Stand-in for the zeta.android.utils library, which no registry serves: the members this app calls.
package zeta.android.utils.view;

import android.view.View;

public final class ViewUtils {

    private ViewUtils() {
    }

    public static boolean isVisible(View view) {
        return view.getVisibility() == View.VISIBLE;
    }

    /**
     * Visible or gone.
     */
    public static void setVisibility(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
