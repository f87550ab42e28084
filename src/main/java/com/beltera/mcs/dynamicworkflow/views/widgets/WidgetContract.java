/*
 * A marker interface that lets widgets be typed as ValueWidget under this name.
 */
package com.beltera.mcs.dynamicworkflow.views.widgets;

import com.beltera.mcs.dynamicworkflow.views.widgets.core.ValueWidget;

public interface WidgetContract extends ValueWidget {
}
