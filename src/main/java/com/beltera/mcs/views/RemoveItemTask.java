/*
 * On start, removes one entry from the landing page's list by index and saves the shortened list
 * to the shared store.
 */
package com.beltera.mcs.views;

import com.beltera.mcs.interfaces.EmptyListenerAdapter;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.utils.SavedItemsStore;

import java.util.List;

class RemoveItemTask extends EmptyListenerAdapter {
    final List items;
    final int position;
    final LandingPageActivity landingPage;

    RemoveItemTask(LandingPageActivity landingPageActivity, List items, int position) {
        this.landingPage = landingPageActivity;
        this.items = items;
        this.position = position;
    }

    @Override
    public void onStart() {
        // Removes by index. An out-of-range position throws before anything is stored. The list is
        // changed in place, so the caller's list shrinks too.
        items.remove(position);

        // store the updated list
        SavedItemsStore.getInstance((landingPage.getApplicationContext()))
                .setStringList(items);

        // removing the first item marks the system message as already displayed
        if (position == 0){
            // Only the first position clears the landing state; other positions leave it
            // unchanged.
            landingPage.setLandingState(false);
            MCSUserModel.getSharedInstance(landingPage).systemMessageAlreadyDisplayed(true);

        }
    }
}
