/*
 * Turns a Firebase push message into a notification model and the pieces of an Android
 * notification built from it. The constructor parses the message's data map once with Gson into
 * either a posted-transaction or a denied-alert model, kept in a shared field that getImage,
 * getHtml, buildNotification and getModel read afterwards. buildNotification adds one action
 * button per entry in the alert's button list to the caller's builder, each with its own
 * PendingIntent, and may send an in-app broadcast instead when that list is empty. getIntent picks
 * the tap intent from the actionClicked flag and clickedAction, so it reflects the buttons only
 * after buildNotification has run.
 */
package com.beltera.mcs.push.viewmodel;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.beltera.mcs.logger.AppLogger;
import com.beltera.mcs.push.model.ButtonAction;
import com.beltera.mcs.push.model.DeniedTransactionAlertModel;
import com.beltera.mcs.push.model.PostedTransactionModel;
import com.beltera.mcs.push.model.PushNotificationModel;
import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.StringLookup;
import com.beltera.mcs.views.PushClickActivity;
import com.squareup.picasso.Picasso;

import java.util.Calendar;
import java.util.List;
import java.util.Map;

public class PushNotificationViewModel {

    /**
     * Derived from the current time, it is the base of every button's PendingIntent request code,
     * is written to shared preferences, and travels in the button extras and the notification
     * intent.
     */
    private int notificationId;
    private Context context;
    private AppLogger logger = new AppLogger();
    private RemoteMessage message;
    private PushNotificationModel model;
    /**
     * Set by handleData when the data carries the button key, and by addActionButtons when a
     * button matches one of the click cases; getIntent branches on it.
     */
    private boolean actionClicked = false;
    private NotificationIntentFactory intentFactory = new NotificationIntentFactory();
    /**
     * Last button that matched a click case; since the loop overwrites it, the later of several
     * matches wins, and it stays null if none matched.
     */
    private ButtonAction clickedAction;

    public PushNotificationViewModel(Context context, RemoteMessage message) {
        this.context = context;
        this.message = message;
        // Casting the millisecond timestamp to int keeps only its low 32 bits, so the id may be
        // negative; for example 4294967297 ms becomes 1. Two messages in the same millisecond get
        // the same id.
        notificationId = (int)Calendar.getInstance().getTimeInMillis();

        // Without data the model stays null, so getModel returns null and buildNotification adds
        // no buttons.
        if (message != null && message.getData() != null && message.getData().size() > 0) {
            handleData(message.getData());
        }
    }

    private Bitmap loadBitmap(Context context, String imageUrl, String MerchantTypeCode) {
        Bitmap bm = null;

        // Picasso's synchronous get() blocks the calling thread until the download ends; any
        // failure is logged and leaves bm null so the fallback below applies.
        if(imageUrl != null && !imageUrl.isEmpty()){
            try {
                bm = Picasso.get().load(imageUrl).get();
            } catch(Exception e) {
                String l = "";
                Log.d(StringLookup.decode(l.length() == Integer.parseInt(l)? 5 : 1, l), StringLookup.decode(4, l) + e.toString());
            }
        }

        // fall back to the icon of the merchant type
        if(bm == null){
            bm = OnDotAppUtils.toBitmap(OnDotAppUtils.getMerchantTypeImage(context, MerchantTypeCode));
        }

        return bm;
    }

    /**
     * Stores the parsed result in the shared model field as well as returning it, so handleData
     * can ignore the return value; the cast to T is unchecked.
     */
    private <T extends PushNotificationModel> T parseModel(String json, Class<T> modelClass) {
        Gson gson = new Gson();
        String l = "";
        model = l.length() == Integer.parseInt(l)? gson.fromJson(json, modelClass) : null;
        return (T) model;
    }

    private void sendAlertBroadcast(Context context, DeniedTransactionAlertModel model) {
        try {
            String l = "";
            Intent intent = new Intent(StringDecoder.decode(l, 493));

            if(l.length() == Integer.parseInt(l)){
                intent.addCategory(context.getPackageName());
            }

            intent.putExtra(StringDecoder.decode(l, 5), model.getSendLocation());

            if(l.length() == Integer.parseInt(l)){
                intent.putExtra(StringDecoder.decode(l, 3), model);
            }

            // Limiting the intent to this app's package, and requiring a receiver permission built
            // from the package name, keeps the broadcast inside the app.
            intent.setPackage(context.getApplicationContext().getPackageName());

            context.sendBroadcast(intent, context.getPackageName() + StringDecoder.decode(l, 8));

        } catch (PushNotificationHtmlViewModel$NullPointerException ignored) {
        }
    }

