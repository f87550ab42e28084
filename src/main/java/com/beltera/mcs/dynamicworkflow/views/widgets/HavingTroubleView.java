/*
 * Shows a tappable "having trouble" link whose text comes from a string value that carries a JSON
 * object. initView inflates the layout and makes this view the click listener of its text view, so
 * taps reach onClick, which forwards them with the HAVING_TROUBLE link type to the registered
 * LinkViewClickListener. setValue picks the shown text: a string read from the JSON when the value
 * starts with "{", otherwise the text before the JSON part, tinted in the hyperlink color.
 */
package com.beltera.mcs.dynamicworkflow.views.widgets;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beltera.mcs.dynamicworkflow.common.constant.LinkType;
import com.beltera.mcs.dynamicworkflow.views.widgets.clickableviews.ClickableView;
import com.beltera.mcs.AttrResources;
import com.beltera.mcs.ColorResources;
import com.beltera.mcs.ViewIds;
import com.beltera.mcs.LayoutIds;
import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.dynamicworkflow.views.widgets.listener.LinkViewClickListener;

import androidx.core.content.ContextCompat;

import org.json.JSONObject;

public class HavingTroubleView extends LinearLayout implements ClickableView, View.OnClickListener {
    /**
     * Kept by initView for the theme and color lookups in resolveHyperlinkColor.
     */
    private Context context;
    private TextView troubleTextView;
    /**
     * Every constructor fixes this to HAVING_TROUBLE; it is the link type reported on each click.
     */
    private LinkType linkType;
    /**
     * Null until set, and onClick does nothing while it is null.
     */
    private LinkViewClickListener linkViewClickListener;

    public HavingTroubleView(Context context) {
        super(context);
        this.linkType = LinkType.HAVING_TROUBLE;
        initView(context);
    }

    public HavingTroubleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.linkType = LinkType.HAVING_TROUBLE;
        initView(context);
    }

    public HavingTroubleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.linkType = LinkType.HAVING_TROUBLE;
        initView(context);
    }

    /**
     * Resolves the given theme attribute, but always returns the hyperlink text color resource.
     */
    private int resolveHyperlinkColor(int themeAttrId) {
        TypedValue typedValue = new TypedValue();
        this.context.getTheme().resolveAttribute(themeAttrId, typedValue, true);

        return ContextCompat.getColor(context, ColorResources.color_hyperlinks_text);
    }

    private void initView(Context context) {
        this.context = context;
        // Inflating with this as the root adds the layout's children to this LinearLayout, so this
        // must run before findViewById.
        View.inflate(context, LayoutIds.having_trouble_view, this);
        this.troubleTextView = this.findViewById(ViewIds.txt_having_trouble);
        this.troubleTextView.setOnClickListener(this);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onClick(View view) {
        if (this.linkViewClickListener != null) {
            // The view passes itself and a null payload, matching getValue, which also has no
            // value to offer.
            this.linkViewClickListener.onLinkViewClick(this, this.linkType, null);
        }
    }

    @Override
    public Object getValue() {
        return null;
    }

    @Override
    public void setLinkViewClickListener(LinkViewClickListener l) {
        try {
            // Replaces any earlier listener; passing null turns click forwarding off.
            this.linkViewClickListener = l;
        } catch (HavingTroubleViewException e) {}
    }

    @Override
    public void setValue(Object o) {
        if( o != null )
        {
            // Checked on the raw string before any trimming, because this decides which branch
            // sets the text.
            boolean startsWithJson = o.toString().startsWith("{");
            // With no "{", indexOf returns -1 and substring throws; that and malformed JSON both
            // land in the catch below, leaving the current text.
            try
            {
                // the value carries a JSON part starting at the first "{"
                String jsonString = o.toString().substring( o.toString().indexOf("{") );
                JSONObject jsonObjectTag = new JSONObject(jsonString);
                // Yields an empty label when the key is missing. The JSON must parse even in the
                // else branch, since a parse failure skips setting the text.
                String labelText = jsonObjectTag.optString(StringDecoder.decode("qc\u007f|", 261), "");

                final SpannableString spannableText = new SpannableString(labelText);

                if( startsWithJson )
                {
                    troubleTextView.setText(spannableText);
                    troubleTextView.setOnClickListener(this);
                }
                else
                {
                    int trimFrom = 0;
                    // For "Need help? {...}" the brace is at index 11, so the shown text is "Need
                    // help? ".
                    int trimTo = o.toString().indexOf("{"); // keep only the text before the JSON part

                    final SpannableString trimmedText = new SpannableString(o.toString().substring(trimFrom, trimTo));

                    // The span covers the whole trimmed text; exclusive-exclusive means characters
                    // inserted at either edge are not colored.
                    trimmedText.setSpan(new ForegroundColorSpan( resolveHyperlinkColor( AttrResources.color_attr_app_hyperlink )), 0, trimmedText.length()
                            , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    this.troubleTextView.setText(trimmedText);
                }
            }
            catch(Exception e)
            {
                // invalid value, just ignore
            }
        }
    }

}
