package com.beltera.mcs.views.transaction;

import android.widget.AbsListView;

/**
 * Follows the scrolling of the transaction list: tells its listener where the list is, and asks
 * for the next page (page number 1) when the end of the list is reached.
 */
public class TransactionScroller implements AbsListView.OnScrollListener {

    /** Hears the list's scrolling. */
    public interface ScrollListener {
        void onScrolled(int pageNumber, int position, int visibleCount, int totalCount, boolean scrollFlag);

        void onPageChanged(int pageNumber);
    }

    private final ScrollListener listener;
    private boolean atEnd;

    public TransactionScroller(ScrollListener listener) {
        this.listener = listener;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        atEnd = totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount;
        listener.onScrolled(atEnd ? 1 : 0, firstVisibleItem, visibleItemCount, totalItemCount, atEnd);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == SCROLL_STATE_IDLE && atEnd) {
            listener.onPageChanged(1);
        }
    }
}
