/*
 * Shows a centered line of text with up to two colored, non-underlined tappable link segments,
 * built from a value string that embeds link JSON objects. setValue splits the string around the
 * first '{' and '}', reads a label and URL from each JSON part, and then calls buildLinkText to
 * assemble the spans. A tap on the first link goes to the registered listener if one is set,
 * otherwise to openLink. openLink opens a web page or the contact screen, depending on whether a
 * second URL was parsed. Every constructor runs initView, so hybridTextView exists before setValue
 * writes to it.
 */
package com.beltera.mcs.dynamicworkflow.views.widgets;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

import com.beltera.mcs.dynamicworkflow.common.constant.LinkType;
import com.beltera.mcs.dynamicworkflow.views.models.StateParameterModel;
import com.beltera.mcs.dynamicworkflow.views.widgets.clickableviews.ClickableView;
import com.beltera.mcs.dynamicworkflow.views.widgets.listener.LinkViewClickListener;
import com.beltera.mcs.ColorResources;
import com.beltera.mcs.ViewIds;
import com.beltera.mcs.logger.AppLogger;
import com.beltera.mcs.LayoutIds;
import com.beltera.mcs.StyleResources;
import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.StringLookup;
import com.beltera.mcs.views.ContactUs;
import com.beltera.mcs.views.WebViewActivity;

import androidx.core.content.ContextCompat;

import org.json.JSONObject;

public class PaymentHybridLinkView extends LinearLayout implements ClickableView {

    private Context     context;
    private TextView    hybridTextView;
    private LinkType    linkType;
    private LinkViewClickListener linkClickListener;

    String leadingText;
    /**
     * The second-link fields start empty. An empty secondLinkUrl makes openLink open the contact
     * screen instead of a web page.
     */
    String afterLinkText    = "";
    String linkText;
    String linkUrl;
    String secondLinkText   = "";
    String secondLinkUrl    = "";

    ClickableSpan linkSpan = new ClickableSpan() {
        @Override
        public void onClick( View widget ) {
            if (linkClickListener != null){
                // linkType is worked out from linkUrl at tap time, so it reflects the most recent
                // setValue.
                linkType = LinkType.get(linkUrl);
                linkClickListener.onLinkViewClick(widget, linkType, null);
            } else {
                // With no listener, this falls back to openLink with the first link selected.
                openLink(true);
            }
        }

        @Override
        public void updateDrawState( TextPaint ds ) {
            //Remove underline
            try {ds.setUnderlineText(false);} catch (Exception e) {}
        }
    };

    ClickableSpan secondLinkSpan = new ClickableSpan() {
        @Override
        public void onClick( View widget ) { openLink(false); }

        @Override
        public void updateDrawState( TextPaint ds ) {
            //Remove underline
            try {ds.setUnderlineText(false);} catch (Exception e) {}
        }
    };

    public PaymentHybridLinkView(Context context, StateParameterModel stateParameterModel ) {
        super(context);
        initView(context);
    }

