/*
 * Lazily created singleton that turns a details key into a background sync task. dispatch compares
 * the key against looked-up strings in fixed order, builds the first matching operation from the
 * details, the operation map, the listener and, for some operations, the params, then executes it
 * with the application context. dispatchUpdate builds a ContentValueHelper task without comparing
 * any key. Results reach callers only through the listener; dispatch returns null on every path.
 */
package com.beltera.mcs.api.connector;

import android.content.Context;

import com.beltera.mcs.StringLookup;
import com.beltera.mcs.database.operation.AccountSyncOperation;
import com.beltera.mcs.database.operation.CardSyncOperation;
import com.beltera.mcs.database.operation.CategorySyncOperation;
import com.beltera.mcs.database.operation.ClickToCallSyncOperation;
import com.beltera.mcs.database.operation.ContentValueHelper;
import com.beltera.mcs.database.operation.CustomerSyncOperation;
import com.beltera.mcs.database.operation.MerchantSyncTask;
import com.beltera.mcs.database.operation.MerchantTransactionListOperation;
import com.beltera.mcs.database.operation.MessageSyncOperation;
import com.beltera.mcs.database.operation.NotificationSyncOperation;
import com.beltera.mcs.database.operation.OffNetworksOperation;
import com.beltera.mcs.database.operation.PaymentHistoryOperation;
import com.beltera.mcs.database.operation.PaymentPortfolioOperation;
import com.beltera.mcs.database.operation.PaymentSyncOperation;
import com.beltera.mcs.database.operation.SubscriberListOperation;
import com.beltera.mcs.database.operation.SubscriberSummaryOperation;
import com.beltera.mcs.database.operation.TransactionSyncTask;
import com.beltera.mcs.database.operation.TransactionsSyncOperation;
import com.beltera.mcs.spendinsights.database.InsightsStoreOperation;
import com.beltera.mcs.utils.OnDotAsyncTask;

import java.util.Map;

public class DatabaseOperationDispatcher {

    private static DatabaseOperationDispatcher instance;

    /**
     * Creates the shared instance on the first call and returns that same instance afterwards; the
     * class keeps the implicit public constructor, so separate instances can still be made
     * directly.
     */
    public static DatabaseOperationDispatcher getInstance() {

        if(instance==null){
            instance = new DatabaseOperationDispatcher();
        }
        return instance;
    }

