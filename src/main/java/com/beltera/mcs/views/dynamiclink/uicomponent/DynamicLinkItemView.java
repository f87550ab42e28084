/*
 * Inflates one overlay row for a DynamicLink and forwards taps on its label to a
 * DynamicLinkActionListener. The constructor only stores the context, link and listener;
 * createView builds the views and keeps the root and label, which setLabel later changes. The
 * context must be an Activity, since createView casts it to reach the layout inflater.
 */
package com.beltera.mcs.views.dynamiclink.uicomponent;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.beltera.mcs.LayoutIds;
import com.beltera.mcs.ViewIds;
import com.beltera.mcs.views.dynamiclink.DynamicLink;

public class DynamicLinkItemView {

    Context                         context;
    DynamicLink                     link;
    DynamicLinkActionListener       clickHandler;
    RelativeLayout                  rootLayout;
    TextView                        linkLabel;

    public DynamicLinkItemView(Context context, DynamicLink dynamicLink, DynamicLinkActionListener clickHandler){
        this.context    = context;
        this.link       = dynamicLink;
        this.clickHandler   = clickHandler;
    }

    /**
     * Passes this item along with the link, so the listener can update the row, for example
     * through setLabel.
     */
    private void handleClick(View view){
        try{
            this.clickHandler.onLinkAction(this.link, this);
        }catch (DynamicLinkOverlayComponent$IOException ex){

        }
    }

    /**
     * Creates view from DynamicLink object.
     * @return - the link View.
     */
    public View createView() {
        RelativeLayout layout = null;

        LayoutInflater             inflater        = ((Activity)context).getLayoutInflater();
        layout = (RelativeLayout) inflater.inflate(LayoutIds.activate_card_overlay, null);
        layout.setVisibility(View.VISIBLE);
        rootLayout = layout;


        linkLabel = (TextView) layout.findViewById(ViewIds.text_activate_card_status);
        linkLabel.setVisibility(View.VISIBLE);

        String label = null;

        if (this.link != null){
            label = this.link.getLinkLabel1();
        }

        // With no link or an empty first label, the label keeps the text from the layout file but
        // stays visible and clickable.
        if (label != null && !label.isEmpty()) {
            linkLabel.setVisibility(View.VISIBLE);
            linkLabel.setText(label);
        }

        linkLabel.setOnClickListener((View view) -> {
            handleClick(view);
        });

        return layout;
    }

    /**
     * A non-empty label replaces the text, while a null or empty one hides the whole row with
     * GONE. If called before createView, both fields are null and nothing happens.
     */
    public void setLabel(String label){
        if (this.linkLabel != null && !TextUtils.isEmpty(label)){
            this.linkLabel.setText(label);
        } else {
            if (this.rootLayout != null) {
                this.rootLayout.setVisibility(View.GONE);
            }
        }
    }
}
