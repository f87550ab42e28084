package com.beltera.mcs.spendinsights.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import com.beltera.mcs.IntegerResources;
import com.beltera.mcs.StringLookup;
import com.beltera.mcs.StringResourceIds;
import com.beltera.mcs.dynamicworkflow.core.WorkflowListener;
import com.beltera.mcs.model.OndotCard;
import com.beltera.mcs.model.OndotTransaction;
import com.beltera.mcs.spendinsights.adapter.DigitalWalletAdapter;
import com.beltera.mcs.spendinsights.adapter.SummaryListAdapter;
import com.beltera.mcs.spendinsights.interfaces.MerchantMonthlyCallback;
import com.beltera.mcs.spendinsights.interfaces.ObjectCallback;
import com.beltera.mcs.spendinsights.interfaces.MonthlyInsightCallback;
import com.beltera.mcs.spendinsights.interfaces.MonthlyCentroidCallback;
import com.beltera.mcs.spendinsights.interfaces.StatusCallback;
import com.beltera.mcs.utils.DeviceInfoUtils;
import com.beltera.mcs.utils.SavedItemsStore;
import com.beltera.mcs.assets.AssetStringStore;
import com.beltera.mcs.logger.AppLogger;
import com.beltera.mcs.views.BaseDrawerActivity;
import com.beltera.mcs.views.clicktocall.ClickToCallManager;
import com.beltera.mcs.views.creditwellness.CreditWellnessListener;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.PendingApplicationListener;
import com.beltera.mcs.interfaces.ServiceCallbacks;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class LandingScreenActivity extends BaseDrawerActivity implements View.OnClickListener, ServiceCallbacks, StatusCallback, ObjectCallback, AdapterView.OnItemClickListener,
        MonthlyInsightCallback, MonthlyCentroidCallback, MerchantMonthlyCallback, CreditWellnessListener, PendingApplicationListener, WorkflowListener, ClickToCallManager.ClickToCallListener {

    ArrayList<OndotCard> cards;
    ArrayList<SummaryListAdapter.SummaryRow> secondaryCardItems;
    private BroadcastReceiver receiver;
    private ListView listView;
    private TextView accountsTitle;
    private DigitalWalletAdapter adapter;
    private ArrayList<String> cardIds;
    private ArrayList<OndotTransaction> transactions;
    private long lastClickTime = 0L;
    private String cardToken = "";
    private boolean isRefreshing;
    public class PaymentDueDateComparator implements Comparator {
        public int compareDueDates(OndotCard card1, OndotCard card2) {
            int dueDateComparison = 0;
            try {
                if ((card1.getPaymentDueDate() != null) && (card2.getPaymentDueDate() != null)) {
                    dueDateComparison = card1.getPaymentDueDate().compareTo(card2.getPaymentDueDate());
                }
            } catch (LandingScreenActivity$ArrayOutOfBoundsException e) {
                dueDateComparison = 0;
            }
            return dueDateComparison;
        }

        @Override
        public int compare(Object object1, Object object2) {
            int result = 0;
            try {
                result = compareDueDates((OndotCard) object1, (OndotCard) object2);
            } catch (LandingScreenActivity$ArrayOutOfBoundsException e) {
                result = 0;
            }

            return result;
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onData(Map<String, Object> responseMap) {
        dismissDialog();
        if ((responseMap == null) || (responseMap.size() == 0)) {
            return;
        }
        logger.debug(StringLookup.decode(30, ""), StringLookup.decode(713, "") + responseMap);
        final String responseType = getResponseType(responseMap);

        if (responseType.equals(StringLookup.decode(4, ""))) {
            if (Integer.parseInt("0") == 0) {
                showErrorMessage(false);
            }
            onError(null);
            updateLocationState(responseMap);
        }
        else if (responseMap.containsKey(StringLookup.decode(78, "")) && (Integer.parseInt("0") != 0 ? null : StringLookup.decode(4, "")).equalsIgnoreCase((String) responseMap.get(StringLookup.decode(13, "")))) {
            final ArrayList paymentProfiles = (ArrayList) responseMap.get(StringLookup.decode(129, ""));
            for (Object object : paymentProfiles) {
                if (object != null) {
                    handlePaymentProfileData(object);
                }
            }
        }

        else if (responseType.equals(StringLookup.decode(87, ""))) {
            Map<String, Object> request = new HashMap<>();
            // Bit positions packed into a single flag value
            int[] myBits = new int[4];
            myBits[0] = 0;
            myBits[1] = 1;
            myBits[2] = 11;
            myBits[3] = 5;
            int dInfo = DeviceInfoUtils.toBitMask(myBits);
            request.put(StringLookup.decode(171, ""), dInfo);
            controller.sendRequest(StringLookup.decode(5, ""), request);
        }
        else if (responseType.equals(StringLookup.decode(217, ""))) {
            List<Map> response = (List<Map>) responseMap.get(StringLookup.decode(-19, ""));
            Iterator<Map> iterator;
            if(response != null && !response.isEmpty()) {
                iterator = response.iterator();
                while (iterator.hasNext()) {
                    Map map = iterator.next();

                    if(map != null && map.containsKey(StringLookup.decode(715, "")) && map.get(StringLookup.decode(6, "")) != null) {
                        SharedPreferences.Editor rootedPrefs = getSharedPreferences(StringLookup.decode(-9, ""), Context.MODE_PRIVATE).edit();
                        rootedPrefs.putBoolean(StringLookup.decode(-61, ""), (Boolean) map.get(StringLookup.decode(6, ""))).apply();
                    }
                    if(map != null) {
                        if(map.containsKey(StringLookup.decode(-15, "")) && map.get(StringLookup.decode(1595, "")) != null) {
                            Map map1 = (Map) map.get(StringLookup.decode(4, ""));
                            if(map1 != null && map1.containsKey(StringLookup.decode(165, "")) && map1.get(StringLookup.decode(3, "")) != null) {

                                if (!TextUtils.isEmpty(map1.get(StringLookup.decode(-84, "")).toString())) {
                                    cardToken = map1.get(StringLookup.decode(51, "")).toString();
                                    SharedPreferences.Editor cardTokenPrefs = getSharedPreferences(StringLookup.decode(75, ""), Context.MODE_PRIVATE).edit();
                                    cardTokenPrefs.putString(StringLookup.decode(37, ""), cardToken).apply();

                                }
                                List<String> items = SavedItemsStore.getInstance(getApplicationContext()).getStringList();
                                if(items != null && !items.isEmpty()){
                                    items = Integer.parseInt("0") != 0 ? null : SavedItemsStore.getInstance(getApplicationContext()).getStringList();
                                    showMessagesDialog(items,cardToken);
                                }
                                else{
                                    verifyAccessAndProceed(cardToken);
                                }
                            }
                        }
                    }
                }
            }
        }

        else if (responseType.equals(StringLookup.decode(315, ""))) {
            final Map message = extractMap(responseMap);
            if (message != null) {
                int state = -1;
                String errorMessageLocKey = "";
                try {
                    if (message.containsKey(StringLookup.decode(51, ""))) {
                        state = Integer.parseInt(message.get(StringLookup.decode(1989, "")).toString());
                    }

                    if (message.containsKey(StringLookup.decode(6, "")) && (message.get(StringLookup.decode(3, "")) != null)) {
                        final String errorMessagelocKeyResponse = Integer.parseInt("0") != 0 ? null : message.get(StringLookup.decode(22, "")).toString();
                        String resourceName = AssetStringStore.getInstance().getFirstAvailable(this.getApplicationContext(), errorMessagelocKeyResponse, null);
                        if (message.containsKey(StringLookup.decode(121, "")) && resourceName.contains(StringLookup.decode(4, ""))) {
                            resourceName = AssetStringStore.replacePlaceholders(resourceName, message.get(StringLookup.decode(123, "")));
                        }
                        errorMessageLocKey = resourceName;
                    } else if (message.containsKey(StringLookup.decode(273, "")) && (message.get(StringLookup.decode(7, "")) != null)) {
                        final String errorMessage = message.get(StringLookup.decode(32, "")).toString();
                        errorMessageLocKey = errorMessage;
                    }
                } catch (ClassCastException ex) {
                    final AppLogger logger2 = Integer.parseInt("0") != 0 ? null : logger;
                    final String logTag = StringLookup.decode(36, "");
                    final String message2 = ex.getMessage();
                    logger2.error(logTag, message2);
                }

                if ((state == -1) || (state == 2)) {
                    if (errorMessageLocKey.length() > 0) {
                        showAlert(errorMessageLocKey, false);
                    }
                } else if (state == 0) {
                    isRefreshing = true;
                    setupViews();
                    new Handler(Looper.getMainLooper()).postDelayed(this::onPasscodeUnlockRetry,
                            getResources().getInteger(IntegerResources.app_global_retryRequestTimePasscodeUnlock_value));
                }
            }
        }
        else if (responseType.equals(StringLookup.decode(1855, ""))) {
            Map<String, Object> request = new HashMap<>();
            int[] myBits = new int[3];
            myBits[0] = 0;
            myBits[1] = 1;
            myBits[2] = 11;
            int dInfo = DeviceInfoUtils.toBitMask(myBits);
            request.put(StringLookup.decode(39, ""), dInfo);
            controller.sendRequest(StringLookup.decode(-102, ""), request);
        }
        else if (responseType.equals(StringLookup.decode(345, ""))) {
            fetchServerConfig(false);
        }

        else if (responseType.equals(StringLookup.decode(3, ""))) {
            final Map message = extractMap(responseMap);
            if (message == null) {
              return;
            }
            int state = message.containsKey(StringLookup.decode(3009, "")) ? Integer.parseInt(message.get(StringLookup.decode(897, "")).toString()) : -1;
            if (state == 4) {
                showAlert(getApplicationContext().getString(StringResourceIds.app_partial_success_cardlist), true);
            }
        }

        else if (responseType.equals(StringLookup.decode(89, ""))) {
            processFraudAlerts(responseMap, this);

        }

        else {
           final Map data = extractMap(responseMap);
            String errorMessage = "";
            int errorCode = (Integer.parseInt("0") != 0 || data == null) ? 1 : Integer.parseInt(data.get(StringLookup.decode(-82, "")).toString());
            if(errorCode!=0 && data != null) {
                try {
                    if (data.containsKey(StringLookup.decode(11, ""))
                            && (data.get(StringLookup.decode(183, "")) != null)
                            && data.get(StringLookup.decode(693, "")).toString().length() > 0) {
                        errorMessage = data.get(StringLookup.decode(4, "")).toString();
                    } else if (data.containsKey(StringLookup.decode(715, ""))
                            && data.get(StringLookup.decode(413, "")) != null) {
                        final String errorMessage_loc_key = Integer.parseInt("0") != 0 ? null : data.get(StringLookup.decode(33, "")).toString();
                        final String group_id = getApplicationContext().getString(StringResourceIds.app_default_group_id);
                        String resourceName = AssetStringStore.getInstance().getFirstAvailable(this.getApplicationContext(), errorMessage_loc_key, group_id);

                        if (data.containsKey(StringLookup.decode(6, "")) && resourceName.contains(StringLookup.decode(184, ""))) {
                            resourceName = AssetStringStore.replacePlaceholders(resourceName, data.get(StringLookup.decode(4, "")));
                        }
                        errorMessage = resourceName;
                    }
                } catch (ClassCastException ex) {
                    final AppLogger logger2 = (Integer.parseInt("0") != 0) ? null : logger;
                    final String logTag = StringLookup.decode(41 * 63, "");
                    final String message = ex.getMessage();
                    logger2.error(logTag, message);
                }
                if(errorMessage.length() > 0 && errorCode!=1) {
                    showAlert(errorMessage, false);
                }
            }
        }
    }
}
