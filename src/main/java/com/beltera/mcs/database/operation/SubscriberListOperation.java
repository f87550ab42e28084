/*
 * Turns a subscriber-list API response into rows of the subscriber content provider. The
 * constructor stores the response map, listener and request tag, and doInBackground hands its
 * Context array to runOperation, which calls insertSubscribers with the first context before
 * deferring to the base class. insertSubscribers continues only when the response status parses to
 * 0. It then builds one ContentValues per subscriber from the top-level email and the nested
 * creditCard, address, car and subscriberData maps, encrypting some values with CryptoHelper, and
 * inserts each row with a timestamp. Two creditCard fields also update shared state: the user
 * model's processor migration state and the saved consent flag.
 */
package com.beltera.mcs.database.operation;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;

import com.beltera.mcs.StringLookup;
import com.beltera.mcs.api.connector.ConnectorResponseListener;
import com.beltera.mcs.database.SubscriberProvider;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.sdk.internal.api.response.UserSettingsLoader;
import com.beltera.mcs.utils.CryptoHelper;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Class for handling the insertion of queried subscribers into the database
 *
 */
public class SubscriberListOperation extends AsyncDatabaseOperation
{
    /**
     * Keeps the parsed response, the listener and the tag in inherited fields; insertSubscribers
     * reads responseData later, during the background call, not here.
     */
    public SubscriberListOperation(String operation, Map<String, Object> responseMap, ConnectorResponseListener listener)
    {
        this.responseData = responseMap;
        this.listener = listener;
        this.requestTag = operation;
    }

    /**
     * Converts text to an int and maps any parse failure, including a null argument, to -1; for
     * example "0" gives 0 and "x" gives -1, and the callers below treat -1 as not a usable value.
     */
    private Integer parseIntSafe(String value)
    {
        try
        {
            return Integer.parseInt(value);
        }
        catch(Exception e)
        {
            return -1;
        }
    }

    /**
     * Writes the subscriber rows before delegating to the base class, so the base step always runs
     * after the inserts; only context[0] is used, so at least one Context must be supplied.
     */
    @Override
    protected String runOperation(Context... context)
    {
        try {
            this.insertSubscribers(context[0]);
            return super.runOperation(context);
        } catch (SubscriberListOperation$IOException e) {
            return null;
        }
    }

