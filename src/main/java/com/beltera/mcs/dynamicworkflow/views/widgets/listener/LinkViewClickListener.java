package com.beltera.mcs.dynamicworkflow.views.widgets.listener;

import android.view.View;

import com.beltera.mcs.dynamicworkflow.common.constant.LinkType;

/**
 * Told when a link widget is clicked, with the kind of link and its value.
 */
public interface LinkViewClickListener {
    void onLinkViewClick(View view, LinkType linkType, Object value);
}
