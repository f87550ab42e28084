package com.beltera.mcs.spendinsights.view;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import com.beltera.mcs.StringIds;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.CardIssuanceListener;
import com.beltera.mcs.dynamicworkflow.core.WorkflowListener;
import com.beltera.mcs.interfaces.WebServiceListener;
import com.beltera.mcs.model.OndotCard;
import com.beltera.mcs.model.OndotTransaction;
import com.beltera.mcs.spendinsights.adapter.DigitalWalletAdapter;
import com.beltera.mcs.spendinsights.adapter.SectionListAdapter;
import com.beltera.mcs.spendinsights.adapter.TransactionListAdapter;
import com.beltera.mcs.spendinsights.interfaces.AccountsListener;
import com.beltera.mcs.spendinsights.interfaces.CardsListener;
import com.beltera.mcs.spendinsights.interfaces.InsightsListener;
import com.beltera.mcs.spendinsights.interfaces.TransactionsListener;
import com.beltera.mcs.spendinsights.interfaces.WalletListener;
import com.beltera.mcs.utils.DigitalWalletHelper;
import com.beltera.mcs.views.BaseActivity;
import com.beltera.mcs.views.carousel.CarouselManager;
import com.beltera.mcs.views.clicktocall.ClickToCallManager;
import com.beltera.mcs.views.creditwellness.CreditWellnessListener;
import com.beltera.mcs.views.creditwellness.CreditWellnessPresenter;
import java.util.ArrayList;
import java.util.Comparator;

/**
 * Landing screen showing the card, account, transaction, credit score and digital wallet sections.
 */
