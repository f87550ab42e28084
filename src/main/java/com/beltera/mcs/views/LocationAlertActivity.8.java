package com.beltera.mcs.views;

import android.app.Activity;
import android.content.Intent;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ToggleButton;
import android.widget.ViewFlipper;
import com.beltera.mcs.KeyDecoder;
import com.beltera.mcs.R;
import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.assets.AssetStore;
import com.beltera.mcs.interfaces.DialogCallback;
import com.beltera.mcs.interfaces.MyLocationListener;
import com.beltera.mcs.model.Help;
import com.beltera.mcs.model.OndotSubscriberRegion;
import com.beltera.mcs.model.OndotSubscriberTravelPlan;
import com.beltera.mcs.utils.FeatureSettings;
import com.beltera.mcs.utils.FlagUtils;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.OnDotDialogUtils;
import com.beltera.mcs.views.travelplan.TravelPlanActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LocationAlertActivity extends BaseTitleBarActivity implements View.OnClickListener, MyLocationListener {
	
		static final String[] cachedStrings;
	
		private boolean alertEnabled = false;
		private boolean canWriteMyLoc = false;
		private boolean authAlertEnabled = false;
		private boolean canWriteInternational = false;
		
		private String accountKey;
		private String subscriberId = StringDecoder.decode("", -54);
		
		private int alertType = -1;
		private int pendingPlanIndex = -1;
		private ArrayList<OndotSubscriberTravelPlan> travelPlans = new ArrayList<>();
		private ArrayList<OndotSubscriberRegion> regions;
		
		private LinearLayout footerLayout;
		private ImageView addRegionIcon;
		
		private boolean isLoading;
		
		LinearLayout regionsLayout;
		LinearLayout internationalLayout;
		
		List<Object> pendingItems;
		
		private ViewFlipper contentFlipper;
		
		private boolean applyChanges = false;
		
		boolean isPendingExit;
		
		View.OnClickListener clickListener;
	
		@Override
	    public void refreshData() {
	    	LayoutInflater inflater = ((LayoutInflater) getSystemService(StringDecoder.decode("", -9)));
	        View view = inflater.inflate(R.layout.layout_location_preference, null);
	        
	        replaceContent(view);
			
		    	String assetFilter = "";
		    	if (this.getIntent().hasExtra(StringDecoder.decode("", 4)) && this.getIntent().getStringExtra(StringDecoder.decode("", 20)) != null) {
		    		 assetFilter = this.getIntent().getExtras().getString(StringDecoder.decode("", 171));
		    	}
		    	
		    	AssetStore assetStore = AssetStore.getInstance();
		    	
				pendingItems  = assetStore.loadList(getApplicationContext(), StringDecoder.decode("", 130), StringDecoder.decode("", 32), assetFilter);
				subscriberId = this.getIntent().getExtras().getString(StringDecoder.decode("", 5));
				alertType = this.getIntent().getExtras().getInt(StringDecoder.decode("", 29));
				String cardInfo = this.getIntent().getStringExtra(StringDecoder.decode("", 8));
				
				String cardDetail = this.getIntent().getStringExtra(StringDecoder.decode("", 87));
				String cardLabel = this.getIntent().getStringExtra(StringDecoder.decode("", 35));
				
				// 5 is the alert screen, any other type the control screen
				if (alertType == 5) {
					Help footerHelp = Help.getSharedInstance();
					footerHelp.setOpId(getString(R.string.helpid_alert_location_preference));
		        
			        this.setupTitleBar(true, true, false, getString(R.string.app_card_LocationAlertTitle_text)); // set the title			       
			    	
				} else {
					Help footerHelp = Help.getSharedInstance();
					footerHelp.setOpId(getString(R.string.helpid_control_location_preference));
		        
			        this.setupTitleBar(true, true, false, getString(R.string.app_card_LocationControlTitle_text)); // set the title	
				}
		        
				
				titleBarRightIcon.setImageResource(R.drawable.sub_menu); // set the icon for the menu drop down here
		        titleBarRightIcon.setOnClickListener(clickListener);
		        
		        if (OnDotAppUtils.isSubMenuEnabled()) {
		        	titleBarRightIcon.setVisibility(View.VISIBLE);
		        }
		        
		        bindViews(); // bind ui views here
				populateOptionList(false); // populate and update labels, etc. here
				
				// update content description	
			    titleBarRightIcon.setContentDescription(getResources().getString(R.string.more_options));
			    titleBarRightIcon.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
				titleBarRightIcon.setFocusable(true);
				addRegionIcon.setAccessibilityTraversalAfter(R.id.titlebar_text);
				titleBarRightIcon.setAccessibilityTraversalAfter(R.id.titlebar_icon_left);
				contentFlipper.setAccessibilityTraversalAfter(R.id.sub_menu);
		        
				updateCardNumber(assetFilter, cardInfo, cardLabel, cardDetail); // set the card number here
		       
	    }
	    
	    protected void applyPreference(Activity currentActivity, int toggle, boolean type, boolean apply){
	    	try {
				applyChanges = apply;
				showGpsDisabledDialog(currentActivity, toggle, type, apply);
	    	} catch (IOException ioe) {}
	    }  
	    
	    // toggle 0 is my location, 1 international, 2 my region
	    public void updateToggleStates(ViewGroup parent, int toggle, boolean isChecked) {
	    	
	        for (int i = 0; i < parent.getChildCount(); i++) {
	            
	            View child = parent.getChildAt(i);
	            if (child instanceof ViewGroup) {
	                // Recursively update child viewgroups
	            	updateToggleStates((ViewGroup) child,toggle,isChecked);
	            } else if (child instanceof ToggleButton) {
	                // If you've got a handle to a toggle button, change it.
	                ToggleButton chkbox = (ToggleButton) child;
	                
	                if(((int) chkbox.getTag()) == toggle) {
	                	chkbox.setChecked(isChecked);
	                	FrameLayout parent1 = (FrameLayout) child.getParent();
	                	String mystring;
	                	if (isChecked) {
	                		mystring = getString(R.string.switch_on);
	                	} else {
	                		mystring = getString(R.string.switch_off);
	                	}
	                	
	                	if (toggle == 0) {
	                		chkbox.setEnabled(canWriteMyLoc);
	                		chkbox.setAlpha(canWriteMyLoc ? 1.0f : 0.6f);                		
	                		 parent1.setContentDescription(this.getString(R.string.my_location)+" "+mystring+" "+this.getString(R.string.accessibility_double_tap_to_toggle));
	                	}
	                	
	                	if (toggle == 2) {
	                		chkbox.setEnabled(authAlertEnabled);
	                		chkbox.setAlpha(authAlertEnabled ? 1.0f : 0.6f);
	                		 parent1.setContentDescription(this.getString(R.string.my_region)+" "+mystring+" "+this.getString(R.string.accessibility_double_tap_to_toggle));
	                	}
	                	
	                	if (toggle == 1) {
	                		chkbox.setEnabled(canWriteInternational);
	                		chkbox.setAlpha(canWriteInternational ? 1.0f : 0.6f);
	                		 parent1.setContentDescription(this.getString(R.string.international)+" "+mystring+" "+this.getString(R.string.accessibility_double_tap_to_toggle));
	                	}
	                	
	                }
	            }  else if (child instanceof ImageButton) {
	            	ImageButton imgbtn = (ImageButton) child;
	            	if (isChecked) {
	            		if (imgbtn.getTag() != null && ((int) imgbtn.getTag()) == toggle) {
		            		if (toggle == 2) {
		            			imgbtn.setVisibility(authAlertEnabled ? View.VISIBLE : View.GONE);
		                	} 
		                	
		            		if (toggle == 1) {
		            			imgbtn.setVisibility(canWriteInternational ? View.VISIBLE : View.GONE);
		                	} 		                	
	                	}
	            	}
	            }
	        }
	    }


		@Override
		public void setMyLocationChecked(boolean active) {
			isLoading = false;
			updateToggleStates(regionsLayout, 0, active);
		}
		
		protected void showAtLeastOneDialog(final boolean hasErrorMessage, final int selector) {
			String message = "";
			String continueText = null;
			
			if (alertType == 6){
				
				if (selector == 2) {
					message = getString(R.string.app_controlregion_atleastOneRegion_text);
				} else if (selector == 1) {
					continueText = getString(R.string.app_global_continue_text);
					message = getString(R.string.app_travelevent_atleastOneTravelEvent_text);
				}
				
			} else {
				
				if (selector == 2) {
					message = getString(R.string.app_alertregion_atleastOneRegion_text);
				} 
			}
			
			if (message.length() > 0) { // determine if message needs to be displayed
					
				OnDotDialogUtils.showDialog(this, new DialogCallback(){
							@Override
							public void onStart(){ 
		    					try {
			    				if (hasErrorMessage) {
			    					toggleDrawer(); 
			    				} else {
			    					handleBack(isRecreating); 
			    				}
		    					} catch (IOException e) { 
		    						
		    					}
		    				}
					}, 
					getString(R.string.app_appName_value),
					message,  
					continueText, 
					getString(R.string.app_global_ok_text), null);
				
				} else {
					
				if (hasErrorMessage) {
					 toggleDrawer(); 
				}
					
			}
			
		}
		 
		public void updateDescriptions(boolean autoHideRegionToggle, boolean hideRegions, boolean hideAuthorizedRegions) {
			    		
			    	if (autoHideRegionToggle) {
			    		// update descriptions here
			    		String description = getString(R.string.control_my_location_description);
			    		
			    		if (alertType == 5) {
			    			description = getString(R.string.alert_my_location_description);
			    		} 
			    		
			    		setSubtitleText(regionsLayout, 0, SpannableString.valueOf(description));
			    	}
			    	
			    	if (hideRegions) {
			    		// update descriptions here
			    		String description = getString(R.string.control_my_region_description);
			    		
			    		if (alertType == 5) {
			    			description = getString(R.string.alert_my_region_description);
			    		} 
			    		
			    		setSubtitleText(regionsLayout, 2, SpannableString.valueOf(description));
			    	}
			    	
			    	if (hideAuthorizedRegions) {
			    		// update descriptions here
			    		String description = getString(R.string.control_international_description);
			    		
			    		
			    		if (alertType == 5) {
			    			description = getString(R.string.alert_international_description);
			    		} else if (hasRequiredPermissions()){
			    			description = getString(R.string.decoupled_travel_plan_international_description); // when decoupled	
			    		}
			    		
			    		setSubtitleText(internationalLayout, 1, SpannableString.valueOf(description));
			    	}
			    }
		
		// looks up the entry matching obj and checks both flags against its value
		protected boolean hasMatchingTravelPlan(int selector, int rule, String obj){
			
			boolean found = false;
			int planId = -1;
						
			if (pendingItems != null && pendingItems.isEmpty() == false) {
				
				for (Object item : pendingItems) {
					Map<String, Object> data = (Map<String, Object>) item;
					Object temp = null;
				
					temp = data.get(KeyDecoder.decode(3, ""));
				
 
					if (temp.toString().equalsIgnoreCase(obj)) {
						planId = Integer.valueOf(data.get(KeyDecoder.decode(52, "")).toString());
						break;
					}
					
				}	
				
				if (planId != -1 ) {
					
					if (FlagUtils.hasFlag(selector, planId) && FlagUtils.hasFlag(rule, planId)) {
						found = true;
					}
					
				}			
			}	
			
			return found;
			
		}
		
		public boolean isToggleChecked(ViewGroup parent, int toggle) {
	    	
	        for (int i = 0; i < parent.getChildCount(); i++) {
	            
	            View child = parent.getChildAt(i);
	            if (child instanceof ViewGroup) {
	                // Recursively check child viewgroups
	            	isToggleChecked((ViewGroup) child,toggle);
	            } else if (child instanceof ToggleButton) {
	                // If you've got a handle to a toggle button, read its state.
	                ToggleButton chkbox = (ToggleButton) child;
	                
	                if(((int) chkbox.getTag()) == toggle) {
	                	isPendingExit = chkbox.isChecked() ? true : false;
	                	break;	                	
	                }
	            }  
	        } 
	        
	        return isPendingExit;
	    }
			    
	    @Override
	    public void onBackPressed() {
	        try {
	        	onRefresh(false);
	        } catch (IOException ioe) {}
	    }
	    
		@Override
		public void onClick(View v) {
			
	    	if (v.getId() == R.id.titlebar_icon_left) {
	    		isPendingExit = false;
	    		
	    		if (authAlertEnabled) {
	    			if (isToggleChecked(regionsLayout, 2)){
	    				if (regions.isEmpty()) {
	    					showAtLeastOneDialog(true, 2);
	    					return;
	    				}
	    			}
	    		}
	    		
	    		// determine if the pending rule is valid
	    		
	    		if (isToggleChecked(internationalLayout, 1) && travelPlans.isEmpty() && alertType == 6) {
	    			if (canWriteInternational) {
						
	    				if (FeatureSettings.getInstance(this).isEnabled(StringDecoder.decode("", 4)) && hasRequiredPermissions() == false) {
	    					showAtLeastOneDialog(true, 1);
	    					return;
	    				}
	    				
					}
	    		}	    		
	    		
	    		toggleDrawer(); 	 
	    		
	    	} else if (v == footerLayout) {
	    		
	    		Intent myIntent = new Intent(getApplicationContext(), TravelPlanActivity.class);
	    		myIntent.putExtra(StringDecoder.decode("", 97), subscriberId);
	    		myIntent.putExtra(StringDecoder.decode("", 56), accountKey);
	    		
	    		startActivity(myIntent);
	    		
			}
	    	
		}
	
}
