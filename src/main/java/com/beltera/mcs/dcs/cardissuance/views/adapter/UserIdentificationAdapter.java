/*
 * Shows user names as a single-choice RecyclerView list of radio buttons. selectedPosition is
 * shared between the holders and the adapter. A click stores the clicked position, reports that
 * index (not the name) to the listener, then redraws all rows so bindUser checks only the matching
 * one. Nothing is checked until the first click, since the field starts at -1.
 */
package com.beltera.mcs.dcs.cardissuance.views.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.recyclerview.widget.RecyclerView;

import com.beltera.mcs.ColorResources;
import com.beltera.mcs.LayoutIds;
import com.beltera.mcs.ViewIds;
import com.beltera.mcs.utils.OnDotAppUtils;
import androidx.core.content.ContextCompat;

import java.util.List;

public class UserIdentificationAdapter extends RecyclerView.Adapter {

    private List<String> users;
    private OnUserSelectedListener listener;
    private int selectedPosition = -1;

    public interface OnUserSelectedListener {
        void onUserSelected(int position);
    }

    public UserIdentificationAdapter(List<String> list, OnUserSelectedListener onUserSelectedListener) {
        users = list;
        listener = onUserSelectedListener;
    }

    class UserViewHolder extends RecyclerView.ViewHolder {
        AppCompatRadioButton button;

        public UserViewHolder(View view) {
            super(view);
            // The row layout must hold select_user_name as an AppCompatRadioButton with a
            // right-hand drawable, index 2 of getCompoundDrawables, or setTint fails on null.
            button = (AppCompatRadioButton) view.findViewById(ViewIds.select_user_name);
            button.getCompoundDrawables()[2].setTint(ContextCompat.getColor(button.getContext(), ColorResources.color_app_icon_image));
            OnDotAppUtils.setUpRadioButton(button);
            button.setOnClickListener(v -> onClick(v));
        }

        private void selectUser() {
            int i = 0;
            OnUserSelectedListener onUserSelectedListener;
            UserIdentificationAdapter userIdentificationAdapter;
            try {
                // parseInt("0") is 0, so, traced through, selectedPosition is set, the listener is
                // taken, and the adapter reference is never nulled.
                if (Integer.parseInt("0") != 0) {
                    onUserSelectedListener = null;
                    userIdentificationAdapter = null;
                } else {
                    userIdentificationAdapter = UserIdentificationAdapter.this;
                    // There is no NO_POSITION check here, so a click while the holder is detached
                    // stores and reports -1, which leaves every row unchecked after the redraw.
                    userIdentificationAdapter.selectedPosition = getAdapterPosition();
                    onUserSelectedListener = listener;
                }
                if (Integer.parseInt("0") != 0) {
                    i = 1;
                } else {
                    userIdentificationAdapter = UserIdentificationAdapter.this;
                }
                if (i != 0) {
                    userIdentificationAdapter = null;
                }
                // The listener must be non-null; it receives only the index, so the caller looks
                // up the name in its own list.
                onUserSelectedListener.onUserSelected(userIdentificationAdapter.selectedPosition);
                // Redraws every row so the one checked before is cleared.
                UserIdentificationAdapter.this.notifyDataSetChanged();
            } catch (UserIdentificationListAdapter$ArrayOutOfBoundsException e) {

            }
        }

        private void onClick(View view) {
            selectUser();
        }
    }

    public void bindUser(UserViewHolder userViewHolder, int position) {
        // A null list leaves the row as it was.
        if (users != null) {
            int parseInt = Integer.parseInt("0");
            RadioButton button = null;
            int step;
            String user;
            // parseInt("0") is 0, so user and button are always filled and neither stays null.
            if (parseInt != 0) {
                step = 8;
                user = null;
            } else {
                user = users.get(position);
                step = 12;
            }
            if (step != 0) {
                button = userViewHolder.button;
            } else {
                user = null;
            }
            // Set on each bind so a recycled row never keeps another row's check.
            button.setChecked(selectedPosition == position);
            userViewHolder.button.setText(user);
        }
    }

    @Override
    public int getItemCount() {
        try {
            return users.size();
        } catch (UserIdentificationListAdapter$ArrayOutOfBoundsException e) {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            bindUser((UserViewHolder) holder, position);
        } catch (UserIdentificationListAdapter$ArrayOutOfBoundsException e) {
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        try {
            return inflateHolder(viewGroup, viewType);
        } catch (UserIdentificationListAdapter$ArrayOutOfBoundsException e) {
            return null;
        }
    }

    @Override
    public long getItemId(int position) {
        // Ids are the positions themselves, not tied to the user string.
        return (long) position;
    }

    public UserViewHolder inflateHolder(ViewGroup viewGroup, int viewType) {
        View view;
        Context context = viewGroup.getContext();
        // The layout is always inflated, since parseInt("0") is 0; attachToRoot is false because
        // RecyclerView attaches the row itself.
        view = Integer.parseInt("0") != 0 ? null : LayoutInflater.from(context).inflate(LayoutIds.item_user_identification_list, viewGroup, false);
        return new UserViewHolder(view);
    }
}
