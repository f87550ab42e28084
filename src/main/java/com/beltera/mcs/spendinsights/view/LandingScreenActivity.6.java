package com.beltera.mcs.spendinsights.view;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import com.google.android.material.tabs.TabLayout;
import com.beltera.mcs.BoolResources;
import com.beltera.mcs.ColorResources;
import com.beltera.mcs.IntegerResources;
import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.StringLookup;
import com.beltera.mcs.StringResourceIds;
import com.beltera.mcs.ViewIds;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.CardIssuanceListener;
import com.beltera.mcs.dynamicworkflow.core.WorkflowListener;
import com.beltera.mcs.interfaces.ServiceResponseListener;
import com.beltera.mcs.model.OndotAccount;
import com.beltera.mcs.model.OndotCard;
import com.beltera.mcs.model.OndotTransaction;
import com.beltera.mcs.model.clicktocall.ClickToCallModel;
import com.beltera.mcs.spendinsights.adapter.PortfolioAdapter;
import com.beltera.mcs.spendinsights.adapter.PortfolioHeaderItem;
import com.beltera.mcs.spendinsights.adapter.PortfolioItem;
import com.beltera.mcs.spendinsights.interfaces.CarouselListener;
import com.beltera.mcs.spendinsights.interfaces.InsightsListener;
import com.beltera.mcs.spendinsights.interfaces.MonthSelectionListener;
import com.beltera.mcs.spendinsights.interfaces.MySpendListener;
import com.beltera.mcs.spendinsights.interfaces.PortfolioItemListener;
import com.beltera.mcs.spendinsights.model.AggregatedInsights;
import com.beltera.mcs.spendinsights.model.Insights;
import com.beltera.mcs.spendinsights.model.MonthlyInsight;
import com.beltera.mcs.spendinsights.model.PerCardInsight;
import com.beltera.mcs.spendinsights.model.SpendInsightResponse;
import com.beltera.mcs.spendinsights.model.SpendInsightsResponseDataList;
import com.beltera.mcs.spendinsights.utils.SpendInsightsUtils;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.SavedItemsStore;
import com.beltera.mcs.views.BaseDrawerActivity;
import com.beltera.mcs.views.clicktocall.ClickToCallManager;
import com.beltera.mcs.views.creditwellness.CreditWellnessListener;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;

