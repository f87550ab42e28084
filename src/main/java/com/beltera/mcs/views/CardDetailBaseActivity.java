/*
 * Base screen for a single card's detail pages: subclasses fill the card fields from a database
 * cursor with readCardFromCursor, then the dynamic link groups in cards are fetched
 * (asynchronously via loadCards or directly via refreshCards) and laid out in cardsContainer.
 * Clicks on the shared rows are sent by onClick to methods that start the merchant, contact,
 * transaction or registration screens with the stored card fields as extras. Back navigation and
 * the close and back views return to the card detail screen. Results from registration (request
 * 200) go to cardActionHandler, and results from setting a default card (request 102) are shown in
 * a dialog.
 */
package com.beltera.mcs.views;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.StringLookup;
import com.beltera.mcs.StringResourceIds;
import com.beltera.mcs.assets.AssetStringStore;
import com.beltera.mcs.interfaces.EmptyListenerAdapter;
import com.beltera.mcs.model.OndotCard;
import com.beltera.mcs.sdk.CardAppSDK;
import com.beltera.mcs.sdk.CardAppScreenParams;
import com.beltera.mcs.utils.CardActionHandler;
import com.beltera.mcs.utils.CodeBuilder;
import com.beltera.mcs.utils.OnDotDialogUtils;
import com.beltera.mcs.utils.SavedItemsStore;
import com.beltera.mcs.utils.landingpagedecider.LandingPageDecider;
import com.beltera.mcs.views.appraterpompt.AppRatingPromptEvent;
import com.beltera.mcs.views.appraterpompt.AppRatePromptManager;
import com.beltera.mcs.views.cardonfile.COFMerchantActivity;
import com.beltera.mcs.views.dynamiclink.DynamicLinkGroup;
import com.beltera.mcs.views.dynamiclink.uicomponent.DynamicLinkViewFactory;
import com.beltera.mcs.widgets.RowActionView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class CardDetailBaseActivity extends BaseDrawerActivity implements View.OnClickListener  {
    protected OndotCard card;

    protected String cardIssuer;
    protected String cardPno;
    protected String cardId;
    protected String cardNumber;
    protected String cardExpiry;
    protected String cardBrand;
    protected String cardGroupId;
    protected String cardType;
    protected String cardUserName;

    protected boolean isDefault = false;
    protected boolean hasDefaultCard;

    protected TextView titleView;
    protected TextView contactView;
    protected TextView backView;

    protected RowActionView closeRow;
    protected LinearLayout merchantRow;
    protected LinearLayout transactionRow;
    protected RowActionView registerRow;

    /**
     * Holds views to show in place of disabled link groups, keyed by group name; renderCards reads
     * it but never adds to it.
     */
    protected HashMap<String,View> viewsById;
    /**
     * Link groups shown by renderCards; null until a load or refresh fills it.
     */
    protected List<DynamicLinkGroup> cards;

    protected LinearLayout cardsContainer;
    protected LinearLayout headerLayout;
    protected LinearLayout footerLayout;

    protected CardActionHandler cardActionHandler;

    protected String resultValue;

    public CardDetailBaseActivity() {
        super();
        this.cardId = null;
        this.viewsById = new HashMap<String, View>();
        this.cards = null;
    }

    protected void loadCards(final String activeFeature) {
        try {
            // The callback's result is handed to onCardsLoaded together with the feature requested
            // here, so a late answer for another feature can be told apart. A
            // StatusActivity$ArrayOutOfBoundsException from the call is caught and ignored,
            // leaving cards unchanged.
            showDialog(this, activeFeature, cardId, (loadedFeature, cards, cached) -> onCardsLoaded(activeFeature, loadedFeature, cards, cached));
        } catch (StatusActivity$ArrayOutOfBoundsException e) {
        }
    }

    private void onCardsLoaded(final String activeFeature, String loadedCompleteFeature, List links, boolean fromCache) {
        // Drops results whose feature differs from the requested one, compared case-insensitively,
        // so stale loads do not replace the current list.
        if (loadedCompleteFeature.equalsIgnoreCase(activeFeature) == false) return;

        this.cards = links;
        this.renderCards(activeFeature);
    }

    protected void refreshCards(final String activeFeature) {
        // Integer.parseInt("0") is always 0, so each of these guards takes its second branch; here
        // the decoder gets "" and 220.
        final String dynamicLinkType = StringDecoder.decode(Integer.parseInt("0") != 0 ? null : "", Integer.parseInt("0") != 0 ? 0 : 114 + 106);
        // Fetches synchronously and replaces cards outright, even with null or an empty list, in
        // which case renderCards fetches once more.
        this.cards = Integer.parseInt("0") == 0 ? fetchDynamicLinks(dynamicLinkType, activeFeature, this.cardId) : null;

        this.renderCards(activeFeature);
    }

    // Fetches the dynamic links when none are held yet, then lays them out in the container.
    private void renderCards(final String activeFeature) {
        if (this.cards == null || this.cards.isEmpty()) {
            this.cards = fetchDynamicLinks(StringLookup.lookup(Integer.parseInt("0") != 0 ? 1 : 819, ""), activeFeature, this.cardId);
        }

        // The loop body runs at most once: it exits early when there are still no groups, which
        // leaves the container's current views in place, and otherwise breaks after one pass.
        for (;;) {
            if (this.cards == null || this.cards.isEmpty())
                break;

            this.cardsContainer.removeAllViews();

            // Groups are added in list order; enabled ones are built by the factory, disabled ones
            // are swapped for a view from viewsById when one is registered under their name, and
            // null entries are skipped.
            for (DynamicLinkGroup card : this.cards) {
                if (card == null) continue;

                if (card.isEnabled()) {
                    DynamicLinkViewFactory.getInstance().addSection(this, Integer.parseInt("0") != 0 ? 1 : card.getCount(), false, false, this.cardsContainer, card, dynamicLinkHandler);
                } else {
                    View customView = card.getName() == null || Integer.parseInt("0") != 0 ? null : viewsById.get(card.getName());
                    if (customView != null) this.cardsContainer.addView(customView);
                }
            }

            break;
        }
    }

    protected void readCardFromCursor(Cursor cursor) {
        // Each column is read into cardIssuer first and then moved into the next field, so the six
        // reads fill cardBrand, cardGroupId, cardNumber, cardType and cardUserName in turn, and
        // cardIssuer keeps the last value read.
        this.cardIssuer = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("", 1739)));
        if (Integer.parseInt("0") == 0) {
            this.cardBrand = this.cardIssuer;
            this.cardIssuer = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("", -96)));
        }

        if (Integer.parseInt("0") == 0) {
            this.cardGroupId = this.cardIssuer;
            this.cardIssuer = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("", 60)));
        }

        if (Integer.parseInt("0") == 0) {
            this.cardNumber = this.cardIssuer;
            this.cardIssuer = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("", 3)));
        }

        if (Integer.parseInt("0") == 0) {
            this.cardType = this.cardIssuer;
            this.cardIssuer = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("", 215)));
        }

        if (Integer.parseInt("0") == 0) {
            this.cardUserName = this.cardIssuer;
            this.cardIssuer = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("", 56)));
        }

        if (Integer.parseInt("0") == 0) {
            // cardBrand is read again here, replacing the value moved in from the first column.
            this.cardBrand = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("", 3)));
            this.cardExpiry = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("", 4)));
        }

        // Only a value of 1 marks the card as default and loads cardPno; otherwise isDefault and
        // cardPno keep whatever they held before.
        final int defaultField = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode("", 319)));
        if (defaultField == 1) {
            this.isDefault = true;
            this.cardPno = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("", 177)));
        }

        // The card is built from fields, not from the cursor, so cardId must already be set by the
        // subclass; brand and issuer are not copied into it.
        this.card = Integer.parseInt("0") != 0 ? null : new OndotCard();
        if (Integer.parseInt("0") == 0) {
            card.setcardId(this.cardId);
        }

        if (Integer.parseInt("0") == 0) {
            card.setCardGroupId(this.cardGroupId);
        }

        if (Integer.parseInt("0") == 0) {
            card.setcardUserName(this.cardUserName);
        }

        if (Integer.parseInt("0") == 0) {
            card.setCardNumber(this.cardNumber);
        }

        if (Integer.parseInt("0") == 0) {
            card.setcardType(this.cardType);
        }

        if (Integer.parseInt("0") == 0) {
            card.setCardExp(this.cardExpiry);
        }

        card.setPno(this.cardPno);
    }

    protected void goBackToCardDetail() {
        // In SDK mode the card detail screen is opened through LandingPageDecider with the card
        // id; otherwise an activity intent is used.
        if (CardAppSDK.isSdkMode()) {
            CardAppScreenParams params = new CardAppScreenParams(1);
            params.putExtra(StringLookup.lookup(-69, ""), this.cardId);

            LandingPageDecider.openScreen(params);
        } else {
            Intent intent = new Intent(this, CardDetailFragmentActivity.class);
            if (Integer.parseInt("0") == 0) {
                intent.putExtra(StringLookup.lookup(3249, ""), this.cardId);
            }

            // CLEAR_TOP reuses an existing card detail activity in the back stack instead of
            // stacking another one.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
        // The current screen finishes in both branches.
        finish();
    }

    protected int getFeatureCode() {
        return CodeBuilder.buildFeatureCode(this);
    }

    @Override
    public void onResult(int requestCode, int resultCode, Intent data) {
        super.onResult(requestCode, resultCode, data);

        // 200 is the request code used by openRegistration.
        if (requestCode == 200) {
            // Cancelled results and results without data are ignored.
            if (resultCode != RESULT_OK || data == null) return;

            this.resultValue = data.getStringExtra(StringLookup.lookup(13, ""));
            if (cardActionHandler != null) {
                cardActionHandler.handleResult(this.resultValue, null, this);
            }
        } else if (requestCode == 102) {
            onDefaultCardResult(resultCode);
        }
    }

    private void onDefaultCardResult(int resultCode) {
        String msg;
        if (resultCode == RESULT_OK) {
            final String cardName = AssetStringStore.findLocalizedValueOrEmpty(getApplicationContext(), Integer.parseInt("0") != 0 ? null : cardType, Integer.parseInt("0") != 0 ? null : this.cardGroupId);
            // cardNumber must be non-null and hold at least four characters; for a 16-character
            // number, substring(12) keeps the last four characters.
            msg = String.format(getResources().getString(StringResourceIds.app_text_card__is_set_as_default), cardName, cardNumber.substring(cardNumber.length() - 4));
        } else {
            msg = getResources().getString(StringResourceIds.app_text_card__could_not_set_as_default);
        }

        // Shown for both outcomes; only success prompts for an app rating.
        showResultDialog(resultCode, msg);
    }

    private void showResultDialog(final int resultCode, String msg) {
        OnDotDialogUtils.showDialog(this, new EmptyListenerAdapter() {

            @Override
            public void onStart() {
                if (resultCode == RESULT_OK) {
                    // Runs when the dialog starts, so the rating prompt event fires as the success
                    // message appears.
                    AppRatePromptManager.getInstance(CardDetailBaseActivity.this).trigger(AppRatingPromptEvent.CARD_SET_AS_DEFAULT, true);
                }
            }

            @Override
            public void onStop() {
            }

            @Override
            public void onFinish() {
            }

        }, Integer.parseInt("0") != 0 ? null : getString(StringResourceIds.app_appName_value), msg, getString(StringResourceIds.app_global_ok_text), null, null);
    }

    protected void openMerchantCards() {
        Intent intent = Integer.parseInt("0") != 0 ? null : new Intent(this, COFMerchantActivity.class);
        // The card id, brand, a true flag and the group id are passed to the merchant screen.
        if (Integer.parseInt("0") == 0) intent.putExtra(StringDecoder.decode("", -54), cardId);
        if (Integer.parseInt("0") == 0) intent.putExtra(StringDecoder.decode("", 86), cardBrand);
        if (Integer.parseInt("0") == 0) intent.putExtra(StringDecoder.decode("", 351), true);
        intent.putExtra(StringDecoder.decode("", 119), cardGroupId);
        startActivity(intent);
    }

    protected void openContactUs() {
        Intent intent = Integer.parseInt("0") != 0 ? null : new Intent(this, ContactUs.class);
        if (Integer.parseInt("0") == 0) intent.putExtra(StringDecoder.decode("", -45), 1);
        startActivity(intent);
    }

    protected void openTransactions() {
        Intent intent = Integer.parseInt("0") != 0 ? null : new Intent(this, TransactionActivity.class);
        // The transaction screen receives a fixed first extra plus the card's id, number, type,
        // issuer, user name and group id.
        if (Integer.parseInt("0") == 0) intent.putExtra(StringLookup.lookup(5, ""), StringLookup.lookup(405, ""));
        if (Integer.parseInt("0") == 0) intent.putExtra(StringLookup.lookup(595, ""), cardId);
        if (Integer.parseInt("0") == 0) intent.putExtra(StringLookup.lookup(-53, ""), cardNumber);
        if (Integer.parseInt("0") == 0) intent.putExtra(StringLookup.lookup(14, ""), cardType);
        if (Integer.parseInt("0") == 0) intent.putExtra(StringLookup.lookup(155, ""), cardIssuer);
        if (Integer.parseInt("0") == 0) intent.putExtra(StringLookup.lookup(-11, ""), cardUserName);
        if (Integer.parseInt("0") == 0) intent.putExtra(StringLookup.lookup(915, ""), cardGroupId);
        startActivity(intent);
    }

    protected void openRegistration() {
        Intent intent =  Integer.parseInt("0") != 0 ? null : new Intent(this, UserRegistrationActivity.class);
        // Registration starts at its START state with the card's fields; it is launched with
        // request code 200 so onResult can pass its answer to cardActionHandler.
        if (Integer.parseInt("0") == 0) intent.putExtra(StringDecoder.decode("", -107), UserRegistrationActivity.RegistrationState.START);
        if (Integer.parseInt("0") == 0) intent.putExtra(StringDecoder.decode("", -60), cardId);
        if (Integer.parseInt("0") == 0) intent.putExtra(StringDecoder.decode("", -47), cardNumber);
        if (Integer.parseInt("0") == 0) intent.putExtra(StringDecoder.decode("", 45), cardPno);
        if (Integer.parseInt("0") == 0) intent.putExtra(StringDecoder.decode("", 6), cardType);
        if (Integer.parseInt("0") == 0) intent.putExtra(StringDecoder.decode("", 80), cardUserName);
        if (Integer.parseInt("0") == 0) intent.putExtra(StringDecoder.decode("", 2067), cardGroupId);

        getDrawerHelper().launch(intent, 200, this);
    }

    protected String getCardImageUrl(Map<String, Object> card) {
        String name = "";
        // A null map gives an empty name.
        if (card == null) return "";

        // The first branch uses a value from the map directly; the second resolves a key through
        // AssetStringStore and fills its placeholders from the map when the resolved text contains
        // the marker.
        if (card.containsKey(StringLookup.lookup(3, ""))
                && card.get(StringLookup.lookup(16, "")) != null && card.get(StringLookup.lookup(13, "")).toString().length() > 0) {
            name = card.get(StringLookup.lookup(5, "")).toString();
        } else if (card.containsKey(StringLookup.lookup(2365, ""))
                && card.get(StringLookup.lookup(5, "")) != null) {
            Object keyObject = card.get(StringLookup.lookup(217, ""));
            // keyObject must be non-null here, or toString throws.
            String key = Integer.parseInt("0") != 0 ? null : keyObject.toString();
            name = AssetStringStore.getInstance().getFirstAvailable(getApplicationContext(), key, null);

            if (card.containsKey(StringLookup.lookup(81, ""))
                    && name.contains(StringLookup.lookup(2709, ""))) {
                name = AssetStringStore.replacePlaceholders(name, card.get(StringLookup.lookup(91, "")));
            }
        }

        // Returns "" when neither branch applies.
        return name;
    }

    @Override
    public void onBackPressed() {
        // Back always leads to the card detail screen rather than the previous activity.
        goBackToCardDetail();
    }

    @Override
    public void onLoaderReset(androidx.loader.content.Loader loader) {

    }

    @Override
    public void onClick(View view) {
        try {
            // backView may be absent in some layouts, so it is checked for null before the
            // comparison.
            if (view == closeRow || (backView != null && view == backView)) {
                goBackToCardDetail();
            } else if (view == merchantRow) {
                openMerchantCards();
            } else if (view == contactView) {
                openContactUs();
            } else if (view == transactionRow) {
                openTransactions();
            } else if (view == registerRow) {
                openRegistration();
            }
        } catch (StatusActivity$ArrayOutOfBoundsException e) {
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so it already holds a value while the base class's onCreate
        // runs.
        this.hasDefaultCard = SavedItemsStore.getInstance(this).isFeatureSupported(StringDecoder.decode("", 25 * 21));

        super.onCreate(savedInstanceState);
    }

    @Override
    public void setupViews() {

    }
}
