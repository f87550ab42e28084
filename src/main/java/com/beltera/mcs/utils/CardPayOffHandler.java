package com.beltera.mcs.utils;

import android.app.Activity;

import com.beltera.mcs.BoolResources;
import com.beltera.mcs.MCSApplicationInstance;
import com.beltera.mcs.StringLookup;
import com.beltera.mcs.controller.RequestDispatchController;
import com.beltera.mcs.http.SessionCookieStore;
import com.beltera.mcs.interfaces.ServiceCallbacks;
import com.beltera.mcs.model.OndotCard;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Handler for requesting pay-off for cards that have it enabled.
 *
 * <p>A request is only dispatched when a session exists or stub data is enabled.</p>
 *
 * @see OndotCard
 * @see RequestDispatchController
 * @see ServiceCallbacks
 */
public class CardPayOffHandler implements ServiceCallbacks {

    private RequestDispatchController controller;

    private void requestPayOff(final String cardId, final Activity activity){

        if (SessionCookieStore.getSessionId(activity).equalsIgnoreCase("")) {
            if (!MCSApplicationInstance.getInstance().getResources().getBoolean(BoolResources.app_isStubData_enabled)) {
                return;
            }
        }
        if (controller == null) {
            controller = new RequestDispatchController(activity, this);
        }
        Map<String, Object> map = new HashMap<>();
        map.put(StringLookup.a(11, ""), cardId);
        controller.sendRequest(StringLookup.a(-12, ""), map);
    }

    /**
     * Initiates pay-off requests for every card in the list that has pay-off enabled.
     *
     * @param cards List of OndotCard objects to process
     * @param activity Activity context for the pay-off operations
     */
    public void payOffCards(final List<OndotCard> cards, final Activity activity){
        if(cards != null  && !cards.isEmpty()){
            for(OndotCard ondotCard : cards){
                if(ondotCard != null && ondotCard.getcardId() != null && ondotCard.isPaymentPayOffEnabled()){
                    requestPayOff(ondotCard.getcardId(), activity);
                }
            }
        }
    }

    @Override
    public void onError2(String request) {

    }

    @Override
    public void onWarning(String request) {

    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onPause2() {

    }

    @Override
    public void onResume2() {

    }

    @Override
    public void onConnect() {

    }

    @Override
    public void onDisconnect() {

    }

    @Override
    public void onData(Map<String, Object> data) {

    }
}
