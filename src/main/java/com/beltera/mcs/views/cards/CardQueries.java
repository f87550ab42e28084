/*
 * Counts the rows returned by content-provider queries: the cards provider for a plain count or an
 * any-cards check, and the payment portfolio provider for one card id. Each method builds the
 * provider URI, queries with a one-column projection, reads the cursor's row count and then closes
 * it. A null or already closed cursor counts as zero rows.
 */
package com.beltera.mcs.views.cards;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.beltera.mcs.MCSApplicationInstance;
import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.StringLookup;
import com.beltera.mcs.database.CardsProvider;
import com.beltera.mcs.database.PaymentPortfolioProvider;

/**
 * Card count queries against the cards and payment portfolio content providers.
 */
public final class CardQueries {

    /**
     * Returns the raw row count from the cards provider, resolved through the caller's context;
     * with no usable cursor the result stays 0.
     */
    public static int getCardCount(Context context) {
        Cursor cursor;
        int cardCount;
        String[] projection = {StringDecoder.decode("", 5)};
        cursor = null;
        cardCount = 0;
        StringBuilder uri;
        uri = new StringBuilder();
        uri.append(CardsProvider.CONTENT_URI);
        uri.append("");
        Uri cardsProviderUri;
        cardsProviderUri = Uri.parse(uri.toString());
        cursor = context.getContentResolver().query(cardsProviderUri, projection, null, null, null);
        // A closed cursor is not read, so cardCount keeps 0 and the caller sees no cards.
        if (cursor != null && !cursor.isClosed()) {
            cardCount = cursor.getCount();
            cursor.close();
        }
        return cardCount;
    }

    /**
     * Same query shape as getCardCount, but resolved through the application instance, so it needs
     * no caller context; true only when at least one row comes back.
     */
    public static boolean hasCards() {
        Context context;
        Cursor cursor;
        String[] projection;
        StringBuilder uri;
        int cardCount;
        context = MCSApplicationInstance.getInstance();
        cursor = null;
        projection = new String[1];
        projection[0] = StringLookup.lookup(63, "");
        uri = new StringBuilder();
        uri.append(CardsProvider.CONTENT_URI);
        uri.append(StringLookup.lookup(70, ""));
        Uri cardsProviderUri;
        cardsProviderUri = Uri.parse(uri.toString());
        cursor = context.getContentResolver().query(cardsProviderUri, projection, null, null, null);
        cardCount = 0;
        if (cursor != null && !cursor.isClosed()) {
            cardCount = cursor.getCount();
            cursor.close();
        }
        return cardCount > 0;
    }

    /**
     * True when the portfolio provider returns at least one row for the selection built from
     * cardId.
     */
    public static boolean hasCardInPortfolio(Context context, String cardId) {
        Cursor cursor = null;
        int cardCount = 0;
        String[] projection = new String[1];
        projection[0] = StringLookup.lookup(105, "");
        StringBuilder uri = new StringBuilder();
        uri.append(PaymentPortfolioProvider.CONTENT_URI);
        uri.append("");
        Uri portfolioUri = Uri.parse(uri.toString());
        StringBuilder selection = new StringBuilder();
        selection.append(StringLookup.lookup(231, ""));
        // No selection arguments are passed; the card id is joined straight into the selection
        // text after the looked-up prefix.
        selection.append(cardId);
        cursor = context.getContentResolver().query(portfolioUri, projection, selection.toString(), null, null);
        if (cursor != null && !cursor.isClosed()) {
            cardCount = cursor.getCount();
            cursor.close();
        }
        return cardCount > 0;
    }
}
