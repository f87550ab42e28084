package com.beltera.mcs.views.transaction;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.beltera.mcs.ViewResourceIds;
import com.beltera.mcs.views.dynamiclink.DynamicLinkGroup;

import java.util.List;
import java.util.Map;

/**
 * The fixed sections of a transaction's detail page. The server orders the page's sections as link
 * groups; a group that is not built from links names one of these sections, which goes to the top
 * or the bottom part of the page.
 */
public class TransactionDetailUIHelper {

    /** The two parts of the page sections go into. */
    public enum TRANSACTION_DETAILS_VIEW_SECTION {
        TOP,
        BOTTOM
    }

    /** The fixed sections, each with its view and its part of the page. */
    public enum TRANSACTION_DETAIL_STATIC_SECTIONS {
        MAP(ViewResourceIds.include_merchant_mapview_switch, TRANSACTION_DETAILS_VIEW_SECTION.TOP),
        MERCHANT_CONTACTS(ViewResourceIds.llMerchantContacts, TRANSACTION_DETAILS_VIEW_SECTION.TOP),
        MORE_DETAILS(ViewResourceIds.llMoreContainer, TRANSACTION_DETAILS_VIEW_SECTION.TOP),
        CARD_ON_FILE(ViewResourceIds.id_cof_feedback, TRANSACTION_DETAILS_VIEW_SECTION.BOTTOM),
        MEMO(ViewResourceIds.memo_panel, TRANSACTION_DETAILS_VIEW_SECTION.BOTTOM),
        TAG(ViewResourceIds.tag_panel, TRANSACTION_DETAILS_VIEW_SECTION.BOTTOM),
        DISPUTE(ViewResourceIds.disputepanel, TRANSACTION_DETAILS_VIEW_SECTION.BOTTOM),
        EMAIL(ViewResourceIds.email_Panel, TRANSACTION_DETAILS_VIEW_SECTION.BOTTOM),
        /** A name no section has: it has no view, so nothing is placed for it. */
        UNKNOWN(0, TRANSACTION_DETAILS_VIEW_SECTION.BOTTOM);

        private final int viewId;
        private final TRANSACTION_DETAILS_VIEW_SECTION placement;

        TRANSACTION_DETAIL_STATIC_SECTIONS(int viewId, TRANSACTION_DETAILS_VIEW_SECTION placement) {
            this.viewId = viewId;
            this.placement = placement;
        }

        public int getViewId() {
            return viewId;
        }

        public TRANSACTION_DETAILS_VIEW_SECTION getPlacement() {
            return placement;
        }

        /** The section of the given name (in any case); UNKNOWN for any other name. */
        public static TRANSACTION_DETAIL_STATIC_SECTIONS fromName(String name) {
            for (TRANSACTION_DETAIL_STATIC_SECTIONS section : values()) {
                if (section.name().equalsIgnoreCase(name)) {
                    return section;
                }
            }
            return UNKNOWN;
        }
    }

    private static TransactionDetailUIHelper instance;

    private TransactionDetailUIHelper() {
    }

    public static TransactionDetailUIHelper getInstance() {
        if (instance == null) {
            instance = new TransactionDetailUIHelper();
        }
        return instance;
    }

    /**
     * Records the page's fixed section views (found in the page the containers belong to) by
     * section name, with their part of the page.
     */
    public void populateSections(Context context, ViewGroup topContainer, ViewGroup bottomContainer,
                                 Map<String, View> sectionViews, Map<String, String> sectionKeys) {
        View page = topContainer != null ? topContainer.getRootView()
                : bottomContainer != null ? bottomContainer.getRootView() : null;
        if (page == null) {
            return;
        }
        for (TRANSACTION_DETAIL_STATIC_SECTIONS section : TRANSACTION_DETAIL_STATIC_SECTIONS.values()) {
            if (section.getViewId() == 0) {
                continue;
            }
            View view = page.findViewById(section.getViewId());
            if (view != null) {
                sectionViews.put(section.name(), view);
                sectionKeys.put(section.name(), section.getPlacement().name());
            }
        }
    }

    /** How many of the given groups are fixed sections of the top part. */
    public int getTopSectionCount(List<DynamicLinkGroup> groups) {
        int count = 0;
        if (groups != null) {
            for (DynamicLinkGroup group : groups) {
                if (group != null && !group.isDynamic()
                        && TRANSACTION_DETAIL_STATIC_SECTIONS.fromName(group.getName()).getPlacement()
                        == TRANSACTION_DETAILS_VIEW_SECTION.TOP) {
                    count++;
                }
            }
        }
        return count;
    }
}
