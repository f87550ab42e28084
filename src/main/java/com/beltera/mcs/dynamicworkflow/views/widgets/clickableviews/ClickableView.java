package com.beltera.mcs.dynamicworkflow.views.widgets.clickableviews;

import com.beltera.mcs.dynamicworkflow.views.widgets.core.ValueWidget;
import com.beltera.mcs.dynamicworkflow.views.widgets.listener.LinkViewClickListener;

/**
 * A widget showing a link, which reports its clicks to a LinkViewClickListener.
 */
public interface ClickableView extends ValueWidget {
    void setLinkViewClickListener(LinkViewClickListener listener);
}
