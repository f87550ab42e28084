/*
 * Wraps a list of ApplicationForm objects behind one setter, setPageInfo, which stores the given
 * list reference without copying it.
 */
package com.beltera.mcs.dcs.cardissuance.data.model;

import com.beltera.mcs.dcs.cardissuance.views.model.ApplicationForm;

import java.util.List;

public class CustomerInfoPayload {

    List<ApplicationForm> applicationForm;

    public void setPageInfo(List<ApplicationForm> applicationForm) {
        this.applicationForm = applicationForm;
    }

}
