package com.beltera.mcs.spendinsights.view;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.beltera.mcs.MCSApplicationInstance;
import com.beltera.mcs.StringResourceIds;
import com.beltera.mcs.BoolResources;
import com.beltera.mcs.ViewIds;
import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.StringLookup;
import com.beltera.mcs.assets.AssetStringStore;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.PendingApplicationListener;
import com.beltera.mcs.dynamicworkflow.core.WorkflowListener;
import com.beltera.mcs.interfaces.EmptyListenerAdapter;
import com.beltera.mcs.interfaces.ServiceCallbacks;
import com.beltera.mcs.model.OndotCard;
import com.beltera.mcs.model.OndotTransaction;
import com.beltera.mcs.spendinsights.adapter.DigitalWalletAdapter;
import com.beltera.mcs.spendinsights.interfaces.MerchantMonthlyCallback;
import com.beltera.mcs.spendinsights.interfaces.MonthlyCentroidCallback;
import com.beltera.mcs.spendinsights.interfaces.ObjectCallback;
import com.beltera.mcs.spendinsights.interfaces.MonthlyInsightCallback;
import com.beltera.mcs.spendinsights.interfaces.StatusCallback;
import com.beltera.mcs.utils.DeviceInfoUtils;
import com.beltera.mcs.views.TransactionActivity;
import com.beltera.mcs.views.BaseDrawerActivity;
import com.beltera.mcs.views.carousel.CarouselController;
import com.beltera.mcs.views.carousel.tiles.CarouselTiles;
import com.beltera.mcs.views.clicktocall.ClickToCallManager;
import com.beltera.mcs.views.creditwellness.CreditScorePresenter;
import com.beltera.mcs.views.creditwellness.CreditWellnessListener;
import java.util.ArrayList;
import java.util.Comparator;

