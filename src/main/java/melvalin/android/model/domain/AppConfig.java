/*
 * Bundles the startup settings into one holder with final fields: the app's account and account
 * detail, the accounts for the debug picker, and optional debug credentials. References are stored
 * as passed, and getDebugCredentials turns a null into an absent Optional.
 */
package melvalin.android.model.domain;

import androidx.annotation.Nullable;

import com.google.common.base.Optional;

import java.util.List;

/**
 * The settings the app starts with, as AppModule reads them from resources and debug settings.
 */
public class AppConfig implements IAppConfig {

    private final IAccount mAccount;
    private final IAccountDetail mAccountDetail;
    private final List<IAccount> mDebugAccounts;
    private final IDebugCredentials mDebugCredentials;

    /**
     * @param debugCredentials null outside debug mode
     */
    public AppConfig(IAccount account, IAccountDetail accountDetail, List<IAccount> debugAccounts,
                     @Nullable IDebugCredentials debugCredentials) {
        mAccount = account;
        mAccountDetail = accountDetail;
        // The list is kept by reference, so later changes by whoever passed it show through
        // getDebugAccounts.
        mDebugAccounts = debugAccounts;
        mDebugCredentials = debugCredentials;
    }

    @Override
    public Optional<IDebugCredentials> getDebugCredentials() {
        // Callers test isPresent instead of comparing with null.
        return Optional.fromNullable(mDebugCredentials);
    }

    @Override
    public IAccount getAccount() {
        return mAccount;
    }

    @Override
    public IAccountDetail getAccountDetail() {
        return mAccountDetail;
    }

    @Override
    public List<IAccount> getDebugAccounts() {
        return mDebugAccounts;
    }

    /**
     * User name and password of the debug account-detail request.
     */
    public static class DebugCredentials implements IDebugCredentials {

        private final String mUsername;
        private final String mPassword;

        /**
         * Neither value is checked for null.
         */
        public DebugCredentials(String username, String password) {
            mUsername = username;
            mPassword = password;
        }

        @Override
        public String getUsername() {
            return mUsername;
        }

        @Override
        public String getPassword() {
            return mPassword;
        }
    }
}
