package melvalin.android.ui.interfaces;

import android.content.Context;

import androidx.annotation.Nullable;

import melvalin.android.cache.ILocationCache;
import melvalin.android.model.domain.IAccount;
import melvalin.android.model.domain.IDealership;
import melvalin.android.model.domain.ISession;

import java.util.List;

/**
 * The debug screen that lists accounts and opens the main screen for the one picked.
 */
public interface IDealershipPickerPresentation {

    Context getApplicationContext();

    void showDealerships(List<IAccount> dealerships);

    /**
     * locationCache may be null here, unlike in the launcher's navigateToMainActivity, so the main
     * screen has to open without one.
     */
    void navigateToMainActivity(IDealership dealership, ISession session, IAccount account,
                                @Nullable ILocationCache locationCache);

    /**
     * Tells the user that the clicked dealership could not be loaded.
     */
    void showError();
}
