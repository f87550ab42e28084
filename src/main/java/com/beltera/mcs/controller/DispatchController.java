/*
 * Fans one event name out to many dispatcher methods and builds this controller's request
 * parameters. sendRequest compares the name against a long series of looked-up keys. For each
 * match it calls a dispatcher method with the request name, the activity, this controller as the
 * callback target and the data map. buildParams returns a two-entry map: a feature code built from
 * the activity, and a one-element list holding the caller's string parsed as a BigInteger.
 */
package com.beltera.mcs.controller;

import android.app.Activity;

import com.beltera.mcs.StringLookup;
import com.beltera.mcs.interfaces.ServiceCallbacks;
import com.beltera.mcs.utils.CodeBuilder;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class DispatchController extends RequestController {

    public DispatchController(Activity activity, ServiceCallbacks callbacks) {
        super(activity, callbacks, StringLookup.lookup(25, ""));
    }

    @Override
    public Map<String, Object> buildParams(String additionalData) {

        Map<String, Object> myParams = new HashMap<String, Object>();

        // Each Integer.parseInt("0") == 0 guard is always true, so every guarded step runs.
        if (Integer.parseInt("0") == 0) {
            myParams.put(StringLookup.lookup(75, ""), CodeBuilder.buildFeatureCode(activity));
        }
        ArrayList<Object> objectList = null;
        if (Integer.parseInt("0") == 0) {
            objectList = new ArrayList<Object>();
        }

        if (Integer.parseInt("0") == 0) {
            objectList.add(new BigInteger(additionalData));
        }
        myParams.put(StringLookup.lookup(-56, ""), objectList);

        return myParams;

    }

    /**
     * Every check is a separate if rather than an else-if. An event matching several keys
     * therefore runs each matching call in source order, and the method keeps checking after any
     * match.
     */
    @Override
    public void sendRequest(String eventName, Map<String, Object> data) {


        // release() does not end the method; the remaining checks and the state update still run
        // after it.
        if (eventName.equalsIgnoreCase(StringLookup.lookup(112, ""))) {
            release();
        }

        if ((eventName.equals(StringLookup.lookup(2115, "")))) {
            dispatcher.sendPrimaryRequestWithContext(requestName(), activity, this, data);
        }

        if ((eventName.equals(StringLookup.lookup(837, "")))) {
            dispatcher.sendActivityAlert2(requestName(), activity, this, data);
        }

        if ((eventName.equals(StringLookup.lookup(5, "")))) {
            dispatcher.sendContextReport(requestName(), activity, this, data);
        }

        if (eventName.equalsIgnoreCase(StringLookup.lookup(12, ""))) {
            dispatcher.sendContextRequest2(requestName(), activity, this, data);
        }

        if (eventName.equalsIgnoreCase(StringLookup.lookup(56, ""))) {
            dispatcher.sendWithCodeContext(requestName(), activity, this, data);
        }

        if (eventName.equalsIgnoreCase(StringLookup.lookup(-71, ""))) {
            dispatcher.sendSecondaryRequest(requestName(), activity, this, data);
        }

        // Unlike most branches, this one passes null instead of the caller's data map.
        if (eventName.equalsIgnoreCase(StringLookup.lookup(17, ""))) {
            dispatcher.dispatchThird(Integer.parseInt("0") == 0 ? requestName() : null, activity, this,
                    null);
        }

        if (eventName.equalsIgnoreCase(StringLookup.lookup(4, ""))) {
            dispatcher.sendTertiaryRequest(requestName(), activity, this, data);
        }

        if (eventName.equalsIgnoreCase(StringLookup.lookup(299, ""))) {
            dispatcher.dispatchUpdate(requestName(), activity, this, data);
        }

        if (eventName.equalsIgnoreCase(StringLookup.lookup(-49, ""))) {
            dispatcher.postFromContextExtra(requestName(), activity, this, data);
        }

        if (eventName.equalsIgnoreCase(StringLookup.lookup(957, ""))) {
            // This branch also passes null for the data map.
            dispatcher.logFailure(Integer.parseInt("0") == 0 ? requestName() : null, activity, this, null);
        }

        if (eventName.equalsIgnoreCase(StringLookup.lookup(1, ""))) {
            dispatcher.postFromActivityAlt(requestName(), activity, this, data);
        }

        if (eventName.equalsIgnoreCase(StringLookup.lookup(21, ""))) {
            dispatcher.reportActivityEventWithExtras(requestName(), activity, this, data);
        }
        if (eventName.equalsIgnoreCase(StringLookup.lookup(103, ""))) {
            dispatcher.sendContextUpdate2(requestName(), activity, this, data);
        }
        if (eventName.equalsIgnoreCase(StringLookup.lookup(-42, ""))) {
            dispatcher.dispatchEvent(requestName(), activity, this, data);
        }
        if (eventName.equalsIgnoreCase(StringLookup.lookup(6, ""))) {
            dispatcher.sendMappedRequest(requestName(), activity, this, data);
        }
        if (eventName.equalsIgnoreCase(StringLookup.lookup(775, ""))) {
            dispatcher.sendForContext(requestName(), activity, this, data);
        }
        if (eventName.equalsIgnoreCase(StringLookup.lookup(55, ""))) {
            dispatcher.sendContextMessage(requestName(), activity, this, data);
        }
        if (eventName.equalsIgnoreCase(StringLookup.lookup(3, ""))) {
            dispatcher.sendActivityEvent(requestName(), activity, this, data);
        }
        if (eventName.equalsIgnoreCase(StringLookup.lookup(115, ""))) {
            dispatcher.submitViaActivity(requestName(), activity, this, data);
        }
        // Key 4 is also checked above for sendTertiaryRequest, so a matching event triggers both
        // calls.
        if (eventName.equalsIgnoreCase(StringLookup.lookup(4, ""))) {
            dispatcher.submitWithFlagFromActivity(requestName(), activity, this, data);
        }
        // Key 12 is also checked above for sendContextRequest2, so a matching event triggers both
        // calls.
        if (eventName.equalsIgnoreCase(StringLookup.lookup(12, ""))) {
            dispatcher.logWarning(requestName(), activity, this, data);
        }
        if (eventName.equalsIgnoreCase(StringLookup.lookup(13, ""))) {
            dispatcher.sendStatusRequest(requestName(), activity, this, data);
        }
        if (eventName.equalsIgnoreCase(StringLookup.lookup(6, ""))) {
            dispatcher.sendTokenRequest(requestName(), activity, this, data);
        }
        if (eventName.equalsIgnoreCase(StringLookup.lookup(1525, ""))) {
            dispatcher.sendViaActivityIgnoringIo(requestName(), activity, this, data);
        }
        if (eventName.equalsIgnoreCase(StringLookup.lookup(693, ""))) {
            dispatcher.sendQuaternaryRequest(requestName(), activity, this, data);
        }
        // State 1 is set for every event except the one matching key 49, including events that
        // matched nothing. Because this runs before the final logInfo check, logInfo comes after
        // any state-change callback.
        if (!eventName.equalsIgnoreCase(StringLookup.lookup(49, ""))) {
            stateMachine.setState((short) 1);
        }
        if (eventName.equalsIgnoreCase(StringLookup.lookup(5, ""))) {
            dispatcher.logInfo(requestName(), activity, this, data);
        }
    }
}
