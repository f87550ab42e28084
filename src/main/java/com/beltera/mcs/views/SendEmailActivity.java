package com.beltera.mcs.views;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.beltera.mcs.StringResourceIds;
import com.beltera.mcs.model.TransactionsCurrentValue;

/**
 * "E-mail this transaction" from the transaction detail: hands the transaction's reference to the
 * device's mail apps and closes.
 */
public class SendEmailActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("message/rfc822");
        send.putExtra(Intent.EXTRA_SUBJECT, getString(StringResourceIds.email_subject));
        send.putExtra(Intent.EXTRA_TEXT, getString(StringResourceIds.email_transaction) + " "
                + TransactionsCurrentValue.getSharedInstance().getCurrentTransactionId());
        startActivity(Intent.createChooser(send, getString(StringResourceIds.email_transaction)));
        finish();
    }
}
