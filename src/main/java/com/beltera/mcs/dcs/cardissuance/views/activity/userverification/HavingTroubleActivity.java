/*
 * Shows a list of help items passed in by the caller. Each item has a title and a description, and
 * a description can end in a tappable link that closes the screen. initViews inflates the layout,
 * sets the title bar and loads a list of string maps from the launching Intent. It then builds one
 * inflated item per map inside a vertical LinearLayout, which goes into a ScrollView. Descriptions
 * whose action type is PRIMARY_LINK or SECONDARY_LINK get their action text coloured, an
 * accessibility label and a click listener. Tapping that text returns result 1011 or 1010 and
 * finishes the activity.
 */
package com.beltera.mcs.dcs.cardissuance.views.activity.userverification;

import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.beltera.mcs.AttrResources;
import com.beltera.mcs.LayoutIds;
import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.StringLookup;
import com.beltera.mcs.StringResourceIds;
import com.beltera.mcs.ViewIds;
import com.beltera.mcs.dcs.cardissuance.views.activity.base.DcsBaseActivity;
import com.beltera.mcs.dcs.cardissuance.views.utils.HavingTroublePageBuilder;

import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

/**
 * Having trouble screen
 */
public class HavingTroubleActivity extends DcsBaseActivity
{
    /**
     * Counter for the ids given to decorated description views, starting at 0 and rising by one
     * per decoration; three decorated items get ids 0, 1 and 2.
     */
    int nextViewId = 0;
    /**
     * Both listeners are created once per activity and shared by every link view of their kind.
     */
    View.OnClickListener firstClickListener = v -> onPrimaryClick(v);

    View.OnClickListener secondClickListener = v -> onSecondaryClick(v);

    /**
     * Filled by loadItemsFromIntent; each map supplies a title, a content string and an action
     * type under three decoded keys, and the list stays null if the extra is absent.
     */
    private List<Map<String, String>> troubleItems;

    @Override
    public void onAfterInit() {
        // No operation required.
    }

    @Override
    public void initViews()
    {
        String def = "";
        LayoutInflater inflater = (LayoutInflater) getSystemService(StringDecoder.decode(def, 94));
        View root = inflater.inflate(LayoutIds.dcs_activity_having_trouble, null);
        replaceContent(root);

        setupTitleBar(true, false, getString(StringResourceIds.dcs_having_trouble_text), null, null);

        // Items must be loaded before populateItems reads troubleItems; in the other order the
        // list would still be null and the screen would show no items.
        loadItemsFromIntent();
        populateItems(root, inflater);
    }

    private void addTroubleItem(LayoutInflater inflater, LinearLayout parent, String title, String content, String actionTypeStr)
    {
        final TextView titleTxt, descTxt;
        View item = inflater.inflate(LayoutIds.dcs_having_trouble_item_layout, null);
        int titleId = ViewIds.title;
        titleTxt = item.findViewById(titleId);
        int descId = ViewIds.desc;
        descTxt = item.findViewById(descId);

        // A null title leaves the inflated title text as it is; a null content skips both the body
        // text and the link decoration.
        if (title != null)
        {
            titleTxt.setText(title);
        }
        if (content != null)
        {
                String def = "";
                // The first token of content, split at the characters in def, becomes the action
                // text to highlight; nextToken throws NoSuchElementException when content yields
                // no token, as with an empty string.
                StringTokenizer tokenizer = new StringTokenizer(content, def);
                String actionTxt = tokenizer.nextToken();
                String body = content.replace("", "");
                descTxt.setText(body);
                if (actionTypeStr != null && actionTxt != null)
                {
                    // A NONE type skips decoration; any other non-null type reaches
                    // decorateActionLink, which styles only the two link types.
                    if (!actionTypeStr.equals(String.valueOf(HavingTroublePageBuilder.ACTION_TYPE.NONE)))
                    {
                        this.decorateActionLink(actionTxt, descTxt, actionTypeStr);
                    }
                }
        }
        parent.addView(item);
    }

    private void populateItems(View root, LayoutInflater inflater)
    {
        int containerId = ViewIds.having_trouble_container;
        ScrollView container = root.findViewById(containerId);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        // setPadding takes raw pixels, so the 50 px sides do not scale with screen density.
        layout.setPadding(50, 10, 50, 10);

        // With a null list, the empty vertical layout is still added to the container.
        if (troubleItems != null)
        {
            for (Map<String, String> item: troubleItems)
            {
                String def = "";
                String title = item.get(StringDecoder.decode(def, 69));
                String content = item.get(StringDecoder.decode(def, 11));
                String actionTypeStr = item.get(StringDecoder.decode(def, -93));
                addTroubleItem(inflater, layout, title, content, actionTypeStr);
            }
        }
        container.addView(layout);
    }

    /**
     * This is method assign the click listener for the created link.
     */
    private void bindActionClick(String actionTypeStr, TextView txtView)
    {
        // Action types other than the two link kinds leave the view with no click listener.
        if (actionTypeStr.equals(String.valueOf(HavingTroublePageBuilder.ACTION_TYPE.PRIMARY_LINK)))
        {
            txtView.setOnClickListener(firstClickListener);
        } else if (actionTypeStr.equals(String.valueOf(HavingTroublePageBuilder.ACTION_TYPE.SECONDARY_LINK)))
        {
            txtView.setOnClickListener(secondClickListener);
        }
    }

    /**
     * This method styles the call to action
     */

    private void decorateActionLink(String actionTxt, TextView dscTxtView, String actionTypeStr)
    {
        // The tag and sequential id are set for every non-NONE type before the link check, so the
        // counter also advances for types that get no styling.
        dscTxtView.setTag(actionTypeStr);
        dscTxtView.setId(nextViewId);
        this.nextViewId++;
        // Only link action types are highlighted and made clickable
        if (actionTypeStr.equals(String.valueOf(HavingTroublePageBuilder.ACTION_TYPE.PRIMARY_LINK)) ||
                actionTypeStr.equals(String.valueOf(HavingTroublePageBuilder.ACTION_TYPE.SECONDARY_LINK)))
        {
            CharSequence txt = dscTxtView.getText();
            String txtString = txt.toString();
            SpannableString stylizedTxt = new SpannableString((txtString));
            // The colour span covers the first occurrence of the action text; for the text "Call
            // us now" and the action "Call", it runs from index 0 to 4.
            stylizedTxt.setSpan(new ForegroundColorSpan(resolveThemeColor(AttrResources.color_attr_app_hyperlink))
                    , txtString.indexOf(actionTxt), txtString.indexOf(actionTxt) + actionTxt.length()
                    , Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            dscTxtView.setText(stylizedTxt);
            // Content Description for Link
            dscTxtView.setContentDescription(stylizedTxt + StringDecoder.decode("", -50) +
                    getResources().getString(StringResourceIds.link));


            bindActionClick(actionTypeStr, dscTxtView);
        }
    }

    /**
     * Load the trouble items from the intent
     */
    private void loadItemsFromIntent()
    {
        Intent intent = getIntent();
        String key = StringLookup.decode(529, "");
        // Only the List type is checked at runtime; the map and string element types are taken on
        // trust by the unchecked cast.
        troubleItems = (List<Map<String, String>>) intent.getSerializableExtra(key);
    }

    private void onPrimaryClick(View textView)
    {
        // The primary link closes the screen with result code 1011, and the secondary link with
        // 1010.
        setResult(1011);
        finish();
    }

    private void onSecondaryClick(View textView)
    {
        setResult(1010);
        finish();
    }
}
