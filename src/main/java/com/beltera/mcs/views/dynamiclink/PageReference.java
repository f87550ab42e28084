/*
 * Serializable pair of a page reference id and a view class name, both plain strings stored and
 * returned as given; nothing here loads or checks the named class.
 */
package com.beltera.mcs.views.dynamiclink;

import java.io.Serializable;

public class PageReference implements Serializable {

    private String pageReferenceId;
    private String viewClass;

    public String getPageReferenceId() {
        return pageReferenceId;
    }

    public String getViewClass() {
        return viewClass;
    }

    public void setPageReferenceId(String pageReferenceId) {
        this.pageReferenceId = pageReferenceId;
    }

    public void setViewClass(String viewClass) {
        this.viewClass = viewClass;
    }
}