public class LandingScreenActivity extends BaseDrawerActivity implements View.OnClickListener, ServiceResponseListener,
        InsightsListener, MySpendListener, AdapterView.OnItemClickListener, PortfolioItemListener,
        CarouselListener, MonthSelectionListener, CreditWellnessListener,
        CardIssuanceListener, WorkflowListener, ClickToCallManager.Listener {

    private ListView listView;
    ArrayList<OndotAccount> accounts;
    ArrayList<OndotCard> cards;
    List<ClickToCallModel> clickToCallModels;
    private ArrayList<String> cardIds;
    ArrayList<PortfolioAdapter.Item> cardItems;
    ArrayList<PortfolioAdapter.Item> secondaryCardItems;
    private boolean accountsPending = false;
    private boolean cardsPending = false;
    private boolean pendingRefresh2;
    private BroadcastReceiver receiver;
    private boolean skipNextNavigation = false;
    private boolean dataLoaded = false;
    private boolean awaitingProvisioning = false;
    private boolean firstLaunch = false;
    private boolean firstLoad = true;
    private int provisionRetryCount = 0;

    private MySpendViewPager spendViewPager;
    private TextView spendOnCardsText, cardCountText, accountCountText;
    private TabLayout tabLayout;
    private RelativeLayout containerLayout;
    private View bottomDividerCarousel, emptyStateView;
    private CardView cardView, accountsCard;
    private TextView accountsTitle;

    // ========== Insights ==========
    private List<PerCardInsight> perCardInsights;
    private AggregatedInsights aggregatedInsights;
    private ArrayList<OndotTransaction> transactions;

    private void onInsightsLoaded(int requestId, Object response, int position, String error) {
        if (100 == requestId) {
            SpendInsightResponse resp = (SpendInsightResponse) response;

            if (resp != null) {
                List<SpendInsightsResponseDataList> dataList = resp.getResponseDataList();
                if (dataList != null && !dataList.isEmpty()) {
                    Object item = dataList.get(0);
                    if (Integer.parseInt("0") == 0) {
                        perCardInsights = ((SpendInsightsResponseDataList) item).getPerCardInsights();
                    }
                    aggregatedInsights = dataList.get(0).getAggregatedInsights();
                }
            }

            if (!isDestroyed()) {
                refreshInsightsView();
            }
        }
    }
    // ========== MySpend Intent ==========
    private void openMySpend(int cardId) {
        try {
            String flagText = "0";
            if (skipNextNavigation) {
                skipNextNavigation = false;
                return;
            }

            Intent i = new Intent(this, MySpendActivity.class);
            int step;
            String pendingText;
            if (Integer.parseInt("0") != 0) {
                step = 12;
                i = null;
                pendingText = "0";
            } else {
                i.putExtra(StringLookup.decode(275, ""), cardId);
                step = 15;
                pendingText = "0";
            }
            if (step != 0) {
                i.putExtra(StringLookup.decode(363, ""), accountsPending);
            } else {
                flagText = pendingText;
            }
            if (Integer.parseInt(flagText) == 0) {
                i.putExtra(StringLookup.decode(149, ""), cardsPending);
            }
            startActivity(i);
            selectFirstTab();
        } catch (ArrayOutOfBoundsException e) {
        }
    }

    // ========== Month Header ==========
    private void updateMonthHeader(MonthlyInsight insight) {
        String separator = " ";
        int step = 5;
        int elseStep = 11;
        int counter = 0;
        String text = "0";
        String flagText = "0";
        StringBuilder builder = null;
        Calendar calendar = null;
        if (insight != null) {
            if (insight.getInsights() != null) {
                // Total spend label: currency symbol followed by the formatted amount
                TextView spendView = accountCountText;
                int index;
                String indexText;
                StringBuilder spendBuilder;
                if (Integer.parseInt("0") != 0) {
                    index = 11;
                    indexText = "0";
                    spendBuilder = null;
                } else {
                    spendBuilder = new StringBuilder();
                    index = 10;
                    indexText = "0";
                }
                if (index != 0) {
                    spendBuilder.append(getDefaultCurrencySymbol());
                    index = 0;
                    indexText = "0";
                } else {
                    index += 14;
                }
                Insights insights;
                LandingScreenActivity activity;
                if (Integer.parseInt(indexText) != 0) {
                    index += 8;
                    insights = null;
                    activity = null;
                } else {
                    insights = insight.getInsights();
                    index += 9;
                    activity = this;
                    indexText = "0";
                }
                Double totalSpend;
                if (index != 0) {
                    totalSpend = (double) insights.getTotalSpend();
                    indexText = "0";
                } else {
                    counter = index + 11;
                    totalSpend = null;
                }
                String spendLabel;
                if (Integer.parseInt(indexText) != 0) {
                    counter += 14;
                    spendLabel = null;
                } else {
                    spendLabel = spendBuilder.append(OnDotAppUtils.formatCurrency(activity, totalSpend)).toString();
                    counter += 13;
                    indexText = "0";
                }
                Insights currentInsights;
                if (counter != 0) {
                    spendView.setText(SpendInsightsUtils.toSpannable(spendLabel));
                    currentInsights = insight.getInsights();
                    indexText = "0";
                } else {
                    currentInsights = null;
                }
                int parsed = Integer.parseInt(indexText);
                double threshold = 1.0;
                double spend;
                if (parsed != 0) {
                    spend = 1.0;
                } else {
                    spend = currentInsights.getTotalSpend();
                    threshold = 0.0;
                }

                if (spend > Double.valueOf(threshold)) {
                    setMySpendLinkAlpha(1.0F);
                } else {
                    setMySpendLinkAlpha(0.3F);
                }
            }

            // Month and year of the shown insight
            TextView dateView = cardCountText;
            if (Integer.parseInt("0") != 0) {
                text = "0";
            } else {
                builder = new StringBuilder();
                step = 8;
            }
            if (step != 0) {
                builder.append(insight.getMonth());
            } else {
                flagText = text;
            }
            if (Integer.parseInt(flagText) == 0) {
                builder.append(" ");
            }
            dateView.setText(builder.append(insight.getYear()).toString());
        } else {
            // No insight yet: show the current month and year
            Calendar now = Calendar.getInstance();
            String monthText;
            int month;
            if (Integer.parseInt("0") != 0) {
                monthText = "0";
                month = 1;
            } else {
                month = now.get(2) + 1;
                monthText = "0";
                elseStep = 2;
            }
            String monthName;
            LandingScreenActivity activity;
            int index;
            if (elseStep != 0) {
                monthName = SpendInsightsUtils.getMonthName(month);
                activity = this;
                index = 0;
                monthText = "0";
            } else {
                index = elseStep + 5;
                monthName = null;
                activity = null;
            }
            TextView dateView;
            StringBuilder dateBuilder;
            if (Integer.parseInt(monthText) != 0) {
                index += 12;
                dateView = null;
                text = monthText;
                dateBuilder = null;
            } else {
                dateView = activity.cardCountText;
                dateBuilder = new StringBuilder();
                index += 8;
            }
            if (index != 0) {
                dateBuilder.append(monthName);
            } else {
                counter = index + 9;
                flagText = text;
                separator = null;
            }
            if (Integer.parseInt(flagText) != 0) {
                counter += 7;
            } else {
                dateBuilder.append(separator);
                calendar = Calendar.getInstance();
                counter += 14;
            }
            if (counter != 0) {
                dateBuilder.append(calendar.get(1));
            }
            dateView.setText(dateBuilder.toString());
            setMySpendLinkAlpha(0.3F);
        }
    }

    private void bindViews() {
        String flagText = "0";
        containerLayout = Integer.parseInt("0") != 0 ? null
                : (RelativeLayout) findViewById(ViewIds.spend_insight_what_when);
        int parsed = Integer.parseInt("0");
        String pendingText = "0";
        View view;
        int step;
        String stepText;
        if (parsed != 0) {
            stepText = "0";
            view = null;
            step = 6;
        } else {
            view = containerLayout.findViewById(ViewIds.bottom_divider_spend_link);
            step = 5;
            stepText = "0";
        }
        AppCompatActivity compatActivity;
        if (step != 0) {
            emptyStateView = view;
            compatActivity = this;
            stepText = "0";
            step = 0;
        } else {
            step += 11;
            compatActivity = null;
        }
        if (Integer.parseInt(stepText) != 0) {
            step += 7;
        } else {
            bottomDividerCarousel = compatActivity.findViewById(ViewIds.bottom_divider_carousel);
            step += 9;
            stepText = "0";
        }
        RelativeLayout layout;
        LandingScreenActivity activity;
        if (step != 0) {
            layout = containerLayout;
            activity = this;
            stepText = "0";
            step = 0;
        } else {
            step += 15;
            layout = null;
            activity = null;
        }
        TextView spendText;
        if (Integer.parseInt(stepText) != 0) {
            step += 7;
            spendText = null;
        } else {
            spendText = (TextView) layout.findViewById(ViewIds.txt_spend_on_cards);
            step += 11;
            stepText = "0";
        }
        LandingScreenActivity target;
        int index;
        if (step != 0) {
            activity.spendOnCardsText = spendText;
            target = this;
            activity = target;
            stepText = "0";
            index = 0;
        } else {
            index = step + 6;
            target = null;
        }
        View pagerView;
        if (Integer.parseInt(stepText) != 0) {
            index += 6;
            pagerView = null;
        } else {
            pagerView = target.containerLayout.findViewById(ViewIds.myspend_viewpager);
            index += 11;
            stepText = "0";
        }
        if (index != 0) {
            activity.spendViewPager = (MySpendViewPager) pagerView;
            activity = this;
            stepText = "0";
            index = 0;
        } else {
            index += 14;
        }
        int parsedTab = Integer.parseInt(stepText);
        int viewId = 1;
        RelativeLayout tabParent;
        int tabId;
        if (parsedTab != 0) {
            index += 15;
            tabParent = null;
            tabId = 1;
        } else {
            tabParent = containerLayout;
            tabId = ViewIds.tabLayout;
            index += 6;
            stepText = "0";
        }
        if (index != 0) {
            activity.tabLayout = (TabLayout) tabParent.findViewById(tabId);
            stepText = "0";
            index = 0;
        } else {
            index += 14;
        }
        TabLayout tabs;
        Activity colorSource;
        if (Integer.parseInt(stepText) != 0) {
            index += 15;
            tabs = null;
            colorSource = null;
        } else {
            tabs = tabLayout;
            index += 2;
            colorSource = this;
            stepText = "0";
        }
        int offset;
        if (index != 0) {
            tabs.setSelectedTabIndicatorColor(colorSource.getColor(ColorResources.color_hyperlinks_text));
            stepText = "0";
            offset = 0;
        } else {
            offset = index + 6;
        }
        HorizontalScrollView scrollView;
        boolean clickable;
        if (Integer.parseInt(stepText) != 0) {
            offset += 8;
            scrollView = null;
            clickable = false;
        } else {
            scrollView = tabLayout;
            offset += 4;
            stepText = "0";
            clickable = true;
        }
        LandingScreenActivity source;
        LandingScreenActivity owner;
        if (offset != 0) {
            scrollView.setClickable(clickable);
            source = this;
            owner = source;
            stepText = "0";
            offset = 0;
        } else {
            offset += 9;
            source = null;
            owner = null;
        }
        View dateView;
        if (Integer.parseInt(stepText) != 0) {
            offset += 11;
            dateView = null;
        } else {
            dateView = source.containerLayout.findViewById(ViewIds.txt_date);
            offset += 15;
            stepText = "0";
        }
        if (offset != 0) {
            owner.cardCountText = (TextView) dateView;
            owner = this;
            stepText = "0";
            offset = 0;
        } else {
            offset += 12;
        }
        RelativeLayout totalParent;
        int totalId;
        if (Integer.parseInt(stepText) != 0) {
            offset += 10;
            totalParent = null;
            totalId = 1;
        } else {
            totalParent = containerLayout;
            totalId = ViewIds.total_spend_lb;
            offset += 14;
            stepText = "0";
        }
        if (offset != 0) {
            owner.accountCountText = (TextView) totalParent.findViewById(totalId);
            stepText = "0";
            offset = 0;
        } else {
            offset += 14;
        }
        RelativeLayout cardsParent;
        if (Integer.parseInt(stepText) != 0) {
            offset += 15;
            cardsParent = null;
            pendingText = stepText;
        } else {
            cardsParent = containerLayout;
            viewId = ViewIds.ll_allcards_container;
            offset += 11;
        }
        LinearLayout contentLayout;
        if (offset != 0) {
            contentLayout = (LinearLayout) cardsParent.findViewById(viewId);
            offset = 0;
        } else {
            offset += 8;
            contentLayout = null;
            flagText = pendingText;
        }

        if (Integer.parseInt(flagText) == 0) {
            contentLayout.setOnClickListener(v -> onRetryTapped(v));
        }

        offset += 7;
        if (offset != 0) {
            updateMonthHeader(null);
        }
        updateSpendLinkVisibility(false);
    }

    // ========== Card Lookup ==========
    private OndotCard findCardById(int cardId) {
        try {
            if (cards != null) {
                for (Object item : cards) {
                    OndotCard card;
                    String id;
                    if (Integer.parseInt("0") != 0) {
                        card = null;
                        id = null;
                    } else {
                        card = (OndotCard) item;
                        id = card.getcardId();
                    }
                    if (id.equalsIgnoreCase(String.valueOf(cardId))) {
                        return card;
                    }
                }
            }
        } catch (ArrayOutOfBoundsException e) {
        }

        return null;
    }

    // ========== Feature Toggle ==========
    private boolean isCardFeatureEnabled() {
        Context appContext = getApplicationContext();
        int parsed = Integer.parseInt("0");
        SavedItemsStore store = null;
        int key;
        String keyText;
        if (parsed != 0) {
            key = 0;
            keyText = null;
        } else {
            store = SavedItemsStore.getInstance(appContext);
            key = 96;
            keyText = "";
        }
        key -= 26;
        return store.isFeatureSupported(StringDecoder.decode(keyText, key));
    }

    // ========== Card & Account Refresh ==========
    private void refreshCardsAndAccounts(boolean accountsUpdated, boolean cardsUpdated) {
        try {
            if (refreshBlocked) {
                return;
            }

            int nextCount = 1;
            if (accountsUpdated || cardsUpdated) {
                dataLoaded = true;
            }

            String text = "0";
            String flagText = "0";
            Runnable retry = null;
            if (cardsUpdated) {
                if (cardItems == null) {
                    cardItems = new ArrayList<>();
                }
                cardItems.clear();

                if (cards != null && !cards.isEmpty()) {
                    ArrayList<String> cardIdList = new ArrayList<>();
                    for (Object item : cards) {
                        int step;
                        String stepText;
                        OndotCard card;
                        if (Integer.parseInt("0") != 0) {
                            step = 12;
                            stepText = "0";
                            card = null;
                        } else {
                            card = (OndotCard) item;
                            cardIdList.add(card.getcardId());
                            stepText = "0";
                            step = 6;
                        }
                        PortfolioItem cardItem;
                        if (step != 0) {
                            cardItem = new PortfolioItem(this, true, clickToCallModels, this);
                            stepText = "0";
                        } else {
                            cardItem = null;
                        }
                        if (Integer.parseInt(stepText) != 0) {
                            cardItem = null;
                        } else {
                            cardItem.setCard(card);
                        }
                        cardItems.add(cardItem);
                    }
                    new Handler(getMainLooper()).post(() -> updateCarouselCards());
                } else {
                    cardView.setVisibility(8);
                }
            }

            if (accountsUpdated) {
                if (secondaryCardItems == null) {
                    secondaryCardItems = new ArrayList<>();
                }
                secondaryCardItems.clear();

                if (accounts != null && !accounts.isEmpty() && SavedItemsStore.getInstance(this)
                        .isFeatureSupported(StringLookup.decode(Integer.parseInt("0") != 0 ? 1 : -47, ""))) {
                    PortfolioHeaderItem header = new PortfolioHeaderItem(
                            getString(StringResourceIds.app_global_accountsTitle_text), this);
                    ArrayList<PortfolioAdapter.Item> list;
                    if (Integer.parseInt("0") != 0) {
                        header = null;
                        list = null;
                    } else {
                        list = secondaryCardItems;
                    }
                    list.add(header);

                    for (Object item : accounts) {
                        int step;
                        OndotAccount account;
                        PortfolioItem accountItem;
                        if (Integer.parseInt("0") != 0) {
                            step = 8;
                            account = null;
                            accountItem = null;
                        } else {
                            account = (OndotAccount) item;
                            accountItem = new PortfolioItem(this, false, clickToCallModels, this);
                            step = 2;
                        }
                        if (step != 0) {
                            accountItem.setAccount(account);
                        } else {
                            accountItem = null;
                        }
                        secondaryCardItems.add(accountItem);
                    }
                    new Handler(getMainLooper()).post(() -> updateSecondaryCarousel());
                } else {
                    accountsCard.setVisibility(8);
                }
            }

            // No cards yet while provisioning is slow: retry after a delay, up to the configured count
            if (cardItems.isEmpty() && firstLaunch
                    && provisionRetryCount <= getResources().getInteger(IntegerResources.app_global_retryCounterOnProvisionFail_value)
                    && awaitingProvisioning && dataLoaded
                    && getResources().getBoolean(BoolResources.app_portfolio_handleSlowProvisioning_enabled)) {
                int step;
                if (Integer.parseInt("0") != 0) {
                    step = 10;
                    text = "0";
                } else {
                    nextCount = 1 + provisionRetryCount;
                    step = 11;
                }
                Handler handler;
                if (step != 0) {
                    provisionRetryCount = nextCount;
                    handler = new Handler(Looper.getMainLooper());
                } else {
                    flagText = text;
                    handler = null;
                }
                BaseDrawerActivity delaySource;
                if (Integer.parseInt(flagText) != 0) {
                    delaySource = null;
                } else {
                    retry = () -> resetLoadingState();
                    delaySource = this;
                }
                handler.postDelayed(retry, delaySource.getResources()
                        .getInteger(IntegerResources.app_global_requestDelayOnProvisionFail_value));
            }
        } catch (ArrayOutOfBoundsException e) {
        }
    }

    // ========== Account Feature Toggle ==========
    private boolean isAccountFeatureEnabled() {
        boolean enabled = false;
        try {
            Context appContext = getApplicationContext();
            int parsed = Integer.parseInt("0");
            String keyText = null;
            int step;
            int factor;
            int base;
            SavedItemsStore store;
            if (parsed != 0) {
                step = 5;
                factor = 0;
                base = 0;
                store = null;
            } else {
                store = SavedItemsStore.getInstance(appContext);
                step = 7;
                base = 15;
                factor = 47;
            }
            int key;
            if (step != 0) {
                key = base * factor;
                keyText = "";
            } else {
                key = 1;
            }
            enabled = store.isFeatureSupported(StringLookup.decode(key, keyText));
        } catch (ArrayOutOfBoundsException e) {
        }
        return enabled;
    }

    // ========== Passcode Unlock ==========
    private void onPasscodeUnlockRetry() {
        if (getResources().getInteger(IntegerResources.app_global_retryRequestTimePasscodeUnlock_value) != 0) {
            setupViews();
            pendingRefresh2 = true;
        }
    }

    private boolean shouldHandleTouch(View view, MotionEvent event) {
        return firstLoad;
    }

    // ========== Comparator ==========
    public class PaymentDueDateComparator implements Comparator {
        public int compareDueDates(OndotCard card1, OndotCard card2) {
            try {
                if (card1.getPaymentDueDate() != null && card2.getPaymentDueDate() != null) {
                    return card1.getPaymentDueDate().compareTo(card2.getPaymentDueDate());
                }
            } catch (ArrayOutOfBoundsException e) {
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
}
