package com.beltera.mcs.spendinsights.view;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.TextViewCompat;
import com.google.android.material.tabs.TabLayout;
import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.StringLookup;
import com.beltera.mcs.StringResourceIds;
import com.beltera.mcs.StyleResources;
import com.beltera.mcs.assets.AssetStringStore;
import com.beltera.mcs.database.CardsProvider;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.PendingApplicationListener;
import com.beltera.mcs.dynamicworkflow.core.WorkflowListener;
import com.beltera.mcs.interfaces.ServiceCallbacks;
import com.beltera.mcs.model.OndotCard;
import com.beltera.mcs.model.OndotTransaction;
import com.beltera.mcs.model.WalletToken;
import com.beltera.mcs.model.paymentpayoff.PaymentProfileModel;
import com.beltera.mcs.spendinsights.adapter.DigitalWalletAdapter;
import com.beltera.mcs.spendinsights.interfaces.MerchantMonthlyCallback;
import com.beltera.mcs.spendinsights.interfaces.MonthlyCentroidCallback;
import com.beltera.mcs.spendinsights.interfaces.MonthlyInsightCallback;
import com.beltera.mcs.spendinsights.interfaces.ObjectCallback;
import com.beltera.mcs.spendinsights.interfaces.StatusCallback;
import com.beltera.mcs.spendinsights.model.DigitalWalletModel;
import com.beltera.mcs.spendinsights.model.MerchantTypeInsight;
import com.beltera.mcs.spendinsights.model.MonthlyInsight;
import com.beltera.mcs.utils.CardActionHandler;
import com.beltera.mcs.views.BaseDrawerActivity;
import com.beltera.mcs.views.GooglePayActivity;
import com.beltera.mcs.views.UserRegistrationActivity;
import com.beltera.mcs.views.carousel.CarouselController;
import com.beltera.mcs.views.clicktocall.ClickToCallManager;
import com.beltera.mcs.views.creditwellness.CreditWellnessListener;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public class LandingScreenActivity extends BaseDrawerActivity implements View.OnClickListener, ServiceCallbacks, StatusCallback, ObjectCallback, AdapterView.OnItemClickListener, MonthlyInsightCallback, MonthlyCentroidCallback, MerchantMonthlyCallback, CreditWellnessListener, PendingApplicationListener, WorkflowListener, ClickToCallManager.ClickToCallListener {
    private TabLayout tabLayout;
    private CardActionHandler cardsUtils;
    private ArrayList<OndotTransaction> transactions;
    private BroadcastReceiver receiver;
    private DigitalWalletAdapter adapter;
    private ListView listView;
    private String selectedCardType;
    private String selectedCardGroupId;
    private TextView cardCountText2;
    private String issuerTokenId;
    private TextView secondaryTextView;
    private ArrayList<String> valueList;
    private CardView cardView;
    private CardView digitalWalletSection;
    private boolean dataLoaded = false;
    private String selectedCardNumber = "";

    public class PaymentDueDateComparator implements Comparator {
        public int compareDueDates(OndotCard card1, OndotCard card2) {
            try {
                if (card1.getPaymentDueDate() != null && card2.getPaymentDueDate() != null) {
                    return card1.getPaymentDueDate().compareTo(card2.getPaymentDueDate());
                }
            } catch (LandingScreenActivity$ArrayOutOfBoundsException e) {
            }
            return 0;
        }

        @Override
        public int compare(Object o1, Object o2) {
            try {
                return compareDueDates((OndotCard) o1, (OndotCard) o2);
            } catch (LandingScreenActivity$ArrayOutOfBoundsException e) {
                return 0;
            }
        }
    }

    private void buildCardTypeLabel(OndotTransaction transaction) {
        String id = transaction.getCardReferenceId();
        StringBuilder builder = new StringBuilder();
        builder.append(CardsProvider.CARD_URI_PREFIX);
        builder.append("");
        builder.append(id);
        Uri cardUri = Uri.parse(builder.toString());
        String[] cardProjection = new String[2];
        cardProjection[0] = StringDecoder.decode("", 165);
        cardProjection[1] = StringDecoder.decode("", -69);
        Cursor cardCursor = getContentResolver().query(cardUri, cardProjection, null, null, null);
        String assetStringGroupId = getApplicationContext().getString(StringResourceIds.app_default_group_id);
        String cardNoType = null;
        if (cardCursor != null) {
            while (cardCursor.moveToNext()) {
                cardNoType = cardCursor.getString(cardCursor.getColumnIndex(StringDecoder.decode("", 6)));
                assetStringGroupId = cardCursor.getString(cardCursor.getColumnIndex(StringDecoder.decode("", 175)));
            }
            if (!cardCursor.isClosed()) {
                cardCursor.close();
            }
        }
        String mask1 = transaction.getCrdNoMask();
        // last four characters of the masked card number
        String str1 = mask1.substring(transaction.getCrdNoMask().length() - 4, transaction.getCrdNoMask().length());
        String text = AssetStringStore.findLocalizedValueOrEmpty(getApplicationContext(), cardNoType, assetStringGroupId)
                + getString(StringResourceIds.app_card_number_prefix_text) + str1;
        transaction.setCardTypeLabel(text);
    }

    private void launchDigitalWallet(DigitalWalletModel walletModel) {
        selectedCardType = walletModel.getcardType();
        selectedCardGroupId = walletModel.getCardGroupId();
        selectedCardNumber = walletModel.getCrdNo();
        Intent intent = new Intent(this, GooglePayActivity.class);
        intent.putExtra(StringLookup.decode(3, ""), UserRegistrationActivity.RegistrationState.INITIAL);
        intent.putExtra(StringLookup.decode(3, ""), walletModel.getcardId());
        intent.putExtra(StringLookup.decode(5, ""), selectedCardNumber);
        intent.putExtra(StringLookup.decode(243, ""), selectedCardType);
        intent.putExtra(StringLookup.decode(5, ""), walletModel.getcardUserName());
        intent.putExtra(StringLookup.decode(78, ""), selectedCardGroupId);
        intent.putExtra(StringLookup.decode(387, ""), walletModel.getPno());
        getDrawerHelper().launch(intent, 200, this);
        String tag = StringLookup.decode(87, "");
        // the card number is kept out of the log
        String msg = StringLookup.decode(57, "") + walletModel.getcardId() + " " + walletModel.getcardType()
                + " " + walletModel.getcardUserName() + " " + walletModel.getCardGroupId();
        logger.d(tag, msg);
    }

    private void loadMerchantInsightTransactions(MonthlyInsight insight) {
        if (insight != null && insight.getInsights() != null) {
            ArrayList<Long> merchantTypeTransactionIds = new ArrayList<>();
            if (insight.getMerchantTypeInsights() != null && !insight.getMerchantTypeInsights().isEmpty()) {
                for (MerchantTypeInsight merchantTypeInsight : insight.getMerchantTypeInsights()) {
                    if (merchantTypeInsight != null && merchantTypeInsight.getInsights() != null) {
                        merchantTypeTransactionIds.addAll(merchantTypeInsight.getInsights().getTransactionIds());
                    }
                }
            }
            fetchMonthlyInsight(insight, merchantTypeTransactionIds);
        }
    }

    private void handlePaymentProfileData(Object data) {
        HashMap responseData = (HashMap) data;
        PaymentProfileModel model = PaymentProfileModel.getInstance();
        model.parseResponseDataList(responseData);
        openPaymentPortfolio();
    }

    private void onWalletTokensLoaded(List wallets, boolean success, Exception error, List tokens) {
        try {
            updateWalletCards(success, error, tokens, wallets);
        } catch (LandingScreenActivity$ArrayOutOfBoundsException e) {
        }
    }

    private void updateWalletCards(boolean success, Exception error, List<WalletToken> walletTokens, List<DigitalWalletModel> walletCards) {
        if (success && walletTokens != null && walletCards != null) {
            for (int i = 0; i < walletCards.size(); i++) {
                DigitalWalletModel walletCard = walletCards.get(i);
                String rawCrdNo = walletCard.getCrdNo();
                String str1 = CardActionHandler.getTokenLookupKey(rawCrdNo);
                WalletToken walletToken = CardActionHandler.findWalletToken(walletTokens, str1);
                boolean isCardActive = true;
                if (walletToken != null) {
                    isCardActive = walletToken.getTokenState() == 1;
                    if (!isCardActive && !walletToken.isDefaultToken() && TextUtils.equals(issuerTokenId, walletToken.getIssuerTokenId())) {
                        cardsUtils.handleIssuerToken(issuerTokenId, walletToken.getTokenServiceProvider(), this);
                        issuerTokenId = null;
                    }
                }
                walletCard.setCardCanAddToPush(isCardActive);
                CarouselController.getInstance().setCardPushProvisioning(isCardActive, rawCrdNo);
            }
            adapter.setWallets(walletCards);
        }
        if (walletCards != null && digitalWalletSection.getVisibility() == View.VISIBLE && adapter.getSelectedPosition() == walletCards.size()) {
            adapter.notifyDataSetChanged();
        } else {
            digitalWalletSection.setVisibility(View.VISIBLE);
            updateListViewHeight(listView, cardCountText2);
            if (walletCards != null) {
                adapter.setSelectedPosition(walletCards.size());
            }
        }
    }

    private void applyMySpendBoldStyle() {
        ViewGroup tabStrip = (ViewGroup) this.tabLayout.getChildAt(0);
        LinearLayout tabChild = (LinearLayout) tabStrip.getChildAt(0);
        TextView rightTab = (TextView) tabChild.getChildAt(1);
        TextViewCompat.setTextAppearance(rightTab, StyleResources.text_my_spend_medium_bold);
    }
}