public class LandingScreenActivity extends BaseActivity
        implements View.OnClickListener, WebServiceListener,
        CardsListener, AccountsListener, AdapterView.OnItemClickListener, TransactionsListener,
        WalletListener, InsightsListener, CreditWellnessListener, CardIssuanceListener, WorkflowListener,
        ClickToCallManager.ClickToCallListener {

    CreditWellnessPresenter creditWellnessPresenter;
    private DigitalWalletHelper walletHelper;
    ArrayList<OndotCard> cards;
    ArrayList<SectionListAdapter.ListItem> cardItems;
    ArrayList<SectionListAdapter.ListItem> accountItems;
    ListAdapter cardListAdapter;
    //Transaction section
    private TextView viewAllTransactionsLabel;
    ListAdapter accountListAdapter;
    private ArrayList<OndotTransaction> transactions;
    private TransactionListAdapter transactionAdapter;
    // Wallet Section components
    private DigitalWalletAdapter walletAdapter;
    private ListView cardListView;
    private ListView accountListView;
    private ListView transactionListView;
    private ListView walletListView;
    private TextView transactionNoDataLabel;
    private TextView cardNoDataLabel;
    private TextView walletNoDataLabel;
    private TextView accountSectionTitle;
    private CardView accountSection;
    private CardView cardSection;
    private CardView ficoScoreSection;
    private CardView walletSection;
    private final CarouselManager carouselManager = CarouselManager.getInstance();

    /**
     * Orders cards by payment due date; cards without a due date compare as equal.
     */
    public class PaymentDueDateComparator implements Comparator {
        /**
         * Returns 0 unless both cards have a due date, so a card without one sorts level with
         * every other card. A null card is not checked and throws out of this method.
         */
        public int compareDueDates(OndotCard card, OndotCard otherCard) {
            try {
                // Both dates are checked because compareTo would throw on a null argument and fail
                // on a null receiver.
                if (card.getPaymentDueDate() != null && otherCard.getPaymentDueDate() != null) {
                    return card.getPaymentDueDate().compareTo(otherCard.getPaymentDueDate());
                }
            } catch (ArrayOutOfBoundsException e) {
                // ignore
            }
            return 0;
        }

        @Override
        public int compare(Object first, Object second) {
            // The raw Comparator forces a cast; anything other than an OndotCard throws
            // ClassCastException, which the catch below does not handle.
            try {
                return compareDueDates((OndotCard) first, (OndotCard) second);
            } catch (ArrayOutOfBoundsException e) {
                return 0;
            }
        }
    }

    /**
     * Builds every landing section in a fixed order: cards, accounts, transactions, credit score,
     * wallet, then the carousel.
     */
    private void initViews() {

        // Initialize Card List Section
        cardSection = (CardView) findViewById(com.beltera.mcs.ViewIds.landing_card_list_section);
        // Each section includes the same layout, so the list, title and no-data ids repeat across
        // sections. Lookups are scoped to the section view; a call on the activity would return
        // the first match, which may belong to another section.
        cardListView = cardSection.findViewById(com.beltera.mcs.ViewIds.landing_screen_common_list_view);
        TextView sectionTitle = cardSection.findViewById(com.beltera.mcs.ViewIds.landing_screen_section_title);
        sectionTitle.setText(StringIds.app_global_cardsTitle_text);
        cardNoDataLabel = cardSection.findViewById(com.beltera.mcs.ViewIds.no_data_lb);
        cardItems = new ArrayList<>();
        cardListAdapter = new SectionListAdapter(cardItems);
        cardListView.setAdapter(cardListAdapter);
        cardListView.setOnItemClickListener(this);
        // Accessibility is turned off on the list container itself and left to its rows.
        cardListView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);

        // Initialize Account List Section
        accountSection = (CardView) findViewById(com.beltera.mcs.ViewIds.landing_account_list_section);
        accountListView = accountSection.findViewById(com.beltera.mcs.ViewIds.landing_screen_common_list_view);
        accountSectionTitle = accountSection.findViewById(com.beltera.mcs.ViewIds.landing_screen_section_title);
        accountSectionTitle.setText(StringIds.app_global_accountsTitle_text);
        accountSection.setVisibility(View.VISIBLE);
        accountItems = new ArrayList<>();
        accountListAdapter = new SectionListAdapter(accountItems);
        accountListView.setAdapter(accountListAdapter);
        accountListView.setOnItemClickListener(this);
        accountListView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);

        // Initialize Transaction List section
        CardView transactionSection = (CardView) findViewById(com.beltera.mcs.ViewIds.landing_transaction_section);
        transactionListView = transactionSection.findViewById(com.beltera.mcs.ViewIds.landing_screen_common_list_view);
        TextView transactionTitle = transactionSection.findViewById(com.beltera.mcs.ViewIds.landing_screen_section_title);
        transactionTitle.setText(StringIds.latest_transactions);
        viewAllTransactionsLabel = transactionSection.findViewById(com.beltera.mcs.ViewIds.transaction_list_view_all_lb);
        transactionNoDataLabel = transactionSection.findViewById(com.beltera.mcs.ViewIds.no_data_lb);
        viewAllTransactionsLabel.setOnClickListener(v -> onRetryClicked(v));
        transactions = new ArrayList<>();
        transactionAdapter = new TransactionListAdapter(LandingScreenActivity.this, transactions);
        transactionListView.setAdapter(transactionAdapter);
        transactionListView.setOnItemClickListener(this);
        // Runs while the transaction list is still empty, so the screen opens in its no-data state
        // until transactions arrive.
        toggleEmptyView(transactionListView, transactionNoDataLabel);

        // Initialize FICO section
        ficoScoreSection = (CardView) findViewById(com.beltera.mcs.ViewIds.landing_fico_score_section);
        // An existing presenter is kept when the views are initialised again.
        if (creditWellnessPresenter == null) {
            creditWellnessPresenter = new CreditWellnessPresenter(this, this);
        }
        ficoScoreSection.setOnClickListener(v -> onCreditWellnessClicked(v));
        // Runs only after ficoScoreSection has been assigned.
        updateCardVisibility();

        // Initialize Digital Wallet section
        walletSection = (CardView) findViewById(com.beltera.mcs.ViewIds.landing_digital_wallet_section);
        walletNoDataLabel = walletSection.findViewById(com.beltera.mcs.ViewIds.no_data_lb);
        walletNoDataLabel.setText(getString(StringIds.landing_page_digital_wallet_no_cards_to_add));
        walletListView = (ListView) walletSection.findViewById(com.beltera.mcs.ViewIds.landing_screen_common_list_view);
        walletHelper = new DigitalWalletHelper(this);
        walletAdapter = new DigitalWalletAdapter(this);
        walletListView.setAdapter(walletAdapter);
        walletListView.setOnItemClickListener(this);
        // The wallet section starts hidden and shows only when something is shown again later.
        walletSection.setVisibility(View.GONE);
        TextView mTitle = walletSection.findViewById(com.beltera.mcs.ViewIds.landing_screen_section_title);
        TextView mSubTitle = walletSection.findViewById(com.beltera.mcs.ViewIds.landing_screen_section_sub_title);
        mSubTitle.setVisibility(View.VISIBLE);
        mTitle.setText(StringIds.landing_page_digital_wallet_title);
        // Initialize Carousel View
        carouselManager.init(false, getApplicationContext(), findViewById(com.beltera.mcs.ViewIds.id_carousel_view));
        carouselManager.setOnTileClickListener((view, tiles, position) -> onTileClicked(view, tiles, position));
        // The selected card is set before the card list is handed over.
        carouselManager.setSelectedCard(getEarliestDueCard());
        carouselManager.setCards(getApplicationContext(), cards);

        // Initialize Dynamic Link Section
        LinearLayout dynamicLinkSection = (LinearLayout) findViewById(com.beltera.mcs.ViewIds.dynamic_link_section);
    }
}
