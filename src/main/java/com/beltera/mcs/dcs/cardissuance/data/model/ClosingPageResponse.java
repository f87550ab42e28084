/*
 * Models the reply that supplies a closing page: the base status fields plus a list of Content
 * entries, each holding a page title, a header title and body text, all exposed through getters
 * only.
 */
package com.beltera.mcs.dcs.cardissuance.data.model;

import java.util.ArrayList;
import java.util.List;

public class ClosingPageResponse extends BaseDcsResponse {

    private ArrayList<Content> responseDataList;

    public List<Content> getResponseDataList() {
        return responseDataList;
    }

    public static class Content {

        String bodyText;
        String headerTitle;
        String pageTitle;

        public String getBodyText() {
            return bodyText;
        }

        public String getHeaderTitle() {
            return headerTitle;
        }

        public String getPageTitle() { return pageTitle; }
    }

}
