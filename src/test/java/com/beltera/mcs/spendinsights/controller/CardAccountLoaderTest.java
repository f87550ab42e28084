package com.beltera.mcs.spendinsights.controller;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.fragment.app.FragmentActivity;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.beltera.mcs.model.clicktocall.ClickToCallModel;
import com.beltera.mcs.spendinsights.interfaces.ObjectCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The dashboard's loads of cards, accounts and click-to-call numbers, handed to the screen. */
@RunWith(RobolectricTestRunner.class)
public class CardAccountLoaderTest {

    public static class Screen extends FragmentActivity implements ObjectCallback {
        final List<Object> handed = new ArrayList<>();

        @Override
        public void onItem(int status, Object object) {
            handed.add(object);
        }
    }

    @Test
    public void theClickToCallNumbersHandedAgainByTheLoaderAreReadAgain() {
        Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
        CardAccountLoader accountLoader = new CardAccountLoader();
        accountLoader.attachActivity(screen);
        Loader<Cursor> clickToCall = LoaderManager.getInstance(screen).getLoader(3);
        // One stored number; the column names the loader reads are hidden, so they read blank.
        Cursor numbers = SQLiteDatabase.create(null).rawQuery("SELECT '18005550100' AS \"\"", null);

        // As the loader delivers its cursor, then again when the screen is shown anew.
        accountLoader.onLoadFinished(clickToCall, numbers);
        accountLoader.onLoadFinished(clickToCall, numbers);

        assertEquals(2, screen.handed.size());
        assertEquals(1, ((List<ClickToCallModel>) screen.handed.get(1)).size());
    }
}
