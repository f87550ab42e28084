/*
 * Drives page-by-page loading of the transaction list from scroll events. onScrolled records
 * whether the list end is visible and, once the position passes the current page index, asks
 * loadNextPage to advance; onPageChanged asks directly. Advancing raises the activity's page index
 * by one and its offset by one page size, then rebuilds the views.
 */
package com.beltera.mcs.views;

import com.beltera.mcs.model.TransactionsCurrentValue;
import com.beltera.mcs.StringLookup;
import com.beltera.mcs.views.transaction.TransactionScroller;

/**
 * Scroll listener that requests the next page of the transaction list.
 */
class PagingListener implements TransactionScroller.ScrollListener {
    final TransactionActivity  transactionActivity;

    PagingListener(TransactionActivity transactionActivity) {
        this.transactionActivity = transactionActivity;
    }

    private void loadNextPage(int pageNumber) {
        // Only advance while the server reports more results and the page limit is not reached
        if (1 == pageNumber && TransactionsCurrentValue.getSharedInstance().getHaveNext() && this.transactionActivity.pageIndex.intValue() < 799) {
            // For example, index 3 with page size 20 and offset 60 becomes index 4 with offset 80.
            this.transactionActivity.setPageIndex(this.transactionActivity.pageIndex.intValue() + 1);
            this.transactionActivity.setPageOffset(this.transactionActivity.pageSize + this.transactionActivity.pageOffset.intValue());
            this.transactionActivity.setupViews();
            this.transactionActivity.logger.d(StringLookup.a(-22, ""), StringLookup.a(18, "") + this.transactionActivity.pageSize + "" + this.transactionActivity.pageIndex + "" + this.transactionActivity.pageOffset + "");
        }
    }

    @Override
    public void onScrolled(int pageNumber, int position, int visibleCount, int totalCount, boolean scrollFlag) {
        // The end counts as reached when the position plus the visible count covers the total,
        // e.g. 15 + 5 >= 20.
        this.transactionActivity.setScrolledToEnd(visibleCount + position >= totalCount);
        if (position > this.transactionActivity.pageIndex.intValue()) {
            this.loadNextPage(pageNumber);
        }

    }

    @Override
    public void onPageChanged(int pageNumber) {
        // An ArrayOutOfBoundsException thrown while advancing is caught and ignored here, so a
        // page change never passes it on.
        try {
            this.loadNextPage(pageNumber);
        } catch (TransactionActivity.ArrayOutOfBoundsException ignore) {
        }

    }
}
