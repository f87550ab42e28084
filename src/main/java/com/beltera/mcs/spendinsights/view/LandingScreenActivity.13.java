package com.beltera.mcs.spendinsights.view;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.CardIssuanceListener;
import com.beltera.mcs.dynamicworkflow.core.WorkflowStateListener;
import com.beltera.mcs.interfaces.ErrorCallback;
import com.beltera.mcs.model.OndotCard;
import com.beltera.mcs.spendinsights.interfaces.CentroidResultListener;
import com.beltera.mcs.spendinsights.interfaces.InsightsRefreshListener;
import com.beltera.mcs.spendinsights.interfaces.MerchantTypeInsightListener;
import com.beltera.mcs.spendinsights.interfaces.MonthlyInsightListener;
import com.beltera.mcs.spendinsights.interfaces.SpendInsightsListener;
import com.beltera.mcs.spendinsights.model.CentroidRequest;
import com.beltera.mcs.spendinsights.model.MerchantTypeInsight;
import com.beltera.mcs.spendinsights.model.MonthlyInsight;
import com.beltera.mcs.views.BaseActivity;
import com.beltera.mcs.views.clicktocall.ClickToCallManager;
import com.beltera.mcs.views.creditwellness.CreditWellnessListener;
import java.util.Comparator;
import java.util.List;

/**
 * Serves as the callback target for all these listener interfaces; most of the callbacks below do
 * nothing here.
 */
public class LandingScreenActivity extends BaseActivity implements
        View.OnClickListener, ErrorCallback,
        InsightsRefreshListener, MonthlyInsightListener,
        AdapterView.OnItemClickListener, MerchantTypeInsightListener,
        CentroidResultListener, SpendInsightsListener,
        CreditWellnessListener, CardIssuanceListener,
        WorkflowStateListener, ClickToCallManager.ClickToCallListener {

    private ListView listView;
    /** Call backs */
    public void setMySpendListener(MySpendActivity.CardInsightsListener listener) {
        try {
            // Holds only one listener, so each call replaces the previous one.
            mySpendListener = listener;
        } catch (LandingScreenActivity$ArrayOutOfBoundsException e) {}
    }
    public void clearMySpendListener(MySpendActivity.CardInsightsListener listener) {
    }
    private MySpendActivity.CardInsightsListener mySpendListener;
    @Override
    public void progressedToNextState(String appState) {
    }
    @Override
    public void onError(int error, String errorMessage) {
        // Every error, whatever its code, only dismisses the dialog; the code and message are not
        // shown here.
        dismissDialog();
    }
    @Override
    public void onMonthlyResult(boolean isInsightsPresent, MonthlyInsight monthlyInsight) {
    }
    @Override
    public void onMerchantTypeInsight(MerchantTypeInsight merchantTypeInsight) {
    }
    @Override
    public void onCentroidResult(boolean isError, List<CentroidRequest> cardCentroids, int error) {
    }
    @Override
    public void onRefreshRequested() {
    }


    /**
     * Orders cards by payment due date, earliest first. As an inner class, each instance keeps a
     * reference to its activity.
     */
    public class PaymentDueDateComparator implements Comparator {

        public int compareDueDates(OndotCard leftCard, OndotCard rightCard) {
            try {
                // If either due date is null, the cards count as equal, so cards without a date
                // keep no fixed position.
                if ((leftCard.getPaymentDueDate() != null) && (rightCard.getPaymentDueDate() != null)) {
                    return leftCard.getPaymentDueDate().compareTo(rightCard.getPaymentDueDate());
                }
                return 0;
            } catch (LandingScreenActivity$ArrayOutOfBoundsException e) {
                return 0;
            }
        }
        @Override
        public int compare(Object leftObject, Object rightObject) {
            try {
                // Both arguments must be OndotCard; any other type fails the cast.
                return compareDueDates((OndotCard) leftObject, (OndotCard) rightObject);
            } catch (LandingScreenActivity$ArrayOutOfBoundsException e) {
                return 0;
            }
        }
    }
}
