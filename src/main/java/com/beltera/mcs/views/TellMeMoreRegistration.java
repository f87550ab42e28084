/*
 * Fills an inflated help layout with six title/option text rows and chooses which rows show, what
 * they say, which parts are coloured and what a tap does. The choice depends on three intent
 * extras and one feature check. refreshData installs the layout, reads the extras and the feature
 * check into fields, then calls setupOtpPopup, which depends on those fields. Tapping option 1 or
 * 2 finishes the screen with result 1001, and tapping option 5 finishes it with result 1002.
 * Contact rows in the feature-supported case open a ContactUs screen instead.
 */
package com.beltera.mcs.views;

import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.beltera.mcs.AttrResources;
import com.beltera.mcs.LayoutIds;
import com.beltera.mcs.StringResourceIds;
import com.beltera.mcs.StringLookup;
import com.beltera.mcs.ViewIds;
import com.beltera.mcs.assets.AssetStringStore;
import com.beltera.mcs.utils.SavedItemsStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class TellMeMoreRegistration extends BaseDrawerActivity implements View.OnClickListener {

	
	/**
	 * Paired title/option rows numbered 0 to 5, bound in setupOtpPopup; onClick compares the
	 * tapped view against these references, so they must be bound before any listener is attached.
	 */
	TextView titleView0,titleView1,titleView2,titleView3,titleView4,titleView5,
	optionView0,optionView1,optionView2,optionView3,optionView4,optionView5;
	
	/**
	 * Filled from intent extras in refreshData; both stay false when there is no intent or the
	 * extra is absent.
	 */
	boolean restartRequested = false,tokenExpired = false;
	/**
	 * Result of a feature check in SavedItemsStore; when true, contact rows get click handlers
	 * that open ContactUs.
	 */
	boolean isSecureFlow=false;
	
	/**
	 * Left empty; all view setup happens in refreshData.
	 */
	@Override
	public void setupViews() {
		
	}

	@Override
	public void refreshData() {
		// The inflater comes from a looked-up service name, and the layout is inflated with a null
		// parent before being installed by replaceContent.
		LayoutInflater inf = (LayoutInflater) this
		.getSystemService(StringLookup.decode(-13, ""));
		View popupLayout = inf.inflate(LayoutIds.layout_user_reg_otp_popup, null);
		
		// Must run before setupOtpPopup, because its findViewById calls search the hierarchy
		// installed here.
		replaceContent(popupLayout);
		
		setupTitleBar(true, false, false, getResources().getString(
		StringResourceIds.app_registration_havingTrouble_screen_title));
		isSecureFlow = SavedItemsStore.getInstance(TellMeMoreRegistration.this).isFeatureSupported(StringLookup.decode(159, ""));
		
		boolean previousState = false;
		// previousState defaults to false here, which later selects the reduced layout where only
		// row 0 stays visible.
		if(getIntent()!=null){
			previousState = getIntent().getBooleanExtra(StringLookup.decode(459, ""), false);
			restartRequested = getIntent().getBooleanExtra(StringLookup.decode(5, ""), false);
			tokenExpired = getIntent().getBooleanExtra(StringLookup.decode(-29, ""), false);
		}
		
		setupOtpPopup(previousState);
	}

	@Override
	public void onClick(View view) {
		// The three checks are independent, but a view can match only one of them; options 1 and 2
		// both return 1001 with an empty Intent, while option 5 returns 1002 with no data.
		if (view == optionView1) {
			Intent data = new Intent();
			setResult(1001, data);
			finish();
		}
		if (view == optionView5) {
			setResult(1002);
			finish();
		}

		if(view == optionView2){
			Intent data = new Intent();
			setResult(1001, data);
			finish();
		}
	}

	@SuppressWarnings({ "unchecked", "unused" })
	private void setupOtpPopup(boolean previousState) {
		titleView0 = (TextView) findViewById(ViewIds.otp_popup_title0);
		titleView1 = (TextView) findViewById(ViewIds.otp_popup_title1);
		titleView2 = (TextView) findViewById(ViewIds.otp_popup_title2);
		titleView3 = (TextView) findViewById(ViewIds.otp_popup_title3);
		titleView4 = (TextView) findViewById(ViewIds.otp_popup_title4);
		titleView5 = (TextView) findViewById(ViewIds.otp_popup_title5);
		
		optionView0 = (TextView) findViewById(ViewIds.otp_popup_option0);
		
		optionView1 = (TextView) findViewById(ViewIds.otp_popup_option1);
		optionView2 = (TextView) findViewById(ViewIds.otp_popup_option2);
		optionView3 = (TextView) findViewById(ViewIds.otp_popup_option3);
		optionView4 = (TextView) findViewById(ViewIds.otp_popup_option4);
		optionView5 = (TextView) findViewById(ViewIds.otp_popup_option5);
		
		// Row 5 is hidden for every combination of flags, and no later step in this method makes
		// it visible.
		titleView5.setVisibility(View.GONE);
		optionView5.setVisibility(View.GONE);
		
		// Without previousState, rows 1 to 4 are hidden and row 5 is already gone, so only row 0
		// stays visible; rows 4 and 5 still receive text.
		if (!previousState) {
			titleView0.setText(getResources().getString(
					StringResourceIds.app_registration_dtpCodeExpired_text));
			optionView0
					.setText(getResources()
							.getString(StringResourceIds.app_registration_dtpContactUserToResendCode_text));
			titleView4
					.setText(getResources()
							.getString(StringResourceIds.app_registration_dtpDonotReceivedEmail_text));
			optionView4
					.setText(getResources().getString(StringResourceIds.app_registration_dtpCheckYourJunk_text));
			titleView5.setText(getResources()
					.getString(StringResourceIds.app_registration_dtpHavingIssueRestartRegistration_text));
			optionView5.setText(getResources()
					.getString(StringResourceIds.app_registration_dtpClickHereToRestart_text));
			titleView1.setVisibility(View.GONE);
			optionView1.setVisibility(View.GONE);
			titleView2.setVisibility(View.GONE);
			optionView2.setVisibility(View.GONE);
			titleView3.setVisibility(View.GONE);
			optionView3.setVisibility(View.GONE);
			
			titleView4.setVisibility(View.GONE);
			optionView4.setVisibility(View.GONE);

		}

			// An expired token also removes row 3, leaving rows 0, 1, 2 and 4 as candidates.
			if(tokenExpired){
				titleView3.setVisibility(View.GONE);
				optionView3.setVisibility(View.GONE);
				
				titleView5.setVisibility(View.GONE);
				optionView5.setVisibility(View.GONE);
			}
			
		// These listeners route taps to onClick; a later setOnClickListener on the same view
		// replaces them, as happens for option 1 in the restart case.
		optionView1.setOnClickListener(this);
		optionView2.setOnClickListener(this);
		optionView5.setOnClickListener(this);

		// Looks up a section entry for the default group id; the result may be null, in which case
		// the resource contact number is kept.
		Map<String, Object> contactNoItemList = AssetStringStore
				.getInstance().getSectionEntry(
						this,
						StringLookup.decode(4, ""),
						StringLookup.decode(60, ""),
						getApplicationContext().getString(
								StringResourceIds.app_default_group_id));

		// Use the contact number from the assets when present, else the default one
		String contactNo = getString(StringResourceIds.contact_no);

		// Expects the map value to be an ArrayList whose first element is a HashMap; get(0) needs
		// at least one element, and any other value types fail their casts.
		if (contactNoItemList != null) {
			if (contactNoItemList.containsKey(StringLookup.decode(-45, ""))
					&& contactNoItemList.get(StringLookup.decode(1539, "")) != null) {
				HashMap helpData = (HashMap) ((ArrayList) contactNoItemList
						.get(StringLookup.decode(183, ""))).get(0);

				if (helpData != null) {
					if (helpData.containsKey(StringLookup.decode(5, ""))
							&& helpData.get(StringLookup.decode(49, "")) != null) {
						contactNo = helpData.get(StringLookup.decode(122, "")).toString();
					}
				}
			}
		}

		// The resend case; the restart case is the else branch further down.
		if(!restartRequested){
		
			// Both contact rows keep contactNo as their tag, and their taps open ContactUs through
			// openContactUsFromResend.
			if(isSecureFlow){
				optionView3.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						openContactUsFromResend(view);
					}
				});
				optionView3.setTag(contactNo);
				optionView3
				.setText(optionView3.getText()
						.toString() + "");
		
				if(previousState){
					optionView4.setTag(contactNo);
					optionView4.setOnClickListener(new View.OnClickListener() {
						public void onClick(View view) {
							openContactUsFromResend(view);
						}
					});
					optionView4
					.setText(optionView4
							.getText()
							.toString() + "");
				}
	
			}else{
	
				// Clearing the listeners makes rows 3 and 4 inert outside the feature-supported
				// case.
				optionView3.setOnClickListener(null);
				optionView4.setOnClickListener(null);
		
				if(!optionView3.getText().toString().endsWith("")){
					optionView3
							.setText(new StringBuilder()
									.append(optionView3.getText()).append("")
									.toString());
				}
		
				if(previousState){
					optionView4
							.setText(new StringBuilder()
									.append(optionView4.getText()).append("")
									.toString());
				}
	
			}
		
			// Highlight the leading "send" part of the resend options
		
			int resSecurityToken = StringResourceIds.app_registration_resendSecurityToken_text;
			// Colours only the first secSendTxt.length() characters, and only when the button text
			// is strictly longer; for example, a 4-character send text and a 20-character button
			// text colour characters 0 to 3.
			String btnStr = getString(resSecurityToken);
			SpannableString spanStr = new SpannableString(btnStr);
			String secSendTxt = getString(StringResourceIds.app_registration_send_text);
		
			if (btnStr.length() > secSendTxt.length()) {
				spanStr.setSpan(
						new ForegroundColorSpan(resolveThemeColor(AttrResources.color_attr_app_hyperlink)),
						0, secSendTxt.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
		
			optionView1.setMovementMethod(LinkMovementMethod.getInstance());
			optionView1.setText(spanStr);
			// A second SpannableString is built so that option 2 gets its own span object rather
			// than sharing option 1's.
			btnStr = getString(resSecurityToken);
			SpannableString spanStr3 = new SpannableString(btnStr);
		
			if (btnStr.length() > secSendTxt.length()) {
				spanStr3.setSpan(
						new ForegroundColorSpan(resolveThemeColor(AttrResources.color_attr_app_hyperlink)),
						0, secSendTxt.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
		
			optionView2.setMovementMethod(LinkMovementMethod.getInstance());
			optionView2.setText(spanStr3);
			// The coloured range runs from the first index of one marker to the end of another; if
			// a marker is missing, indexOf gives -1 and setSpan throws. For example, a start of 5
			// and an end marker at 8 with length 2 colours characters 5 to 9.
			if(previousState && isSecureFlow){
			String btnStr2 = optionView3.getText().toString();
			SpannableString spanStr2 = new SpannableString(btnStr2);
			
			spanStr2
			.setSpan(
					new ForegroundColorSpan(
							resolveThemeColor(AttrResources.color_attr_app_hyperlink)),
					btnStr2.indexOf(StringLookup.decode(36, "")),
					btnStr2.indexOf(StringLookup.decode(2499, ""))
							+ (StringLookup.decode(68, ""))
							.length(),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		
			optionView3.setText(spanStr2);
			btnStr2 = optionView4.getText().toString();
			spanStr2 = new SpannableString(btnStr2);
			
			spanStr2
			.setSpan(
					new ForegroundColorSpan(
							resolveThemeColor(AttrResources.color_attr_app_hyperlink)),
							btnStr2.indexOf(StringLookup.decode(1581, "")),
					btnStr2.indexOf(StringLookup.decode(68, ""))
							+ (StringLookup.decode(103, ""))
							.length(),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		
			optionView4.setText(spanStr2);
				
			}else{
				// Without the secure highlight, both rows are reset to their current plain text.
				optionView3.setText(optionView3.getText());
				optionView4.setText(optionView4.getText());
			}

			String restartStr;
			// previousState picks the new-token wording, and otherwise the restart wording; both
			// are prefix-coloured using the send-text length.
			if (previousState) {
				restartStr = getString(StringResourceIds.app_registration_clickHereForNewToken_text);
			} else {
				restartStr = getString(StringResourceIds.app_registration_dtpClickHereToRestart_text);
			}
			SpannableString restartSpan = new SpannableString(restartStr);

			if (restartStr.length() > secSendTxt.length()) {
				restartSpan.setSpan(
						new ForegroundColorSpan(resolveThemeColor(AttrResources.color_attr_app_hyperlink)),
						0, secSendTxt.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}

			optionView5.setMovementMethod(LinkMovementMethod.getInstance());
			optionView5.setText(restartSpan);
		
		}else{
			// The restart case reuses rows 0 to 2 for phone-number help text and hides rows 3 and
			// 5.
			optionView0.setText(getString(StringResourceIds.otp_help_checkoutthese));
			titleView1.setText(getString(StringResourceIds.otp_help_phone_number_not_entered_correct));
			optionView1.setText(getString(StringResourceIds.otp_help_phone_number_incorrect_contact_card_issuer));
			
			// Uses the text option 2 already holds from the layout, colouring its prefix with the
			// same length rule as the resend rows.
			SpannableString spanStr = new SpannableString(optionView2.getText());
            String sendText = getString(StringResourceIds.app_registration_send_text);
            if(optionView2.getText().length()>sendText.length()){
            	spanStr
                        .setSpan(
                                        new ForegroundColorSpan(
                                                        resolveThemeColor(AttrResources.color_attr_app_hyperlink)),
                        0,
                        sendText.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            
            optionView2.setMovementMethod(LinkMovementMethod.getInstance());
            optionView2.setText(spanStr);
            titleView3.setVisibility(View.GONE);
            optionView3.setVisibility(View.GONE);
            titleView5.setVisibility(View.GONE);
            optionView5.setVisibility(View.GONE);
            
            if(isSecureFlow){
				// Replaces the listener set earlier, so option 1 opens ContactUs here instead of
				// finishing with 1001.
				optionView1.setOnClickListener(new View.OnClickListener() {
					public void onClick(View view) {
						openContactUsFromHelp(view);
					}
				});
				optionView1.setTag(contactNo);
				SpannableString spanStr2 = new SpannableString(optionView1.getText().toString());
				
				spanStr2
						.setSpan(
								new ForegroundColorSpan(
										resolveThemeColor(AttrResources.color_attr_app_hyperlink)),
								spanStr2.toString().indexOf(StringLookup.decode(77, "")),
								spanStr2.toString().indexOf(StringLookup.decode(50, "")) + 
								(StringLookup.decode(156, "")).length(),
								Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		
				optionView1.setText(spanStr2);
				optionView4.setTag(contactNo);
				optionView4.setOnClickListener(new View.OnClickListener() {
					public void onClick(View view) {
						openContactUsFromHelp(view);
					}
				});
				optionView4
						.setText(optionView4
								.getText()
								.toString() + "");
				
				// Rebuilds the span from option 4's current text, then colours the range between
				// the two looked-up markers.
				spanStr2 = new SpannableString(optionView4.getText()
						.toString());
				spanStr2
						.setSpan(
								new ForegroundColorSpan(
										resolveThemeColor(AttrResources.color_attr_app_hyperlink)),
								spanStr2.toString().indexOf(StringLookup.decode(5, "")),
								spanStr2.toString().indexOf(StringLookup.decode(3, "")) + 
								(StringLookup.decode(51, "")).length(),
								Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				optionView4.setText(spanStr2);
            }
		}
	}
	
	/**
	 * The view argument is not read; any exception from startActivity is caught and ignored, so
	 * this screen stays open.
	 */
	private void openContactUsFromHelp(View view) {
		try {
			Intent intent = new Intent(TellMeMoreRegistration.this,
					ContactUs.class);
				startActivity(intent);

		} catch (Exception e) {
		}
	}

	/**
	 * Does the same as openContactUsFromHelp and is used by the resend-case contact rows.
	 */
	private void openContactUsFromResend(View view) {
		try {
			Intent intent = new Intent(TellMeMoreRegistration.this,
					ContactUs.class);
				startActivity(intent);

		} catch (Exception e) {
		}
	}
}
