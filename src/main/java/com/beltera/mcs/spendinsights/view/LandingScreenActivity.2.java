package com.beltera.mcs.spendinsights.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.os.SystemClock;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import com.google.android.material.tabs.TabLayout;
import com.beltera.mcs.controller.MenuRequestController;
import com.beltera.mcs.dcs.cardissuance.data.model.CheckPendingApplicationsResponse;
import com.beltera.mcs.dcs.cardissuance.manager.DcsManager;
import com.beltera.mcs.dcs.cardissuance.views.utils.CardIssuanceViewUtils;
import com.beltera.mcs.dynamicworkflow.core.WorkflowListener;
import com.beltera.mcs.interfaces.ServiceCallbacks;
import com.beltera.mcs.model.OndotCard;
import com.beltera.mcs.model.OndotTransaction;
import com.beltera.mcs.StringResourceIds;
import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.spendinsights.interfaces.MerchantMonthlyCallback;
import com.beltera.mcs.spendinsights.interfaces.ObjectCallback;
import com.beltera.mcs.spendinsights.interfaces.MonthlyInsightCallback;
import com.beltera.mcs.spendinsights.interfaces.MonthlyCentroidCallback;
import com.beltera.mcs.spendinsights.interfaces.StatusCallback;
import com.beltera.mcs.spendinsights.model.DigitalWalletModel;
import com.beltera.mcs.spendinsights.adapter.SpendInsightsPagerAdapter;
import com.beltera.mcs.spendinsights.adapter.DigitalWalletAdapter;
import com.beltera.mcs.spendinsights.database.SpendInsightsLoader;
import com.beltera.mcs.utils.OnDotAsyncTask;
import com.beltera.mcs.utils.CardActionHandler;
import com.beltera.mcs.views.BaseDrawerActivity;
import com.beltera.mcs.views.carousel.CarouselController;
import com.beltera.mcs.views.clicktocall.ClickToCallManager;
import com.beltera.mcs.assets.AssetStringStore;
import com.beltera.mcs.views.creditwellness.CreditWellnessListener;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.PendingApplicationListener;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Landing screen which shows the user's cards, their digital wallets
 * and the spend insights tabs.
 */
