/*
 * Removes one entry from the list the caller passed in, then saves the remaining list to
 * SavedItemsStore. When the list ends up empty, it tells the activity and passes the card id.
 */
package com.beltera.mcs.views;

import com.beltera.mcs.interfaces.EmptyListenerAdapter;
import com.beltera.mcs.utils.SavedItemsStore;

import java.util.List;

class RemoveCardTask extends EmptyListenerAdapter {

    final List items;
    final int index;
    final String cardId;
    final CardDetailActivity cardActivity;

    RemoveCardTask(CardDetailActivity activity, List list, int index, String cardId) {
        this.cardActivity = activity;
        this.items = list;
        this.index = index;
        this.cardId = cardId;

    }

    @Override
    public void onStart() {
        if (Integer.parseInt("0") != 0) {

        }
        else {
            // List.remove(int) removes by position and changes the caller's list in place. An
            // out-of-range index throws before anything is saved.
            items.remove(index);
        }

        SavedItemsStore where = SavedItemsStore.getInstance(cardActivity.getApplicationContext());

        where.setStringList(items);

        // The empty check runs after saving, so the stored list is already empty when the activity
        // is told.
        if (items.isEmpty()) {
            cardActivity.handleAllItemsRemoved(cardId);
        }


    }
}
