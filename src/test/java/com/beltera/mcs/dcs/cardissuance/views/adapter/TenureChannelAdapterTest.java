/*
 * Exercises `TenureChannelAdapter` over two channels parsed from JSON: an e-mail with id 11, then
 * a phone number with id 12. Its selection callback appends to selected. Rows are bound by hand
 * into a throwaway FrameLayout parent to read each radio button's text, content description and
 * checked state. One test instead lays out a real RecyclerView so taps go through the adapter's
 * click handling.
 */
package com.beltera.mcs.dcs.cardissuance.views.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beltera.mcs.StringResourceIds;
import com.beltera.mcs.ViewIds;
import com.beltera.mcs.dcs.cardissuance.data.model.TenureChannel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The OTP channel list shows each channel as sent, and describes it for accessibility masked:
 * an e-mail by its first letter, the letter before '@' and its domain; a phone by its last four
 * digits.
 */
@RunWith(RobolectricTestRunner.class)
public class TenureChannelAdapterTest {

    private Activity activity;
    private final List<TenureChannel> selected = new ArrayList<>();
    private TenureChannelAdapter adapter;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<TenureChannel> channels = new Gson().fromJson(
                "[{\"id\":11,\"channel\":\"john@example.com\"},{\"id\":12,\"channel\":\"5551234567\"}]",
                new TypeToken<List<TenureChannel>>() { }.getType());
        // selected::add is the callback, so each reported choice becomes one list entry, in order.
        adapter = new TenureChannelAdapter(channels, selected::add);
    }

    private RadioButton bind(int position) {
        // A bare FrameLayout stands in as the parent, so a single row can be created and bound
        // without a RecyclerView.
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        adapter.onBindViewHolder(holder, position);
        return holder.itemView.findViewById(ViewIds.option_selection);
    }

    @Test
    public void emailChannelIsDescribedMasked() {
        RadioButton button = bind(0);

        assertEquals("john@example.com", button.getText().toString());
        assertEquals(activity.getString(StringResourceIds.email_id_begin_desc) + " J"
                        + activity.getString(StringResourceIds.email_id_end_desc) + " N@example.com",
                button.getContentDescription().toString());
    }

    @Test
    public void phoneChannelIsDescribedByItsLastFourDigits() {
        RadioButton button = bind(1);

        assertEquals("5551234567", button.getText().toString());
        // 5551234567 keeps only its last four digits, 4567, after the masked-phone text.
        assertEquals(activity.getString(StringResourceIds.phone_number_masked_accessibility) + " 4567",
                button.getContentDescription().toString());
    }

    @Test
    public void firstChannelIsPreselectedAndReported() {
        // selectFirst reports channel 11 once through the callback, and a row bound afterward
        // shows that choice checked.
        adapter.selectFirst();

        assertEquals(1, selected.size());
        assertEquals(11, selected.get(0).getId());
        assertTrue(bind(0).isChecked());
    }

    @Test
    public void secondTapBeforeTheListRedrawsIsIgnored() {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        // Idling the main looper lets the RecyclerView measure and lay out, so getChildAt returns
        // bound rows for both channels.
        shadowOf(Looper.getMainLooper()).idle();

        // Two taps on different rows with no idle between them; only the first, channel 11,
        // reaches the callback.
        list.getChildAt(0).findViewById(ViewIds.option_selection).performClick();
        list.getChildAt(1).findViewById(ViewIds.option_selection).performClick();

        assertEquals(1, selected.size());
        assertEquals(11, selected.get(0).getId());
    }
}
