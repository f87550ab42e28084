package com.beltera.mcs.views;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;
import androidx.activity.result.ActivityResultLauncher;
import com.beltera.mcs.ArrayResources;
import com.beltera.mcs.IntegerResources;
import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.StringResourceIds;
import com.beltera.mcs.ViewIds;
import com.beltera.mcs.assets.AssetStringStore;
import com.beltera.mcs.interfaces.ActivityCallbacks;
import com.beltera.mcs.interfaces.EmptyListenerAdapter;
import com.beltera.mcs.model.OndotSubscriberRegion;
import com.beltera.mcs.model.OndotSubscriberTravelPlan;
import com.beltera.mcs.model.Tip;
import com.beltera.mcs.utils.CharJoiner;
import com.beltera.mcs.utils.DeviceInfoUtils;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.views.travelplan.TravelPlanDetailActivity;
import com.beltera.mcs.views.travelplan.workflow.TravelPlanUtils;

import java.util.ArrayList;
import java.util.Map;

public class LocationAlertActivity extends BaseDrawerActivity implements View.OnClickListener, ActivityCallbacks {

	static final String[] STRING_VALUES;

	private String accountKey;
	private String subscriberId = StringDecoder.decode( "", -54 );

	private ArrayList<OndotSubscriberRegion> regions;
	private ArrayList<String> countryNames;

	private int travelPlanId = -1;
	private int alertType = -1;

	private boolean isLoading;
	private boolean isDateFiltered;
	private boolean awaitingToggle;
	private boolean pendingRefresh = false;
	private boolean disableInternational = false;
	private boolean disableMyRegion = false;
	private boolean internationalRowVisible = false;

	LinearLayout regionsLayout;
	LinearLayout internationalLayout;

	View.OnClickListener countryClickListener;
	ActivityResultLauncher<Intent> activityLauncher;


	private void showRemoveRegionDialog( final View v ) {

		String tag = v.getTag().toString();

		OndotSubscriberRegion selectedRegion = regions.get( Integer.parseInt( tag ) );

		String regionName = "";
		if ( selectedRegion != null ) {
			regionName = selectedRegion.getName();
		}

		EmptyListenerAdapter listener = new EmptyListenerAdapter() {
			@Override
			public void onStart() {
				sendRegionSelection( Integer.parseInt( v.getTag().toString() ) );

			}
		};

		showDialog( listener,
				getString( StringResourceIds.app_appName_value ),
				String.format(
						getString( StringResourceIds.app_region_confirmDelete_text ),
						regionName ),
				getString( StringResourceIds.app_global_yes_text ),
				getString( StringResourceIds.app_global_no_text ),
				null
		);
	}

	final boolean matchesStoredValue( String value ) {
		boolean matches = false;
		try {
			String storedValue = DeviceInfoUtils.getStoredValue( this );
			if ( value != null && value.equals( storedValue ) ) {
				matches = true;
			}
		} catch ( LocationAlertActivity$IOException ignored ) {}
		return matches;
	}

	private static int compareByCountryName( OndotSubscriberTravelPlan first, OndotSubscriberTravelPlan second ) {
		try {
			if ( first.getCountryName() != null && second.getCountryName() != null ) {
				return first.getCountryName().compareToIgnoreCase( second.getCountryName() );
			}
			return 1;
		} catch ( LocationAlertActivity$IOException ignored ) {
			return 0;
		}
	}

	private Map<String, Object> addLocationParams( Map<String, Object> params, boolean enabled, int value ) {
		try {
			if ( alertType == 5 ) {
				params.put( StringDecoder.decode( "", 6 ), DeviceInfoUtils.toParamValue( value ) );
				if ( enabled ) {
					params.put( StringDecoder.decode( "", 4 ), DeviceInfoUtils.toParamValue( value ) );
				} else {
					params.put( StringDecoder.decode( "", 85 ), 0 );
				}
			} else {
				params.put( StringDecoder.decode( "", -11 ), DeviceInfoUtils.toParamValue( value ) );
				if ( enabled ) {
					params.put( StringDecoder.decode( "", 119 ), DeviceInfoUtils.toParamValue( value ) );
				} else {
					params.put( StringDecoder.decode( "", 1081 ), 0 );
				}
			}
			return params;
		} catch ( LocationAlertActivity$IOException ignored ) {
			return null;
		}
	}

