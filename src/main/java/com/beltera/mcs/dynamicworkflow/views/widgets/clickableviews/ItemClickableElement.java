package com.beltera.mcs.dynamicworkflow.views.widgets.clickableviews;

import com.beltera.mcs.dynamicworkflow.views.widgets.core.FormElement;
import com.beltera.mcs.handlers.ItemClickHandler;

/**
 * A widget with items that report their clicks to an ItemClickHandler.
 */
public interface ItemClickableElement extends FormElement {
    void setItemClickListener(ItemClickHandler listener);
}
