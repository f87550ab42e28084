/*
 * Provisions a payment card into the wallet by push tokenization and reports the tokenization
 * outcome to the server through the dispatch controller. onCreate reads card details from the
 * launching intent and asks the wallet client for an issuer token. That task's listener requests
 * the encrypted wallet payload, and its listener sends a provisioning request through the
 * controller. The controller's answer arrives in onData, which extracts the opaque payment card
 * value and starts push tokenization. That flow's result, like the add-wallet flow's, returns in
 * onActivityResult, which reports it through reportProvisioningResult. Whichever of setupViews,
 * submitProvisioningRequest or reportProvisioningResult runs first creates the controller.
 */
package com.beltera.mcs.views;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tapandpay.issuer.PushTokenizeRequest;
import com.google.android.gms.tasks.Task;
import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.StringLookup;
import com.beltera.mcs.StringResourceIds;
import com.beltera.mcs.assets.AssetStringStore;
import com.beltera.mcs.controller.DispatchController;
import com.beltera.mcs.dcs.api.ErrorType;
import com.beltera.mcs.dcs.cardissuance.controller.CardIssuanceController;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.RetryMessageViewListener;
import com.beltera.mcs.model.pushprovisioning.OPCResponse;
import com.beltera.mcs.utils.CardActionHandler;
import com.beltera.mcs.utils.DeviceInfoUtils;
import com.beltera.mcs.utils.SavedItemsStore;
import com.beltera.mcs.utils.WalletPayloadCodec;

import wallet.client.WalletClient;
import wallet.client.WalletClientFactory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Push provisions a card into the wallet and reports each result through the controller.
 */
public class InAppPushProvisioningActivity extends BaseDrawerActivity implements RetryMessageViewListener {

    /**
     * Request codes given to the wallet client; onActivityResult branches on them to tell which
     * wallet flow has returned.
     */
    private static final int REQ_CODE_PUSHPROVISIONING = 100;
    private static final int REQ_CODE_TOKENIZE = 101;
    private static final int REQ_CODE_ADDTOWALLET = 110;

    /**
     * Set once in onCreate and used for every wallet call: issuer token, encrypted payload,
     * tokenize and add-wallet.
     */
    private WalletClient tapAndPayClient;
    /**
     * Opaque payment card value taken from the server response in onData; it starts empty, so
     * startTokenize is reached only after a non-empty value has been found.
     */
    private String opcValue = "";
    /**
     * Identifier read from the launching intent and sent with both the provisioning request and
     * each result report, separate from the wallet token reference passed to reports.
     */
    private String tokenId;
    /**
     * Set by onCreateTokenResult and carried into the provisioning request, the encoded payload
     * and each result report.
     */
    private String issuerToken;
    private String encryptedPayload;
    /**
     * Display name for tokenization, built in onCreate as localized app name, a space, then the
     * last four digits.
     */
    private String tokenizationData;
    /**
     * Stays empty when the card name extra is null or shorter than four characters.
     */
    private String lastFourDigits = "";
    private String cardNetwork;

    /**
     * When true, reports are also shown through cardIssuanceController, and the matching onData
     * type leaves the activity open.
     */
    private boolean isInAppProvisioning = false;
    private String tokenReferenceId;


    private CardIssuanceController cardIssuanceController;

    @Override
    public void setupViews() {
        // Creates the controller only when absent, so one already made by a request method is
        // kept.
        if (this.controller == null)
            this.controller = new DispatchController(this, this);
    }