	private void openTravelPlanFromTag( View view ) {
		if ( view.getTag() instanceof OndotSubscriberTravelPlan ) {
			openTravelPlanDetail( ( OndotSubscriberTravelPlan ) view.getTag() );
		}
	}

    private void showTipsMenu( View button ) {

		final ArrayList< Tip > tips = new ArrayList<Tip>();
		PopupMenu popup = new PopupMenu( this, button, Gravity.END );
		Menu menu = popup.getMenu();
		menu.add( 1,
				ViewIds.menu_learn_more,
				0,
				getString( StringResourceIds.menu_tell_me_more ) );


		popup.setOnMenuItemClickListener( new PopupMenu.OnMenuItemClickListener() {

			Tip alertTip;
			Tip regionTip;
			Tip countryTip;

			@SuppressLint("StringFormatMatches")
            @Override
			public boolean onMenuItemClick( MenuItem item ) {

				if ( alertType == 5 ) {
					alertTip = new Tip( getString( StringResourceIds.title_tips_alert_pref_location_mylocation ),
							getString( StringResourceIds.tips_alert_pref_location_mylocation ) );

					regionTip = new Tip( getString( StringResourceIds.title_tips_alert_pref_location_myregion ),
							String.format( getString( StringResourceIds.tips_alert_pref_location_myregion ),
								getResources().getInteger( IntegerResources.app_cards_maxAllowedRegions_value )
							)
					);

					countryTip = new Tip( getString( StringResourceIds.title_tips_alert_pref_location_mycountry ),
							getString( StringResourceIds.tips_alert_pref_location_mycountry ) );

				} else {
					alertTip = new Tip( getString( StringResourceIds.title_tips_control_pref_location_mylocation ),
							getString( StringResourceIds.tips_control_pref_location_mylocation ) );

					regionTip = new Tip( getString( StringResourceIds.title_tips_control_pref_location_myregion ),
							String.format( getString( StringResourceIds.tips_control_pref_location_myregion ),
								getResources().getInteger( IntegerResources.app_cards_maxAllowedRegions_value )
							)
					);

					countryTip = new Tip( getString( StringResourceIds.title_tips_control_pref_location_mycountry ),
							getString( StringResourceIds.tips_control_pref_location_mycountry ) );
				}

				if ( disableInternational ) {
					tips.add( alertTip );
				}
				if ( disableMyRegion ) {
					tips.add( regionTip );
				}
				if ( internationalRowVisible && !hasRequiredPermissions() ) {
					tips.add( countryTip );
				}
				if ( !tips.isEmpty() ) {
					openTellMeMore( tips );
				}

				return false;
			}
		} );
		popup.show();
	}

	private void applyPendingChange() {

		if ( isLoading ) {
			requestLocationAccess( false, false, true );
		} 
	}

	private void onToggleChanged( CompoundButton v, boolean isChecked ) {
		if( awaitingToggle ) {

			// region (2) and international (1) rows set the flag
			int type = Integer.parseInt( v.getTag().toString() );
			if( ( type == 2) || ( type == 1) ) {
				isDateFiltered = true;
			} else {
				isDateFiltered = false;
			}

			handleLocationChange( v, type, isChecked , true, false );
			isLoading = isChecked;
			awaitingToggle = false;
		}
	}

	private void updateCountryLayout() {
		RelativeLayout layout = (RelativeLayout)findViewById( ViewIds.country_layout );
		TextView txtCountry = (TextView)findViewById(ViewIds.textCountryName );

		if (TravelPlanUtils.readPrefFlagOne(this))
		{
			layout.setVisibility( View.VISIBLE );
			layout.setOnClickListener( countryClickListener );
		}

		String countryName = OnDotAppUtils.getCountryName( this, String.valueOf( travelPlanId ), accountKey );
		txtCountry.setText( countryName );

		String description = getString( StringResourceIds.app_country_of_resident_layout_content_description );

		layout.setContentDescription( String.format( description, countryName ) );
	}

