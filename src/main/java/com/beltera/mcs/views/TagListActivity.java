/*
 * Shows a single-choice list of tag names from a string array resource and sends the chosen tag
 * for the current transaction through a CardActionController. The checked state lives in tagItems:
 * each user toggle rebuilds that list with only the touched row checked, and TagAdapter redraws
 * rows from it. A reply arrives in onData; it either shows an alert or closes the screen with
 * result 100. Back navigation asks for confirmation only after the user has changed the selection.
 */
package com.beltera.mcs.views;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.beltera.mcs.ArrayResources;
import com.beltera.mcs.LayoutIds;
import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.StringLookup;
import com.beltera.mcs.StringResourceIds;
import com.beltera.mcs.ViewIds;
import com.beltera.mcs.assets.AssetStringStore;
import com.beltera.mcs.controller.CardActionController;
import com.beltera.mcs.interfaces.EmptyListenerAdapter;
import com.beltera.mcs.model.TransactionsCurrentValue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class TagListActivity extends BaseDrawerActivity implements View.OnClickListener {

    private TagAdapter adapter;
    /**
     * Set by a touch on a row's toggle and cleared on the first checked-change after it. Check
     * changes made while binding rows therefore do not count as user edits.
     */
    private boolean listenerActive = false;

    ArrayList<TagItem> tagItems = new ArrayList<>();

    /**
     * Set on any user toggle and never reset. It makes onBackPressed ask before leaving.
     */
    boolean hasChanges = false;
    private CompoundButton.OnCheckedChangeListener checkedChangeListener = (compoundButton, b) -> onTagCheckedChanged(compoundButton, b);

    /**
     * Acts only after a touch has armed listenerActive. It disarms the flag before rebuilding, so
     * the setChecked calls from the redraw cannot start another rebuild.
     */
    private void onTagCheckedChanged(CompoundButton compoundButton, boolean b) {
        if (listenerActive) {
            hasChanges = true;
            listenerActive = false;
            populateTags((int)compoundButton.getTag());
        }
    }

    /**
     * The dialog listener's onStart submits the current selection and onStop finishes without
     * sending anything.
     */
    private void confirmDiscardChanges() {
        showDialog(new EmptyListenerAdapter() {
                       @Override
                       public void onStart() {
                           submitTags();
                       }
                       @Override
                       public void onStop() {
                           finish();
                       }
                   }, getString(StringResourceIds.app_appName_value), getString(StringResourceIds.app_global_confirmSaveChanges_text), getString(StringResourceIds.app_global_yes_text),
                getString(StringResourceIds.app_global_no_text), null);
    }

    /**
     * Acts only when params holds the decoded response key. Codes -1 and 2 go to
     * handleResultPayload, code 0 sets result 100 and closes the screen, and any other code does
     * nothing.
     */
    private void handleResult(Map<String, Object> params) {
        if (params.containsKey(StringDecoder.decode("", -56))) {
            Map response = (Map) params.get(StringDecoder.decode("", -89));
            int resultCode = Integer.parseInt(response.get(StringDecoder.decode("", 86)).toString());

            switch (resultCode) {
                case -1:
                case 2:
                    handleResultPayload(response);
                    break;

                case 0:
                    setResult(100);
                    finish();
                    break;
            }
        }
    }

    /**
     * Prefers a non-empty message taken straight from the response. Otherwise it resolves a
     * message through AssetStringStore and fills its placeholders when the response carries the
     * extra key.
     */
    private void handleResultPayload(Map<String, Object> response) {
        if (response.containsKey(StringLookup.lookup(63, "")) && response.get(StringLookup.lookup(102, "")) != null && response.get(StringLookup.lookup(4, "")).toString().length() > 0)
            showAlert(response.get(StringLookup.lookup(735, "")).toString(), false);
        else if (response.containsKey(StringLookup.lookup(1551, "")) && response.get(StringLookup.lookup(26, "")) != null) {
            String message = AssetStringStore.getInstance().getFirstAvailable(this, response.get(StringLookup.lookup(26, "")).toString(), null);
            if (response.containsKey(StringLookup.lookup(61, "")) && message.contains(StringLookup.lookup(31, "")))
                message = AssetStringStore.replacePlaceholders(message, response.get(StringLookup.lookup(4, "")));

            showAlert(message, false);
        }
    }

    /**
     * Rebuilds every item so that at most one is checked: the item whose index equals
     * selectedIndex. With three tags and selectedIndex 1 the states are false, true, false. An
     * index outside the array leaves every item unchecked.
     */
    private void populateTags(int selectedIndex) {
        tagItems.clear();

        String[] tags = getResources().getStringArray(ArrayResources.array_item_tags);
        for (int i = 0; i < tags.length; i++)
            tagItems.add(new TagItem(tags[i], i == selectedIndex));

        adapter.notifyDataSetChanged();
    }

    /**
     * Sends the first checked index, mapped by mapTagType, together with the current transaction
     * id and time.
     */
    public void submitTags() {
        if (controller == null)
            controller = new CardActionController(this, this);

        // Stays 0 when nothing is checked, so an empty selection is sent as tag type 0.
        int selectedIndex = 0;
        for (int i = 0; i < tagItems.size(); i++)
            if (tagItems.get(i).isChecked()) {
                selectedIndex = i;
                break;
            }

        Map<String, Object> parameters = new HashMap<>();
        parameters.put(StringLookup.lookup(4, ""), TransactionsCurrentValue.getSharedInstance().getCurrentTransactionId());
        parameters.put(StringLookup.lookup(194, ""), TransactionsCurrentValue.getSharedInstance().getCurrentTransactionTime());
        parameters.put(StringLookup.lookup(17, ""), mapTagType(selectedIndex));
        parameters.put(StringLookup.lookup(3, ""), 2);

        controller.sendRequest(StringLookup.lookup(200, ""), parameters);
    }

    @Override
    public void setupViews() {
        if (controller == null)
            controller = new CardActionController(this, this);
    }

    @Override
    @SuppressLint("RestrictedApi")
    public void refreshData() {
        // Inflates the tag list layout into the drawer content, then binds a new adapter to the
        // list.
        View innerContent = ((LayoutInflater) getSystemService(StringLookup.lookup(1505, ""))).inflate(LayoutIds.layout_tag_list, null);
        replaceContent(innerContent);
        setupTitleBar(true, true, false, getString(StringResourceIds.tag_title));

        ListView view = (ListView)findViewById(ViewIds.Summarylistview);
        Button submitButton = findViewById(ViewIds.submit_button);

        adapter = new TagAdapter(this);
        view.setAdapter(adapter);

        Bundle b = getIntent().getExtras();
        // The initial selection comes from the launching intent's extras. This assumes the intent
        // carries extras.
        int selectedIndex = b.getInt(StringLookup.lookup(-44, ""));
        populateTags(selectedIndex);

        actionButton.setVisibility(View.VISIBLE);
        actionButton.setOnClickListener(this);

        // accessibility
        submitButton.setFocusable(false);
        // The submit button is kept out of focus and accessibility; submitting goes through
        // actionButton instead.
        submitButton.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        titleView.requestFocus();
        // Sets the reading order: title, left icon, action button, then the list.
        leftIconView.setAccessibilityTraversalAfter(ViewIds.titlebar_text);
        actionButton.setAccessibilityTraversalBefore(ViewIds.titlebar_text);
        actionButton.setAccessibilityTraversalAfter(ViewIds.Summarylistview);
    }

    @Override
    public void onBackPressed() {
        if (hasChanges)
            confirmDiscardChanges();
        else
            super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == ViewIds.action_button)
            submitTags();
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        super.focusAfterDelay(500);
    }

    @Override
    public void onData(Map<String, Object> params) {
        if (params == null) return;

        // A reply recognised as a close command stops here. Only other replies reach handleResult.
        if (!handleCloseCommand(getOptionalString(params)))
            handleResult(params);
    }

    /**
     * Maps a list index to the request value. Indexes 0, 1 and 2 map to themselves, 3 maps to 4,
     * and any other index falls to the default of 0, so index 5 also sends 0.
     */
    int mapTagType(int adapterTagType) {
        switch(adapterTagType) {
            case 1:
                return 1;

            case 2:
                return 2;

            case 3:
                return 4;

            default:
            case 0:
                return 0;
        }
    }

    public class TagItem {
        String name = "";
        boolean checked = false;

        public TagItem(String name, boolean checked) {
            this.name = name;
            this.checked = checked;
        }

        public String getName() { return name; }
        public boolean isChecked() { return checked; }
    }

    /**
     * Serves rows straight from tagItems. getItem returns null and getItemId returns 0, so lookups
     * by position rely on the tag stored on each toggle.
     */
    class TagAdapter extends BaseAdapter {
        private LayoutInflater inflater;
        private Activity activity;

        public TagAdapter(Activity activity) {
            this.activity = activity;
            this.inflater = LayoutInflater.from(activity);
        }

        @Override
        public int getCount() {
            return tagItems.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            View view_row = convertView;
            // New rows are inflated once and keep their views in a ViewHolder stored as the row's
            // tag. Recycled rows reuse that holder.
            if (convertView == null) {
                holder = new ViewHolder();
                inflater = activity.getLayoutInflater();
                view_row = inflater.inflate(LayoutIds.row_transaction_tag_list, null);
                holder.label = (TextView) view_row.findViewById(ViewIds.label);
                holder.checkBox = (ToggleButton)view_row.findViewById(ViewIds.checkbox);
                view_row.setTag(holder);
            } else {
                holder = (ViewHolder) view_row.getTag();
            }

            if (tagItems.get(position).getName() != null)
                holder.label.setText(tagItems.get(position).getName());

            // This can fire the listener left over from the row's previous use. The listenerActive
            // gate stops that call from counting as a user change.
            holder.checkBox.setChecked(tagItems.get(position).isChecked());
            // The row position is stored on the toggle so the shared listeners know which item was
            // tapped.
            holder.checkBox.setTag(position);
            holder.checkBox.setOnCheckedChangeListener(checkedChangeListener);
            holder.checkBox.setOnClickListener(view -> onItemClicked(view));
            holder.checkBox.setOnTouchListener((view, motionEvent) -> onItemTouched(view, motionEvent));

            // accessibility
            if (holder.checkBox.isChecked())
                holder.label.setContentDescription(new StringBuilder().append(tagItems.get(position).getName()).append(" ").append(activity.getResources().getString(StringResourceIds.toggle_checked)).toString());
            else
                holder.label.setContentDescription(new StringBuilder().append(tagItems.get(position).getName()).append(" ").append(activity.getResources().getString(StringResourceIds.toggle_unchecked)).toString());

            holder.checkBox.setContentDescription(tagItems.get(position).getName());

            return view_row;
        }

        /**
         * A click rebuilds the list with only this row checked. Tapping an already checked row
         * therefore leaves it checked rather than clearing the selection.
         */
        private void onItemClicked(View view) {
            hasChanges = true;
            outerActivity().listenerActive = false;
            populateTags((int)view.getTag());
        }

        /**
         * Returns false so the touch still reaches the toggle. Arming the flag here lets the next
         * checked-change count as a user edit.
         */
        private boolean onItemTouched(View view, MotionEvent motionEvent) {
            listenerActive = true;
            return false;
        }

        private TagListActivity outerActivity() {
            return TagListActivity.this;
        }
    }

    /**
     * Caches a row's toggle and label so a recycled row needs no findViewById lookups.
     */
    class ViewHolder {
        protected ToggleButton checkBox;
        protected TextView label;
    }
}
