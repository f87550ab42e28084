/*
 * Stores subscriber summaries from an API response in the SubscribersSummary content provider. The
 * constructor keeps the response map, listener and request tag, and doInBackground passes its
 * Context array to runOperation, which runs insertSummaries with the first context and then defers
 * to the base class. insertSummaries continues only when the response status is 0. It then walks
 * each subscriber entry's nested summary list and inserts one row per summary, tagged with the
 * current user's unique subscriber credentials and an insertion timestamp.
 */
package com.beltera.mcs.database.operation;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;

import com.beltera.mcs.StringLookup;
import com.beltera.mcs.api.connector.ConnectorResponseListener;
import com.beltera.mcs.database.SubscribersSummary;
import com.beltera.mcs.model.MCSUserModel;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Class for handling the insertion of queried subscriber summaries into the database
 *
 */
public class SubscriberSummaryOperation extends AsyncDatabaseOperation
{
    /**
     * Saves the response, listener and tag in inherited fields for insertSummaries to read during
     * the background run.
     */
    public SubscriberSummaryOperation(String operation, Map<String, Object> responseMap, ConnectorResponseListener listener)
    {
        this.responseData = responseMap;
        this.listener = listener;
        this.requestTag = operation;
    }

    private void insertSummaries(Context context)
    {
        // Stays at -1 when no status entry exists, which makes the status check below return
        // early.
        int status = -1;
        List<Object> summaries;
        ContentValues values = new ContentValues();

        if(this.responseData != null)
        {
            if (this.responseData.containsKey(StringLookup.decode(138, "")))
            {
                Map<String, Object> statusMap =  (Map<String, Object>)this.responseData.get(StringLookup.decode(158, ""));
                // The status value must be numeric text, because Integer.parseInt throws
                // NumberFormatException on anything else rather than returning a default.
                status = Integer.parseInt(statusMap.get(StringLookup.decode(6, "")).toString());
            }

            if(status != 0)
            {
                return;
            }

            //add any summary data to the database
            summaries = (List<Object>)this.responseData.get(StringLookup.decode(4, ""));

            // A missing or empty summaries list inserts nothing.
            if(summaries != null && summaries.isEmpty() == false)
            {
                //insert each summary
                for (Object object : summaries)
                {
                    Map<String, Object> map = (Map<String, Object>)object;
                    // A null entry returns at once and abandons the remaining entries, while rows
                    // already inserted are kept.
                    if(map == null)
                    {
                        return;
                    }

                    String summaryKey = StringLookup.decode(159, "");
                    if (map.containsKey(summaryKey))
                    {
                        if (map.get(summaryKey) != null)
                        {
                            List<Object> summaryArray = (List<Object>)map.get(summaryKey);

                            // An empty summary list skips just this entry and moves on to the next
                            // subscriber entry.
                            if (summaryArray == null || summaryArray.isEmpty())
                            {
                                continue;
                            }

                            for (Object currentObject : summaryArray)
                            {
                                Map<String, Object> currentSummary = (Map<String, Object>)currentObject;
                                // One ContentValues is reused for every summary, so it is cleared
                                // first; otherwise columns from the previous summary would carry
                                // into this row whenever the current summary lacks them.
                                values.clear();

                                // tag the summary with the current subscriber's credentials
                                values.put(StringLookup.decode(559, ""), MCSUserModel.getSharedInstance(context).getUniqueSubscriberCredentials() );

                                // Each of the four fields is copied as text only when it is
                                // non-null, so absent fields are left out of the row.
                                if(currentSummary.get(StringLookup.decode(137, "")) != null)
                                {
                                    values.put(StringLookup.decode(6, ""), currentSummary.get(StringLookup.decode(88, "")).toString());
                                }

                                if(currentSummary.get(StringLookup.decode(42, "")) != null)
                                {
                                    values.put(StringLookup.decode(867, ""), currentSummary.get(StringLookup.decode(133, "")).toString());
                                }

                                if(currentSummary.get(StringLookup.decode(26, "")) != null)
                                {
                                    values.put(StringLookup.decode(-43, ""), currentSummary.get(StringLookup.decode(13, "")).toString());
                                }

                                if(currentSummary.get(StringLookup.decode(391, "")) != null)
                                {
                                    values.put(StringLookup.decode(-46, ""), currentSummary.get(StringLookup.decode(104, "")).toString());
                                }

                                //record the time of insertion
                                values.put(StringLookup.decode(99, ""), (new Date()).getTime());
                                // One insert per summary: an entry holding three summaries yields
                                // three rows, all carrying the same subscriber credentials.
                                ContentResolver cr = context.getContentResolver();
                                cr.insert(SubscribersSummary.CONTENT_URI, values);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Inserts the summaries before calling the base class and uses only context[0], so at least
     * one Context must be supplied.
     */
    @Override
    protected String runOperation(Context... context)
    {
        try {
            this.insertSummaries(context[0]);
            return super.runOperation(context);
        } catch (SubscriberSummaryOperation$ArrayOutOfBoundsException e) {
            return null;
        }
    }

    /**
     * The cast to Context[] works only when the varargs array really is a Context array; the task
     * result is the string from runOperation.
     */
    @Override
    protected Object doInBackground(Object...params)
    {
        try {
            return this.runOperation((Context[])params);
        } catch (SubscriberSummaryOperation$ArrayOutOfBoundsException e) {
            return null;
        }
    }
}
