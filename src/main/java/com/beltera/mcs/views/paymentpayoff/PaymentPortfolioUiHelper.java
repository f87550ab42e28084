package com.beltera.mcs.views.paymentpayoff;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.beltera.mcs.ViewIds;

import java.util.Map;

/**
 * The fixed sections of the payments screen. The server orders the screen's sections as link
 * groups; a group that is not built from links names one of these sections by its code.
 */
public class PaymentPortfolioUiHelper {

    /** The fixed sections, each with the id of its view on the screen. */
    public enum PAYMENT_PAYOFF_STATIC_SECTIONS {
        EXTENDED_ALERT(ViewIds.layout_payment_extended_alert),
        ONE_TIME_PAYMENT(ViewIds.layout_one_time_payment),
        AUTO_PAY(ViewIds.layout_auto_pay),
        FUNDING_ACCOUNTS(ViewIds.layout_manage_funding_account),
        HISTORY(ViewIds.payment_history_list);

        private final int viewId;

        PAYMENT_PAYOFF_STATIC_SECTIONS(int viewId) {
            this.viewId = viewId;
        }

        public int getViewId() {
            return viewId;
        }

        /** The section a group code names (the code is the section's name, in any case); null for none. */
        public static PAYMENT_PAYOFF_STATIC_SECTIONS fromCode(String code) {
            for (PAYMENT_PAYOFF_STATIC_SECTIONS section : values()) {
                if (section.name().equalsIgnoreCase(code)) {
                    return section;
                }
            }
            return null;
        }
    }

    private static PaymentPortfolioUiHelper instance;

    private PaymentPortfolioUiHelper() {
    }

    public static PaymentPortfolioUiHelper getInstance() {
        if (instance == null) {
            instance = new PaymentPortfolioUiHelper();
        }
        return instance;
    }

    /** Records the screen's fixed section views by section name, for the sections container to place in the server's order. */
    public void addStaticSections(Activity activity, ViewGroup container, Map<String, View> sectionViews) {
        for (PAYMENT_PAYOFF_STATIC_SECTIONS section : PAYMENT_PAYOFF_STATIC_SECTIONS.values()) {
            View view = activity.findViewById(section.getViewId());
            if (view != null) {
                sectionViews.put(section.name(), view);
            }
        }
    }
}
