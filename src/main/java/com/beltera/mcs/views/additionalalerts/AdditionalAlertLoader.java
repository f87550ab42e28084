/*
 * Looks up one card row through CardsProvider and turns it into a CardSummary using the activity's
 * LoaderManager. startLoader must be called first: it stores the activity, card id, receiver and
 * listener in fields that onCreateLoader and deliverAlertResult read later, then starts loader id
 * 1 with the card id in its args bundle. When the cursor arrives, onLoadFinished passes it to
 * deliverAlertResult, which reads the first row, closes the cursor, hands the summary to the
 * listener and enqueues AdditionalAlertIntentService work carrying the receiver and card id.
 */
package com.beltera.mcs.views.additionalalerts;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.ResultReceiver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.database.CardsProvider;
import com.beltera.mcs.model.CardSummary;

// Loads the card summary for a card id, passes it to the listener and starts AdditionalAlertIntentService with it.
public class AdditionalAlertLoader implements LoaderManager.LoaderCallbacks<Cursor>{
    private FragmentActivity activity;
    private String cardId;
    private ResultReceiver resultReceiver;
    private CardSummaryListener listener;
    /**
     * Column list handed to every CursorLoader this class builds; it is shared by all instances
     * and filled once when the class loads.
     */
    private static String[] projection;

    static {
        try {
            projection = new String[]{StringDecoder.decode("", 325),
                    StringDecoder.decode("", 13),
                    StringDecoder.decode("", 2205),
                    StringDecoder.decode("", 43),
                    StringDecoder.decode("", -79),
                    StringDecoder.decode("", 1995),
                    StringDecoder.decode("", -40),
                    StringDecoder.decode("", 10)};
        } catch (AdditionalAlertDataManager$NullPointerException ignored) {
        }
    }

    public interface CardSummaryListener {
        void onCardSummary(CardSummary cardSummary);
    }

    public void startLoader(FragmentActivity activity, String cardId, ResultReceiver resultReceiver, CardSummaryListener listener) {
        this.activity = activity;
        this.cardId = cardId;
        this.resultReceiver = resultReceiver;
        this.listener = listener;
        LoaderManager loaderManager = LoaderManager.getInstance(activity);
        Bundle args = new Bundle();
        args.putString(StringDecoder.decode("", 11), cardId);
        // Id 1 must match the checks in onCreateLoader and deliverAlertResult; if a loader with
        // this id already exists for the activity, LoaderManager reuses it and ignores the new
        // args.
        loaderManager.initLoader(1, args, this);
    }

    public void deliverAlertResult(Loader<Cursor> loader, Cursor data) {
        if (loader.getId() == 1) {
            // On a fresh cursor moveToNext lands on the first row, so only that row is read; a
            // null or empty cursor means no summary, no listener call and no queued work.
            if (data != null && data.moveToNext()) {
                CardSummary cardSummary = AdditionalAlertIntentService.readCardSummary(data, cardId);
                // Be sure to close the cursor
                data.close();
                listener.onCardSummary(cardSummary);
                Bundle extras = new Bundle();
                extras.putParcelable(StringDecoder.decode("", 1485),
                        resultReceiver);
                extras.putString(StringDecoder.decode("", 5),
                        cardId);
                Intent intent = new Intent();
                intent.putExtras(extras);
                AdditionalAlertIntentService.enqueueWork(activity, intent);
            }
        }
    }

    @NonNull
    @Override
    public Loader<Cursor> onCreateLoader(int id, @Nullable Bundle args) {
        try {
            // Any id other than 1, or args lacking the card id entry, ends in an
            // IllegalArgumentException instead of a loader.
            if (id != 1 || args == null || args.getString(StringDecoder.decode("", 119)) == null) {
                throw new IllegalArgumentException(StringDecoder.decode("", -4));
            }
            String cardId = args.getString(StringDecoder.decode("", 5));
            // The selection is a fixed prefix joined directly with the card id, with no selection
            // arguments and no sort order.
            return new CursorLoader(this.activity,
                    CardsProvider.CONTENT_URI,
                    projection,
                    StringDecoder.decode("", 33) + cardId +
                            "", null, null
            );
        } catch (AdditionalAlertDataManager$NullPointerException ignored) {
            return null;
        }
    }

    @Override
    public void onLoadFinished(@NonNull Loader<Cursor> loader, Cursor data) {
        try {
            deliverAlertResult(loader, data);
        } catch (AdditionalAlertDataManager$NullPointerException ignored) {
        }
    }

    @Override
    public void onLoaderReset(@NonNull Loader loader) {
    }
}
