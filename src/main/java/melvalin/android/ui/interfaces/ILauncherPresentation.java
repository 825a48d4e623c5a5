package melvalin.android.ui.interfaces;

import android.content.Context;

import melvalin.android.cache.ILocationCache;
import melvalin.android.model.domain.IAccount;
import melvalin.android.model.domain.IDealership;
import melvalin.android.model.domain.ISession;

import java.util.ArrayList;

/**
 * The launch screen: it opens the debug picker or the main screen, or shows a way to retry.
 */
public interface ILauncherPresentation {

    Context getApplicationContext();

    void navigateToDealershipPicker(ArrayList<IAccount> accounts);

    void navigateToMainActivity(IDealership dealership, ISession session, IAccount account,
                                ILocationCache locationCache);

    /**
     * Shows the failure with a retry, which calls LauncherPresenter.onRetryClicked().
     */
    void showError();
}