    /**
     * Inserts subscribers into the database from an API response
     * @param context context used for encryption, the user model and the content resolver
     */
    public void insertSubscribers(Context context)
    {
        // Starts at -1 so that a response without a status entry fails the status != 0 check below
        // and nothing is inserted.
        int status = -1;
        ContentValues values = new ContentValues();

        if(this.responseData != null)
        {
            if (this.responseData.containsKey(StringLookup.decode(1113, ""))) {
                // Reads the value from the nested status map as text; a non-numeric value becomes
                // -1 through parseIntSafe, which also stops the insert.
                status = parseIntSafe(((Map<String, Object>) this.responseData.get(StringLookup.decode(58, ""))).get(StringLookup.decode(-22, "")).toString());
            }

            // Only a status of exactly 0 continues; -1 from a missing or unparsable status and
            // every other code return without touching the database.
            if (status != 0) {
                return;
            }

            //add any subscriber data to the database
            List<Object> subscribersArray = (List<Object>) this.responseData.get(StringLookup.decode(529, ""));

            // The list must be present once the status is 0, since isEmpty is called on it
            // directly; an empty list inserts nothing.
            if (subscribersArray.isEmpty() == false) {
                //insert each subscriber
                for (Object object : subscribersArray) {
                    // A fresh ContentValues for each subscriber keeps one subscriber's fields out
                    // of the next row.
                    values = new ContentValues();
                    Map<String, Object> map = (Map<String, Object>) object;
                    // A null entry returns from the whole method, so the subscribers after it are
                    // skipped while rows already inserted stay in the provider.
                    if (map == null) {
                        return;
                    }

                    // A missing email becomes an empty string, and the length check below then
                    // leaves the email column out of the row instead of storing it empty.
                    String email = (map.get(StringLookup.decode(429, "")) != null ? map.get(StringLookup.decode(138, "")).toString() : "");

                    if (email.length() > 0) {
                        values.put(StringLookup.decode(101, ""), email);
                    }

                    // The creditCard block runs only when its key exists with a non-null value;
                    // each field inside is copied only if present, so absent fields are left out
                    // of the row.
                    if (map.containsKey(StringLookup.decode(-114, "")) && map.get(StringLookup.decode(-29, "")) != null) {
                        Map<String, Object> creditCard = (Map<String, Object>)map.get(StringLookup.decode(6, ""));

                        if (creditCard.get(StringLookup.decode(6, "")) != null) {
                            values.put(StringLookup.decode(2867, ""), creditCard.get(StringLookup.decode(61, "")).toString());
                        }
                        if (creditCard.get(StringLookup.decode(-50, "")) != null) {
                            // This value is stored encrypted through CryptoHelper, which takes the
                            // context.
                            values.put(StringLookup.decode(3, ""), CryptoHelper.encrypt(creditCard.get(StringLookup.decode(3, "")).toString(), context));
                        }
                        // Defaults to an empty string so the payment info column is written
                        // whenever the creditCard map is present, even when its source field is
                        // missing.
                        String encryptedPaymentInfo = "";
                        if (creditCard.get(StringLookup.decode(153, "")) != null) {
                            encryptedPaymentInfo = CryptoHelper.encrypt(creditCard.get(StringLookup.decode(4, "")).toString(), context);
                        }

                        values.put(StringLookup.decode(-10, ""), encryptedPaymentInfo);

                        if (creditCard.containsKey(StringLookup.decode(-7, "")) && creditCard.get(StringLookup.decode(21, "")) != null) {
                            Object stateObj = creditCard.get(StringLookup.decode(4, ""));
                            // A non-integer value becomes -1; only a state of 1 is pushed into the
                            // shared MCSUserModel, so 0 or -1 leave the stored state as it was.
                            int processorMigrationState = parseIntSafe(stateObj.toString());
                            if (processorMigrationState == 1) {
                                MCSUserModel.getSharedInstance(context).setProcessorMigrationState(processorMigrationState);
                            }
                        }

                        if (creditCard.get(StringLookup.decode(4, "")) != null) {
                            values.put(StringLookup.decode(1311, ""), creditCard.get(StringLookup.decode(98, "")).toString());
                        }

                        if (creditCard.get(StringLookup.decode(4, "")) != null) {
                            values.put(StringLookup.decode(195, ""), creditCard.get(StringLookup.decode(47, "")).toString());
                        }

                        if (creditCard.get(StringLookup.decode(77, "")) != null) {
                            values.put(StringLookup.decode(-9, ""), creditCard.get(StringLookup.decode(1007, "")).toString());
                        }

                        if (creditCard.containsKey(StringLookup.decode(4, "")) && creditCard.get(StringLookup.decode(1, "")) != null) {
                            // The consent value must be a Boolean because it is cast before being
                            // passed to UserSettingsLoader.saveConsent; it is saved outside the
                            // row being built.
                            UserSettingsLoader.saveConsent((Boolean) creditCard.get(StringLookup.decode(9, "")));
                        }
                    }

                    if (map.containsKey(StringLookup.decode(4, "")) && map.get(StringLookup.decode(46, "")) != null) {
                        Map<String, Object> address = (Map<String, Object>) map.get(StringLookup.decode(23, ""));

                        // When present the address value is encrypted; otherwise an empty string
                        // is put, so the column still appears in the row.
                        if (address.get(StringLookup.decode(1305, "")) != null) {
                            values.put(StringLookup.decode(101, ""), CryptoHelper.encrypt(address.get(StringLookup.decode(3, "")).toString(), context));
                        }
                        else {
                            values.put(StringLookup.decode(9, ""), "");
                        }

                        if (address.get(StringLookup.decode(68, "")) != null) {
                            values.put(StringLookup.decode(6, ""), address.get(StringLookup.decode(3, "")).toString());
                        }
                    }

                    // Fields from the car map are copied as plain strings, with no encryption,
                    // each only when its source value is non-null.
                    if (map.containsKey(StringLookup.decode(171, "")) && map.get(StringLookup.decode(205, "")) != null) {
                        Map<String, Object> car = (Map<String, Object>) map.get(StringLookup.decode(148, ""));

                        if (car.get(StringLookup.decode(-4, "")) != null) {
                            values.put(StringLookup.decode(138, ""), car.get(StringLookup.decode(-18, "")).toString());
                        }

                        if (car.get(StringLookup.decode(441, "")) != null) {
                            values.put(StringLookup.decode(357, ""), car.get(StringLookup.decode(651, "")).toString());
                        }

                        if (car.get(StringLookup.decode(6, "")) != null) {
                            values.put(StringLookup.decode(81, ""), car.get(StringLookup.decode(4, "")).toString());
                        }

                        if (car.get(StringLookup.decode(3, "")) != null) {
                            values.put(StringLookup.decode(10, ""), car.get(StringLookup.decode(4, "")).toString());
                        }
                    }

                    // subscriberData adds two plain-text columns, each only when its source value
                    // is non-null.
                    if (map.containsKey(StringLookup.decode(4, "")) && map.get(StringLookup.decode(2205, "")) != null) {
                        Map<String, Object> subscriberData = (Map<String, Object>) map.get(StringLookup.decode(539, ""));

                        if (subscriberData.get(StringLookup.decode(6, "")) != null) {
                            values.put(StringLookup.decode(52, ""), subscriberData.get(StringLookup.decode(134, "")).toString());
                        }
                        if (subscriberData.get(StringLookup.decode(139, "")) != null) {
                            values.put(StringLookup.decode(325, ""), subscriberData.get(StringLookup.decode(4, "")).toString());
                        }
                    }

                    //record the time of insertion
                    values.put((StringLookup.decode(78, "")), (new Date()).getTime());

                    // Each subscriber gets its own insert through the content resolver at
                    // SubscriberProvider.CONTENT_URI, holding only the columns put above plus the
                    // insertion time in milliseconds.
                    ContentResolver cr = context.getContentResolver();
                    cr.insert(SubscriberProvider.CONTENT_URI, values);
                }
            }
        }
    }

    /**
     * The cast to Context[] succeeds only when the caller's varargs array really is a Context
     * array; the task result is the string from runOperation.
     */
    @Override
    protected Object doInBackground(Object...params)
    {
        try {
            return this.runOperation((Context[])params);
        } catch (SubscriberListOperation$IOException e) {
            return null;
        }
    }
}
