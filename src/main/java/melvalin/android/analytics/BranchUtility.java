package melvalin.android.analytics;

import melvalin.android.model.domain.IMenuItem;

import timber.log.Timber;

/**
 * Attribution events. The attribution service is absent here, so each view is recorded in the log.
 */
public final class BranchUtility {

    /**
     * Only static helpers, so it is never instantiated.
     */
    private BranchUtility() {
    }

    public static void trackBranchViewEvent(String dealershipName, IMenuItem menuItem) {
        // The type is logged as events name it, e.g. "product showcase". menuItem must not be
        // null.
        Timber.i("attribution view event: dealership \"%s\", menu item \"%s\" (%s, %s)", dealershipName,
                menuItem.getTitle(), menuItem.getId(), AnalyticsData.getMenuItemType(menuItem.getMenuItemType()));
    }
}