public class LandingScreenActivity extends BaseDrawerActivity implements View.OnClickListener,
        ServiceCallbacks, StatusCallback, ObjectCallback, AdapterView.OnItemClickListener,
        MonthlyInsightCallback, MonthlyCentroidCallback, MerchantMonthlyCallback,
        CreditWellnessListener, PendingApplicationListener, WorkflowListener,
        ClickToCallManager.ClickToCallListener {

    private DigitalWalletAdapter adapter;
    private ArrayList<String> cardIds;
    private ListView transactionList;
    private FrameLayout loadingContainer;
    private RelativeLayout containerLayout;
    private ShimmerFrameLayout shimmerLayout;
    private CardView ficoSection;

    private long lastClickTime = 0;
    private boolean firstLoad = true;
    private boolean cardsPending = false;

    private ArrayList<OndotTransaction> transactions;
    private BroadcastReceiver receiver;
    private TextView accountsTitle;
    ListAdapter cardListAdapter;

    private final CarouselController carouselManager = CarouselController.getInstance();

    public class PaymentDueDateComparator implements Comparator {
        public int compareDueDates(OndotCard firstCard, OndotCard secondCard) {
            try {
                if (firstCard.getPaymentDueDate() != null && secondCard.getPaymentDueDate() != null) {
                    return firstCard.getPaymentDueDate().compareTo(secondCard.getPaymentDueDate());
                }
            } catch (LandingScreenActivity$ArrayOutOfBoundsException e) {
            }
            return 0;
        }

        @Override
        public int compare(Object firstObject, Object secondObject) {
            try {
                return this.compareDueDates((OndotCard) firstObject, (OndotCard) secondObject);
            } catch (LandingScreenActivity$ArrayOutOfBoundsException e) {
            }
            return 0;
        }
    }


    private void showConfirmationDialog() {
        EmptyListenerAdapter adapter = new EmptyListenerAdapter(){

            @Override
            public void onStart() {
                Activity activity = LandingScreenActivity.this;
                SharedPreferences preferences = activity.getSharedPreferences(StringLookup.decode(2867, ""), 0);
                SharedPreferences.Editor editor = preferences.edit();
                StringBuilder sb = new StringBuilder();
                sb.append(StringLookup.decode(3, ""));
                sb.append(preferences.getString(StringLookup.decode(105, ""), ""));
                editor.putString(sb.toString(), "").commit();
                LandingScreenActivity.this.requestSpendInsights();
                if (LandingScreenActivity.this.controller != null) {
                    LandingScreenActivity.this.controller.sendEvent(StringLookup.decode(64, ""), null);
                }
                LandingScreenActivity.this.requestSessionRefresh();
            }

            @Override
            public void onStop() {
                Activity activity = LandingScreenActivity.this;
                SharedPreferences preferences = activity.getSharedPreferences(StringDecoder.decode("", 11 - 55), 0);
                SharedPreferences.Editor editor = preferences.edit();
                StringBuilder sb = new StringBuilder();
                sb.append(StringDecoder.decode("", 14 + 125));
                sb.append(preferences.getString(StringDecoder.decode("", -67), ""));
                editor.putString(sb.toString(), "").commit();
                editor = preferences.edit();
                sb = new StringBuilder();
                sb.append(StringDecoder.decode("", 92 + 53));
                sb.append(preferences.getString(StringDecoder.decode("", 6), ""));
                editor.putString(sb.toString(), StringDecoder.decode("", -2)).commit();
                if (LandingScreenActivity.this.controller != null) {
                    LandingScreenActivity.this.controller.sendEvent(StringDecoder.decode("", 98), null);
                }
                LandingScreenActivity.this.requestSessionRefresh();
            }

            @Override
            public void onFinish() {

                Activity activity = LandingScreenActivity.this;

                SharedPreferences prefs = activity.getSharedPreferences(StringLookup.decode(-53, ""), 0);
                SharedPreferences.Editor editor = prefs.edit();

                StringBuilder builder = new StringBuilder();
                builder.append(StringLookup.decode(38, ""));
                String value = prefs.getString(StringLookup.decode(4, ""), "");
                builder.append(value);
                String key = builder.toString();

                editor.putString(key, "").apply();

                if (LandingScreenActivity.this.controller != null) {
                    String event = StringLookup.decode(550 / 89, "");
                    LandingScreenActivity.this.controller.sendEvent(event, null);
                }

                LandingScreenActivity.this.requestSessionRefresh();
            }
        };

        String message = getString(StringResourceIds.app_portfolio_primaryDeviceDesc_text);
        if (companionAppEnabled && !getResources().getBoolean(BoolResources.app_companionapp_directLogin_enabled)) {
            message = getString(StringResourceIds.app_portfolio_primaryDeviceDesc_companion_text);
        }
        showDialog(
                adapter,
                getString(StringResourceIds.app_appName_value),
                message,
                getString(StringResourceIds.app_global_yes_text),
                getString(StringResourceIds.app_global_no_text),
                getString(StringResourceIds.app_global_later_text));
    }


    private void resetScrollAndShimmer() {
        shimmerLayout.setVisibility(View.VISIBLE);
        shimmerLayout.e();
        firstLoad = true;
        loadingContainer.scrollTo(0, 0);
    }

    private void openTransactionScreen() {
        try {
            Intent intent = new Intent(this, TransactionActivity.class);
            startActivity(intent);
        } catch (LandingScreenActivity$ArrayOutOfBoundsException e) {
        }
    }


    private void updateCardVisibility() {
        if (CreditScorePresenter.isEnabled(this)) {
            ficoSection.setVisibility(View.VISIBLE);
        } else {
            ficoSection.setVisibility(View.GONE);
        }
    }

    private void setMySpendLinkAlpha(float alpha) {
        try {
            containerLayout.findViewById(ViewIds.my_spend_link).setAlpha(alpha);
        } catch (LandingScreenActivity$ArrayOutOfBoundsException e) {
        }
    }


    private void onTileClicked(View v, CarouselTiles tile, int position) {
        if (tile.getName().equalsIgnoreCase(StringDecoder.decode("", 11 * 47))) {
            startCardIssuance();
        } else if (tile.getName().equalsIgnoreCase(StringDecoder.decode("", 626 / 131))) {
            reportScreenEvent(carouselManager.getSelectedCard().getcardId());
        }
    }


    // ============================
    //  Update ListView height
    // ============================
    private void updateListViewHeight(ListView listView, TextView emptyTextView) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) return;

        emptyTextView.setVisibility(View.GONE);

        if (adapter.getCount() == 0) {
            listView.setVisibility(View.GONE);
            if (listView.equals(transactionList)) {
                String cardText = AssetStringStore.getInstance().getFirstAvailable(
                        MCSApplicationInstance.getContext().getApplicationContext(),
                        StringLookup.decode(67 + 97, ""),
                        null
                );
                if (!TextUtils.isEmpty(cardText) &&
                        !getString(StringResourceIds.app_global_something_went_wrong_text).equalsIgnoreCase(cardText)) {
                    emptyTextView.setText(DeviceInfoUtils.fromHtmlSafe(cardText));
                }
                emptyTextView.setVisibility(View.VISIBLE);
            }
        } else {
            listView.setVisibility(View.VISIBLE);
        }

        int desiredWidth;
        if (Integer.parseInt("0") == 0) {
            desiredWidth = View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.AT_MOST);
        } else {
            desiredWidth = listView.getWidth();
        }

        int totalHeight = 0;
        View view = null;

        for (int i = 0; i < adapter.getCount(); i++) {
            view = adapter.getView(i, view, listView);
            if (i == 0) {
                view.setLayoutParams(new ViewGroup.LayoutParams(desiredWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            view.measure(desiredWidth, 0);
            totalHeight += view.getMeasuredHeight();
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        if (Integer.parseInt("0") == 0) {
            params.height = totalHeight + (listView.getDividerHeight() * (adapter.getCount() - 1));
        }
        listView.setLayoutParams(params);
        listView.requestLayout();
    }

}
