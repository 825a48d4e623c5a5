package melvalin.android.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import melvalin.android.R;
import melvalin.android.cache.ILocationCache;
import melvalin.android.di.ComponentHolder;
import melvalin.android.model.domain.IAccount;
import melvalin.android.model.domain.IDealership;
import melvalin.android.model.domain.ISession;
import melvalin.android.presenter.LauncherPresenter;
import melvalin.android.ui.common.BaseViews;
import melvalin.android.ui.interfaces.ILauncherPresentation;

import butterknife.BindView;

import java.util.ArrayList;

import javax.inject.Inject;

import zeta.android.utils.view.ViewUtils;

/**
 * The app's entry point. It shows progress while the presenter loads the dealership, then opens
 * the main screen (or the debug picker) and closes itself; a failure shows a retry.
 */
public class LauncherActivity extends BaseNavigationActivity implements ILauncherPresentation {

    @Inject
    LauncherPresenter mLauncherPresenter;

    private Views mViews;

    /**
     * showError hid the progress, so it is shown again before the presenter retries.
     */
    private final View.OnClickListener mRetryClickListener = view -> {
        showProgress(true);
        mLauncherPresenter.onRetryClicked();
    };

    /**
     * An intent that brings an app link (automotion:, market:) from the web view back to this
     * screen, the app's entry point.
     */
    public static Intent createBranchIntent(Context context, Uri uri) {
        return new Intent(context, LauncherActivity.class).setData(uri);
    }

    @Override
    public void resolveDependencies(ComponentHolder holder) {
        holder.appComponent().inject(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launcher);
        mViews = new Views(findViewById(R.id.launcher_activity_content));
        mViews.retryButton.setOnClickListener(mRetryClickListener);

        // The presenter may navigate and finish before onCreate returns, as on the debug path, so
        // views are set up first.
        showProgress(true);
        mLauncherPresenter.onCreate(this, savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Stopped before super.onDestroy so a late result does not navigate from a destroyed
        // screen.
        mLauncherPresenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void navigateToDealershipPicker(ArrayList<IAccount> accounts) {
        DealershipPickerActivity.startDealershipPickerActivity(this, accounts);
        // Finished so back from the picker does not return to this screen.
        finish();
    }

    @Override
    public void navigateToMainActivity(IDealership dealership, ISession session, IAccount account, ILocationCache locationCache) {
        // The dealership component is built first, so it exists by the time MainActivity starts.
        getComponentHolder().createDealershipComponent(dealership, session, account, locationCache);
        // A geofence notification's data rides on to the main screen, which opens the shop offer.
        startActivity(new Intent(this, MainActivity.class).putExtras(getIntent()));
        // Finished so back from the main screen does not return here.
        finish();
    }

    @Override
    public void showError() {
        // Hiding progress reveals the error container with its retry.
        showProgress(false);
    }

    /**
     * Progress and the error with its retry take turns.
     */
    private void showProgress(boolean show) {
        // Exactly one of the two is visible at any time.
        ViewUtils.setVisibility(mViews.progress, show);
        ViewUtils.setVisibility(mViews.errorContainer, !show);
    }

    static class Views extends BaseViews {

        @BindView(R.id.launcher_progress)
        View progress;
        @BindView(R.id.launcher_error_container)
        View errorContainer;
        @BindView(R.id.launcher_retry_button)
        View retryButton;

        Views(View root) {
            super(root);
        }
    }
}