    public PaymentHybridLinkView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PaymentHybridLinkView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context){
        this.context    = context;
        // The layout is inflated into this view itself, so both text views below are looked up
        // inside it.
        View view       = inflate(context, LayoutIds.hybrid_link_view, this);
        hybridTextView  = (TextView)view.findViewById(ViewIds.txt_hybrid_view);

        TextViewCompat.setTextAppearance(hybridTextView, StyleResources.text_small_alpha58);
        hybridTextView.setGravity(Gravity.CENTER);
        LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;

        hybridTextView.setLayoutParams(params);

        //Information text is not used in this view
        TextView information = (TextView)view.findViewById(ViewIds.txt_information);
        // The layout's information text view is hidden because this widget does not use it.
        information.setVisibility(View.GONE);
    }

    private void openWebView(String linkText, String linkUrl){
        Intent i = new Intent(context, WebViewActivity.class);
        i.putExtra(StringLookup.decode(51, "g}azr"), linkText);
        i.putExtra(StringLookup.decode(513, "tpo"), linkUrl);
        // The extras carry the link label, the URL and a fixed integer 0, each under its own
        // encoded key.
        i.putExtra(StringLookup.decode(3, "pljqjmg\u007f"), 0);
        context.startActivity(i);
    }

    private void buildLinkText(){
        int linkTextColor = ContextCompat.getColor(context, ColorResources.color_hyperlinks_text);
        // leadingText is set by setValue before this runs. If the value started with '{', it is
        // empty and the link span starts at index 0.
        SpannableStringBuilder spannable = new SpannableStringBuilder(leadingText);
        if (!TextUtils.isEmpty(linkText)) spannable.append(linkText);
        // The span runs from the end of leadingText over linkText. An empty linkText gives a
        // zero-length span, which nothing can tap.
        spannable.setSpan(linkSpan, leadingText.length(), leadingText.length() + linkText.length(), 0);
        spannable.setSpan(new ForegroundColorSpan(linkTextColor), leadingText.length(), leadingText.length() + linkText.length(), 0);

        spannable.append(afterLinkText);

        spannable.append(secondLinkText);
        // The second span covers the last secondLinkText.length() characters. When there is no
        // second link this length is 0, so the span is empty.
        spannable.setSpan(secondLinkSpan, spannable.length() - secondLinkText.length(), spannable.length(), 0);
        spannable.setSpan(new ForegroundColorSpan(linkTextColor), spannable.length() - secondLinkText.length(), spannable.length(), 0);
        hybridTextView.setText(spannable, TextView.BufferType.SPANNABLE);
        // LinkMovementMethod is what sends taps inside the text to the ClickableSpans.
        hybridTextView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void openContactUs(){
        Intent intent = new Intent(context, ContactUs.class);
        intent.putExtra(StringDecoder.decode("pljqjmg\u007f", 3), 1);
        context.startActivity(intent);
    }

    public void openLink(boolean useFirst){
        // A missing second URL sends every tap here to the contact screen, including taps with
        // useFirst true.
        if (TextUtils.isEmpty(secondLinkUrl)){
            openContactUs();
        } else if (useFirst){
            openWebView(linkText, linkUrl);
        } else {
            openWebView(secondLinkText, secondLinkUrl);
        }
    }

    @Override
    public void setLinkViewClickListener(LinkViewClickListener listener) {
        try { this.linkClickListener = listener; } catch (Exception e) {}
    }

    @Override
    public void setValue(Object value) {
        // Expected form: text{first link json}text{second link json}
        if (value != null && value.toString().contains("{")){
            try {
                leadingText = value.toString().substring( 0, value.toString().indexOf("{") );
                // This substring runs from the first '{' to the end, so it also holds any trailing
                // text and the second JSON.
                String JsonParse = value.toString().substring(value.toString().indexOf("{"));
                // The text after the first '}' is parsed again for an optional second link.
                // Example: "Pay {a} or {b}" gives leadingText "Pay ", remainingText " or {b}" and
                // afterLinkText " or ".
                String remainingText = value.toString().substring(value.toString().indexOf("}") + 1);
                JSONObject jsonObject = new JSONObject( JsonParse );
                this.linkText = jsonObject.optString( StringDecoder.decode("l|bo", -104),"" );
                this.linkUrl = jsonObject.optString( StringDecoder.decode("sud", 6), "" );
                // When the first URL key is missing or empty, a second key is read as a fallback.
                if (TextUtils.isEmpty(linkUrl))
                    this.linkUrl = jsonObject.optString( StringDecoder.decode("rv.*", 62),"" );

                // The second link is optional. When it is absent, the remaining text becomes
                // afterLinkText and the second-link fields are cleared.
                if (remainingText.contains("{")) {
                    int postJsonIndex = remainingText.indexOf("{");
                    afterLinkText = remainingText.substring(0, postJsonIndex);
                    String lastJsonString = remainingText.substring( remainingText.indexOf("{") );
                    JSONObject secondJSON = new JSONObject( lastJsonString );
                    secondLinkText = secondJSON.optString(StringDecoder.decode("#=!.", 215), "");
                    secondLinkUrl = secondJSON.optString( StringDecoder.decode("~~a", 11), "" );
                    // The second link uses the same fallback: an alternate key is read when the
                    // first URL key is empty.
                    if (TextUtils.isEmpty(secondLinkUrl)) secondLinkUrl = secondJSON.optString( StringDecoder.decode("9?93", -11), "" );
                } else {
                    afterLinkText = remainingText;
                    secondLinkText = "";
                    secondLinkUrl = "";
                }
                buildLinkText();
            } catch ( Exception e) {
                AppLogger logger = new AppLogger();
                // Parse errors are only logged, so the text view keeps its previous content.
                // Fields set before the failure keep their new values.
                logger.d( StringDecoder.decode("VfqdoexEwmbxv_}{}Aq|m", 38), e.getMessage() );
            }
        } else if (value != null ){
            // A value without '{' is shown as plain text with no spans, and the link fields keep
            // their earlier values.
            this.hybridTextView.setText( value.toString() );
        }
    }

    @Override
    public Object getValue() {
        // This view exposes no value and always returns null.
        return null;
    }

    @Override
    public View getView() {
        return this;
    }
}