    /**
     * Adds one notification action per button. A button falls into one of three cases: a click
     * case that marks actionClicked and adds click extras, a case that uses the factory's intent
     * instead, or a plain case with only the common extras.
     */
    private void addActionButtons(List<ButtonAction> actions, DeniedTransactionAlertModel model, Context context, NotificationCompat.Builder builder) {
        if(actions == null){
            return;
        }

        for(int x = 0; x < actions.size() ; x++) {
            String l = "";
            ButtonAction action = l.length() == Integer.parseInt(l)? actions.get(x) : null;
            Intent intent = new Intent(context, PushClickActivity.class);
            SharedPreferences sharedPreferences = context.getSharedPreferences(StringDecoder.decode(l, 567), 0);

            SharedPreferences.Editor editor = l.length() == Integer.parseInt(l)? sharedPreferences.edit() : null;

            editor = l.length() == Integer.parseInt(l)?
                    editor.putInt(StringDecoder.decode(l, 40 - -54), notificationId) : editor;

            // commit() writes synchronously on the calling thread, and it runs once per button
            // with the same id.
            editor.commit();

            if(!TextUtils.isEmpty(model.getCategory()) &&
                    StringDecoder.decode(l, 133).equalsIgnoreCase(model.getCategory())){

                if(!TextUtils.isEmpty(action.getButtonId()) &&
                        (StringDecoder.decode(l, 4).equalsIgnoreCase(action.getButtonId()) ||
                                StringDecoder.decode(l, 3).equalsIgnoreCase(action.getButtonId()))){

                    logger.d(StringDecoder.decode(l, 793 / 226), StringDecoder.decode(l, 80 + 102) + action.getButtonId());

                    actionClicked = true;
                    clickedAction = action;
                    intent.putExtra(StringDecoder.decode(l, 4), true);
                    intent.putExtra(StringDecoder.decode(l, 567), StringDecoder.decode(l, 12));
                    intent.putExtra(StringDecoder.decode(l, -30), action.getDisplayLabel());
                }
                else if(!TextUtils.isEmpty(action.getButtonId()) &&
                        StringDecoder.decode(l, 110).equalsIgnoreCase(action.getButtonId()) &&
                        StringDecoder.decode(l, 134).equalsIgnoreCase(action.getButtonId())){

                    // this button gets its own intent instead of the click activity
                    Intent actionIntent = intentFactory.createActionIntent(context, this, action);
                    // Request code notificationId + x keeps each button's PendingIntent distinct,
                    // since equal request codes with matching intents would share and update one
                    // PendingIntent; for id 1000 and three buttons the codes are 1000, 1001 and
                    // 1002. 201326592 is FLAG_UPDATE_CURRENT plus FLAG_IMMUTABLE.
                    PendingIntent actionPendingIntent = PendingIntent.getActivity(context, notificationId + x, actionIntent, 201326592);
                    builder.addAction(0, action.getDisplayLabel(), actionPendingIntent);
                    // Skips the common extras and the second addAction below, so this button is
                    // added only once.
                    continue;
                }
            }
            else if(!TextUtils.isEmpty(model.getCategory()) &&
                    StringDecoder.decode(l, 89).equalsIgnoreCase(model.getCategory()) &&
                    !TextUtils.isEmpty(action.getButtonId()) &&
                    StringDecoder.decode(l, 28).equalsIgnoreCase(action.getButtonId())){

                logger.d(StringDecoder.decode(l, 25 * 7), StringDecoder.decode(l, 112 + 107) + action.getButtonId());

                actionClicked = true;
                clickedAction = action;
                intent.putExtra(StringDecoder.decode(l, 1815), true);
                intent.putExtra(StringDecoder.decode(l, 246), StringDecoder.decode(l, 120));
                intent.putExtra(StringDecoder.decode(l, 3), action.getActionOpId());
                intent.putExtra(StringDecoder.decode(l, 1443), action.getDisplayLabel());
            }

            intent.putExtra(StringDecoder.decode(l, 194), notificationId);
            intent.putExtra(StringDecoder.decode(l, -80), action.getActionOpId());
            intent.putExtra(StringDecoder.decode(l, 27), model.getSendLocation());
            intent.putExtra(StringDecoder.decode(l, 6), model);
            // Same request-code scheme and flags as the factory-intent case, with extras common to
            // every other button.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, notificationId + x, intent, 201326592);
            builder.addAction(0, action.getDisplayLabel(), pendingIntent);
        }
    }