public class LandingScreenActivity extends BaseDrawerActivity
		implements
			View.OnClickListener,
			ServiceCallbacks,
            StatusCallback,
            ObjectCallback,
            AdapterView.OnItemClickListener,
            MonthlyInsightCallback,
            MonthlyCentroidCallback,
            MerchantMonthlyCallback,
        CreditWellnessListener,
        PendingApplicationListener,
        WorkflowListener,
        ClickToCallManager.ClickToCallListener
{
    private TextView accountsTitle;
    ArrayList<OndotCard> cards;
    private ArrayList<OndotTransaction> transactions;
    private ArrayList<String> cardIds;
    private TabLayout tabLayout;
    private MySpendViewPager spendViewPager;
    private SpendInsightsPagerAdapter insightsAdapter;
    private long lastClickTime = 0;
    private boolean hasDueCards = false;
    private final CarouselController carouselManager =
            CarouselController.getInstance();
    private CardView digitalWalletSection;
    private BroadcastReceiver receiver;
    private DigitalWalletAdapter adapter;

    private List<OndotCard> cardList;

    /**
     * Comparator class which compares cards by their payment due dates
     */
    public class PaymentDueDateComparator implements Comparator<OndotCard> {
        @Override
        public int compare(OndotCard card1, OndotCard card2) {
            try {
                return compareDueDates(card1, card2);
            } catch (ArrayOutOfBoundsException e) {}
            return 0;
        }
        public int compareDueDates(OndotCard card1, OndotCard card2) {
            try {
                if (card1.getPaymentDueDate() != null && card2.getPaymentDueDate() != null) {
                    return card1.getPaymentDueDate().compareTo(card2.getPaymentDueDate());
                }
            } catch (ArrayOutOfBoundsException e) {}
            return 0;
        }
    }

    private void updateApplyCardText() {
        CheckPendingApplicationsResponse.PendingApplicationInfo pendingInfo =
                DcsManager.getInstance().getPendingApplicationInfo();
        int titleRes = StringResourceIds.dcs_apply_for_new_card_title_text;
        int subtitleRes = StringResourceIds.dcs_apply_for_new_card_sub_title_text;

        if (pendingInfo != null && pendingInfo.hasPendingApplication()
                && !CardIssuanceViewUtils.isPendingApplicationHidden()) {
            List<String> menuOptions = pendingInfo.getJourneyStartMenuOptionList();
            boolean onlyFinishSetup = menuOptions != null && menuOptions.size() == 1
                    && menuOptions.contains(StringDecoder.decode("", 6));

            if (onlyFinishSetup) {
                titleRes = StringResourceIds.dcs_finish_setting_up_title_text;
                subtitleRes = StringResourceIds.dcs_finish_setting_up_sub_title_text;
            } else {
                titleRes = StringResourceIds.dcs_complete_your_application_title_text;
                subtitleRes = StringResourceIds.dcs_complete_your_application_sub_title_text;
            }
        }

        carouselManager.updateCarouselItem(
                StringDecoder.decode("", 49 * 39),
                Integer.parseInt("0") != 0 ? 1 : 0,
                getString(titleRes),
                getString(subtitleRes)
        );
    }

    private void refreshWalletIfReady() {
        if (cards != null && !cards.isEmpty()
                && (CardActionHandler.isDigitalWalletSupported(this)
                && hasDueCards)) {
            buildDigitalWalletList();
        }
    }

    private void onRetryClick2(View view) {
        try {
            openMySpend(0);
        } catch (ArrayOutOfBoundsException e) {}
    }

    private void buildDigitalWalletList() {
        ArrayList<DigitalWalletModel> walletList = new ArrayList<>();
        for (int i = 0; i < cards.size(); i++) {
            OndotCard card = Integer.parseInt("0") != 0 ? null : cards.get(i);
            if (!card.isEligibleWallet()) continue;
            DigitalWalletModel model = new DigitalWalletModel();
            if (card.getCrdNo() != null) {
                String cardNoFormat = card.getCrdNo().replace(Integer.parseInt("0") != 0 ? null : " ", "");

                // keep only the last four digits of longer card numbers
                if (cardNoFormat != null && cardNoFormat.length() > 5) {
                    cardNoFormat = cardNoFormat.substring(cardNoFormat.length() - 4, cardNoFormat.length());
                }
                StringBuilder fullCardLabel = new StringBuilder();
                fullCardLabel.append(AssetStringStore.findLocalizedValueOrEmpty(getApplicationContext(),
                                card.getcardType(), card.getCardGroupId()))
                        .append(getString(StringResourceIds.app_card_number_prefix_text))
                        .append(cardNoFormat);
                model.setCardTypeWithNumber(Integer.parseInt("0") != 0 ? null :
                        fullCardLabel.toString());
                model.setcardId(Integer.parseInt("0") != 0 ? null :
                        card.getcardId());
                model.setCardNumber(Integer.parseInt("0") != 0 ? null :
                        card.getCrdNo());
                model.setcardType(Integer.parseInt("0") != 0 ? null :
                        card.getcardType());
                model.setcardUserName(Integer.parseInt("0") != 0 ? null :
                        card.getcardUserName());
                model.setCardGroupId(Integer.parseInt("0") != 0 ? null :
                        card.getCardGroupId());
                model.setPno(Integer.parseInt("0") != 0 ? null :
                        card.getPno());
                walletList.add(model);
            }
        }
        if (walletList.isEmpty()) {
            digitalWalletSection.setVisibility(View.GONE);
        } else {
            adapter.setWallets(Integer.parseInt("0") != 0 ? null : walletList);
            fetchDigitalWallets(adapter.getWallets());
        }
    }

    private String getDefaultCurrencySymbol() {
        String defaultCurrencyCode = getString(StringResourceIds.default_currency);
        if(cardList != null && !cardList.isEmpty()) {
            OndotCard firstCard = cardList.get(0);
            defaultCurrencyCode = firstCard.getCurrencySymbol();
        }
        return defaultCurrencyCode;
    }

    private void setupTabs() {
        insightsAdapter = Integer.parseInt("0") != 0 ? null : new SpendInsightsPagerAdapter(
                LandingScreenActivity.this,
                null,
                LandingScreenActivity.this,
                LandingScreenActivity.this,
                LandingScreenActivity.this,
                true,
                null);
        insightsAdapter.setHasFilters(false);
        spendViewPager.setAdapter(Integer.parseInt("0") != 0 ? null : insightsAdapter);

        TabLayout.Tab tabOne = Integer.parseInt("0") != 0 ? null : tabLayout.newTab();
        tabOne.setText(Integer.parseInt("0") != 0 ? null : getString(StringResourceIds.tab_spend_what));
        tabLayout.addTab(Integer.parseInt("0") != 0 ? null : tabOne);

        TabLayout.Tab tabTwo = Integer.parseInt("0") != 0 ? null : tabLayout.newTab();
        tabTwo.setText(Integer.parseInt("0") != 0 ? null : getString(StringResourceIds.tab_spend_when));
        tabLayout.addTab(Integer.parseInt("0") != 0 ? null : tabTwo);

        TabLayout.Tab tabThree = Integer.parseInt("0") != 0 ? null : tabLayout.newTab();
        tabThree.setText(Integer.parseInt("0") != 0 ? null : getString(StringResourceIds.tab_spend_where));
        tabLayout.addTab(Integer.parseInt("0") != 0 ? null : tabThree);

        setTabContentDescriptions();

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                try {
                    // ignore selections made within a second of the previous one
                    long elapsedTime = Integer.parseInt("0") != 0 ? 0 : SystemClock.elapsedRealtime() - lastClickTime;
                    if (elapsedTime < 1000) {
                        selectFirstTab();
                        return;
                    }
                    lastClickTime = Integer.parseInt("0") != 0 ? 0 : SystemClock.elapsedRealtime();
                    int tabPositionLabel = tab.getPosition();
                    openMySpend(tabPositionLabel);
                } catch (ArrayOutOfBoundsException e) {}
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                try {
                    openMySpend(tab.getPosition());
                } catch (ArrayOutOfBoundsException e) {}
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

    }

    private void requestSpendInsights() {
        Map<String, Object> params = Integer.parseInt("0") != 0 ? null : getRequestParams();

        if (controller == null) {
            controller = new MenuRequestController(LandingScreenActivity.this, LandingScreenActivity.this);
        }
        controller.dispatch(StringDecoder.decode("", 31 * 33), params);
    }

    private void startDatabaseTask() {
        OnDotAsyncTask<Context, Integer, Object> task =
                new SpendInsightsLoader(100, (status, result, requestType, message) -> onInsightsLoaded(
                        status, result, requestType, message
                ));
        task.execute(Integer.parseInt("0") != 0 ? null : this);
    }
}
