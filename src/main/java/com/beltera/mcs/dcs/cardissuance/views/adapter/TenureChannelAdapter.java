/*
 * Shows tenure channels (e-mail addresses or phone numbers) as a single-choice RecyclerView list
 * of radio buttons. bindChannel fills each row with the channel text and a spoken description
 * built by maskEmail or maskPhone, choosing maskEmail when the text contains '@'. selectedPosition
 * is the shared selection state. A click in ChannelViewHolder or a call to selectFirst sets it,
 * passes the matching TenureChannel to the listener, then redraws every row so only that position
 * stays checked.
 */
package com.beltera.mcs.dcs.cardissuance.views.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.recyclerview.widget.RecyclerView;

import com.beltera.mcs.dcs.cardissuance.data.model.TenureChannel;
import com.beltera.mcs.ColorResources;
import com.beltera.mcs.LayoutIds;
import com.beltera.mcs.StringResourceIds;
import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.ViewIds;
import com.beltera.mcs.utils.OnDotAppUtils;
import androidx.core.content.ContextCompat;

import java.util.List;

public class TenureChannelAdapter extends RecyclerView.Adapter {

    private OnChannelSelectedListener listener;
    /**
     * -1 matches no adapter position, so no row is checked until a click or selectFirst.
     */
    private int selectedPosition = -1;
    private List<TenureChannel> channels;

    public interface OnChannelSelectedListener {
        void onChannelSelected(TenureChannel tenureChannel);
    }

    public TenureChannelAdapter(List<TenureChannel> list, OnChannelSelectedListener onChannelSelectedListener) {
        channels = list;
        listener = onChannelSelectedListener;
    }

    // Builds the accessibility description of an e-mail channel
    private String maskEmail(Context context, String email) {
        // indexOf(64) finds the first '@' (character code 64). bindChannel only passes text
        // containing '@', and the character before it is read later, so a '@' at index 0 makes
        // substring(-1, 0) throw.
        int atIndex = email.indexOf(64);
        String lastKey = "0";
        int parseInt = Integer.parseInt("0");
        String endDescription = null;
        int lastShift = 1;
        String lastFallback = "14";
        StringBuilder sb;
        String key;
        int step;
        // Integer.parseInt("0") is 0 here and in every later test of a parsed "0" key, so each
        // branch is fixed, and key switches between "14" and "0" only to steer the next test.
        if (parseInt != 0) {
            key = "0";
            sb = null;
            step = 12;
            atIndex = 1;
        } else {
            sb = new StringBuilder();
            step = 10;
            key = "14";
        }
        // Traced through, the appends run in this order: the begin description, a space, the first
        // character upper-cased, StringDecoder.decode of an emptied part with shift 369, the end
        // description, a space, the character just before '@' upper-cased, StringDecoder.decode of
        // an emptied part with shift 99, and finally the '@' with everything after it.
        int lastStep = 0;
        String part;
        if (step != 0) {
            part = context.getString(StringResourceIds.email_id_begin_desc);
            key = "0";
            step = 0;
        } else {
            step += 14;
            part = null;
        }
        int parseKey = Integer.parseInt(key);
        String tail = " ";
        if (parseKey != 0) {
            step += 11;
        } else {
            sb.append(part);
            step += 6;
            key = "14";
            part = " ";
        }
        if (step != 0) {
            sb.append(part);
            part = email.substring(0, 1);
            key = "0";
            step = 0;
        } else {
            step += 13;
        }
        if (Integer.parseInt(key) != 0) {
            step += 8;
        } else {
            sb.append(part.toUpperCase());
            step += 7;
            part = "";
            key = "14";
        }
        int shift;
        if (step != 0) {
            shift = 369;
            key = "0";
            step = 0;
        } else {
            step += 4;
            shift = 1;
        }
        if (Integer.parseInt(key) != 0) {
            step += 12;
        } else {
            sb.append(StringDecoder.decode(part, shift));
            step += 2;
            key = "14";
        }
        if (step != 0) {
            endDescription = context.getString(StringResourceIds.email_id_end_desc);
            key = "0";
            step = 0;
        } else {
            step += 11;
        }
        if (Integer.parseInt(key) != 0) {
            step += 12;
            tail = endDescription;
        } else {
            sb.append(endDescription);
            step += 8;
            key = "14";
        }
        if (step != 0) {
            sb.append(tail);
            // With '@' at index 5, substring(4, 5) picks index 4, the last character before the
            // '@'.
            tail = email.substring(atIndex - 1, atIndex);
            key = "0";
        } else {
            lastStep = step + 12;
        }
        if (Integer.parseInt(key) != 0) {
            lastStep += 10;
            lastFallback = key;
        } else {
            sb.append(tail.toUpperCase());
            lastStep += 3;
            tail = "";
        }
        if (lastStep != 0) {
            lastShift = 99;
        } else {
            lastKey = lastFallback;
        }
        if (Integer.parseInt(lastKey) == 0) {
            sb.append(StringDecoder.decode(tail, lastShift));
        }
        // substring(atIndex) starts at the '@', so the domain is appended unchanged; with '@' at
        // index 5 of an 11-character text, characters 5 to 10 are added.
        return sb.append(email.substring(atIndex)).toString();
    }


