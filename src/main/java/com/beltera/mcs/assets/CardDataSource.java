/*
 * Builds a card summary for one card by querying the cards content provider and formatting each
 * row's holder name, card label and currency symbol into a CardSummaryModel. It also loads state
 * data, details and parameters as maps of sections from the AssetStringStore given to the
 * constructor, keyed by the caller's name.
 */
package com.beltera.mcs.assets;

import android.content.Context;
import android.database.Cursor;

import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.StringLookup;
import com.beltera.mcs.StringResourceIds;
import com.beltera.mcs.database.CardsProvider;
import com.beltera.mcs.dynamicworkflow.data.StateDataSource;
import com.beltera.mcs.dynamicworkflow.views.models.CardSummaryModel;
import com.beltera.mcs.utils.OnDotAppUtils;

import java.util.Map;

/**
 * Data source for card summary views,  states, and parameters
 */
public class CardDataSource implements StateDataSource {

    /**
     * Column projection for the card query, decoded once at class load; it stays null if decoding
     * throws, and ContentResolver then returns all columns.
     */
    static final String[] cardColumnNames;


    static {
        String[] names;
        try {
            names = new String[]{StringDecoder.decode("", 4),
                    StringDecoder.decode("", 2891), StringDecoder.decode("", 144), StringDecoder.decode("", 2193), StringDecoder.decode("", 259), StringDecoder.decode("", 146)};
        } catch (AssetsInstanceImpl.ArrayOutOfBoundsException e) {
            names = null;
        }
        cardColumnNames = names;
    }

    /**
     * Store that supplies every section map returned by the load methods.
     */
    AssetStringStore dataClient;
    Context context;

    public CardDataSource(Context context, AssetStringStore callback) {
        this.context = context;
        this.dataClient = callback;
    }

    @Override
    public Object resolveValue(String name, String variantKey) {
        CardSummaryModel cardSummaryModel = new CardSummaryModel();
        Cursor cursor = context.getContentResolver().query(CardsProvider.CONTENT_URI, cardColumnNames,
                StringDecoder.decode("", -44) + name, null, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                cardSummaryModel.setUsrName(cursor.getString(cursor.getColumnIndex(StringDecoder.decode("", 5))));
                String localeKey = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("", 29)));
                String lfd = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("", 10)));
                // Spaces are stripped before measuring, so "1234 5678 9012 3456" becomes 16 digits
                // and is cut to "3456"; values of five or fewer characters are kept whole.
                lfd = lfd.replace(" ", "");
                if (lfd.length() > 5) {
                    lfd = lfd.substring(lfd.length() - 4);
                }
                // Both labels share the localized card type and digits and differ only in the
                // string resource placed between them.
                cardSummaryModel.setCardTypeWithNumber(AssetStringStore.findLocalizedValueOrEmpty(context, localeKey, variantKey) + context.getString(StringResourceIds.app_global_placeholderEndingIn_text) + lfd);
                cardSummaryModel.setCardTypeWithNumber1(AssetStringStore.findLocalizedValueOrEmpty(context, localeKey, variantKey) + context.getString(StringResourceIds.app_card_number_prefix_text) + lfd);
                String currencyCode = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("", 243)));
                cardSummaryModel.setCurrencySymbol(OnDotAppUtils.getCurrencySymbol(context, currencyCode, variantKey));
            }
            if (!cursor.isClosed()) {
                cursor.close();
            }
        }
        return cardSummaryModel;
    }

    @Override
    public Map<String, Object> loadStateData(String name) {
        // Unlike the two loaders below, this catches nothing, so a decode failure reaches the
        // caller.
        return dataClient.getSection(this.context, StringDecoder.decode("", 145), name);
    }

    @Override
    public Map<String, Object> loadStateDetails(String name) {
        try {
            // A decode failure yields null rather than an empty map.
            return dataClient.getSection(this.context, StringLookup.decode(130, ""), name);
        } catch (AssetsInstanceImpl.ArrayOutOfBoundsException arrayOutOfBoundsException) {
            return null;
        }
    }

    @Override
    public Map<String, Object> loadStateParameters(String componentName, String variantName) {
        try {
            // The component name is used directly as the section key, with no decoding.
            return dataClient.getSection(context, componentName, variantName);
        } catch (AssetsInstanceImpl.ArrayOutOfBoundsException e) {
            return null;
        }
    }
}
