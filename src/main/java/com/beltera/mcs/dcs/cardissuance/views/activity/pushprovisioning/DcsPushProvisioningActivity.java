/*
 * Shows a screen that offers to add one selected card to a phone wallet. onCreate starts cursor
 * loader 0 over the cards provider. initViews lays out a hidden root, places the root fragment,
 * checks the active wallet id and posts wallet info. showText then supplies the selected card id
 * and sends a request. When cards load, the matching card is read once, and either the wallet
 * buttons it qualifies for are shown or a status goes through the card issuance controller. Clicks
 * push per-wallet detail fragments onto a back stack tracked by atRoot, and results from started
 * activities arrive in onActivityResult keyed by request code.
 */
package com.beltera.mcs.dcs.cardissuance.views.activity.pushprovisioning;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.beltera.mcs.AnimationResources;
import com.beltera.mcs.LayoutIds;
import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.StringLookup;
import com.beltera.mcs.StringResourceIds;
import com.beltera.mcs.ViewIds;
import com.beltera.mcs.assets.AssetStringStore;
import com.beltera.mcs.controller.DispatchController;
import com.beltera.mcs.database.CardsProvider;
import com.beltera.mcs.dcs.cardissuance.controller.CardIssuanceController;
import com.beltera.mcs.dcs.cardissuance.manager.ApplicationFlowManager;
import com.beltera.mcs.dcs.cardissuance.manager.DcsManager;
import com.beltera.mcs.dcs.cardissuance.views.activity.base.DcsBaseActivity;
import com.beltera.mcs.dcs.cardissuance.views.fragment.pushprovisioning.GooglePayFragment;
import com.beltera.mcs.dcs.cardissuance.views.fragment.pushprovisioning.PushProvisioningFragment;
import com.beltera.mcs.dcs.cardissuance.views.fragment.pushprovisioning.SamsungPayFragment;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.ConfirmationCallBack;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.RetryMessageViewListener;
import com.beltera.mcs.interfaces.EmptyListenerAdapter;
import com.beltera.mcs.model.OndotCard;
import com.beltera.mcs.utils.CardActionHandler;
import com.beltera.mcs.utils.CodeBuilder;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.OnDotDialogUtils;
import com.beltera.mcs.views.InAppPushProvisioningActivity;

import java.util.HashMap;
import java.util.Map;

public class DcsPushProvisioningActivity extends DcsBaseActivity implements RetryMessageViewListener, ConfirmationCallBack
{
    /**
     * Columns requested by loader 0. Each name is resolved through StringLookup when the class
     * loads, and readCardFromCursor finds its columns by name rather than by position in this
     * array.
     */
    static final String[] projection = new String[]
            {
                    StringLookup.lookup(95, ""),
                    StringLookup.lookup(3, ""),
                    StringLookup.lookup(793, ""),
                    StringLookup.lookup(66, ""),
                    StringLookup.lookup(92, ""),
                    StringLookup.lookup(5, ""),
                    StringLookup.lookup(5, ""),
                    StringLookup.lookup(2301, ""),
                    StringLookup.lookup(106, ""),
                    StringLookup.lookup(64, ""),
                    StringLookup.lookup(4, ""),
                    StringLookup.lookup(255, "")
            };
    private CardIssuanceController cardController;
    private FragmentManager fragmentManager;
    private View rootView;
    private PushProvisioningFragment pushFragment;
    /**
     * Created in initViews and null until then, which is why onPause and onResume check it before
     * use.
     */
    private CardActionHandler walletManager;
    /**
     * Active wallet id stored by handleAccountTask; onAccountChecked compares later results
     * against it.
     */
    private String accountId;
    /**
     * Set by showText; onCardsLoaded reads no card while it is null.
     */
    private String selectedCardId;
    /**
     * Read once from the cursor. onCardsLoaded skips reading while it is non-null, and
     * startInAppProvisioning does nothing while it is null.
     */
    private OndotCard card;
    /**
     * True while no detail fragment has been pushed; onClick clears it and onBackPressed sets it
     * again once the back stack is empty.
     */
    private boolean atRoot = true;

