package com.beltera.mcs.views;

import android.app.NotificationManager;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.widget.ViewSwitcher;

import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.model.PushActionHandler;
import com.beltera.mcs.model.PushNavHander;
import com.beltera.mcs.views.userjourney.JourneyStep;

import g.a.a.a.d.a;

public class LandingPageActivity extends BaseDrawerActivity implements ViewSwitcher.ViewFactory,
        View.OnClickListener, a.a_2 {
    // **************************************
    // #region Member Variables
    // **************************************
    private JourneyStep userJourneyManager;
    boolean isRelaunch = false;
    boolean eulaFlag = false;
    boolean dialogShown = false;
    // #endregion


    // **************************************
    // #region Activity Methods
    // **************************************

    /**
     * Reads the push navigation and push action extras of the launch intent and hands them to the push handlers.
     */
    private void handleLaunchIntent() {
        isRelaunch = false;
        if (getIntent().hasExtra(StringDecoder.decode("", 41)) && getIntent().getExtras().getInt(StringDecoder.decode("", 40)) == 500) {
            if (getIntent().hasExtra(StringDecoder.decode("", 2255)) && getIntent().getStringExtra(StringDecoder.decode("", 41)).length() > 0) {

                PushNavHander.getSharedInstance(this).resetValues();
                PushNavHander.getSharedInstance(this).logoutWhileNavigating(true);
                PushNavHander.getSharedInstance(this).setNavigatingViaPush(true);
                PushNavHander.getSharedInstance(this).setKey(this.getIntent().getStringExtra(StringDecoder.decode("", 219)));

                if (getIntent().hasExtra(StringDecoder.decode("", -44))){
                    if (getIntent().getStringExtra(StringDecoder.decode("", 295)).length() > 0)
                        PushNavHander.getSharedInstance(this).setId(getIntent().getStringExtra(StringDecoder.decode("", 3)));
                }
                if (getIntent().hasExtra(StringDecoder.decode("", 1375))) {
                    if (getIntent().getStringExtra(StringDecoder.decode("", 6)) != null)
                        PushNavHander.getSharedInstance(this).setSubscriberId(getIntent().getStringExtra(StringDecoder.decode("", 5)));

                }


                if (getIntent().hasExtra(StringDecoder.decode("", 113))) {
                    if (getIntent().getStringExtra(StringDecoder.decode("", 73)) != null)
                        PushNavHander.getSharedInstance(this).setCardRefId(getIntent().getStringExtra(StringDecoder.decode("", -3)));

                }


                if (getIntent().hasExtra(StringDecoder.decode("", 136))) {

                    PushNavHander.getSharedInstance(this).setTransactionTime(getIntent().getLongExtra(StringDecoder.decode("", 64), Long.MIN_VALUE));

                }

                if (getIntent().hasExtra(StringDecoder.decode("", 969))) {

                    PushNavHander.getSharedInstance(this).setMerchantClass(getIntent().getStringExtra(StringDecoder.decode("", 1891)));

                }

                if (getIntent().hasExtra(StringDecoder.decode("", -1))) {

                    PushNavHander.getSharedInstance(this).setMerchantClassId(getIntent().getStringExtra(StringDecoder.decode("", 1311)));

                }

            }
            isRelaunch = getIntent().getBooleanExtra(StringDecoder.decode("", 4), false);
            eulaFlag = getIntent().getBooleanExtra(StringDecoder.decode("", 6), false);
            dialogShown = getIntent().getBooleanExtra(StringDecoder.decode("", 3), false);
        }


        if (getIntent().hasExtra(StringDecoder.decode("", 75))) {

            if (getIntent().getBooleanExtra(StringDecoder.decode("", 3), false))
            {
                String pushReceivedPreferences = StringDecoder.decode("", 1247);
                final SharedPreferences pref = this.getSharedPreferences(pushReceivedPreferences, 0);
                //Give pushReceivedKey an invalid value so that it doesn't match whatever the received intent's pushID is.
                final int pushReceivedValue = pref.getInt(StringDecoder.decode("", 30), -1);
                final int pushIDExtra = this.getIntent().getIntExtra(StringDecoder.decode("", 87), -1);
                if (pushReceivedValue != -1 && pushReceivedValue == pushIDExtra)
                {
                    //Handle push here.
                    this.logger.log("", StringDecoder.decode("", 25));
                    if (!TextUtils.isEmpty(this.getIntent().getAction()) && (StringDecoder.decode("", 5)).equalsIgnoreCase(this.getIntent().getAction())) {
                        PushActionHandler.getSharedInstance().setNavigatingViaPush(true);
                    }
                    pref.edit().putInt(StringDecoder.decode("", 4), -1).commit();
                }
            }
        }
        if (getIntent().hasExtra(StringDecoder.decode("", 32))) {

            if (getIntent().getBooleanExtra(StringDecoder.decode("", 5), false)) {

                String pushReceivedPreferences = StringDecoder.decode("", 13);
                String pushReceivedPreferences2 = StringDecoder.decode("", 168);
                final SharedPreferences pref = this.getSharedPreferences(pushReceivedPreferences, 0);

                final int pushReceivedVal = pref.getInt(pushReceivedPreferences2, -1);
                final int pushIDExtra = this.getIntent().getIntExtra(StringDecoder.decode("", 825), -1);
                if (pushReceivedVal != -1 && pushReceivedVal == pushIDExtra) {
                    this.logger.log("", StringDecoder.decode("", 225));
                    PushActionHandler.getSharedInstance().setActionNotification(true);
                    PushActionHandler.getSharedInstance().setPushDataString(this.getIntent().getStringExtra(StringDecoder.decode("", 423)));
                    pref.edit().putInt(StringDecoder.decode("", 5), -1).commit();
                }

            }
        }
        if (getIntent().hasExtra(StringDecoder.decode("", 87))) {

            NotificationManager notificationManager = (NotificationManager) this.getSystemService(StringDecoder.decode("", -58));
            notificationManager.cancel(this.getIntent().getIntExtra(StringDecoder.decode("", -1), -1));
        }

    }

}
