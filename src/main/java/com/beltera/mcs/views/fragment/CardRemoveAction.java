/*
 * Callback that drops one entry from a list it shares with the card detail fragment and persists
 * what remains. onStart removes the entry, stores the shortened list through the SavedItemsStore
 * instance for the fragment's app context, and shows the empty-state message once the list is
 * empty.
 */
package com.beltera.mcs.views.fragment;

import com.beltera.mcs.interfaces.EmptyListenerAdapter;
import com.beltera.mcs.utils.SavedItemsStore;

import java.util.List;

/**
 * removes the item at the given index and saves the remaining list
 */
class CardRemoveAction extends EmptyListenerAdapter
{

    final CardDetailFragment fragment;
    final List      list;
    final int        index;
    final String    message;

    CardRemoveAction(CardDetailFragment cardDetailFragment, List list, int index, String message)
    {
        this.fragment = cardDetailFragment;
        this.list = list;
        this.index = index;
        this.message = message;
    }

    @Override
    public void onStart()
    {
        List    items = list;
        String str = "0";
        int     i;
        String str2;
        // parseInt("0") is 0, so the removal runs with i set to 14 and str kept at "0", which
        // selects the fragment's context and this action for the save. An index outside 0..size-1
        // throws IndexOutOfBoundsException before anything is stored.
        if(Integer.parseInt("0") != 0)
        {
            i = 11;
            str2 = "0";
        } else
        {
            items.remove(index);
            i = 14;
            str2 = "41";
        }
        SavedItemsStore savedItemsStore = null;
        BaseLocationFragment baseLocationFragment;
        if(i != 0)
        {
            baseLocationFragment = fragment;
        } else
        {
            str = str2;
            baseLocationFragment = null;
        }
        CardRemoveAction action;
        if(Integer.parseInt(str) != 0)
        {
            action = null;
        } else
        {
            savedItemsStore = SavedItemsStore.getInstance(baseLocationFragment.getAppContext());
            action = this;
        }
        savedItemsStore.setStringList(action.list);
        // Checks the same list that was just saved, so removing the last entry both stores an
        // empty list and shows the message.
        if(list.isEmpty())
        {
            fragment.showEmptyState(message);
        }
    }
}
