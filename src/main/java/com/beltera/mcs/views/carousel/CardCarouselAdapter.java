/*
 * Feeds a list of cards to a list view, inflating one row per card. getView stores the card at the
 * requested position in selectedCard, and buildCardView then reads that field to fill the row, so
 * the two must run in that order. Each row shows the card's localized type with its last digits, a
 * user-name ticker and an on/off icon with text. A row is disabled when the card's operational
 * status is 0.
 */
package com.beltera.mcs.views.carousel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.beltera.mcs.DrawableIds;
import com.beltera.mcs.LayoutIds;
import com.beltera.mcs.StringResourceIds;
import com.beltera.mcs.ViewIds;
import com.beltera.mcs.assets.AssetStringStore;
import com.beltera.mcs.logger.AppLogger;
import com.beltera.mcs.model.OndotCard;
import com.beltera.mcs.utils.CharJoiner;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.StringLookup;

import java.util.List;

/**
 * This is the Adapter class for the cards carousel.
 */
public class CardCarouselAdapter extends BaseAdapter {

	private Context mContext;
	
	private List<OndotCard> cards;
    /**
     * Holds the card most recently bound by getView, not a user's choice; buildCardView and
     * getSelectedCard read it.
     */
    private OndotCard selectedCard;
    private final AppLogger logger = new AppLogger();

    public OndotCard getSelectedCard() {
        return selectedCard;
    }

    public CardCarouselAdapter(List<OndotCard> cardList, Context context) {
	   setCards(cardList);
       mContext = context;
    }

	

	public void setCards(List<OndotCard> cardList) {
		try {
			this.cards = cardList;
			notifyDataSetChanged();
		} catch (CardListAdapter$ArrayOutOfBoundsException e) {
			// do nothing
		}
	}
	
	@Override
	public int getCount() {
		try {
		    return cards.size();
		} catch (CardListAdapter$ArrayOutOfBoundsException e) {
		    return 0;
		}
	}

	@Override
	public Object getItem(int position) {
		try {
	        return cards.get(position);
		} catch (CardListAdapter$ArrayOutOfBoundsException e) {
		    return null;
		}
	}

	@Override
	public long getItemId(int position) {
		// Every item reports id 0, so ids cannot tell rows apart.
		return 0;
	}

	@Override
	public View getView(int position, View view, ViewGroup viewgroup) {
		// buildCardView depends on this write. A null entry skips building and hands back the
		// recycled view unchanged, which may be null.
		selectedCard = cards.get(position);
		return (selectedCard != null ? buildCardView() : view);    
	}

	public View buildCardView() {
        logger.d(StringLookup.lookup(867, ""), StringLookup.lookup(3, ""));
        int operationalStatus = selectedCard.getOperationalStatus();

		LayoutInflater li = (LayoutInflater) mContext
		      .getSystemService(StringLookup.lookup(96, ""));
		    // A fresh row is inflated on every call; the view passed to getView is not reused.
		    View view = li.inflate(LayoutIds.row_card_list, null);
		    
		    ImageView ivcard = (ImageView) view.findViewById(ViewIds.imgcard);
		    ivcard.setVisibility(View.VISIBLE);
		
		    ImageView ivlockIcon = (ImageView) view.findViewById(ViewIds.imgCardLockUnlock);
			ivlockIcon.setVisibility(View.VISIBLE);

		    TextView textView = (TextView) view.findViewById(ViewIds.txtCardNumber);
			// Without a card number, the text view keeps its layout default and gets no content
			// description.
			if (selectedCard.getCrdNo() != null) {
				String last4 = selectedCard.getCrdNo().replace(" ", "");
				// Spaces are removed first, then only strings longer than 5 characters are cut to
				// their last 4: "4111 1111 1111 1234" becomes 16 digits and then "1234", while
				// "12345" stays whole.
				if (last4.length() > 5) {
					last4 = last4.substring(last4.length() - 4);
				}

                StringBuilder cardDescriptionBuilder   = new StringBuilder();
                String LocalizedName  = AssetStringStore.findLocalizedValueOrEmpty(mContext.getApplicationContext(),selectedCard.getcardType(),selectedCard.getCardGroupId());
                cardDescriptionBuilder.append(LocalizedName);
                cardDescriptionBuilder.append(mContext.getString(StringResourceIds.app_card_number_prefix_text));
                // Only the spoken description passes the digits through CharJoiner; the visible
                // text below uses them as they are.
                String spokenLast4 = CharJoiner.joinWithCommas(last4);
                cardDescriptionBuilder.append(spokenLast4);

				textView.setContentDescription(cardDescriptionBuilder.toString().replace("",
						mContext.getString(StringResourceIds.card_number_masked_accessibility)));

				textView.setText(AssetStringStore.findLocalizedValueOrEmpty(mContext.getApplicationContext(),selectedCard.getcardType(),selectedCard.getCardGroupId()) + mContext
						.getString(StringResourceIds.app_card_number_prefix_text) + last4);
			}

		//Username Flippper (Ticker) Load
	    String username = getSelectedCard().getcardUserName();
        ViewFlipper userNames = (ViewFlipper) view.findViewById(ViewIds.vfUserNames);
   	 	boolean fromCardListRow = true;
        OnDotAppUtils.showUserNames(mContext,username,userNames,null,fromCardListRow);

        TextView onOffTextView = (TextView) view.findViewById(ViewIds.onOffTextView);
        ImageView imgCardOnOff = (ImageView) view.findViewById(ViewIds.imgCardOnOff);
		imgCardOnOff.setVisibility(View.VISIBLE);
        // The on icon and texts are set as defaults and are replaced only in the branch below.
        int drawableID = DrawableIds.card_on_icon;
        onOffTextView.setText(StringResourceIds.app_landingscreen__cardsrow_on_text);
        imgCardOnOff.setContentDescription(mContext.getString(StringResourceIds.app_cards_cardOn));
        // A case-insensitive match of the card's on-flag against the looked-up value switches the
        // icon, label and description to the off state.
        if (StringLookup.lookup(5, "").equalsIgnoreCase(selectedCard.getisCardOn())) {
            drawableID = DrawableIds.card_off_icon;
            onOffTextView.setText(StringResourceIds.app_landingscreen__cardsrow_off_text);
            imgCardOnOff.setContentDescription(mContext.getString(StringResourceIds.app_cards_cardOff));

        }
        imgCardOnOff.setImageResource(drawableID);

        //Check to disabled the layout if the card is Inactive
        if (operationalStatus == 0){
	    	OnDotAppUtils.setLayoutEnabled(false, (LinearLayout) view);
	    }

        return view;
	}

}
