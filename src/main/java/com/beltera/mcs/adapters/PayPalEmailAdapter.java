package com.beltera.mcs.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beltera.mcs.DrawableIds;
import com.beltera.mcs.StringResourceIds;
import com.beltera.mcs.ViewIds;
import com.beltera.mcs.LayoutIds;
import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.interfaces.PositionListener;
import com.beltera.mcs.model.PayPalAccount;
import com.beltera.mcs.utils.OnDotAppUtils;

import java.util.List;

public class PayPalEmailAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<PayPalAccount> accounts;
    private PositionListener listener;
    private LayoutInflater inflater;

    public PayPalEmailAdapter(Context context, List<PayPalAccount> accounts) {

        this.context = context;
        inflater = LayoutInflater.from(context);
        this.accounts = accounts;
    }

    private void onRemoveClicked(int position) { //reads the position of the account to be removed
        try{
            listener.onPositionChanged(position); //the "position" info is sent to the listener
        }catch (PayPalRecyclerViewAdapter$NullPointerException ex){
        }
    }

    private void onRemoveRow(int position, View clickedView) {
        try{
            onRemoveClicked(position);
        }catch (PayPalRecyclerViewAdapter$NullPointerException ex){
        }
    }


    public class EmailViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        LinearLayout emailRow;
        TextView emailText;
        LinearLayout removeRow;
        TextView removeButtonText;
        ImageView chevronIcon;

        EmailViewHolder(View itemView) {

            super(itemView);

            emailRow = (LinearLayout) itemView.findViewById(ViewIds.paypal_email_row);
            emailText = (TextView) itemView.findViewById(ViewIds.paypal_email_text);
            removeRow = (LinearLayout) itemView.findViewById(ViewIds.paypal_remove_row);
            removeButtonText = (TextView) itemView.findViewById(ViewIds.paypal_remove_button_text);
            chevronIcon = (ImageView) itemView.findViewById(ViewIds.chevron_icon_for_paypal_email);

            emailRow.setOnClickListener(v -> onEmailRowClick(v));//when the cell is clicked
        }

        private void onEmailRowClick(View clickedView) {
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            if (removeRow.getVisibility() == View.VISIBLE)
                accounts.get(getAdapterPosition()).setSelected(false); // the cell is set to unselected (arrow pointing down and remove button hidden)
            else {
                for (PayPalAccount account : accounts) {
                    account.setSelected(false); //initially, all cells are set to unselected (necessary in order not to have more than 1 cell expanded)
                }
                accounts.get(getAdapterPosition()).setSelected(true); //the cell is set to selected
            }
            PayPalEmailAdapter.this.notifyDataSetChanged();

            if (OnDotAppUtils.isAccessibilityEnabled(context)) {
                this.emailRow.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                this.emailRow.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
                this.emailRow.setFocusable(true);
                this.emailRow.setFocusableInTouchMode(true);
            }
        }

        @Override
        public void onClick(View v) {

        }
    }

    public PayPalEmailAdapter.EmailViewHolder inflateRow(ViewGroup parent, int viewType) {

        View view;
        if (Integer.parseInt("0") != 0) {
            view = null;
        } else {
            view = inflater.inflate(LayoutIds.paypal_registered_email_list_item, parent, false);
        }

        return new EmailViewHolder(view);
    }


    public void bindRow(PayPalEmailAdapter.EmailViewHolder holder, final int position) {
        String emailStarred = accounts.get(position).getEmail();
        holder.emailText.setText(emailStarred);
        String email = accounts.get(position).getEmail();
        if (email != null && !TextUtils.isEmpty(email)) {
            String[] parts = email.split("@");
            if (parts != null && parts.length > 0) {
                String prefix_before_6 = parts[0].substring(0, 1);
                if (prefix_before_6 != null && parts[1] != null) {
                    prefix_before_6 = prefix_before_6.toUpperCase();
                    holder.emailRow.setContentDescription(new StringBuilder().append(context.getString(StringResourceIds.accessibility_read_email_prefix)).append(prefix_before_6).append(StringDecoder.decode("m\u000eo", 109)).append(parts[1]).toString());
                }
            }
        }

        if (accounts.get(position).isSelected()) {
            holder.chevronIcon.setImageResource(DrawableIds.ic_chevron_up);
            holder.removeRow.setVisibility(View.VISIBLE);
        } else {
            holder.chevronIcon.setImageResource(DrawableIds.ic_chevron_down);
            holder.removeRow.setVisibility(View.GONE);
        }

        holder.removeButtonText.setOnClickListener(clickedView ->onRemoveRow(position, clickedView));//when the remove button is clicked


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        try{
            return inflateRow(parent,viewType); //the method inflateRow is called
        }catch (PayPalRecyclerViewAdapter$NullPointerException ex){
            return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder b0, int position) {
        try{
            bindRow((PayPalEmailAdapter.EmailViewHolder) b0, position);
        }catch (PayPalRecyclerViewAdapter$NullPointerException ex){
        }
    }

    @Override
    public int getItemCount() {
        try{
            return accounts.size(); // the number of accounts is returned
        }catch (PayPalRecyclerViewAdapter$NullPointerException ex){
            return 0;
        }
    }

    public void setListener(PositionListener listener) {
        try{
            this.listener = listener;
        }catch (PayPalRecyclerViewAdapter$NullPointerException ex){
        }
    }

    public void setAccounts(List<PayPalAccount> accounts) {
        try{
            this.accounts = accounts;
            notifyDataSetChanged();
        }catch (PayPalRecyclerViewAdapter$NullPointerException ex){
        }
    }
}