    /**
     * Each test calls equals on the looked-up string with details as the argument, so a null
     * details matches nothing and no task starts. The condition before every lookup is always true
     * because parseInt of "0" is 0. When no key matches, no branch runs and this method never
     * calls the listener.
     */
    public String dispatch(Context appContext, Map<String,Object> params, Map<String,Object> operations, String details, ConnectorResponseListener connectorResponseListener) {

        // Assigned only inside the branch whose key matches, and used only there.
        OnDotAsyncTask<Context, Integer, String> asyncTask;

        // Only the first matching key wins; later branches are not tested once one matches.
        if((Integer.parseInt("0") == 0? StringLookup.lookup(105, ""):null).equals(details)){
            // Card sync receives params as well as operations, like account, merchant transaction
            // list, off-network, payment portfolio, payment history and payment sync.
            asyncTask = new CardSyncOperation(details, params, operations, connectorResponseListener);
            // Each branch passes a one-element array holding the application context as the task's
            // only parameter.
            asyncTask.execute(new Context[]{ appContext });

        }else if((Integer.parseInt("0") == 0? StringLookup.lookup(56, ""):null).equals(details)){
            asyncTask = new AccountSyncOperation(details, params, operations, connectorResponseListener);
            asyncTask.execute(new Context[]{ appContext });

        }else if((Integer.parseInt("0") == 0? StringLookup.lookup(204, ""):null).equals(details)){
            // Subscriber summary is the first operation built without params; it gets only
            // details, operations and the listener.
            asyncTask = new SubscriberSummaryOperation(details, operations, connectorResponseListener);
            asyncTask.execute(new Context[]{ appContext });

        }else if((Integer.parseInt("0") == 0? StringLookup.lookup(146, ""):null).equals(details)){
            asyncTask = new TransactionSyncTask(details, operations, connectorResponseListener);
            asyncTask.execute(new Context[]{ appContext });

        }else if((Integer.parseInt("0") == 0? StringLookup.lookup(124, ""):null).equals(details)){
            asyncTask = new TransactionsSyncOperation(details, operations, connectorResponseListener);
            asyncTask.execute(new Context[]{ appContext });

        }else if((Integer.parseInt("0") == 0? StringLookup.lookup(3245, ""):null).equals(details)){
            asyncTask = new MessageSyncOperation(details, operations, connectorResponseListener);
            asyncTask.execute(new Context[]{ appContext });

        }else if((Integer.parseInt("0") == 0? StringLookup.lookup(6, ""):null).equals(details)){
            asyncTask = new SubscriberListOperation(details, operations, connectorResponseListener);
            asyncTask.execute(new Context[]{ appContext });

        }else if((Integer.parseInt("0") == 0? StringLookup.lookup(-53, ""):null).equals(details)){
            asyncTask = new CategorySyncOperation(details, operations, connectorResponseListener);
            asyncTask.execute(new Context[]{ appContext });

        }else if((Integer.parseInt("0") == 0? StringLookup.lookup(5, ""):null).equals(details)){
            asyncTask = new CustomerSyncOperation(details, operations, connectorResponseListener);
            asyncTask.execute(new Context[]{ appContext });

        }else if((Integer.parseInt("0") == 0? StringLookup.lookup(4, ""):null).equals(details)){
            asyncTask = new NotificationSyncOperation(details, operations, connectorResponseListener);
            asyncTask.execute(new Context[]{ appContext });

        }else if((Integer.parseInt("0") == 0? StringLookup.lookup(94, ""):null).equals(details)){
            asyncTask = new InsightsStoreOperation(details, operations, connectorResponseListener);
            asyncTask.execute(new Context[]{ appContext });

        }else if((Integer.parseInt("0") == 0? StringLookup.lookup(51, ""):null).equals(details)){
            asyncTask = new MerchantSyncTask(details, operations, connectorResponseListener);
            asyncTask.execute(new Context[]{ appContext });

        }else if((Integer.parseInt("0") == 0? StringLookup.lookup(275, ""):null).equals(details)){
            // Merchant transaction list needs params, unlike the merchant sync task before it.
            asyncTask = new MerchantTransactionListOperation(details, params, operations, connectorResponseListener);
            asyncTask.execute(new Context[]{ appContext });

        }else if((Integer.parseInt("0") == 0? StringLookup.lookup(4, ""):null).equals(details)){
            asyncTask = new ClickToCallSyncOperation(details, operations, connectorResponseListener);
            asyncTask.execute(new Context[]{ appContext });

        }else if((Integer.parseInt("0") == 0? StringLookup.lookup(1647, ""):null).equals(details)){
            // Off-network and the payment operations after it all take params along with
            // operations.
            asyncTask = new OffNetworksOperation(details, params, operations, connectorResponseListener );
            asyncTask.execute(new Context[]{ appContext });

        }else if((Integer.parseInt("0") == 0? StringLookup.lookup(34, ""):null).equals(details)){
            asyncTask = new PaymentPortfolioOperation(details, params, operations, connectorResponseListener);
            asyncTask.execute(new Context[]{ appContext });

        }else if((Integer.parseInt("0") == 0? StringLookup.lookup(10, ""):null).equals(details)){
            asyncTask = new PaymentHistoryOperation(details, params, operations, connectorResponseListener);
            asyncTask.execute(new Context[]{ appContext });

        }else if((Integer.parseInt("0") == 0? StringLookup.lookup(33, ""):null).equals(details)){
            asyncTask = new PaymentSyncOperation(details, params, operations, connectorResponseListener);
            asyncTask.execute(new Context[]{ appContext });

        }

        // Returns null whether or not a task started; LocalDatabaseConnector ignores the value.
        return null;
    }

    /**
     * Builds a ContentValueHelper from details and operations and executes it with the application
     * context; the operations value is an untyped object here.
     */
    public void dispatchUpdate(Context appContext, String details, Object operations) {

        OnDotAsyncTask<Context, Integer, String> asyncTask;
        asyncTask = new ContentValueHelper(details, operations);
        Context[] contexts = null;
        // Always true, so the one-slot array exists before the context is stored into it; without
        // it the next assignment would throw NullPointerException.
        if (Integer.parseInt("0") == 0) {
            contexts = new Context[1];
        }
        contexts[0] = appContext;
        asyncTask.execute(contexts);
    }
}