	private void openTravelPlanDetail( OndotSubscriberTravelPlan plan ) {

		TravelPlanUtils.storeIntPreference( this, 0 );

		Intent intent = new Intent( this, TravelPlanDetailActivity.class );

		intent.putExtra( StringDecoder.decode( "", 3 ), alertType );
		intent.putExtra( StringDecoder.decode( "", -14 ), subscriberId );
		intent.putExtra( StringDecoder.decode( "", 11 ), travelPlanId );
		intent.putExtra( StringDecoder.decode( "", 157 ), false );
		intent.putExtra( StringDecoder.decode( "", 299 ), accountKey );
		removeDuplicates( countryNames );
		intent.putStringArrayListExtra( StringDecoder.decode( "", 2915 ), countryNames );

		intent.putExtra( StringDecoder.decode( "", 6 ), plan );

		activityLauncher.launch( intent );

	}

	private void refreshOptions() {
		try {
			populateOptionList(alertType == 6 && hasSubscriberChanged());
		} catch (LocationAlertActivity$IOException ignored) {}
	}

	private void updateCardNumber( String nickName, String cardNumber, String screenLabel, String accountKey ) {
		if ( cardNumber != null ) {
			cardNumber = cardNumber.replace( " ", "" );
			if ( cardNumber.length() > 5 ) {
				cardNumber = cardNumber.substring( cardNumber.length() - 4, cardNumber.length() );
			}
			TextView txtCardNumber = (TextView) findViewById( ViewIds.txtCardNumber );
			StringBuilder cardDescription = new StringBuilder();
			cardDescription.append( AssetStringStore.findLocalizedValueOrEmpty( getApplicationContext(), screenLabel, nickName ) );
			cardDescription.append( getString( StringResourceIds.app_card_number_prefix_text ) );
			cardDescription.append( cardNumber );
			txtCardNumber.setText( cardDescription.toString() );

			View textAreaDescription = (View) findViewById( ViewIds.txtCardNumber );
			StringBuilder description = new StringBuilder();
			String decodedAlert = AssetStringStore.findLocalizedValueOrEmpty( getApplicationContext(), screenLabel, nickName );
			description.append( decodedAlert );
			description.append( getString( StringResourceIds.app_global_placeholderEndingIn_text ) );
			description.append( CharJoiner.joinWithCommas( cardNumber ) );
			textAreaDescription.setContentDescription( description.toString() );
		}
		ViewFlipper vfNames = ( ViewFlipper ) findViewById( ViewIds.vfUserNames );
		OnDotAppUtils.showUserNames( this, accountKey, vfNames, null, true );
	}

	private void populateOptionList( boolean isSubscriberChange ) {
		String[] listOptions;

		if ( isSubscriberChange ) {
			if( alertType == 5 ) {
				listOptions = getResources().getStringArray( ArrayResources.app_cards_locationAlertListForOtherUser_values );
			} else {
				listOptions = getResources().getStringArray( ArrayResources.app_cards_locationControlListForOtherUser_values );
			}
		} else {
			if ( alertType == 5 ) {
				listOptions = getResources().getStringArray( ArrayResources.app_cards_alertListArray_values );
			} else {
				listOptions = getResources().getStringArray( ArrayResources.app_cards_controlListArray_values );
			}
		}

		regionsLayout.removeAllViews();
		internationalLayout.removeAllViews();
		findViewById( ViewIds.country_layout ).setVisibility( View.GONE );
		for ( String option : listOptions ) {
			if ( option.equalsIgnoreCase( getString( StringResourceIds.my_location ) ) ) {
				regionsLayout.addView( buildRow( StringDecoder.decode( "", 105 ), option, 0 ) );
			} else if ( option.equalsIgnoreCase( getString( StringResourceIds.my_location_different_user ) ) ) {
				regionsLayout.addView( buildRow( StringDecoder.decode( "", 37 * 59 ), option, 3 ) );
			} else if ( option.equalsIgnoreCase( getString( StringResourceIds.my_region ) ) ) {
				regionsLayout.addView( buildRow( StringDecoder.decode( "", 32 ), option, 2 ) );
			} else if ( option.equalsIgnoreCase( getString( StringResourceIds.international ) )
					|| option.equalsIgnoreCase( getString( StringResourceIds.international_transactions ) ) ) {
				internationalLayout.addView( buildRow( StringDecoder.decode( "", 126 ), option, 1 ) );
			}
		}
	}

}
