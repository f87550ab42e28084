/*
 * Drives MySpendTransactionListAdapter under Robolectric with real Picasso loading. The first test
 * checks that a row view reused before an earlier logo request finishes keeps the drawable it got
 * for its new transaction. The second checks that appending per-city clusters gives one group per
 * cluster. The first test writes a small PNG to a temp file so the logo URL resolves locally, then
 * pumps the main looper while the background load runs.
 */
package com.beltera.mcs.spendinsights.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.beltera.mcs.ViewIds;
import com.beltera.mcs.model.OndotTransaction;
import com.beltera.mcs.model.transactionenrichment.EnrichmentData;
import com.beltera.mcs.spendinsights.model.MySpendTransactionHeader;
import com.google.gson.Gson;
import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Transaction rows of My Spend: a merchant logo loads into its row's icon. */
@RunWith(RobolectricTestRunner.class)
public class MySpendTransactionListAdapterTest {

    @Test
    public void aReusedRowWithoutLogoKeepsItsIconWhenTheEarlierLogoArrives() throws Exception {
        // Registers Picasso's content provider, which sets up Picasso's default instance in the
        // Robolectric app, before any logo request is made.
        Robolectric.setupContentProvider(PicassoProvider.class);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        File logo = File.createTempFile("logo", ".png");
        logo.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(logo)) {
            // A 4x4 PNG is enough for a decodable image, and its file URI keeps the load local,
            // with no network.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        OndotTransaction withLogo = new OndotTransaction();
        // Gson fills only merchant.logoURL, with the temp file's URI; the second transaction in
        // the list gets no enrichment data at all.
        withLogo.setEnrichmentData(new Gson().fromJson("{\"merchant\":{\"logoURL\":\"" + logo.toURI() + "\"}}", EnrichmentData.class));
        Map<MySpendTransactionHeader, List<OndotTransaction>> data = new HashMap<>();
        data.put(new MySpendTransactionHeader(), Arrays.asList(withLogo, new OndotTransaction()));
        MySpendTransactionListAdapter adapter = new MySpendTransactionListAdapter(activity, data, false, false);
        FrameLayout parent = new FrameLayout(activity);

        // The row shows the first transaction, then is reused for the second before the logo has loaded.
        View row = adapter.getChildView(0, 0, false, null, parent);
        // Passing the first call's row as convertView reuses it for child 1, which has no logo,
        // while child 0's load may still be pending.
        adapter.getChildView(0, 1, false, row, parent);
        ImageView icon = row.findViewById(ViewIds.merchant_icon);
        Drawable shown = icon.getDrawable();
        // Forty rounds of a 50 ms real sleep plus 100 ms of looper time give the loader's worker
        // about two seconds of wall time to decode, and the main looper a chance to deliver the
        // result.
        for (int i = 0; i < 40; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }

        // The assertion checks for the same instance, not an equal one, so the late logo must not
        // replace what the reused row shows for the logo-less transaction.
        assertSame(shown, icon.getDrawable());
    }

    @Test
    public void citiesAppendedToAListGroupedByMonthStayOneGroupEach() {
        MySpendTransactionListAdapter adapter = new MySpendTransactionListAdapter(RuntimeEnvironment.getApplication(), new HashMap<>(), true, true);
        Map<MySpendTransactionHeader, List<OndotTransaction>> clusters = new HashMap<>();
        clusters.put(new MySpendTransactionHeader("Austin", true), Collections.singletonList(new OndotTransaction()));
        clusters.put(new MySpendTransactionHeader("Boston", true), Collections.singletonList(new OndotTransaction()));

        // The adapter starts from an empty map, so the two appended clusters are its only groups.
        adapter.appendData(clusters);

        // Two headers give two groups, so appending must neither merge nor split them.
        assertEquals(2, adapter.getGroupCount());
    }
}