    /**
     * Passes the text to setupBackNavigationPopup in SHOW mode; callers pass each fragment's title
     * when that fragment comes on screen.
     */
    private void showMessage(String message)
    {
        setupBackNavigationPopup(message, DcsBaseActivity.DCS_DISCARD_POPUP.SHOW);
    }

    /**
     * Reads every remaining row into a map keyed by card id, so a later row with the same id
     * replaces an earlier one. It then returns only the entry for selectedCardId. The result is
     * null when no row has that id or the cursor has no rows left.
     */
    private OndotCard readCardFromCursor(Cursor cursor)
    {
        // новый map для карт
        Map<String, OndotCard> newCards = new HashMap<>();
        // читаем курсор с картами
        while (cursor.moveToNext()) {

            int idColIndex = cursor.getColumnIndex(StringDecoder.decode("", 4));
            String cardId = cursor.getString(idColIndex);

            idColIndex = cursor.getColumnIndex(StringDecoder.decode("", -19));
            String cardNo = cursor.getString(idColIndex);

            idColIndex = cursor.getColumnIndex(StringDecoder.decode("", 17));
            String custName = cursor.getString(idColIndex);

            idColIndex = cursor.getColumnIndex(StringDecoder.decode("", -69));
            String cardType = cursor.getString(idColIndex);

            idColIndex = cursor.getColumnIndex(StringDecoder.decode("", 6));
            String cardStatus = cursor.getString(idColIndex);

            String isCardOn = cardStatus.equalsIgnoreCase("") ? StringDecoder.decode("", 55) : StringDecoder.decode("", 275);

            idColIndex = cursor.getColumnIndex(StringDecoder.decode("", 174));
            String cardGroupId = cursor.getString(idColIndex);

            idColIndex = cursor.getColumnIndex(StringDecoder.decode("", 2079));
            String symbol = cursor.getString(idColIndex);

            // Replaces the raw currency column value with the symbol the card uses, taking the
            // card group into account.
            symbol = OnDotAppUtils.getCurrencySymbol(this, symbol, cardGroupId);

            idColIndex = cursor.getColumnIndex(StringDecoder.decode("", 147));
            // Both eligibility flags are stored as integers where only 1 counts as true. The extra
            // eligibility text is read only when either flag is set; otherwise null goes to
            // setEligibleWithPno.
            boolean originalSegClubEligible = cursor.getInt(idColIndex) == 1;

            idColIndex = cursor.getColumnIndex(StringDecoder.decode("", 44));
            boolean segClubEligible = cursor.getInt(idColIndex) == 1;

            String eligibilityInfo = null;

            if (originalSegClubEligible || segClubEligible)
            {
                idColIndex = cursor.getColumnIndex(StringDecoder.decode("", 57));
                eligibilityInfo = cursor.getString(idColIndex);
            }

            idColIndex = cursor.getColumnIndex(StringDecoder.decode("", -44));
            int operationalStatus = cursor.getInt(idColIndex);

            OndotCard card = new OndotCard();
            card.init();
            card.setcardId(cardId);
            card.setCardNumber(cardNo);
            card.setcardUserName(custName);
            card.setcardType(cardType);
            card.setIsCardOn(isCardOn);
            card.setCardGroupId(cardGroupId);
            card.setCurrencySymbol(symbol);
            card.setEligibleWithPno(originalSegClubEligible, segClubEligible, eligibilityInfo);
            card.setOperationalStatus(operationalStatus);
            newCards.put(cardId, card);

        }

        return newCards.get(selectedCardId);
    }

    /**
     * Runs on each resume. When the wallet query succeeds and returns an id different from
     * accountId, the activity closes; a failed query leaves it open. TextUtils.equals treats two
     * nulls as equal.
     */
    private void onAccountChecked(Task task) {
        if (task.isSuccessful() && !TextUtils.equals((CharSequence) task.getResult(), accountId))
        {
            finish();
        }
    }

