package com.beltera.mcs.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.beltera.mcs.KeyedStringDecoder;
import com.beltera.mcs.StringCipher;
import com.beltera.mcs.StringLookup;
import com.beltera.mcs.StringResourceIds;
import com.beltera.mcs.model.OndotSubscriberRegion;
import com.beltera.mcs.model.Tip;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;

/**
 * The settings menu, the region editor and the tips screen that the drawer and the alert screens open.
 * Screens are opened through onCreate only: BaseDrawerActivity.onResume builds the rating prompt manager, which stops on its hidden preference keys
 * (see AppRatePromptManagerTest).
 */
@RunWith(RobolectricTestRunner.class)
public class AppMenuScreensTest {

    @Test
    public void settingsMenuRowOpensItsSettingsScreen() {
        AppSettingsActivity activity = Robolectric.buildActivity(AppSettingsActivity.class).create().get();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity shadow = shadowOf(activity);
        while (shadow.getNextStartedActivity() != null) {
            // screens opened while starting up are not what this test looks at
        }

        String label = activity.getString(StringResourceIds.app_setting_primaryDevice_text);
        View row = null;
        for (int i = 0; i < activity.menuLayout.getChildCount(); i++) {
            View child = activity.menuLayout.getChildAt(i);
            if (label.contentEquals(((TextView) child).getText())) {
                row = child;
            }
        }
        assertNotNull(row);
        row.performClick();

        Intent started = shadow.getNextStartedActivity();
        assertNotNull(started);
        assertEquals(DeviceSettingActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void savingAnEditedRegionReturnsItsIdToSelect() {
        OndotSubscriberRegion region = new OndotSubscriberRegion();
        region.setRegionId("7");
        region.setRegionName("Home");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddRegionActivity.class);
        intent.putExtra(StringLookup.decode(149, ""), region);
        AddRegionActivity activity = Robolectric.buildActivity(AddRegionActivity.class, intent).create().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Home", activity.nameInput.getText().toString());
        activity.saveButton.performClick();

        assertEquals(111, shadowOf(activity).getResultCode());
        assertEquals(7, shadowOf(activity).getResultIntent().getIntExtra(KeyedStringDecoder.decode(1815, ""), -1));
        assertEquals(7, shadowOf(activity).getResultIntent().getIntExtra(KeyedStringDecoder.decode(5, ""), -1));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aNewRegionWithoutANameIsNotSaved() {
        AddRegionActivity activity = Robolectric.buildActivity(AddRegionActivity.class).create().get();
        shadowOf(Looper.getMainLooper()).idle();

        activity.nameInput.setText("  ");
        activity.saveButton.performClick();

        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void tellMeMoreShowsEachTipItIsHanded() {
        ArrayList<Tip> tips = new ArrayList<>();
        tips.add(new Tip("", "First tip"));
        tips.add(new Tip("Second", "Second tip"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TellMeMore.class);
        intent.putExtra(StringCipher.decode("", 5), tips);
        TellMeMore activity = Robolectric.buildActivity(TellMeMore.class, intent).create().get();
        shadowOf(Looper.getMainLooper()).idle();

        // a tip without a title shows its text only
        assertEquals(3, activity.tipsLayout.getChildCount());
        assertEquals("First tip", ((TextView) activity.tipsLayout.getChildAt(0)).getText().toString());
        assertEquals("Second", ((TextView) activity.tipsLayout.getChildAt(1)).getText().toString());
        assertEquals("Second tip", ((TextView) activity.tipsLayout.getChildAt(2)).getText().toString());
    }
}
