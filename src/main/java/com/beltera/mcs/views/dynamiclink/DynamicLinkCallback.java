/*
 * Callback that delivers the link groups for a reference id, together with a boolean flag.
 */
package com.beltera.mcs.views.dynamiclink;

import java.util.List;

public interface DynamicLinkCallback {
    void onLinkGroups(String referenceId, List<DynamicLinkGroup> dynamicLinkGroups, boolean b);
}
