package melvalin.android.model.domain;

import com.google.common.base.Optional;

import java.util.List;

/**
 * Settings the app starts with.
 */
public interface IAppConfig
{
    /**
     * Present only in builds that may pick a dealership from the debug list.
     */
    Optional<IDebugCredentials> getDebugCredentials();

    /**
     * The app's own account.
     */
    IAccount getAccount();

    /**
     * The app's own account id and account token.
     */
    IAccountDetail getAccountDetail();

    /**
     * The accounts the debug picker offers.
     */
    List<IAccount> getDebugAccounts();
}
