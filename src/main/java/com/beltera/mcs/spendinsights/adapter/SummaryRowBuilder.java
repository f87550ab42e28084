/*
 * Builds the row views for a spend summary list, where each instance holds either an account or a
 * card. setAccount or setCard must supply the model before createAccountView or createCardView is
 * called. Each create method inflates a fresh layout, fills in the text, icons and accessibility
 * descriptions from that model, and returns the view without attaching it to a parent. The compact
 * flag is fixed at construction and is what isExpandable reports, while these rows never report
 * themselves as a header or a separator.
 */
package com.beltera.mcs.spendinsights.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.beltera.mcs.ColorResources;
import com.beltera.mcs.DrawableIds;
import com.beltera.mcs.LayoutIds;
import com.beltera.mcs.StringResourceIds;
import com.beltera.mcs.ViewIds;
import com.beltera.mcs.assets.AssetStringStore;
import com.beltera.mcs.logger.AppLogger;
import com.beltera.mcs.model.OndotAccount;
import com.beltera.mcs.model.OndotCard;
import com.beltera.mcs.model.clicktocall.ClickToCallModel;
import com.beltera.mcs.utils.CharJoiner;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.views.clicktocall.ClickToCallManager;
import com.beltera.mcs.TextLookup;

import androidx.core.content.ContextCompat;

import java.util.List;

public class SummaryRowBuilder implements SummaryListAdapter.SummaryRow {
    /**
     * Used only to log a balance that fails to parse as a number.
     */
    private AppLogger logger = new AppLogger();
    private Context context;

    public OndotCard getCard() {
        return card;
    }

    private OndotCard card;
    private OndotAccount account;
    private boolean compact;

    /**
     * Keeps only the context, used for inflation and resources, and the compact flag; card and
     * account stay null until their setters run.
     */
    public SummaryRowBuilder(Context context, boolean compact, List<ClickToCallModel> clickToCallModels,
                             ClickToCallManager.ClickToCallListener clickToCallListener) {
        this.compact = compact;
        this.context = context;
    }

    @Override
    public boolean isExpandable() {
        return this.compact;
    }

    /**
     * Must run before createAccountView, which dereferences the account without a null check.
     */
    public void setAccount(OndotAccount account) {
        this.account = account;
    }

    public void setCard(OndotCard card) {
        this.card = card;
    }

    public OndotAccount getAccount(){
        return this.account;
    }

    /**
     * The service name passed to getSystemService comes from TextLookup, and the inflater it
     * returns is cast to LayoutInflater.
     */
    public View createAccountView(){
        Context context = this.context;
        String name = TextLookup.lookup("", 6);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(name);
        // A null parent means the layout is inflated detached, so the caller attaches the returned
        // row.
        View rowYouHaveView = inflater.inflate(LayoutIds.row_account_summary, null);
        // Tags the row with the account name so code holding only the view can tell which account
        // it shows.
        rowYouHaveView.setTag(account.getactName());
        ImageView imgCardLockUnlock = (ImageView) rowYouHaveView.findViewById(ViewIds.imgCardLockUnlock);
        imgCardLockUnlock.setVisibility(View.VISIBLE);
        TextView txtActNo = (TextView) rowYouHaveView.findViewById(ViewIds.txtAccountTypeNumber);
        String act = this.account.getactNumber();
        String character = this.account.getactNumber().substring(0,1);
        // Mask every occurrence of the number's first character
        act = act.replace(character.charAt(0), '*');
        // Spaces are stripped after masking, so "4111 2345" becomes "*111 23*5" and then
        // "*11123*5".
        act = act.replace(" ","");
        txtActNo.setText(act);
        // The spoken description uses the last four characters of the displayed masked text,
        // joined with commas, so the text must be at least four characters long.
        txtActNo.setContentDescription(context.getString(StringResourceIds.account_number_masked_accessibility)+" "+CharJoiner.joinWithCommas(txtActNo.getText().toString().substring((txtActNo.length()-4),txtActNo.length()))+ TextLookup.lookup("", -97));
        TextView txtAct = (TextView) rowYouHaveView.findViewById(ViewIds.txtAccountState);
        txtAct.setText(account.getactType());
        ImageView imageView = (ImageView) rowYouHaveView.findViewById(ViewIds.account_icon);
        // The account type is compared case-insensitively with looked-up strings; one match gets
        // the checking icon, and every other type, matched or not, gets the saving icon.
        String s = TextLookup.lookup("", 96);
        if(s.equalsIgnoreCase(account.getactType()))
            imageView.setImageResource(DrawableIds.account_type_saving_icon);
        else {
            String s1 = TextLookup.lookup("", 3);
            if (s1.equalsIgnoreCase(account.getactType()))
                imageView.setImageResource(DrawableIds.account_type_checking_icon);
            else
                imageView.setImageResource(DrawableIds.account_type_saving_icon);
        }
        TextView txtAmount = (TextView) rowYouHaveView.findViewById(ViewIds.txtActBalance);
        // A null balance shows the no-amount text instead. An unparseable balance is logged and
        // left at 0, so it displays as a formatted zero and is not coloured red.
        if(account.getactBalance() != null){
            double actBal = 0;
            try {
                actBal = Double.parseDouble(account.getactBalance());
            }catch (NumberFormatException e) {
                logger.d(TextLookup.lookup("", 89), TextLookup.lookup("", 131) + e.toString());
            }
            String s3 =  OnDotAppUtils.formatAmount(context.getApplicationContext(), actBal);
            StringBuilder stringBuilder = new StringBuilder();
            // The currency symbol is placed directly before the formatted amount, with no
            // separator.
            stringBuilder.append(account.getcurrencySymbol());
            stringBuilder.append(s3);
            String amount = stringBuilder.toString();
            txtAmount.setText(amount);
            txtAmount.setContentDescription(amount +TextLookup.lookup("", 1457));

            // Only a negative parsed balance turns red; other balances keep the layout's colour
            // because the view is freshly inflated.
            if(actBal  <  0){
                txtAmount.setTextColor(ContextCompat.getColor(context, ColorResources.Red));
            }
        }else{
            txtAmount.setText(context.getString(StringResourceIds.app_noAmountAvailable_value));
            txtAmount.setContentDescription(context.getString(StringResourceIds.app_noAmountAvailable_value_desc)+TextLookup.lookup("", 130));
        }
        return rowYouHaveView;
    }

