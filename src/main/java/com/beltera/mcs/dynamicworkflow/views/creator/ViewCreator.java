package com.beltera.mcs.dynamicworkflow.views.creator;

import com.beltera.mcs.dynamicworkflow.views.models.DynamicViewModel;
import com.beltera.mcs.dynamicworkflow.views.widgets.core.FormElement;

/**
 * All view creators are expected to extend from this class, they are used for
 * creating dynamic widgets from view models.
 */
public abstract class ViewCreator<T extends FormElement, S extends DynamicViewModel> {
    /**
     * Only delegates to Object.toString. Subclasses define their own create method.
     */
    @Override
    public String toString() {
        return super.toString();
    }
}
