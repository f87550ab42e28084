/*
 * Builds a tappable banner view for a DynamicLink and reports taps to a DynamicLinkActionListener.
 * One matching link type gets its own layout that also shows primary and secondary text from
 * labels 3 and 4; other links fill only the icon and the first label. createView stores the root
 * and label views in fields that setLabels later updates, so setLabels must follow createView.
 * Icons load asynchronously through the shared Picasso instance and are tinted when the link marks
 * them brandable.
 */
package com.beltera.mcs.views.dynamiclink.uicomponent;

import android.app.Activity;
import android.content.Context;
import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.beltera.mcs.AppInitializer;
import com.beltera.mcs.ColorResources;
import com.beltera.mcs.LayoutIds;
import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.StringLookup;
import com.beltera.mcs.ViewIds;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.views.dynamiclink.DynamicLink;
import com.squareup.picasso.Callback;

import androidx.core.content.ContextCompat;

public class DynamicLinkBannerComponent {

    DynamicLink link;
    Context context;
    DynamicLinkActionListener listener;

    RelativeLayout layout;
    TextView label1;
    TextView label2;
    TextView label3;

    public DynamicLinkBannerComponent(Context c, DynamicLink link, DynamicLinkActionListener listener) {
        this.context = c;
        this.link = link;
        this.listener = listener;
    }

    /**
     * Passes this component, not the view, so the listener can call setLabels on it.
     */
    private void onClick(View v) {
        try {
            listener.onLinkAction(link, this);
        }
        catch(DynamicLinkBannerPanelComponent$ParseException pe) {}
    }

    /**
     * Same icon handling as the row component: the icon stays GONE until the load succeeds, takes
     * the app tint when brandable, and is hidden again on error.
     */
    private void loadIcon(String iconPath, boolean iconBrandable, ImageView icon) {
        // Relative icon paths are resolved against the application's base URL
        String fullPath = !iconPath.startsWith(StringLookup.decode(-61, "+016"))
                ? new StringBuilder().append(OnDotAppUtils.getBaseUrl(context)).append(iconPath).toString()
                : iconPath;
        final boolean finalIconBrandable = iconBrandable;
        final ImageView imageView = icon;
        AppInitializer.getInstance().getPicasso().load(fullPath).into(imageView, new Callback() {
            @Override
            public void onSuccess() {
                imageView.setVisibility(View.VISIBLE);
                if (finalIconBrandable) {
                    imageView.setColorFilter(ContextCompat.getColor(context, ColorResources.color_app_icon_image), PorterDuff.Mode.SRC_IN);
                }
            }

            @Override
            public void onError(Exception e) {
                try {
                    imageView.setVisibility(View.GONE);
                }
                catch(DynamicLinkBannerPanelComponent$ParseException pe) {}
            }
        });
    }

    /**
     * Case-insensitive match on the link type; gives false for a null link, and a null link type
     * throws.
     */
    private boolean isSpecialLinkType() {
        boolean result = false;
        if (link != null) {
            String linkType = link.getLinkType();
            if (linkType.equalsIgnoreCase(StringDecoder.decode("^|pqes]sekckW8", 28))) {
                result = true;
            }
        }

        return result;
    }

    /**
     * The default layout is always inflated first; the matching link type inflates a second layout
     * that replaces it before any views are looked up. The context must be an Activity.
     */
    public View createView() {
        LayoutInflater inflater = ((Activity) context).getLayoutInflater();
        this.layout = (RelativeLayout) inflater.inflate(LayoutIds.dynamic_link_banner_2_view, null);
        if (isSpecialLinkType()) {
            this.layout = (RelativeLayout) ((Activity) context).getLayoutInflater()
                    .inflate(LayoutIds.dynamic_link_banner_view, null);
        }

        String iconPath = null;
        String labelPart1 = null;
        String labelPart3 = null;
        String labelPart4 = null;
        boolean iconBrandable = false;
        if (link != null) {
            iconPath = link.getLinkIcon();
            labelPart1 = link.getLinkLabel1();
            labelPart3 = link.getLinkLabel3();
            labelPart4 = link.getLinkLabel4();
            iconBrandable = link.isIconBrandable();
        }

        ImageView icon = (ImageView) this.layout.findViewById(ViewIds.icon_link);
        icon.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(iconPath)) {
            loadIcon(iconPath, iconBrandable, icon);
        }

        // Label 1 is set even when its text is null, which TextView shows as empty.
        this.label1 = (TextView) this.layout.findViewById(ViewIds.tv_label);
        this.label1.setText(labelPart1);

        // label2 and label3 are assigned only in this branch; for other link types they stay null
        // and setLabels skips them.
        if (isSpecialLinkType()) {
            this.label2 = (TextView) this.layout.findViewById(ViewIds.tv_primary_text);
            this.label3 = (TextView) this.layout.findViewById(ViewIds.tv_secondary_text);
            if (!TextUtils.isEmpty(labelPart3)) {
                this.label2.setText(labelPart3);
            }
            // The secondary text becomes visible only when label 4 has text; the primary text
            // keeps its inflated visibility.
            if (!TextUtils.isEmpty(labelPart4)) {
                this.label3.setText(labelPart4);
                this.label3.setVisibility(View.VISIBLE);
            }
        }

        this.layout.setOnClickListener(v -> onClick(v));

        return this.layout;
    }

    /**
     * A null argument leaves its label unchanged, and a non-empty label3 also becomes visible.
     * Example on a non-special banner: setLabels("", "x", null) clears label 1 and drops "x"
     * because the label2 field is null. The banner stays visible because "x" is not empty.
     */
    public void setLabels(String label1, String label2, String label3) {
        if (this.label1 != null && label1 != null) {
            this.label1.setText(label1);
        }
        if (this.label2 != null && label2 != null) {
            this.label2.setText(label2);
        }
        if (this.label3 != null && label3 != null) {
            this.label3.setText(label3);
            if (!TextUtils.isEmpty(label3)) {
                this.label3.setVisibility(View.VISIBLE);
            }
        }
        // All three null or empty hides the whole banner; 8 is View.GONE.
        if (TextUtils.isEmpty(label1) && TextUtils.isEmpty(label2) && TextUtils.isEmpty(label3)) {
            this.layout.setVisibility(8);
        }
    }
}