    public View createCardView(){
        // A status of 0 disables the whole row at the end of the method.
        int cardStatus = this.card.getOperationalStatus();
        String cardDetails = TextLookup.lookup("", -69);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(cardDetails);
        View rowYouHaveView = inflater.inflate(LayoutIds.row_card_list, null);
        ImageView imageView = (ImageView) rowYouHaveView.findViewById(ViewIds.imgcard);
        imageView.setVisibility(View.VISIBLE);
        ImageView imgCardLockUnlock = (ImageView) rowYouHaveView.findViewById(ViewIds.imgCardLockUnlock);
        imgCardLockUnlock.setVisibility(View.VISIBLE);
        TextView txtCardNo = (TextView) rowYouHaveView.findViewById(ViewIds.txtCardNumber);
        Button button = (Button) rowYouHaveView.findViewById(ViewIds.button_activate);
        if(this.card.getCrdNo() != null){
            String s = this.card.getCrdNo();
            String character = " ";
            s = s.replace(character, "");
            // For example, "1234 5678 9012 3456" becomes "1234567890123456" and then "3456", while
            // a five-character value such as "12345" is shown whole.
            if (s.length() > 5) {
                s = s.substring(s.length() - 4, s.length());
            }
            StringBuilder stringBuilder = new StringBuilder();
            // The description joins the localized card type, the prefix and the comma-joined
            // digits. The visible text below uses the same parts but with the plain digits.
            stringBuilder.append(AssetStringStore.findLocalizedValueOrEmpty(context.getApplicationContext(), this.card.getcardType(),
                    this.card.getCardGroupId()));
            stringBuilder.append(
                    context.getString(StringResourceIds.app_card_number_prefix_text));
            stringBuilder.append(CharJoiner.joinWithCommas(s));
            String cardNoDescription = stringBuilder.toString();
            txtCardNo.setContentDescription(cardNoDescription.replace("",context.getString(StringResourceIds.card_number_masked_accessibility)));
            String cardNo = AssetStringStore.findLocalizedValueOrEmpty(context.getApplicationContext(), this.card.getcardType(),
                    this.card.getCardGroupId()) + context.getString(StringResourceIds.app_card_number_prefix_text)+s;
            txtCardNo.setText(cardNo);
        }
        ViewFlipper vfUserNames = (ViewFlipper) rowYouHaveView.findViewById(ViewIds.vfUserNames);

        String cardName = this.getCard().getcardUserName();
        // The card user name is rendered into the ViewFlipper by OnDotAppUtils.showUserNames.
        OnDotAppUtils.showUserNames(this.context, cardName, vfUserNames, null, true);

        TextView onOffTextView = (TextView) rowYouHaveView.findViewById(ViewIds.onOffTextView);
        ImageView imgOnOff = (ImageView) rowYouHaveView.findViewById(ViewIds.imgCardOnOff);
        imgOnOff.setVisibility(View.VISIBLE);
        // The row defaults to the on icon, text and description. All three switch to off when
        // getisCardOn, which must be non-null, equals a looked-up value ignoring case.
        int resId = DrawableIds.card_on_icon;
        onOffTextView.setText(StringResourceIds.app_landingscreen__cardsrow_on_text);
        imgOnOff.setContentDescription(context.getString(StringResourceIds.app_cards_cardOn));
        if (this.card.getisCardOn().equalsIgnoreCase(TextLookup.lookup("", 4))) {
            resId = DrawableIds.card_off_icon;

            onOffTextView.setText(StringResourceIds.app_landingscreen__cardsrow_off_text);
            imgOnOff.setContentDescription(context.getString(StringResourceIds.app_cards_cardOff));
        }
        imgOnOff.setImageResource(resId);

        if (cardStatus == 0) {
            // The cast requires the root of row_card_list to be a LinearLayout.
            OnDotAppUtils.setLayoutEnabled(false, (LinearLayout) rowYouHaveView);
        }

        return rowYouHaveView;
    }

    /**
     * Summary rows built here are never list headers or separators.
     */
    @Override
    public boolean isHeader() {
        return false;
    }

    @Override
    public boolean isSeparator() {
        return false;
    }
}