    // Builds the accessibility description of a phone channel from its last four digits
    private String maskPhone(Context context, String phone) {
        StringBuilder builder = new StringBuilder();
        int step;
        String part;
        // parseInt("0") is 0, so the resource text is always fetched, appended and followed by a
        // space.
        if (Integer.parseInt("0") != 0) {
            step = 13;
            part = null;
        } else {
            part = context.getString(StringResourceIds.phone_number_masked_accessibility);
            step = 7;
        }
        if (step != 0) {
            builder.append(part);
            part = " ";
        }
        // Only the last four characters are spoken; a 10-digit number contributes characters 6 to
        // 9, and text shorter than four characters makes substring throw
        // StringIndexOutOfBoundsException.
        return builder.append(part).append(phone.substring(phone.length() - 4)).toString();
    }

    class ChannelViewHolder extends RecyclerView.ViewHolder {
        AppCompatRadioButton button;

        public ChannelViewHolder(View view) {
            super(view);
            // The row layout must hold option_selection as an AppCompatRadioButton.
            button = (AppCompatRadioButton) view.findViewById(ViewIds.option_selection);
            // Index 2 of getCompoundDrawables is the right-hand drawable; the layout must set one,
            // or setTint fails on null.
            button.getCompoundDrawables()[2].setTint(ContextCompat.getColor(button.getContext(), ColorResources.color_app_icon_image));
            OnDotAppUtils.setUpRadioButton(button);
            button.setOnClickListener(v -> onClick(v));
        }

        private void onClick(View view) {
            selectChannel();
        }

        private void selectChannel() {
            // Skips clicks while the holder has no adapter position, such as during a removal, so
            // selectedPosition is never set to NO_POSITION here.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            TenureChannelAdapter tenureChannelAdapter = TenureChannelAdapter.this;
            String str = "0";
            int parseInt = Integer.parseInt("0");
            String str2 = "30";
            String str3;
            int i;
            // Traced through, the else branch runs, then ownerAdapter, listAdapter and
            // positionAdapter all resolve to this adapter and str stays "0", so the listener
            // receives channels.get(selectedPosition).
            if (parseInt != 0) {
                i = 14;
                str3 = "0";
            } else {
                tenureChannelAdapter.selectedPosition = getAdapterPosition();
                i = 9;
                str3 = "30";
            }
            TenureChannel tenureChannel = null;
            TenureChannelAdapter ownerAdapter;
            if (i != 0) {
                ownerAdapter = TenureChannelAdapter.this;
                i = 0;
                str3 = "0";
            } else {
                i += 4;
                ownerAdapter = null;
            }
            OnChannelSelectedListener onChannelSelectedListener;
            TenureChannelAdapter listAdapter;
            if (Integer.parseInt(str3) != 0) {
                i += 5;
                str2 = str3;
                onChannelSelectedListener = null;
                listAdapter = null;
            } else {
                onChannelSelectedListener = ownerAdapter.listener;
                listAdapter = TenureChannelAdapter.this;
                i += 2;
            }
            List<TenureChannel> list;
            TenureChannelAdapter positionAdapter;
            if (i != 0) {
                list = listAdapter.channels;
                positionAdapter = TenureChannelAdapter.this;
            } else {
                str = str2;
                list = null;
                positionAdapter = null;
            }
            // The listener must be non-null; it is called before the redraw.
            onChannelSelectedListener.onChannelSelected(Integer.parseInt(str) == 0 ? list.get(positionAdapter.selectedPosition) : tenureChannel);
            // A full redraw lets the row checked before lose its check, since bindChannel compares
            // every position to selectedPosition.
            TenureChannelAdapter.this.notifyDataSetChanged();
        }
    }


