package com.beltera.mcs.views.carddetail;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.core.content.res.ResourcesCompat;

import com.beltera.mcs.FontRes;
import com.beltera.mcs.LayoutIds;
import com.beltera.mcs.MCSApplicationInstance;
import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.StringResourceIds;
import com.beltera.mcs.ViewIds;
import com.beltera.mcs.api.RequestDispatcher;
import com.beltera.mcs.assets.AssetStringStore;
import com.beltera.mcs.model.OndotCard;
import com.beltera.mcs.utils.CharJoiner;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.views.BaseDrawerActivity;
import com.beltera.mcs.views.CardDetailFragmentActivity;
import com.beltera.mcs.views.dynamiclink.DynamicLink;
import com.beltera.mcs.views.dynamiclink.uicomponent.DynamicLinkViewFactory;
import com.beltera.mcs.views.fragment.CardDetailFragment;
import com.beltera.mcs.widgets.RoundedCardImage;

import java.io.File;

/**
 * View that displays a card's details
 */
public class CardDetailView
{
	private View cardView = null;
	private boolean imageLoaded = false;
	private LinearLayout contentLayout;
	private Context context;
	private RoundedCardImage cardImage;
	
	public CardDetailView(final Context context, OndotCard card)
	{	
		Bitmap cardFrontImage = null;
		String bitmapKey = "";
		RelativeLayout inactiveCardRelativeLayout;
		TextView inactiveCardstatus,activateCardStatus;
		
		this.context = context;		
		
		LayoutInflater inflater = ((LayoutInflater)context.getSystemService(StringDecoder.decode("48#4))\u00016.'.\"0 4", 88)));	
		cardView = inflater.inflate(LayoutIds.card_detail_front_layout, null);
		cardView.setTag(card);
		
		ViewFlipper flipContainer = (ViewFlipper)cardView.findViewById(ViewIds.flipCardView);
		contentLayout = (LinearLayout) flipContainer.getChildAt(0);
		
		inactiveCardRelativeLayout = (RelativeLayout) contentLayout.findViewById(ViewIds.layout_card_inactive_overlay);
		inactiveCardstatus         = (TextView) contentLayout.findViewById(ViewIds.text_inactive_card_status);
		activateCardStatus         = (TextView) contentLayout.findViewById(ViewIds.text_activate_card_status);
		if (card.isFliped())
		{
			flipContainer.showNext();
		}
		final File fileDirectory = new File(context.getFilesDir(), context.getResources().getString(StringResourceIds.app_appName_value));
		
		imageLoaded = false;
		cardImage = ((RoundedCardImage)cardView.findViewById(ViewIds.img_card_front));
		cardImage.setBorderForImage(context);
		String cardGroupId = card.getCardGroupId();
		
		if(!TextUtils.isEmpty(card.getCardBinId()))
		{
			String storeKey = String.format(context.getString(StringResourceIds.app_cards_cardImageFrontBin_value), card.getCardBinId());
			String storeImageValue = AssetStringStore.getInstance().getPreferenceString(context, storeKey, cardGroupId);
			
			if (storeImageValue != null && !storeImageValue.equalsIgnoreCase(""))
			{
			   bitmapKey = AssetStringStore.getInstance().getPreferenceString(context, storeKey, cardGroupId);
			   cardFrontImage = decodeBitmap(bitmapKey);
			   
			   if (cardImage != null && cardFrontImage != null)
			   {
				   imageLoaded = true;
				   cardImage.setImageBitmap(cardFrontImage);
			   }
			}
		}
		if(TextUtils.isEmpty(bitmapKey) && card.getcardType() != null && !card.getcardType().equalsIgnoreCase(""))
		{
			String storeKey = String.format(context.getString(StringResourceIds.app_cards_cardImageFrontType_value), card.getcardType());
			String storeImageValue = AssetStringStore.getInstance().getPreferenceString(context, storeKey, cardGroupId);
			if (storeImageValue != null && !storeImageValue.equalsIgnoreCase(""))
			{
				bitmapKey = AssetStringStore.getInstance().getPreferenceString(context, storeKey, cardGroupId);				
				cardFrontImage = decodeBitmap(bitmapKey);
				if (cardImage != null && cardFrontImage != null)
				{
					imageLoaded = true;
					cardImage.setImageBitmap(cardFrontImage);
				}
			}
		}
		if (!imageLoaded )
		{
			if(!bitmapKey.isEmpty() && !isCachedFile(fileDirectory, bitmapKey))
			{
				RequestDispatcher.getInstance().sendConnectorRequest(StringDecoder.decode("$5)'.\"\"*\u0011&=056'", 102), context, null, bitmapKey, null);
			}
			cardFrontImage = decodeBitmap(AssetStringStore.getInstance().getPreferenceString(context, context.getString(StringResourceIds.app_cards_cardImageFront_value), cardGroupId));
			if(cardImage != null && cardFrontImage != null)
			{
				imageLoaded = true;
				cardImage.setImageBitmap(cardFrontImage);
			}
		}	
		
		ImageView issuerLogo = (ImageView) cardView.findViewById(ViewIds.issuer_logo);
		
		Bitmap cardIssuerLogo = null;	
		cardIssuerLogo = decodeBitmap(AssetStringStore.getInstance().getPreferenceString(context, context.getString(StringResourceIds.app_cards_cardBankLogo_value), cardGroupId));
		   
		if(cardFrontImage != null && cardIssuerLogo != null)
		{
			issuerLogo.setImageBitmap(cardIssuerLogo);
		}	
		
		FrameLayout ribbonContainer = (FrameLayout) cardView.findViewById(ViewIds.digital_card_ribbon_container);
		if(card.getCardInstrumentTypeCode() != null)
		{
			String ribbonText = AssetStringStore.findLocalizedValue(context,  card.getCardInstrumentTypeCode(), cardGroupId);
			
			if(ribbonText != null && !TextUtils.isEmpty(ribbonText))
			{
				ribbonContainer.setVisibility(View.VISIBLE);
				TextView ribbonTextView = (TextView) cardView.findViewById(ViewIds.digital_card_ribbon_label);
				ribbonTextView.setText(ribbonText);
			}
			else
			{
				ribbonContainer.setVisibility(View.GONE);
			}
		}
		else
		{
			ribbonContainer.setVisibility(View.GONE);
		}
		
		TextView cardNo = (TextView) contentLayout.findViewById(ViewIds.card_no);
		TextView cardValidThruText =  (TextView) contentLayout.findViewById(ViewIds.card_valid_thru_text);
		TextView cardExpiry =  (TextView) contentLayout.findViewById(ViewIds.card_validity);
		Typeface tf = ResourcesCompat.getFont(this.context, FontRes.roboto);
		cardNo.setTypeface(tf);
		cardNo.setShadowLayer(1.0F, -3.0F, 3.0F, 0xff000000);
		if(card.getCrdNo() != null)
		{
			String cardNumberMasked = card.getCrdNo().replace("X", this.context.getString(StringResourceIds.dcs_card_mask_dot));
			cardNo.setLetterSpacing( 0.13f);
			cardNo.setText(cardNumberMasked);
			
			// Set card layout content description
			String cardTypeStringKey = card.getcardType();
			String cardType = AssetStringStore.findLocalizedValueOrEmpty(context, cardTypeStringKey, card.getCardGroupId());
			
			contentLayout.setContentDescription(card.getcardUserName() + context.getString(StringResourceIds.apostrophe_for_text) + " " + cardType + " " +
			context.getString(StringResourceIds.card_number_masked_accessibility) + StringDecoder.decode(">1", 48) + CharJoiner.joinWithCommas(cardNumberMasked.substring(cardNumberMasked.length() - 4)) + StringDecoder.decode("('", 6));
		}

		if(card.getcardExp() != null)
		{
			cardExpiry.setTypeface(tf);
			cardExpiry.setShadowLayer(1.0F, -3.0F, 3.0F, 0xff000000);
			cardExpiry.setText(card.getcardExp());
			cardValidThruText.setTypeface(tf);
			cardValidThruText.setShadowLayer(1.0F, -3.0F, 3.0F, 0xff000000);
		}	
		OnDotAppUtils.showUserNames(context, card.getcardUserName(), (ViewFlipper) contentLayout.findViewById(ViewIds.vfUserNames), tf, false);
		
		DynamicLink component = DynamicLinkViewFactory.getInstance().findLink(StringDecoder.decode("lqcvLugbHk|yourp", 175), "",card.getDynamicLinks());
		boolean hasActvateCard = (component != null);
		if (card.getCardStateCommonCode() !=null &&  ((card.getCardStateCommonCode().equalsIgnoreCase(StringDecoder.decode("vvr", 4))) || (card.getCardStateCommonCode().equalsIgnoreCase(StringDecoder.decode("1?'", -14)))))
		{
			inactiveCardRelativeLayout.setVisibility(View.VISIBLE);
			inactiveCardstatus.setVisibility(View.VISIBLE);
			
			if(card.getcardState() != null)
				inactiveCardstatus.setText(card.getcardState());
			
			// Append card status to content description
			contentLayout.setContentDescription(contentLayout.getContentDescription() + StringDecoder.decode("ob", -31) + context.getString(StringResourceIds.app_cards_cardStatus_text) + StringDecoder.decode("{v", 1525) + inactiveCardstatus.getText());
		}
		// Card shown inside the card detail activity
		else if (this.context instanceof CardDetailFragmentActivity)
		{				
			CardDetailFragmentActivity homeActivity = (CardDetailFragmentActivity) this.context;		
			if (homeActivity.isCardActive(card) || !hasActvateCard)
			{						
				if (homeActivity.needsActivation(card))
				{
					//Inactive View
					inactiveCardRelativeLayout.setVisibility(View.VISIBLE);
					activateCardStatus.setVisibility(View.VISIBLE);
					
					contentLayout.setContentDescription(contentLayout.getContentDescription() + StringDecoder.decode("~q", -16) + context.getString(StringResourceIds.app_cards_cardStatus_text) + StringDecoder.decode("wz", 377) + activateCardStatus.getText());
					
					activateCardStatus.setOnClickListener(new View.OnClickListener()
					{
						@Override
						public void onClick(View v)
						{
							onActivateClick(context, card, v);
						}
					});
				}
			}
			else 
			{
				DynamicLinkViewFactory.getInstance().addLinkOverlay(this.context, 3, (RelativeLayout) contentLayout.findViewById(ViewIds.card_layout_2), component, homeActivity.dynamicLinkListener);
				contentLayout.setContentDescription(contentLayout.getContentDescription() + StringDecoder.decode("}t", 115) + context.getString(StringResourceIds.app_cards_cardStatus_text) + StringDecoder.decode("#.", 13) + activateCardStatus.getText());
			}
		}
		else if (MCSApplicationInstance.getCurrentFragment() instanceof CardDetailFragment)
		{		
			if (((CardDetailFragment) MCSApplicationInstance.getCurrentFragment()).isCardActive(card) || !hasActvateCard)
			{		
				if (((CardDetailFragment) MCSApplicationInstance.getCurrentFragment()).needsActivation(card))
				{
					//Inactive View
					inactiveCardRelativeLayout.setVisibility(View.VISIBLE);
					activateCardStatus.setVisibility(View.VISIBLE);
					
					contentLayout.setContentDescription(contentLayout.getContentDescription() + StringDecoder.decode("('", 6) + context.getString(StringResourceIds.app_cards_cardStatus_text) + StringDecoder.decode("!0", 47) + activateCardStatus.getText());
					activateCardStatus.setOnClickListener(new View.OnClickListener()
					{
						@Override
						public void onClick(View v)
						{
							onActivateFragmentClick(card, v);
						}
					});
				}
			}
			else 
			{	
				DynamicLinkViewFactory.getInstance().addLinkOverlay(this.context, 3, (RelativeLayout) contentLayout.findViewById(ViewIds.card_layout_2), component, ((CardDetailFragment) MCSApplicationInstance.getCurrentFragment()).dynamicLinkListener);
				contentLayout.setContentDescription(contentLayout.getContentDescription() + StringDecoder.decode("\u007fr", 1265) + context.getString(StringResourceIds.app_cards_cardStatus_text) + StringDecoder.decode(":5", 52) + activateCardStatus.getText());
			}
		}
	}
	
