package com.beltera.mcs.spendinsights.view;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.cardview.widget.CardView;
import com.beltera.mcs.AppStrings;
import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.TextDecoder;
import com.beltera.mcs.dcs.cardissuance.manager.DcsManager;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.CardIssuanceListener;
import com.beltera.mcs.dynamicworkflow.core.WorkflowListener;
import com.beltera.mcs.http.SessionCookieStore;
import com.beltera.mcs.interfaces.ControllerListener;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.model.OndotCard;
import com.beltera.mcs.model.OndotTransaction;
import com.beltera.mcs.model.PushNavHander;
import com.beltera.mcs.sdk.internal.SessionManager;
import com.beltera.mcs.spendinsights.adapter.SummaryListAdapter;
import com.beltera.mcs.spendinsights.interfaces.CardActionListener;
import com.beltera.mcs.spendinsights.interfaces.CardSelectionListener;
import com.beltera.mcs.spendinsights.interfaces.SpendInsightsListener;
import com.beltera.mcs.spendinsights.interfaces.SummaryListener;
import com.beltera.mcs.spendinsights.interfaces.TransactionsListener;
import com.beltera.mcs.utils.CardUtils;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.OnDotDialogUtils;
import com.beltera.mcs.utils.PendingDeepLinkManager;
import com.beltera.mcs.views.BaseActivity;
import com.beltera.mcs.views.LandingPageActivity;
import com.beltera.mcs.views.PasscodeActivity;
import com.beltera.mcs.views.carousel.CarouselManager;
import com.beltera.mcs.views.clicktocall.ClickToCallManager;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class LandingScreenActivity extends BaseActivity implements View.OnClickListener, ControllerListener,
        SpendInsightsListener, TransactionsListener, AdapterView.OnItemClickListener, CardSelectionListener,
        SummaryListener, CardActionListener,
        com.beltera.mcs.views.creditwellness.CreditWellnessListener,
        CardIssuanceListener, WorkflowListener, ClickToCallManager.Callback {

    public class PaymentDueDateComparator implements Comparator {

        public int compareDueDates(OndotCard first, OndotCard second) {
            try {
                if (first.getPaymentDueDate() != null && second.getPaymentDueDate() != null) {
                    return first.getPaymentDueDate().compareTo(second.getPaymentDueDate());
                }
            } catch (ArrayOutOfBoundsException e) {
                // treated as equal
            }
            return 0;
        }

        @Override
        public int compare(Object o1, Object o2) {
            try {
                return compareDueDates((OndotCard) o1, (OndotCard) o2);
            } catch (ArrayOutOfBoundsException e) {
                return 0;
            }
        }
    }

    private boolean dataLoaded = false;
    private boolean firstLoad2 = true;

    private CardView cardView;
    private BroadcastReceiver receiver;
    private CardUtils cardsUtils;
    /**
     * stores list of cards
     */
    private List<OndotCard> cardList;
    /**
     * stores Ids of cards
     */
    private ArrayList<String> cardIds;
    private boolean hasDueCards = false;
    private com.beltera.mcs.spendinsights.adapter.CardsListAdapter adapter;
    ArrayList<SummaryListAdapter.SummaryRow> secondaryCardItems;
    private ArrayList<OndotTransaction> transactions;
    private com.beltera.mcs.spendinsights.controller.SpendInsightsController cardsController;
    private ListView cardListView;

    @Override
    protected void onRestart() {
        super.onRestart();

        paused = true;
        logger.d(TextDecoder.decode("", 5), TextDecoder.decode("", 6));
        if (!SessionCookieStore.getSessionId(this).equalsIgnoreCase("")) {
            setupViews();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        logger.d(StringDecoder.decode(45, ""), StringDecoder.decode(1073, ""));
        if (cardsController != null && !cardsController.isRunning()) {
            cardsController.start(102);
        }

        if (hasDueCards && cardsUtils != null) {
            cardsUtils.refresh();
            fetchDigitalWallets(adapter.getWallets());
        }

        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.containsKey(StringDecoder.decode(5, ""))) {
            if (getIntent().getIntExtra(StringDecoder.decode(-74, ""), -1) == 1) {
                boolean isDeepLink = !getIntent().getBooleanExtra(StringDecoder.decode(95, ""), false);
                if (OnDotAppUtils.isSdkIntegration()) {
                    SessionManager.getInstance().terminate();
                    clearSdkState();
                } else {
                    boolean cardLossOrMoneyLossOrCompanionNumber = getIntent().getBooleanExtra(StringDecoder.decode(4, ""), false);
                    String callNumber = getIntent().getStringExtra(StringDecoder.decode(-30, ""));
                    String wifiNetwork = getIntent().getStringExtra(StringDecoder.decode(255, ""));
                    openLandingPage(cardLossOrMoneyLossOrCompanionNumber, isDeepLink, callNumber, wifiNetwork);
                }
            }
        } else if (getIntent().hasExtra(StringDecoder.decode(4, ""))
                && getIntent().getExtras().getInt(StringDecoder.decode(3, "")) == 500) {
            PushNavHander.getSharedInstance(this).resetValues();
            PushNavHander.getSharedInstance(this).setNavigatingViaPush(true);
            if (getIntent().hasExtra(StringDecoder.decode(3, ""))
                    && getIntent().getStringExtra(StringDecoder.decode(2107, "")).length() > 0) {
                PushNavHander.getSharedInstance(this).setKey(getIntent().getStringExtra(StringDecoder.decode(4, "")));
                if (getIntent().hasExtra(StringDecoder.decode(649, ""))) {
                    if (getIntent().getStringExtra(StringDecoder.decode(851, "")).length() > 0) {
                        PushNavHander.getSharedInstance(this).setId(getIntent().getStringExtra(StringDecoder.decode(459, "")));
                    }
                }
            }
            if (PushNavHander.getSharedInstance(this).isPasscodeScreenOpened()) {
                Intent passcodeActivity = new Intent(getApplicationContext(), PasscodeActivity.class);

                passcodeActivity.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                passcodeActivity.putExtra(StringDecoder.decode(20, ""), 0);
                getDrawerHelper().startForResult(passcodeActivity, 1007, this);
            }
        } else if (PendingDeepLinkManager.getInstance().hasPendingDeepLink()) {
            com.beltera.mcs.views.deeplink.DeepLinkNavigator.navigate(this, PendingDeepLinkManager.getInstance().getPendingDeepLink());
            PendingDeepLinkManager.getInstance().clear(this);
        } else if (PushNavHander.getSharedInstance(this).isLogoutWhileNavigating()) {
            PushNavHander.getSharedInstance(this).logoutWhileNavigating(false);
            PushNavHander.getSharedInstance(this).showPushPendingActivity(this);
            PushNavHander.getSharedInstance(this).resetValues();
        }

        CarouselManager.getInstance().load(this, null);

        if (DcsManager.getInstance().isCardIssuanceActive()) {
            startCardIssuance(this, this);
        } else {
            updateApplyCardText();
        }
    }

    /**
     * Shows each message in its own alert dialog titled with the app name.
     *
     * @param messages the messages to show
     * @param messageBoxTitle passed on to the click listener of each dialog
     */
    public void showMessagesDialog(List<String> messages, String messageBoxTitle) {
        for (int x = 0; x < messages.size(); x++) {
            OnDotDialogUtils.showDialog(this,
                    this.getString(AppStrings.app_appName_value),
                    messages.get(x),
                    new MessageClickListener(this, messages, x, messageBoxTitle));
        }
    }

    /**
     * Dispatches a request to the controller when a session exists and the flag asks for it,
     * resets the user model and opens the landing page.
     *
     * @param cardLossOrMoneyLossOrCompanionNumber flag passed on to the landing page
     * @param reportingCyberCrimeNumber whether the request is dispatched while a session exists
     * @param callNumber optional value passed on to the landing page
     * @param wifiNetwork optional value passed on to the landing page
     */
    public void openLandingPage(boolean cardLossOrMoneyLossOrCompanionNumber, boolean reportingCyberCrimeNumber,
                                String callNumber, String wifiNetwork) {
        if (controller == null) {
            controller = new com.beltera.mcs.controller.DefaultRequestController(this, this);
        }
        if (!SessionCookieStore.getSessionId(this).equalsIgnoreCase("") && reportingCyberCrimeNumber) {
            controller.dispatch(TextDecoder.decode("", 1003), null);
        }

        MCSUserModel.getSharedInstance(this).resetValues();
        clearAppCaches();

        /*
        / open landing page screen
         */
        Intent i = new Intent(this, LandingPageActivity.class);
        i.putExtra(TextDecoder.decode("", 197), BaseActivity.companionAppEnabled);
        i.putExtra(TextDecoder.decode("", 103), 404);
        i.putExtra(TextDecoder.decode("", 49), cardLossOrMoneyLossOrCompanionNumber);
        if (callNumber != null) {
            i.putExtra(TextDecoder.decode("", 31), callNumber);
        }
        if (wifiNetwork != null) {
            i.putExtra(TextDecoder.decode("", 48), wifiNetwork);
        }
        startActivity(i);
        finish();
    }

}
