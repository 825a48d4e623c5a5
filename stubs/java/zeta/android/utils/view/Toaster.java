// Stand-in for the zeta.android.utils library, which no registry serves: the members this app calls.
package zeta.android.utils.view;

import android.content.Context;
import android.widget.Toast;

public final class Toaster {

    private Toaster() {
    }

    /**
     * Shows a long toast.
     */
    public static void l(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }
}
