/*
 * Shows a list of accounts from which the user picks a dealership. The accounts arrive as a
 * parcelable list in the start intent or in the saved state. onCreate resolves them, sets up a
 * vertical list with dividers, attaches the presenter and hands it the accounts. The presenter
 * answers through showDealerships, showError and navigateToMainActivity, and each account click in
 * the list goes back to the presenter.
 */
package melvalin.android.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import melvalin.android.R;
import melvalin.android.cache.ILocationCache;
import melvalin.android.di.ComponentHolder;
import melvalin.android.model.domain.IAccount;
import melvalin.android.model.domain.IDealership;
import melvalin.android.model.domain.ISession;
import melvalin.android.presenter.DealershipPickerPresenter;
import melvalin.android.ui.adapter.DealershipAdapter;
import melvalin.android.ui.common.BaseViews;
import melvalin.android.ui.interfaces.IDealershipPickerPresentation;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import zeta.android.utils.view.Toaster;

public class DealershipPickerActivity extends BaseNavigationActivity implements IDealershipPickerPresentation {

    /**
     * Both keys start with the class's canonical name, so they do not clash with extras or state
     * keys set elsewhere.
     */
    private static final String INTENT_ARG_ACCOUNTS = DealershipPickerActivity.class.getCanonicalName()
            + "_arg_all_accounts";

    private static final String SAVED_STATE_ACCOUNTS = DealershipPickerActivity.class.getCanonicalName()
            + "_saved_state_all_accounts";

    @Inject
    DealershipPickerPresenter mPresenter;

    private Views mViews;

    private ArrayList<IAccount> mAccounts;

    static class Views extends BaseViews {

        @BindView(R.id.search_dealerships)
        EditText searchField;

        @BindView(R.id.dealerships_list)
        RecyclerView dealershipsList;

        Views(View root) {
            super(root);
        }

    }

    /**
     * A null accounts list leaves the extra empty, and onCreate then throws unless the saved state
     * holds a list.
     */
    public static void startDealershipPickerActivity(Context context, ArrayList<IAccount> accounts) {
        Intent i = new Intent(context, DealershipPickerActivity.class);
        i.putParcelableArrayListExtra(INTENT_ARG_ACCOUNTS, accounts);
        context.startActivity(i);
    }

    private final DealershipAdapter.DealershipClickListener mDealershipClickListener = new DealershipAdapter.DealershipClickListener() {
        @Override
        public void onDealershipClicked(IAccount account) {
            mPresenter.onDealershipClicked(account);
        }
    };

    @Override
    public void resolveDependencies(ComponentHolder holder) {
        // Called from the base class's onCreate, so mPresenter is set before this class's onCreate
        // body uses it.
        holder.appComponent().debugComponent().inject(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Still null on a new instance, so the accounts are resolved here, with the intent extra
        // taking priority over the saved state.
        if (mAccounts == null) {
            mAccounts = resolveAccountsFromSavedStateOrIntentArguments(getIntent(), savedInstanceState);
        }
        setContentView(R.layout.activity_dealership_picker);
        // Runs after setContentView; the root view only exists once the layout is inflated.
        mViews = new Views(findViewById(R.id.dealership_picker_root_view));

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mViews.dealershipsList.addItemDecoration(
                new DividerItemDecoration(this, linearLayoutManager.getOrientation()));
        mViews.dealershipsList.setLayoutManager(linearLayoutManager);

        // The presentation is attached before the accounts are handed over, so the presenter has a
        // screen to call back.
        mPresenter.onCreate(this, savedInstanceState);
        mPresenter.onInitAccounts(mAccounts);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets a recreated screen find the list even if its intent carries none.
        outState.putParcelableArrayList(SAVED_STATE_ACCOUNTS, mAccounts);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Runs after onCreate and resolves the list again in the same order, intent first and then
        // saved state.
        mAccounts = resolveAccountsFromSavedStateOrIntentArguments(getIntent(), savedInstanceState);
    }

    @Override
    public void navigateToMainActivity(
            @NonNull IDealership dealership,
            @NonNull ISession session,
            @NonNull IAccount account,
            @NonNull ILocationCache locationCache) {

        // The dealership component is created before MainActivity starts.
        getComponentHolder().createDealershipComponent(dealership, session, account, locationCache);
        MainActivity.startMainActivity(this);
    }

    @Override
    public void showError() {
        Toaster.l(this, "Could not load the dealership");
    }

    @Override
    public void showDealerships(List<IAccount> dealerships) {
        // A new adapter replaces the previous one on each call, so only the latest list is shown.
        DealershipAdapter adapter = new DealershipAdapter(dealerships, mDealershipClickListener);
        mViews.dealershipsList.setAdapter(adapter);
        adapter.notifyDataSetChanged();

    }

    private ArrayList<IAccount> resolveAccountsFromSavedStateOrIntentArguments(
            Intent intent,
            @Nullable Bundle savedStateInstance) {

        ArrayList<IAccount> accounts = null;

        // The intent extra is checked first and saved state second; when neither holds the list an
        // IllegalStateException ends the start. A saved key holding null still returns null.
        if (intent != null && intent.getParcelableArrayListExtra(INTENT_ARG_ACCOUNTS) != null) {
            accounts = intent.getParcelableArrayListExtra(INTENT_ARG_ACCOUNTS);
        } else if (savedStateInstance != null && savedStateInstance.containsKey(SAVED_STATE_ACCOUNTS)) {
            accounts = savedStateInstance.getParcelableArrayList(SAVED_STATE_ACCOUNTS);
        } else {
            throw new IllegalStateException("Tried to start " + DealershipPickerActivity.class.getSimpleName() +
                    " but found no list of dealerships to display.  Searched the intent payload and the saved state bundle.");
        }

        return accounts;
    }
}
