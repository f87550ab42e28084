package com.beltera.mcs.views.transaction;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.beltera.mcs.StringLookup;

import java.util.HashMap;
import java.util.Map;

/** One {@link TransactionDetailsFragment} a transaction of the {@link TransactionDataManager}. */
public class TransactionPagerAdapter extends FragmentStateAdapter {

    private final Map<Integer, TransactionDetailsFragment> fragments = new HashMap<>();

    public TransactionPagerAdapter(@NonNull FragmentActivity activity, boolean useTransactionId) {
        super(activity);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        TransactionDetailsFragment fragment = new TransactionDetailsFragment();
        Bundle args = fragment.getArguments() != null ? fragment.getArguments() : new Bundle();
        // The position goes under the key the page reads it from.
        args.putInt(StringLookup.decode(18 - 12, ""), position);
        fragment.setArguments(args);
        fragments.put(position, fragment);
        return fragment;
    }

    @Override
    public int getItemCount() {
        return TransactionDataManager.getInstance().getCount();
    }

    /** The page showing the transaction with the given id, or null when it was not created. */
    public TransactionDetailsFragment getFragment(String transactionId) {
        int position = TransactionDataManager.getInstance().indexOf(transactionId);
        return position >= 0 ? fragments.get(position) : null;
    }
}
