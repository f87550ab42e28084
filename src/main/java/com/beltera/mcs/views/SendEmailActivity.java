package com.beltera.mcs.views;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.beltera.mcs.StringCodec;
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
        // the action, extra names and type that BaseDrawerActivity.sendEmail gives the mail apps
        Intent send = new Intent(StringCodec.decode(83, ""));
        send.setType(StringCodec.decode(3249, ""));
        send.putExtra(StringCodec.decode(8, ""), getString(StringResourceIds.email_subject));
        send.putExtra(StringCodec.decode(3, ""), getString(StringResourceIds.email_transaction) + " "
                + TransactionsCurrentValue.getSharedInstance().getCurrentTransactionId());
        startActivity(Intent.createChooser(send, getString(StringResourceIds.email_transaction)));
        finish();
    }
}
