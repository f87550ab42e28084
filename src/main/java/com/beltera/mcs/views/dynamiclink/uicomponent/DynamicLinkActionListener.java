/*
 * Callback that receives a tapped link and the component that raised the tap.
 */
package com.beltera.mcs.views.dynamiclink.uicomponent;

import com.beltera.mcs.views.dynamiclink.DynamicLink;

public interface DynamicLinkActionListener {
    void onLinkAction(DynamicLink link, Object object);
}
