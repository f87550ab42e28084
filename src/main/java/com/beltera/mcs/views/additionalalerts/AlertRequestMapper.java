/*
 * Turns AlertCategory models into AlertCategoryRequest objects, keeping input order. Each category
 * copies its bit position, enabled flag and channel bitmap. Each of its alert types becomes an
 * AlertTypeRequest with code, channel bitmap and enabled flag, plus a one-element attribute list
 * when a dynamic attribute exists. A null input list yields an empty result rather than null.
 */
package com.beltera.mcs.views.additionalalerts;

import com.beltera.mcs.model.AlertAttribute;
import com.beltera.mcs.model.AlertCategory;
import com.beltera.mcs.model.AlertType;
import com.beltera.mcs.model.DynamicAttribute;
import com.beltera.mcs.views.additionalalerts.model.AlertCategoryRequest;
import com.beltera.mcs.views.additionalalerts.model.AlertTypeRequest;

import java.util.ArrayList;
import java.util.List;

public class AlertRequestMapper {

    public static List<AlertCategoryRequest> toCategoryRequests(List<AlertCategory> alertCategories) {
        List<AlertCategoryRequest> categoryRequests = new ArrayList<>();
        if (alertCategories != null) {
            // Every element must be non-null, since each is dereferenced without a check.
            for (AlertCategory alertCategory : alertCategories) {
                AlertCategoryRequest alertCategoryRequest = new AlertCategoryRequest();
                alertCategoryRequest.setBitPosition(alertCategory.getBitPosition());
                alertCategoryRequest.setEnabled(alertCategory.isEnabled());
                alertCategoryRequest.setChannelBitmap(alertCategory.getChannelBitmap());
                List<AlertType> alertTypes = alertCategory.getAlertTypeList();
                List<AlertTypeRequest> alertRequestList = new ArrayList<>();
                // A null or empty type list still gives the category an empty, non-null mapping
                // list, set below.
                if (alertTypes != null && !alertTypes.isEmpty()) {
                    for (AlertType alertType : alertTypes) {
                        AlertTypeRequest anAlertTypeRequest = new AlertTypeRequest();
                        anAlertTypeRequest.setAlertTypeCode(alertType.getAlertTypeCode());
                        anAlertTypeRequest.setChannelBitmap(alertType.getChannelBitmap());
                        anAlertTypeRequest.setEnabled(alertType.isEnabled());
                        DynamicAttribute dynamicAttribute = alertType.getDynamicAttribute();
                        // Types without a dynamic attribute get no setAlertAttributes call, so
                        // their attribute list is whatever AlertTypeRequest starts with.
                        if (dynamicAttribute != null) {
                            AlertAttribute anAlertAttribute = new AlertAttribute();
                            anAlertAttribute.setDynamicAttributeId(dynamicAttribute.getDynamicAttrId());
                            // The value is sent as text through String.valueOf; a value of 5
                            // becomes "5".
                            anAlertAttribute.setAttributeValue(String.valueOf(dynamicAttribute.getValue()));
                            List<AlertAttribute> alertAttributeList = new ArrayList<>();
                            alertAttributeList.add(anAlertAttribute);
                            anAlertTypeRequest.setAlertAttributes(alertAttributeList);
                        }
                        alertRequestList.add(anAlertTypeRequest);
                    }
                }
                alertCategoryRequest.setAlertChannelMappings(alertRequestList);
                categoryRequests.add(alertCategoryRequest);
            }
        }
        return categoryRequests;
    }
}
