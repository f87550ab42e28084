package com.beltera.mcs.views.transaction;

import com.beltera.mcs.model.OndotTransaction;

import java.util.ArrayList;
import java.util.List;

/** The transactions the detail pager pages through, shared by the pager's pages. */
public class TransactionDataManager {

    private static TransactionDataManager instance;

    private final List<OndotTransaction> transactions = new ArrayList<>();
    private boolean attached;

    private TransactionDataManager() {
    }

    public static synchronized TransactionDataManager getInstance() {
        if (instance == null) {
            instance = new TransactionDataManager();
        }
        return instance;
    }

    /**
     * Replaces the transactions.
     *
     * @param attached whether the pages are found by transaction id (else by reference id)
     */
    public synchronized void setTransactions(List<OndotTransaction> list, boolean attached) {
        transactions.clear();
        if (list != null) {
            transactions.addAll(list);
        }
        this.attached = attached;
    }

    /** The transaction at the position, or null outside the list. */
    public synchronized OndotTransaction getTransaction(int position) {
        return position >= 0 && position < transactions.size() ? transactions.get(position) : null;
    }

    public synchronized int getCount() {
        return transactions.size();
    }

    public boolean isAttached() {
        return attached;
    }

    /** The position of the transaction with the given id (by the id kind in use), or -1. */
    public synchronized int indexOf(String id) {
        if (id == null) {
            return -1;
        }
        for (int i = 0; i < transactions.size(); i++) {
            OndotTransaction transaction = transactions.get(i);
            String candidate = attached ? transaction.getTransactionId() : transaction.getTransactionReferenceId();
            if (id.equals(candidate)) {
                return i;
            }
        }
        return -1;
    }
}