    private void pushProvision(String cardType, String validationId, String userName, String lastDigits, String tokenId, String provisionTag)
    {
        cardController.showStatus(cardType, validationId, userName, lastDigits, tokenId, provisionTag);
    }

    /**
     * On success, stores the active wallet id. Only on the first check, a failure carrying
     * ApiException status 15002 asks walletManager to create a wallet with request code 110. That
     * result makes onActivityResult call back here with retry true, so a second failure does not
     * start creation again.
     */
    private void handleAccountTask(boolean retry, Task task)
    {
        if (task.isSuccessful())
        {
            accountId = (String) task.getResult();
        }
        else
        {
            Exception exception = task.getException();

            if (!retry && exception instanceof ApiException && ((ApiException) exception).getStatusCode() == 15002)
                walletManager.createWallet(this, 110);
        }
    }

    /**
     * Builds the receipt id from a decoded prefix followed by the wallet id from DcsManager, then
     * posts it through the controller.
     */
    private void sendWalletInfo()
    {
        StringBuilder id = new StringBuilder();

        id.append(StringDecoder.decode("", 120));
        id.append(DcsManager.getInstance().getWalletId(this));

        String receiptId = id.toString();

        cardController.postWalletInfo(receiptId);
    }

    /**
     * Makes the root view visible, since initViews hid it, and shows only the wallet buttons the
     * card qualifies for.
     */
    private void showEligibleButtons()
    {
        rootView.setVisibility(View.VISIBLE);
        if (card.isEligibleWallet())
            pushFragment.setGooglePayVisibility(View.VISIBLE);
        if (card.isEligibleSamsung())
            pushFragment.setSamsungPayVisibility(View.VISIBLE);
    }

    private void launchWalletSetup()
    {
        ApplicationFlowManager.getInstance().continueFlow(this, this);
    }

    /**
     * Starts the in-app provisioning screen with the card's details under request code 200, which
     * onActivityResult handles. If no card has been read yet, the click is ignored.
     */
    private void startInAppProvisioning()
    {
        if (card != null) {
            Intent intent = new Intent(this, InAppPushProvisioningActivity.class);
            intent.putExtra(StringLookup.lookup(987, ""), card.getcardId());
            intent.putExtra(StringLookup.lookup(74, ""), card.getCrdNo());
            intent.putExtra(StringLookup.lookup(58, ""), card.getPno());
            intent.putExtra(StringLookup.lookup(-22, ""), card.getcardType());
            intent.putExtra(StringLookup.lookup(-72, ""), card.getcardUserName());
            intent.putExtra(StringLookup.lookup(5, ""), card.getCardGroupId());
            intent.putExtra(StringLookup.lookup(-26, ""), true);
            getDrawerHelper().launch(intent, 200, this);
        }
    }

    /**
     * retry is false when called from initViews and true after the wallet creation result arrives.
     */
    private void requestAccountCheck(final boolean retry)
    {
        walletManager.getActiveWalletId(task -> handleAccountTask(retry, task));
    }

    @Override
    public void onSupportRequested(String emailId)
    {
        dismissDialog();
    }

    @Override
    public void onAfterInit()
    {
        // The loading dialog shown here is hidden by onConfirm.
        showLoadingDialog(this);
    }