	private static void onActivateClick(Context context, OndotCard card, View view)
	{
		try
		{
			CardDetailFragmentActivity homeActivity = ((CardDetailFragmentActivity) context);
            homeActivity.activateCard(card);
        }
		catch(CardDetailParseException e)
		{
			// do nothing
		}
	}
	
	private static void onActivateFragmentClick(OndotCard card, View view)
	{
		try 
		{
			CardDetailFragment  fragment = ((CardDetailFragment) MCSApplicationInstance.getCurrentFragment());
			fragment.activateCard(card);
	    	  
		}
		catch(CardDetailParseException e)
		{
	    	  //do nothing
		}
	}
	
	private Bitmap decodeBitmap(String base64StringData)
	{
		try
		{
			if(this.context instanceof BaseDrawerActivity)
				return ((BaseDrawerActivity)this.context).loadBitmap(base64StringData);
			else
				return BaseDrawerActivity.loadCachedBitmap(base64StringData,(Activity)this.context);
		}
		catch(CardDetailParseException e)
		{
			return null;
		}
	}
	
	private boolean isCachedFile(final File directory, final String name)
	{
		boolean isCached = false;
		if(directory != null && name != null)
		{
			int nameHash = name.hashCode();
			File cacheFile = new File(directory, String.valueOf(nameHash));
			isCached = cacheFile.exists();
		}
		return isCached;
	}

	public View getCardView()
	{		
		return this.cardView;
	}
	
	public void updateAccessibilityText(int currentPosition, int countOfTotalItems)
	{
		StringBuilder stringBuilder = new StringBuilder();
		stringBuilder.append(StringDecoder.decode("gdtc&)", 4)).append(1 + currentPosition).append(" ").append(this.context.getString(StringResourceIds.of_for_page_indicator)).append(countOfTotalItems);		
		String pageIndicator = stringBuilder.toString();
		contentLayout.setContentDescription(new StringBuilder()
            .append(contentLayout.getContentDescription())
            .append(StringDecoder.decode("<3", 178)).append(pageIndicator).toString());
	}
}
