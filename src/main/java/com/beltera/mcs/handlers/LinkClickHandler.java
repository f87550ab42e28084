package com.beltera.mcs.handlers;

import android.content.Intent;
import android.view.View;

import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.dynamicworkflow.common.constant.LinkType;
import com.beltera.mcs.dynamicworkflow.views.core.BaseCardWorkFlowActivity;
import com.beltera.mcs.dynamicworkflow.views.models.StateModel;
import com.beltera.mcs.dynamicworkflow.views.widgets.listener.LinkViewClickListener;
import com.beltera.mcs.views.ContactUs;

/**
 * Handles the links of a workflow form: a "having trouble" link opens the Contact Us screen
 * from the hosting workflow activity. Clicks without a host are dropped.
 */
public class LinkClickHandler implements LinkViewClickListener {

    private final BaseCardWorkFlowActivity activity;
    private final StateModel stateModel;

    public LinkClickHandler(BaseCardWorkFlowActivity activity, StateModel stateModel) {
        this.activity = activity;
        this.stateModel = stateModel;
    }

    @Override
    public void onLinkViewClick(View view, LinkType linkType, Object value) {
        if (activity == null || linkType == null) {
            return;
        }
        switch (linkType) {
            case HAVING_TROUBLE:
                Intent intent = new Intent(activity, ContactUs.class);
                intent.putExtra(StringDecoder.decode("pljqjmg\u007f", 3), 1);
                activity.startActivity(intent);
                break;
            default:
                break;
        }
    }
}
