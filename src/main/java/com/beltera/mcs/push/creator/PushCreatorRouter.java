/*
 * Chooses which creator handles an incoming push and copies that creator's title, body and intent
 * into itself, so callers read the result through the base getters after calling route. route
 * first checks the payload against the stored subscriber credential. On a match it tries its
 * branches in a fixed order, where the first matching check wins, and falls back to a simple push.
 * Without a match it only sets a launch intent, and only outside SDK mode.
 */
package com.beltera.mcs.push.creator;

import android.content.Context;
import android.text.TextUtils;

import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.StringLookup;
import com.beltera.mcs.logger.AppLogger;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.sdk.CardAppSDK;
import com.beltera.mcs.utils.OnDotAppUtils;

import java.net.URLEncoder;
import java.util.Map;

public class PushCreatorRouter extends BasePushCreator {
    /**
     * Used only to pass on to the transaction and account manage preload creators.
     */
    private int type;

    public PushCreatorRouter(Context context, int type, Map<String, String> data) {
        super(context, data);
        this.type = type;
    }

    // Compares the URL-encoded subscriber value of the payload with the stored subscriber credentials
    private boolean matchesSubscriber() {
        // A null payload, a missing marker key or an empty subscriber value all give false, which
        // sends route down its no-match path; the presence check and the value read use separate
        // lookups.
        if (data != null) {
            if (data.containsKey(StringDecoder.decode("", 4))) {
                String subscriber = data.get(StringDecoder.decode("", 183));
                if (!TextUtils.isEmpty(subscriber)) {
                    try {
                        subscriber = URLEncoder.encode(subscriber, StringDecoder.decode("", 627));
                    } catch (Exception e) {
                        new AppLogger().d(StringDecoder.decode("", 1769), e.toString());
                    }
                    return subscriber.equalsIgnoreCase(MCSUserModel.getSharedInstance(context).getUniqueSubscriberCredentialsPermanent());
                }
            }
        }
        return false;
    }

    /**
     * Must run before the getters are read, since only this method fills title, body and intent;
     * branch order matters because a payload may hold several of the tested keys.
     */
    public void route() {
        if (matchesSubscriber()) {
            if (data.containsKey(StringLookup.decode(1271, ""))) {
                TransactionNotificationCreator creator = new TransactionNotificationCreator(context, type, data);
                creator.launchTransactionFlow();
                title = creator.getTitle();
                body = creator.getBody();
                intent = creator.getIntent();
            } else if (data.containsKey(StringLookup.decode(100, ""))) {
                FraudAlertCreator creator = new FraudAlertCreator(context, data);
                creator.populate();
                title = creator.getTitle();
                body = creator.getBody();
                intent = creator.getIntent();
            } else if (!OnDotAppUtils.isAccountDetailDisabled(context) && data.containsKey(StringLookup.decode(6, ""))) {
                AccountDetailCreator accountDetailCreator = new AccountDetailCreator(context, data);
                accountDetailCreator.build();
                title = accountDetailCreator.getTitle();
                body = accountDetailCreator.getBody();
                intent = accountDetailCreator.getIntent();
            } else if (isLegacyPush()) {
                CardDetailCreator defaultAlertCreator = new CardDetailCreator(context, data);
                defaultAlertCreator.populate();
                title = defaultAlertCreator.getTitle();
                body = defaultAlertCreator.getBody();
                intent = defaultAlertCreator.getIntent();
            } else if (data.containsKey(StringLookup.decode(135, ""))) {
                // No method runs on this creator, so title becomes empty, intent null, and body
                // keeps its initial empty value.
                DefaultPushCreator defaultPushCreator = new DefaultPushCreator(context, data);
                title = defaultPushCreator.getTitle();
                intent = defaultPushCreator.getIntent();
            } else {
                // Each nested check needs its key present, a non-null value and a case-insensitive
                // match against a fixed string, and returns early after copying its creator's
                // output so the simple push fallback below cannot overwrite it.
                if (data.containsKey(StringLookup.decode(2623, "")) && (data.get(StringLookup.decode(6, "")) != null)) {
                    if (StringLookup.decode(2331, "").equalsIgnoreCase(data.get(StringLookup.decode(2499, "")))) {
                        AccountManagePreloadCreator accountManagePreloadCreator = new AccountManagePreloadCreator(context, type, data);
                        accountManagePreloadCreator.build();
                        title = accountManagePreloadCreator.getTitle();
                        body = accountManagePreloadCreator.getBody();
                        intent = accountManagePreloadCreator.getIntent();
                        return;
                    }
                }
                if (data.containsKey(StringLookup.decode(3, "")) && (data.get(StringLookup.decode(28, "")) != null)) {
                    if (StringLookup.decode(13, "").equalsIgnoreCase(data.get(StringLookup.decode(5, "")))) {
                        ReceiptPushCreator creator = new ReceiptPushCreator(context, data);
                        creator.process();
                        title = creator.getTitle();
                        body = creator.getBody();
                        intent = creator.getIntent();
                        return;
                    }
                }
                // Reached when neither nested check matched.
                SimplePushCreator simplePushCreator = new SimplePushCreator(context, data);
                simplePushCreator.process();
                title = simplePushCreator.getTitle();
                body = simplePushCreator.getBody();
                intent = simplePushCreator.getIntent();
            }
        } else {
            // In SDK mode the intent stays null, so an unmatched push sets no screen to open.
            if (!CardAppSDK.isSdkMode()) {
                intent = OnDotAppUtils.getLaunchIntent(context);
                intent.putExtra(StringLookup.decode(21, ""),500);
            }
        }
    }

    /**
     * True only when one key is present and two others are both absent.
     */
    public boolean isLegacyPush() {
        return data.containsKey(StringLookup.decode(-37, "")) && !data.containsKey(StringLookup.decode(4, "")) && !data.containsKey(StringLookup.decode(3, ""));
    }
}
