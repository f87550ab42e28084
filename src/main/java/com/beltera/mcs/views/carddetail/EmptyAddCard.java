/*
 * Builds a card-list item whose add-card area opens the user registration screen. The constructor
 * inflates the layout, tags its root with the card, disables the detail area, then shows or hides
 * that area depending on how many cards the list holds. The click handler chooses a launcher from
 * the hosting context: the active fragment's result helper in the card detail activity, the drawer
 * helper in other drawer activities, the current location fragment's helper, or a plain
 * startActivity. getRootView hands the inflated view to the caller.
 */
package com.beltera.mcs.views.carddetail;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.beltera.mcs.FontRes;
import com.beltera.mcs.LayoutIds;
import com.beltera.mcs.MCSApplicationInstance;
import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.StringLookup;
import com.beltera.mcs.ViewIds;
import com.beltera.mcs.model.OndotCard;
import com.beltera.mcs.utils.ActivityResultHelper;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.views.BaseDrawerActivity;
import com.beltera.mcs.views.CardDetailFragmentActivity;
import com.beltera.mcs.views.UserRegistrationActivity;
import com.beltera.mcs.views.fragment.BaseLocationFragment;

import java.util.List;

/**
 * Empty add-card item that opens card registration
 */
public final class EmptyAddCard 
{
	/**
	 * Card list this item sits in, used only to find the card's position and the card count.
	 */
	private List<OndotCard> cards;
	
	View rootView;
    private View itemView;

	public EmptyAddCard(final Context context, OndotCard card, List<OndotCard> cards) 
	{
		LayoutInflater inflater;

		inflater = ((LayoutInflater) context.getSystemService(StringLookup.decode(15, "cqh}f`J\u007fy~u{oyo")));
		rootView = inflater.inflate(LayoutIds.item_empty_add_card, null);
		rootView.setTag(card);

		// itemView must be assigned before hideDetailItems runs, because that method reads it and
		// silently does nothing while it is null.
		itemView = rootView;
		this.cards = cards;
		hideDetailItems();
		RelativeLayout add_card_layout = (RelativeLayout) rootView.findViewById(ViewIds.add_card_layout);
		ImageView img_card_front = (ImageView) rootView.findViewById(ViewIds.img_card_front);
		RelativeLayout detail_items = (RelativeLayout) rootView.findViewById(ViewIds.details_items);
		TextView textAddCard = (TextView) rootView.findViewById(ViewIds.textAddCard);
		ResourcesCompat.getFont(context, FontRes.roboto);
		ImageView issuer_logo = (ImageView) rootView.findViewById(ViewIds.issuer_logo);
		issuer_logo.setVisibility(View.GONE);
		
		add_card_layout.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				onAddCardClick(context, v);
			}
		});		
		
		// Removes padding only for the last entry; for three cards with this card at index 2,
		// indexOf gives 2 and size minus 1 is 2, so padding is cleared.
		if ((img_card_front != null) && (this.cards.indexOf(card) == this.cards.size() - 1))
		{
			img_card_front.setPadding(0, 0, 0, 0);
		}
		// With zero or one card the detail area is hidden, while two or more cards keep it
		// visible, though it stays disabled.
		if(this.cards.size() <= 1)
		{
			detail_items.setVisibility(View.GONE);
		}
		else
		{
			detail_items.setVisibility(View.VISIBLE);
		}
	}

	private static void onAddCardClick(Context context, View view) 
	{
		// The listener is attached only to add_card_layout, so this id check passes for every
		// click it receives.
		if (view.getId() == ViewIds.add_card_layout) 
		{
    		Intent userRegistrationActivity = new Intent(context, UserRegistrationActivity.class);
            userRegistrationActivity.putExtra(StringDecoder.decode("01'=:8", 81), StringDecoder.decode("gclVchcc", 6));
            
            // The activity with an active fragment is checked first so that fragment receives the
            // result; other drawer activities receive it themselves as the listener, with request
            // code 0.
            if(context instanceof BaseDrawerActivity)
            {
            	if(context instanceof CardDetailFragmentActivity && ((CardDetailFragmentActivity) context).getActiveFragment() != null)
            	{
            		((CardDetailFragmentActivity) context).getActiveFragment().getActivityResultHelper().launch(userRegistrationActivity, 0, ((CardDetailFragmentActivity) context).getActiveFragment());
            	}
            	else
            	{
            		((BaseDrawerActivity)context).getDrawerHelper().launch(userRegistrationActivity, 0, (ActivityResultHelper.ResultListener) context);
            	}
            }
            else if (MCSApplicationInstance.getCurrentFragment() instanceof BaseLocationFragment) 
            {
            	((BaseLocationFragment) MCSApplicationInstance.getCurrentFragment()).getActivityResultHelper().launch(userRegistrationActivity, 0, ((ActivityResultHelper.ResultListener) MCSApplicationInstance.getCurrentFragment()));	
    		}    
            else
            {
            	// Reached only outside drawer activities and location fragments; no result is
            	// delivered back here.
            	context.startActivity(userRegistrationActivity);
            }           		
		}
	}

	private void hideDetailItems() 
	{
		try 
		{
			if (itemView != null) 
			{
				RelativeLayout detail_items = (RelativeLayout) itemView.findViewById(ViewIds.details_items);
				if (detail_items != null) 
				{
					OnDotAppUtils.setLayoutEnabled(false, detail_items);
				}
			}
		} 
		catch (EmptyAddCardNullException exception) 
		{
			// do nothing
		}
	}
	
	/**
	 * Returns the same view held in itemView.
	 */
	public View getRootView() 
	{
		return rootView;
	}
}
