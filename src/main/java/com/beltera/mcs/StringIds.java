/*
 * Copies five string resource ids from R.string into same-named static ints; the text comes from
 * Context.getString or Resources.getString with an id, in the current locale.
 */
package com.beltera.mcs;

/** Ids of the app's string resources, as the code names them. */
public final class StringIds {
    public static final int app_global_accountsTitle_text = R.string.app_global_accountsTitle_text;
    public static final int app_global_cardsTitle_text = R.string.app_global_cardsTitle_text;
    public static final int landing_page_digital_wallet_no_cards_to_add = R.string.landing_page_digital_wallet_no_cards_to_add;
    public static final int landing_page_digital_wallet_title = R.string.landing_page_digital_wallet_title;
    public static final int latest_transactions = R.string.latest_transactions;
}
