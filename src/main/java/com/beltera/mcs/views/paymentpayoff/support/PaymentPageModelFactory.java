package com.beltera.mcs.views.paymentpayoff.support;

import android.content.Context;
import android.text.TextUtils;

import com.beltera.mcs.StringResourceIds;
import com.beltera.mcs.assets.AssetStringStore;
import com.beltera.mcs.dynamicworkflow.common.constant.StateParameterName;
import com.beltera.mcs.dynamicworkflow.views.models.StateParameterModel;

/**
 * Display texts of the payment pages: server codes (amount types, payment states) shown as the
 * localized labels the app group's assets give them.
 */
public final class PaymentPageModelFactory {

    private PaymentPageModelFactory() {
    }

    /** The label of a payment code (an amount type, a payment status). */
    public static String getAmountTypeLabel(Context context, String code) {
        if (TextUtils.isEmpty(code)) {
            return "";
        }
        String groupId = context.getString(StringResourceIds.app_default_group_id);
        return AssetStringStore.findLocalizedValueOrEmpty(context, code, groupId);
    }

    /** Prepares a page parameter for display: an amount type value is shown as its label. */
    public static StateParameterModel createModel(Context context, StateParameterModel param) {
        if (param != null && StateParameterName.get(param.getStateParamKey()) == StateParameterName.PAYMENT_AMOUNT_TYPE
                && param.getValue() instanceof String) {
            param.setDisplayLabel(getAmountTypeLabel(context, (String) param.getValue()));
        }
        return param;
    }
}
