/*
 * Implemented by views that populate themselves from one DynamicLink passed to bind.
 */
package com.beltera.mcs.views.dynamiclink.uicomponent;

import com.beltera.mcs.views.dynamiclink.DynamicLink;

public interface DynamicLinkBinder {
    void bind(DynamicLink link);
}
