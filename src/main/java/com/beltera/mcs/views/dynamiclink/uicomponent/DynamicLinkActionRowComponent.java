/*
 * Builds one tappable row view for a DynamicLink and reports taps to a DynamicLinkActionListener.
 * createView inflates the row from an Activity context and keeps the root and four label views in
 * fields. It fills those views from the link, starts an asynchronous icon load through the shared
 * Picasso instance, and shows either the description block or the right-side block. setLabels
 * relies on those fields, so it must run after createView. A tap hands the link and this component
 * to the listener.
 */
package com.beltera.mcs.views.dynamiclink.uicomponent;

import android.app.Activity;
import android.content.Context;
import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.beltera.mcs.AppInitializer;
import com.beltera.mcs.ColorResources;
import com.beltera.mcs.LayoutIds;
import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.StyleResources;
import com.beltera.mcs.StringLookup;
import com.beltera.mcs.ViewIds;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.views.dynamiclink.DynamicLink;
import com.squareup.picasso.Callback;

import androidx.core.content.ContextCompat;

public class DynamicLinkActionRowComponent {

    /**
     * May be null; createView then sets no text or icon, and because hasNoExtraLabels returns
     * false the description block is the one shown.
     */
    DynamicLink link;
    Context context;
    DynamicLinkActionListener listener;

    /**
     * Root of the inflated row and the four label views below; all stay null until createView
     * runs.
     */
    RelativeLayout layout;
    TextView label1;
    TextView label2;
    TextView label3;
    TextView label4;

    public DynamicLinkActionRowComponent(Context c, DynamicLink link, DynamicLinkActionListener listener) {
        this.context = c;
        this.link = link;
        this.listener = listener;
    }

    /**
     * Passes this component rather than the clicked view, so the listener can later call setLabels
     * on it.
     */
    private void onClick(View v) {
        try {
            listener.onLinkAction(link, this);
        }
        catch(DynamicLinkActionRowComponent$NullPointerException npe) {}
    }

    /**
     * iconPath must be non-null, and createView calls this only for a non-empty value. The icon
     * stays GONE until a load succeeds and is hidden again if the load fails.
     */
    private void loadIcon(String iconPath, boolean iconBrandable, ImageView icon) {
        // Relative icon paths are resolved against the application's base URL
        String fullPath = !iconPath.startsWith(StringDecoder.decode("lqrw", 4))
                ? new StringBuilder().append(OnDotAppUtils.getBaseUrl(context)).append(iconPath).toString()
                : iconPath;
        // Final copies let the anonymous Callback read the flag and the view when the load
        // completes.
        final boolean finalIconBrandable = iconBrandable;
        final ImageView imageView = icon;
        AppInitializer.getInstance().getPicasso().load(fullPath).into(imageView, new Callback() {
            @Override
            public void onSuccess() {
                imageView.setVisibility(View.VISIBLE);
                if (finalIconBrandable) {
                    // SRC_IN paints the app icon color over the image while keeping its
                    // transparency, so a brandable icon takes the app's tint.
                    imageView.setColorFilter(ContextCompat.getColor(context, ColorResources.color_app_icon_image), PorterDuff.Mode.SRC_IN);
                }
            }

            @Override
            public void onError(Exception e) {
                try {
                    imageView.setVisibility(View.GONE);
                }
                catch(DynamicLinkActionRowComponent$NullPointerException npe) {}
            }
        });
    }

    /**
     * True only when a link exists and both label 3 and label 4 are null or empty; a null link
     * gives false.
     */
    private boolean hasNoExtraLabels() {
        boolean response = false;

        try {
            if (link != null && TextUtils.isEmpty(link.getLinkLabel3()) && TextUtils.isEmpty(link.getLinkLabel4())) {
                response = true;
            }
        }
        catch (DynamicLinkActionRowComponent$NullPointerException ignored) { }

        return response;
    }