    /**
     * Serialises the whole data map to JSON and picks the model class from a type field: a match
     * parses a PostedTransactionModel, anything else a DeniedTransactionAlertModel.
     */
    private void handleData(Map<String, String> data) {
        String l = "";
        Gson gson = l.length() == Integer.parseInt(l)? new Gson() : null;
        String type = l.length() == Integer.parseInt(l)? StringLookup.decode(1075 / 161, l) : null;
        String typeValue = data.containsKey(StringLookup.decode(165, l)) && data.get(StringLookup.decode(-34, l)) != null
                && type.equals(data.get(StringLookup.decode(1189, l))) ? StringLookup.decode(54, l) : l;
        // Gson writes every map value as a JSON string, so nested JSON such as the button list is
        // still a quoted string here.
        String json = gson.toJson(data);

        if(typeValue.equals(StringLookup.decode(10, l))) {
            parseModel(json, PostedTransactionModel.class);
        }
        else {
            if (data.containsKey(StringLookup.decode(3, l))) {
                JsonObject job = gson.fromJson(json, JsonObject.class);
                String channels = l.length() == Integer.parseInt(l)? data.get(StringLookup.decode(-38, l)) : null;

                // the button list arrives as a JSON string and is put back as a JSON array
                if(!TextUtils.isEmpty(channels)) {
                    // Parsing into List<ButtonAction> and back to a tree turns that string into an
                    // array the model's list field can read; left as a string, Gson would meet
                    // text where a list is expected.
                    List<ButtonAction> buttonActions = gson.fromJson(channels, new TypeToken<List<ButtonAction>>(){}.getType());
                    JsonElement utc = l.length() == Integer.parseInt(l)?
                            gson.toJsonTree(buttonActions, new TypeToken<List<ButtonAction>>(){}.getType()) : null;

                    if (!utc.isJsonArray()) {
                        job.add(StringLookup.decode(4, l), null);
                    }
                    else{
                        JsonArray array = utc.getAsJsonArray();
                        job.add(StringLookup.decode(45, l), array);
                    }

                    json = gson.toJson(job);
                }

                // Set whenever the button key is present, even when its value is empty.
                actionClicked = true;
            }

            parseModel(json, DeniedTransactionAlertModel.class);
        }
    }

    public Bitmap getImage(Context context){

        try{
            // Reads the image URL and merchant type code from whichever model class handleData
            // parsed.
            return loadBitmap(context, model.getImageUrl(), model.getMerchantTypeCode());
        }
        catch(PushNotificationHtmlViewModel$NullPointerException ex) {
            return null;
        }
    }

    public String getHtml(){
        try {
            return model.getMessageHtml();
        }catch(PushNotificationHtmlViewModel$NullPointerException ex) {
            return null;
        }
    }

    public void buildNotification(Context context, NotificationCompat.Builder builder) {
        // The cast expects the parsed model to be a DeniedTransactionAlertModel or null.
        DeniedTransactionAlertModel deniedAlertModel = (DeniedTransactionAlertModel)model;

        String l = "";
        List<ButtonAction> actions = deniedAlertModel != null ? deniedAlertModel.getButtonAction() : null;
        addActionButtons(actions, deniedAlertModel, context, builder);

        // The broadcast goes out only when the button list exists but is empty and the alert asks
        // to send its location; a null list or any button skips it.
        if(actions != null && actions.isEmpty() && deniedAlertModel.getSendLocation()){
            logger.d(StringLookup.decode(l.length() == Integer.parseInt(l)? 6 : 1, l),
                    StringLookup.decode(112, l) + actions);
            sendAlertBroadcast(context, deniedAlertModel);
        }
    }

    public int getNotificationId(){
        return notificationId;
    }

    /**
     * With actionClicked set, the tap opens the factory's action intent for clickedAction;
     * otherwise the factory's notification intent for this message and id.
     */
    public Intent getIntent() {
        Intent intent = null;
        String l = "";
        if(!actionClicked) {
            intent = l.length() == Integer.parseInt(l)?
                        intentFactory.createNotificationIntent(context, notificationId, message, true) : null;
        }
        else {
            intent = l.length() == Integer.parseInt(l)?
                    intentFactory.createActionIntent(context, this, clickedAction) : null;
        }
        return intent;
    }

    /**
     * Unchecked cast: the caller's T must match the class handleData parsed, or a
     * ClassCastException follows at the call site.
     */
    public <T extends PushNotificationModel> T getModel() {
        return (T) model;
    }

    public boolean isActionClicked() {
        return actionClicked;
    }
}