    @Override
    public void onLoadFinished(Loader loader, Object data)
    {
        onCardsLoaded(loader, (Cursor) data);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        String message;
        if (requestCode == 200)
        {
            if (resultCode == Activity.RESULT_OK)
            {
                // For request 200, a successful result carries the provisioning status as a string
                // extra, which is handed to walletManager.
                String status = data.getStringExtra(StringDecoder.decode("", 53));
                walletManager.handlePushResult(status, null, this);
            }
        }
        else if (requestCode == 102)
        {
            if (resultCode == Activity.RESULT_OK)
            {
                Context context = getApplicationContext();
                // For request 102, success builds a message from the card's localized name and the
                // last four characters of its number; for example, 4111111111111111 gives 1111.
                // The card must already be loaded and its number at least four characters long.
                String cardType = card.getcardType();
                String groupId = card.getCardGroupId();
                String name = AssetStringStore.findLocalizedValue(context, cardType, groupId);
                String lastDigits = card.getCrdNo();
                Resources resources = getResources();
                message = String.format(resources.getString(StringResourceIds.app_text_card__is_set_as_default), name, lastDigits.substring(lastDigits.length() - 4));
            }
            else
            {
                message = getResources().getString(StringResourceIds.app_text_card__could_not_set_as_default);
            }

            // The dialog's onStart refreshes cards and continues the application flow only for a
            // successful result. On failure it only shows the message.
            OnDotDialogUtils.showDialog(this, new EmptyListenerAdapter()
            {
                @Override
                public void onStart()
                {
                    if (resultCode == Activity.RESULT_OK)
                    {
                        refreshCards(DcsPushProvisioningActivity.this);
                        launchWalletSetup();
                    }
                }
            }, getString(StringResourceIds.app_appName_value), message, getString(StringResourceIds.app_global_ok_text), null, null);
        }
        else if (requestCode == 110)
        {
            // Result of the wallet creation started in handleAccountTask; checks the account again
            // with retry true.
            requestAccountCheck(true);
        }
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args)
    {
        // Only loader 0 is served. Its URI is the provider's content URI, followed by a looked-up
        // path segment and the digit 4 appended as text; any other id gets null.
        if (id == 0)
        {
            StringBuilder uriBuilder = new StringBuilder();
            uriBuilder.append(CardsProvider.CONTENT_URI);
            uriBuilder.append(StringLookup.lookup(-18, ""));
            Uri baseUri = Uri.parse(uriBuilder.append(4).toString());
            // Now create and return a CursorLoader that will take care of
            // creating a Cursor for the data being displayed.
            return new CursorLoader(this, baseUri, projection, null, null, null);
        }
        else
        {
            return null;
        }
    }

    /**
     * Unlike requestAccountCheck, this does not store the result: it compares it with accountId
     * and may finish the activity.
     */
    public void refreshAccountCheck()
    {
        walletManager.getActiveWalletId(task -> onAccountChecked(task));
    }

    @Override
    public void initViews()
    {
        fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        cardController = new CardIssuanceController(this, this);
        // The root starts hidden and becomes visible only in showEligibleButtons, after an
        // eligible card is found.
        rootView = this.getLayoutInflater().inflate(LayoutIds.activity_dcs_push_provisioning, null);
        rootView.setVisibility(View.INVISIBLE);
        replaceContent(rootView);
        walletManager = new CardActionHandler(this);
        // walletManager must be created first because the account check issued here goes through
        // it.
        requestAccountCheck(false);
        pushFragment = PushProvisioningFragment.newInstance();
        fragmentTransaction.replace(ViewIds.dynamicFormFragmentContainer, pushFragment);
        fragmentTransaction.commit();
        // The title comes from the root fragment's title resource and is set right after its
        // transaction is committed.
        showMessage(this.getString(pushFragment.getTitleRes()));
        sendWalletInfo();
    }

    @Override
    public void onBackPressed()
    {
        // At the root, back shows the discard popup instead of leaving. Otherwise the default
        // handling pops the detail fragment, the root title is restored, and atRoot becomes true
        // again once no back stack entries remain.
        if (atRoot)
        {
            showDiscardPopup();
        }
        else
        {
            super.onBackPressed();
            if (fragmentManager != null)
            {
                showMessage(getString(pushFragment.getTitleRes()));
                int backStackCount = fragmentManager.getBackStackEntryCount();
                if (backStackCount == 0) {
                    atRoot = true;
                }
            }
        }
    }