    /**
     * Updates text after createView. A null argument leaves that label untouched, while an empty
     * string clears it. Label visibility is not changed here, so a label that createView never
     * made visible keeps its inflated visibility.
     */
    public void setLabels(String label1, String label2, String label3, String label4) {
        if (this.label1 != null && label1 != null) {
            this.label1.setText(label1);
        }
        if (this.label2 != null && label2 != null) {
            this.label2.setText(label2);
        }
        if (this.label3 != null && label3 != null) {
            this.label3.setText(label3);
        }
        if (this.label4 != null && label4 != null) {
            this.label4.setText(label4);
        }
        // When all four are null or empty the whole row is hidden (8 is View.GONE); e.g.
        // setLabels(null, "", null, "") hides it while the texts set by createView remain.
        if (TextUtils.isEmpty(label1) && TextUtils.isEmpty(label2) && TextUtils.isEmpty(label3)
                && TextUtils.isEmpty(label4)) {
            this.layout.setVisibility(8);
        }
    }

    public View createView() {
        // The context must be an Activity or the cast throws. Inflating with no parent means the
        // root's XML layout parameters are not applied here.
        View v = (Integer.parseInt("0") != 0 ? null : ((Activity) context).getLayoutInflater()).inflate(LayoutIds.dynamic_link_action_row, null);

        layout = (RelativeLayout) v;

        ImageView icon = layout.findViewById(ViewIds.icon_link);
        // Hidden up front so a missing or failed icon takes no space; loadIcon's success callback
        // shows it.
        icon.setVisibility(View.GONE);

        LinearLayout descriptionLayout = layout.findViewById(ViewIds.layoutDescription);

        label1 = layout.findViewById(ViewIds.tv_label_1);
        label2 = layout.findViewById(ViewIds.tv_label_2);
        label3 = layout.findViewById(ViewIds.tv_label_3);
        label4 = layout.findViewById(ViewIds.tv_label_4);

        LinearLayout linearLayout = layout.findViewById(ViewIds.right_view);

        boolean iconBrandable = false;
        String iconResource = null;
        String labelPart1 = null;
        String labelPart2 = null;
        String labelPart3 = null;
        String labelPart4 = null;
        if (link != null) {
            iconResource = link.getLinkIcon();
            labelPart1 = link.getLinkLabel1();
            labelPart2 = link.getLinkLabel2();
            labelPart3 = link.getLinkLabel3();
            labelPart4 = link.getLinkLabel4();
            iconBrandable = link.isIconBrandable();
        }

        if (!TextUtils.isEmpty(iconResource)) {
            loadIcon(iconResource, iconBrandable, icon);
        }
        // link is non-null here because labelPart1 came from it, but getLinkType must also be
        // non-null or equalsIgnoreCase throws.
        if (labelPart1 != null && !labelPart1.isEmpty()) {
            label1.setVisibility(View.VISIBLE);
            label1.setText(labelPart1);
            String linkType = link.getLinkType();
            // The matching link type gets the medium bold style on its first label; the
            // single-argument setTextAppearance needs API 23 or later.
            if (linkType.equalsIgnoreCase(StringLookup.decode(3, "OmkmtWkegh"))) {
                label1.setTextAppearance(StyleResources.text_medium_bold);
            }
        }
        if (labelPart2 != null && !labelPart2.isEmpty()) {
            label2.setVisibility(View.VISIBLE);
            label2.setText(labelPart2);
        }
        // Exactly one of the description block and the right-side block is shown. Example: label 3
        // empty and label 4 "Due" makes the description visible, leaves label3 as inflated and
        // shows label4.
        if (hasNoExtraLabels()) {
            descriptionLayout.setVisibility(View.GONE);
            linearLayout.setVisibility(View.VISIBLE);
        } else {
            descriptionLayout.setVisibility(View.VISIBLE);
            linearLayout.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(labelPart3)) {
                label3.setVisibility(View.VISIBLE);
                label3.setText(labelPart3);
            }
            if (!TextUtils.isEmpty(labelPart4)) {
                label4.setVisibility(View.VISIBLE);
                label4.setText(labelPart4);
            }
        }

        layout.setOnClickListener(v2 -> onClick(v2));

        return layout;
    }
}