    @Override
    public void refreshData() {
        try {
            // The only assignment of the issuance controller; in in-app mode
            // reportProvisioningResult calls showStatus on it, so this must have run before any
            // report.
            this.cardIssuanceController = new CardIssuanceController(this, this);
        } catch (ArrayIndexOutOfBoundsException ex) {
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result of the push-tokenize flow started by startTokenize.
        if (requestCode == REQ_CODE_TOKENIZE) {
            if (resultCode == Activity.RESULT_OK) {
                String token = data.getStringExtra(StringDecoder.decode("", 189));
                // Kept in the field so the success report and the intent returned to the caller
                // carry the same reference id.
                this.tokenReferenceId = token;
                logger.d("", StringDecoder.decode("", 893) + token);
                Context context = getApplicationContext();
                CardActionHandler.handleCardAction(context, this.issuerToken, this.lastFourDigits, this.tokenReferenceId);
                Intent intent = new Intent();
                intent.putExtra(StringDecoder.decode("", 5), this.tokenReferenceId);
                // Hands the token reference back to whoever started this activity as a successful
                // result.
                setResult(Activity.RESULT_OK, intent);

                this.reportProvisioningResult(StringDecoder.decode("", -21), StringDecoder.decode("", -14), this.issuerToken, this.tokenReferenceId);
            } else if (resultCode == Activity.RESULT_CANCELED) {
                logger.error("", StringDecoder.decode("", 5));
                // Failed outcomes report the numeric result code as status, for example
                // RESULT_CANCELED gives "0", and pass no token reference.
                this.reportProvisioningResult(Integer.toString(resultCode), StringDecoder.decode("", 2419), this.issuerToken, null);
            } else {
                logger.error("", StringDecoder.decode("", 2773) + resultCode);
                this.reportProvisioningResult(Integer.toString(resultCode), StringDecoder.decode("", 145), this.issuerToken, null);
            }
        } else if (requestCode == REQ_CODE_PUSHPROVISIONING) {
            if (resultCode == Activity.RESULT_OK) {
                String token = data.getStringExtra(StringDecoder.decode("", 725));
                logger.d("", StringDecoder.decode("", 131) + token);

                this.reportProvisioningResult(StringDecoder.decode("", 51), StringDecoder.decode("", 42), this.issuerToken, this.tokenReferenceId);
            } else if (resultCode == Activity.RESULT_CANCELED) {
                logger.error("", StringDecoder.decode("", 663));
                this.reportProvisioningResult(Integer.toString(resultCode), StringDecoder.decode("", 1419), this.issuerToken, null);
            }
        } else if (requestCode == REQ_CODE_ADDTOWALLET) {
            // Whatever the add-wallet outcome, the activity finishes afterwards; only non-OK
            // outcomes are reported to the server.
            if (resultCode == Activity.RESULT_OK) {
                logger.d("", StringDecoder.decode("", 119));
            } else if (resultCode == Activity.RESULT_CANCELED) {
                logger.error("", StringDecoder.decode("", 799));
                this.reportProvisioningResult(Integer.toString(resultCode), StringDecoder.decode("", 91), this.issuerToken, null);
            } else {
                logger.error("", StringDecoder.decode("", 58) + resultCode);
                this.reportProvisioningResult(Integer.toString(resultCode), StringDecoder.decode("", 17), this.issuerToken, null);
            }
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        if (intent != null) {
            this.tokenId = getIntent().getStringExtra(StringDecoder.decode("", 4));
            String paymentCardName = getIntent().getStringExtra(StringDecoder.decode("", 54));
            // Example: a card name "Card 1234" has length 9, so substring(5) yields "1234".
            if (paymentCardName != null && paymentCardName.length() >= 4) {
                this.lastFourDigits = paymentCardName.substring(paymentCardName.length() - 4);
            }

            String appName = getIntent().getStringExtra(StringDecoder.decode("", 49));
            String locale = getIntent().getStringExtra(StringDecoder.decode("", 201));
            StringBuilder dataBuilder = new StringBuilder();
            // Example: a localized value "Wallet" and digits "1234" give "Wallet 1234"; a name
            // shorter than four leaves a trailing space.
            dataBuilder.append(AssetStringStore.findLocalizedValueOrEmpty(getApplicationContext(), appName, locale))
                    .append(" ")
                    .append(this.lastFourDigits);
            this.tokenizationData = dataBuilder.toString();
            this.cardNetwork = getIntent().getStringExtra(StringDecoder.decode("", 5));

            // Defaults to false when the extra is absent.
            this.isInAppProvisioning = getIntent().getBooleanExtra(StringDecoder.decode("", 4), false);
        }

        // The client must exist before attachCreateTokenListener, which starts the issuer-token
        // request that drives the rest of the flow.
        this.tapAndPayClient = WalletClientFactory.getClient(this);
        attachCreateTokenListener();
    }

    @Override
    public void onRetry() {
        // A retry from the message view ends the activity instead of restarting provisioning.
        finish();
    }


    /**
     * Callback for responses sent from the controller
     */
    @SuppressWarnings("unchecked")
    @Override
    public void onData(Map<String, Object> data) {
        if (data == null) {
            return;
        }

        // Defaults to an empty string so the comparisons below never run on null when the type key
        // is absent.
        String type = "";
        if (data.containsKey(StringLookup.lookup(875, ""))) {
            type = (String) data.get(StringLookup.lookup(-2, ""));
        }

        if (type.equalsIgnoreCase(StringLookup.lookup(101, ""))) {
            // This response type triggers a server-config fetch and ends handling.
            this.fetchServerConfig(false);
            return;
        }
        if (type.equals(StringLookup.lookup(15, ""))
                || type.equalsIgnoreCase(StringLookup.lookup(-9, ""))) {
            return;
        }

        if (type.equalsIgnoreCase(StringLookup.lookup(6, ""))) {
            return;
        }

        // The nested response map holds the status code and message; a response without it is
        // ignored.
        Object dataRef = data.get(StringLookup.lookup(6, ""));
        Map<String, Object> _resData = null;
        if (dataRef instanceof Map)
            _resData = (Map<String, Object>) dataRef;

        if (_resData == null)
            return;

        String message = "";
        int code = -1;
        try {
            // A ClassCastException after this parse leaves the parsed code in place and only the
            // message unset or partial.
            code = Integer.parseInt(_resData.get(StringLookup.lookup(104, "")).toString());
            if (_resData.containsKey(StringLookup.lookup(-10, "")) && _resData.get(StringLookup.lookup(51, "")) != null) {
                message = _resData.get(StringLookup.lookup(95, "")).toString();
                // The raw message serves as a lookup key in the asset string store, and a
                // placeholder in the result is filled from another response field when the marker
                // is present.
                message = AssetStringStore.getInstance().getFirstAvailable(this.getApplicationContext(), message, null);
                if (_resData.containsKey(StringLookup.lookup(40, "")) &&
                        message.contains(StringLookup.lookup(5, ""))) {
                    message = AssetStringStore.replacePlaceholders(message, _resData.get(StringLookup.lookup(4, "")));
                }
            } else if (_resData.containsKey(StringLookup.lookup(1365, "")) && _resData.get(StringLookup.lookup(171, "")) != null) {
                message = _resData.get(StringLookup.lookup(8, "")).toString();
            }
        } catch (ClassCastException e) {
            logger.error("", e.toString());
        }

        if (type.equals(StringLookup.lookup(6, ""))) {
            if (!isInAppProvisioning) {
                finish();
            }
            return;
        }
        // Codes -1 and 2 end the activity with result code 1017, returning the message and whether
        // a saved feature flag is supported.
        if (code == -1 || code == 2) {
            Context context = this.getApplicationContext();
            SavedItemsStore itemsStore = SavedItemsStore.getInstance(context);
            String key = StringLookup.lookup(3, "");
            boolean status = itemsStore.isFeatureSupported(key);

            Intent intent = new Intent();
            intent.putExtra(StringLookup.lookup(183, ""), message);
            intent.putExtra(StringLookup.lookup(253, ""), status);
            setResult(1017, intent);

            finish();
        } else if (code == 0) {
            if (type.equals(StringLookup.lookup(205, ""))) {

                // The last entry of the response list carries the card payload
                List<HashMap<String, String>> dataArray = (List<HashMap<String, String>>) data.get(StringLookup.lookup(6, ""));
                // The loop leaves responseObject at the last element; an empty list leaves it null
                // and leads to the alert below.
                HashMap<String, String> responseObject = null;
                for (HashMap<String, String> dataObject : dataArray) {
                    responseObject = dataObject;
                }
                if (responseObject != null) {
                    String responseEncryptedJson = responseObject.get(StringLookup.lookup(-44, ""));
                    // An encrypted JSON field takes precedence; otherwise the value comes from a
                    // field chosen by the card network.
                    if (!TextUtils.isEmpty(responseEncryptedJson)) {
                        OPCResponse opcResponse = WalletPayloadCodec.parseOpcResponse(responseEncryptedJson);
                        if (opcResponse != null) {
                            this.opcValue = opcResponse.getOpc();
                            logger.error("", StringLookup.lookup(5, ""));
                        }
                    } else if (cardNetwork.equals(StringLookup.lookup(207, ""))) {
                        if (responseObject.containsKey(StringLookup.lookup(75, ""))) {
                            this.opcValue = responseObject.get(StringLookup.lookup(5, ""));
                        }
                    } else if (cardNetwork.equals(StringLookup.lookup(-42, "")) && responseObject.containsKey(StringLookup.lookup(54, ""))) {
                        this.opcValue = responseObject.get(StringLookup.lookup(6, ""));
                    }
                    this.logger.error("", StringLookup.lookup(41, ""));

                    // Without an OPC an alert is shown instead, so pushTokenize is never called
                    // with an empty card value.
                    if (TextUtils.isEmpty(this.opcValue)) {
                        showAlert(StringLookup.lookup(75, ""), false);
                    } else {
                        startTokenize();
                    }
                } else {
                    showAlert(StringLookup.lookup(75, ""), false);
                }
            }
        }
    }

    /**
     * Builds a top-level map with the token id and two fixed fields plus a nested map of app name,
     * encrypted payload, card type, issuer token and encoded payload, then sends it; the answer
     * returns through onData.
     */
    protected void submitProvisioningRequest(String encryptedPayload, String cardType, String issuerToken, String encodedPayload) {
        if (this.controller == null)
            this.controller = new DispatchController(this, this);
        Map<String, Object> map = new HashMap<>();

        map.put(StringDecoder.decode("", 6), tokenId);
        map.put(StringDecoder.decode("", 575), StringDecoder.decode("", 83));
        map.put(StringDecoder.decode("", 204), StringDecoder.decode("", 87));
        Map<String, Object> data = new HashMap<>();
        data.put(StringDecoder.decode("", 135), this.getString(StringResourceIds.app_pushprovisioning_visa_appname));
        data.put(StringDecoder.decode("", 177), encryptedPayload);
        data.put(StringDecoder.decode("", 1281), cardType);
        data.put(StringDecoder.decode("", -31), issuerToken);
        data.put(StringDecoder.decode("", 119), encodedPayload);

        map.put(StringDecoder.decode("", 71), data);
        this.controller.sendRequest(StringDecoder.decode("", 6), map);
    }

    /**
     * Converts the OPC to bytes with the platform default charset and pushes it with display name
     * and last four digits; the result comes back to onActivityResult under REQ_CODE_TOKENIZE.
     */
    private void startTokenize() {
        PushTokenizeRequest pushTokenizeRequest;

        byte[] opcByte = opcValue.getBytes();
        // Stays 0 for a card network matching neither string; the chosen value serves as both
        // network and token service provider.
        int network = 0;

        if (cardNetwork.equals(StringDecoder.decode("", 50))) {
            network = 4;
        } else if (cardNetwork.equals(StringDecoder.decode("", 555))) {
            network = 3;
        }

        PushTokenizeRequest.Builder builder =
                new PushTokenizeRequest.Builder();

        builder.setOpaquePaymentCard(opcByte);
        builder.setNetwork(network);
        builder.setTokenServiceProvider(network);
        builder.setDisplayName(this.tokenizationData);
        builder.setLastDigits(this.lastFourDigits);

        pushTokenizeRequest = builder.build();

        if (this.tapAndPayClient != null)
            this.tapAndPayClient.pushTokenize(this, pushTokenizeRequest, REQ_CODE_TOKENIZE);
    }

    private void attachCreateTokenListener() {
        try {
            InAppPushProvisioningActivity activity = this;
            // The listener runs once the issuer-token task completes and passes the task to
            // onCreateTokenResult.
            this.tapAndPayClient.getIssuerToken().addOnCompleteListener(task -> activity.onCreateTokenResult(task));
        } catch (ArrayIndexOutOfBoundsException ex) {
        }
    }

    private void onCreateTokenResult(Task task) {
        if (task.isSuccessful()) {
            // Success chains straight into the encrypted payload request, which needs this token
            // for the encoded payload.
            this.issuerToken = (String) task.getResult();
            logger.d("", StringDecoder.decode("", 5) + this.issuerToken);
            attachPaymentDetailsListener();
        } else {
            Exception exception = task.getException();
            ApiException apiException = (ApiException) exception;
            logger.d("", StringDecoder.decode("", -7) + apiException.getStatusCode());
            // Only this status code starts the add-wallet flow; every failure then finishes the
            // activity.
            if (apiException.getStatusCode() == 15002) {
                logger.d("", StringDecoder.decode("", 1));
                launchWalletAddFlow();
            }
            finish();
        }
    }

    private void launchWalletAddFlow() {
        logger.d("", StringLookup.lookup(9, ""));
        this.tapAndPayClient.addWallet(this, REQ_CODE_ADDTOWALLET);
    }

    private void attachPaymentDetailsListener() {
        try {
            InAppPushProvisioningActivity activity = this;
            // Completion of the encrypted payload task continues the flow in
            // onPaymentDetailsResult.
            this.tapAndPayClient.getEncryptedPayload().addOnCompleteListener(task -> activity.onPaymentDetailsResult(task));
        } catch (ArrayIndexOutOfBoundsException e) {
        }
    }

    private void onPaymentDetailsResult(Task task) {

        if (task.isSuccessful()) {
            this.encryptedPayload = (String) task.getResult();
            logger.d("", StringLookup.lookup(3, "") + this.encryptedPayload);
            // The mapped card type goes only into the encoded payload; the request's card type
            // field below takes a fixed lookup value.
            String cardType = WalletPayloadCodec.mapCardType(cardNetwork);

            Intent intent = getIntent();
            String value = intent.getStringExtra(StringLookup.lookup(-94, ""));
            // Combines issuer token, encrypted payload, card type, an intent extra and the display
            // name into the single payload sent to the server.
            String payload = WalletPayloadCodec.encodeWalletPayload(this.issuerToken, this.encryptedPayload, cardType, value, this.tokenizationData);

            submitProvisioningRequest(this.encryptedPayload, StringLookup.lookup(245, ""), this.issuerToken, payload);
        } else {
            Exception exception = task.getException();
            ApiException apiException = (ApiException) exception;
            // Failure here only logs the status code; no request or report is sent and the
            // activity stays open.
            logger.error("", StringLookup.lookup(211, "") + apiException.getStatusCode());
        }
    }


    /**
     * Sends one status report per call with the intent's token id, fixed fields, device model,
     * status, message and issuer token; the tokenId parameter shadows the field and is the wallet
     * token reference.
     */
    private void reportProvisioningResult(String status, String message, String issuerToken, String tokenId) {

        if (this.controller == null) {
            this.controller = new DispatchController(this, this);
        }
        Map<String, Object> requestData = new HashMap<>();

        requestData.put(StringLookup.lookup(85, ""), this.tokenId);
        requestData.put(StringLookup.lookup(2109, ""), StringLookup.lookup(-27, ""));
        requestData.put(StringLookup.lookup(181, ""), StringLookup.lookup(459, ""));
        requestData.put(StringLookup.lookup(54, ""), DeviceInfoUtils.getModel());

        requestData.put(StringLookup.lookup(247, ""), status);
        requestData.put(StringLookup.lookup(1081, ""), message);

        requestData.put(StringLookup.lookup(78, ""), issuerToken);
        // The token reference is added only when known, which in onActivityResult is the tokenize
        // success path.
        if (!(tokenId == null))
            requestData.put(StringLookup.lookup(3477, ""), tokenId);

        this.controller.sendRequest(StringLookup.lookup(24, ""), requestData);

        // In in-app mode the same status is also shown through the issuance controller, together
        // with the card network.
        if (isInAppProvisioning) {
            cardIssuanceController.showStatus(status, message, issuerToken, StringLookup.lookup(5, ""), tokenId, cardNetwork);
        }

    }

    /**
     * The view callbacks below are empty, so progress, error and text notifications from the
     * controller have no visible effect here.
     */
    @Override
    public void showProgress(Activity activity) {
    }

    @Override
    public void hideProgress() {
    }

    @Override
    public void handleError(Activity activity, ErrorType errorType, String title, boolean isRetryable) {
    }

    @Override
    public void showText(String title) {
    }

    @Override
    public void showToast(String title) {
    }
}
