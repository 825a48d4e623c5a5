/*
 * Turns a list of accounts into RecyclerView rows inflated from item_dealership, writing each
 * account's id into the row's text view. Clicks go back to the caller through
 * DealershipClickListener, which receives the account bound to that row. The list is kept by
 * reference, so the item count and rows reflect the caller's list as it is when the RecyclerView
 * asks.
 */
package melvalin.android.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import melvalin.android.R;
import melvalin.android.model.domain.IAccount;

import java.util.List;

/**
 * One row per account, showing its id. A click on a row hands that account to the listener.
 */
public class DealershipAdapter extends RecyclerView.Adapter<DealershipAdapter.ViewHolder> {

    public interface DealershipClickListener {
        void onDealershipClicked(IAccount account);
    }

    /**
     * Not copied: the adapter reads from the caller's list.
     */
    private final List<IAccount> mAccounts;
    private final DealershipClickListener mClickListener;

    public DealershipAdapter(List<IAccount> accounts, DealershipClickListener clickListener) {
        mAccounts = accounts;
        mClickListener = clickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row to the parent itself.
        View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dealership, parent, false);
        return new ViewHolder(row);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        IAccount account = mAccounts.get(position);
        holder.mAccountId.setText(account.getAccountId());
        // Set again on each bind because rows are recycled; the lambda captures this position's
        // account and replaces the listener left by the previous binding.
        holder.itemView.setOnClickListener(view -> mClickListener.onDealershipClicked(account));
    }

    @Override
    public int getItemCount() {
        return mAccounts.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Looked up once per holder, so binds don't search the view tree again.
         */
        final TextView mAccountId;

        ViewHolder(View itemView) {
            super(itemView);
            mAccountId = itemView.findViewById(R.id.dealership_account_id);
        }
    }
}