    public void selectFirst() {
        // Does nothing on a null or empty list; otherwise it checks row 0 and reports
        // channels.get(0) to the listener, just as a click on the first row would.
        if (channels != null && !channels.isEmpty()) {
            int i = 0;
            if (Integer.parseInt("0") == 0) {
                selectedPosition = 0;
                i = 8;
            }
            if (i != 0) {
                listener.onChannelSelected((TenureChannel) channels.get(selectedPosition));
            }
            notifyDataSetChanged();
        }
    }

    public void bindChannel(ChannelViewHolder channelViewHolder, int position) {
        if (channels != null) {
            int parseInt = Integer.parseInt("0");
            String channelText = null;
            int step;
            TenureChannel tenureChannel;
            if (parseInt != 0) {
                step = 6;
                tenureChannel = null;
            } else {
                tenureChannel = channels.get(position);
                step = 5;
            }
            if (step != 0) {
                channelText = tenureChannel.getChannel();
            } else {
                tenureChannel = null;
            }
            // The visible text stays the raw channel while the content description holds the
            // masked form; any '@' routes to maskEmail, so a phone entry must not contain one.
            String description = channelText.contains("@")
                    ? maskEmail(channelViewHolder.button.getContext(), tenureChannel.getChannel())
                    : maskPhone(channelViewHolder.button.getContext(), tenureChannel.getChannel());
            RadioButton button = channelViewHolder.button;
            int step2;
            if (Integer.parseInt("0") != 0) {
                step2 = 15;
            } else {
                button.setText(tenureChannel.getChannel());
                step2 = 13;
            }
            if (step2 != 0) {
                channelViewHolder.button.setContentDescription(description);
            }
            // Set on every bind, so a recycled row drops a check left from its earlier position.
            channelViewHolder.button.setChecked(this.selectedPosition == position);
        }
    }

    @Override
    public int getItemCount() {
        try {
            return channels.size();
        } catch (TenureChannelListAdapter$ArrayOutOfBoundsException e) {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            bindChannel((ChannelViewHolder) holder, position);
        } catch (TenureChannelListAdapter$ArrayOutOfBoundsException e) {
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        try {
            return inflateHolder(viewGroup, viewType);
        } catch (TenureChannelListAdapter$ArrayOutOfBoundsException e) {
            return null;
        }
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so they follow a row's place in the list, not the channel in it.
        return (long) position;
    }

    public ChannelViewHolder inflateHolder(ViewGroup viewGroup, int viewType) {
        View view;
        try {
            Context context = viewGroup.getContext();
            // parseInt("0") is 0, so the row layout is always inflated; attachToRoot is false
            // because RecyclerView attaches the view itself.
            view = Integer.parseInt("0") != 0 ? null : LayoutInflater.from(context).inflate(LayoutIds.item_tenure_channel_list, viewGroup, false);
            return new ChannelViewHolder(view);
        } catch (TenureChannelListAdapter$ArrayOutOfBoundsException e) {
            return null;
        }
    }
}
