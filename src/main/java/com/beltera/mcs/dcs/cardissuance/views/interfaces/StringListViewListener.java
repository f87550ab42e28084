/*
 * Adds two calls to BaseViewListener: one shows a list of strings and one reports that the list
 * was dismissed.
 */
package com.beltera.mcs.dcs.cardissuance.views.interfaces;

import java.util.List;

public interface StringListViewListener extends BaseViewListener {
    void showStringList(List<String> categories);

    void onListDismissed();
}
