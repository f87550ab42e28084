/*
 * Click listener that stores, at construction, the activity, title, URL, authentication flag,
 * parameters, header text and transaction for one instant-access entry. On each click it forwards
 * all of them, along with the clicked view, to the static handleInstantAccessClick. Because every
 * field is final, each click of the same listener passes the same values.
 */
package com.beltera.mcs.views;

import android.view.View;

import com.beltera.mcs.model.OndotTransaction;

import java.util.HashMap;

public final class InstantAccessClickListener implements View.OnClickListener
{
    public final InstantAccessBaseActivity activity;
    public final String title;
    public final String url;
    public final boolean requiresAuth;
    public final HashMap params;
    public final String headerText;
    public final OndotTransaction transaction;

    public InstantAccessClickListener(InstantAccessBaseActivity activity, String title, String url, boolean requiresAuth, HashMap params, String headerText, OndotTransaction transaction)
    {
        super();

        this.activity = activity;
        this.title = title;
        this.url = url;
        this.requiresAuth = requiresAuth;
        this.params = params;
        this.headerText = headerText;
        this.transaction = transaction;
    }

    @Override
    public final void onClick(View view)
    {
        InstantAccessBaseActivity.handleInstantAccessClick(this.activity, this.title, this.url, this.requiresAuth, this.params, this.headerText, this.transaction, view);
    }
}