    /**
     * The two layout buttons push a detail fragment over the root with slide animations and a back
     * stack entry, which onBackPressed later pops. The add buttons start provisioning or show a
     * toast, and textLater reports a status without a wallet.
     */
    public void onClick(View view)
    {
        if (view.getId() == ViewIds.layoutGooglePay)
        {
            atRoot = false;
            GooglePayFragment fragment = GooglePayFragment.newInstance();
            showMessage(this.getString(fragment.getTitleRes()));
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.setCustomAnimations(AnimationResources.slide_right_in, AnimationResources.slide_left_out, AnimationResources.slide_left_in, AnimationResources.slide_right_out);
            fragmentTransaction.add(ViewIds.dynamicFormFragmentContainer, fragment);
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commit();
        }
        else if (view.getId() == ViewIds.layoutSamsungPay)
        {
            atRoot = false;
            SamsungPayFragment fragment = SamsungPayFragment.newInstance();
            showMessage(this.getString(fragment.getTitleRes()));
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.setCustomAnimations(AnimationResources.slide_right_in, AnimationResources.slide_left_out, AnimationResources.slide_left_in, AnimationResources.slide_right_out);
            fragmentTransaction.add(ViewIds.dynamicFormFragmentContainer, fragment);
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commit();
        }
        else if (view.getId() == ViewIds.addToGooglePay)
        {
            startInAppProvisioning();
        }
        else if (view.getId() == ViewIds.addToSamsungPay)
        {
            Toast.makeText(this, StringDecoder.decode("", -13), Toast.LENGTH_LONG).show();
        }
        else if (view.getId() == ViewIds.textLater)
        {
            pushProvision(StringDecoder.decode("", 3), StringDecoder.decode("", 5), "", StringDecoder.decode("", 6), "", "");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // showText sends its request through this dispatch controller; loader 0 is the only loader
        // started.
        controller = new DispatchController(this, this);
        initLoaders(new int[]{0});
    }

    @Override
    protected void onPause() {
        super.onPause();
        // walletManager is null until initViews runs, so pause and resume forwarding is skipped
        // before then.
        if (walletManager != null)
            walletManager.onHostPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (walletManager != null)
        {
            walletManager.onHostResume();
            // Each resume checks the active wallet again and closes the screen if it no longer
            // matches accountId.
            refreshAccountCheck();
        }
    }

    @Override
    public void onCardsLoaded(Loader<Cursor> loader, Cursor data)
    {
        super.onCardsLoaded(loader, data);
        if (data != null) {
            if (loader.getId() == 0) {
                // Reads the card only once, and only after showText has set the selected id;
                // deliveries before that or after a card is read change nothing. A missing card,
                // or one eligible for neither wallet, reports a status through pushProvision
                // instead of showing buttons.
                if (selectedCardId != null && card == null) {
                    card = readCardFromCursor(data);
                    if (card == null) {
                        pushProvision(StringLookup.lookup(5, ""), StringLookup.lookup(901, ""), "", StringLookup.lookup(5, ""), "", "");
                    } else {
                        if (card.isEligibleWallet() || card.isEligibleSamsung()) {
                            showEligibleButtons();
                        } else {
                            pushProvision(StringLookup.lookup(6, ""), StringLookup.lookup(69, ""), "", StringLookup.lookup(189, ""), "", "");
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onRetry()
    {
        // Retrying continues the application flow, the same step taken after a default card is set
        // successfully.
        launchWalletSetup();
    }

    @Override
    public void showText(String data)
    {
        // A non-empty id other than one looked-up value becomes the selected card and sends a
        // request carrying the feature code. Anything else reports a status without reading a
        // card.
        if (!TextUtils.isEmpty(data) && !TextUtils.equals(data, "") && !TextUtils.equals(data, StringLookup.lookup(6, ""))) {
            selectedCardId = data;
            Map<String, Object> params = new HashMap<>();
            params.put(StringLookup.lookup(-12, ""), CodeBuilder.buildFeatureCode(this));
            controller.sendRequest(StringLookup.lookup(19, ""), params);
        } else {
            pushProvision(StringLookup.lookup(54, ""), StringLookup.lookup(97, ""), "", StringLookup.lookup(-48, ""), "", "");
        }
    }

    @Override
    public void onConfirm()
    {
        hideLoading();
    }
}
