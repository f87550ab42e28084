/*
 * Location callback for the category receipt path. It keeps the receiver, alert model and category
 * given at construction and, whichever way the location request ends, calls the receiver's
 * sendReceipt with the fix or with null.
 */
package com.beltera.mcs.push.actions;

import android.location.Location;

import com.beltera.mcs.push.model.DeniedTransactionAlertModel;
import com.beltera.mcs.StringLookup;

class FallbackLocationCallback implements ActionHandler.LocationCallback {

		final ActionablePushReceiver outer;
		final DeniedTransactionAlertModel model;
		final String category;
		
		FallbackLocationCallback(ActionablePushReceiver outer, DeniedTransactionAlertModel model,
				String category) {
			this.outer = outer;
			this.model = model;
			this.category = category;
		}

		@Override
		public void onLocationReady(Location location) {
			// The receiver's appContext must already be set, as onReceive does before requesting
			// the location.
			outer.sendReceipt(model, category, location);
		}

		@Override
		public void onLocationUnavailable() {
					outer.logger.d(StringLookup.decode(4, ""), StringLookup.decode(6, ""));
			// Still send the receipt, without a location, so the server doesn't miss the action
					outer.sendReceipt(model,category,null);
		}
	}
