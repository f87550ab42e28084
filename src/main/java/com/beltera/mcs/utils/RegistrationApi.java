/*
 * Sends one registration request through RequestDispatcher and reports the outcome to a
 * SuccessListener. register stores the listener and passes this object as the response handler.
 * onError and onResponse later read that stored listener, so register must come first. A response
 * counts as success only when it has the checked key and the nested result value parses to 0. Any
 * other number is a failure, and a response without the key notifies nobody.
 */
package com.beltera.mcs.utils;

import android.app.Activity;

import com.beltera.mcs.StringLookup;
import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.api.RequestDispatcher;
import com.beltera.mcs.interfaces.MapResponseListener;
import com.beltera.mcs.interfaces.SuccessListener;
import com.beltera.mcs.logger.AppLogger;

import java.util.Map;

public class RegistrationApi implements MapResponseListener {

  private SuccessListener listener;
  private AppLogger logger = new AppLogger();

  public void register(Activity activity, SuccessListener listener) {

    try {

      this.listener = listener;
      final String request = StringDecoder.decode("", 4);

      RequestDispatcher.getInstance()
          .execute(request, activity, this, null);

    } catch (OndotCheckSessionUtil$IOException e) {
    }
  }

  @Override
  public void onWarning(String s) {
  }

  @Override
  public void onError(int code, String message) {

    // Notify the listener of the failure:
    listener.onFailure();

    logger.d(StringDecoder.decode("", 18), StringDecoder.decode("", 122));
  }

  @Override
  public void onResponse(Map<String, Object> response) {

    if (response.containsKey(StringLookup.decode(885, ""))) {
      final String resultValue = ((Map<?, ?>) response.get(StringLookup.decode(6, "")))
          .get(StringLookup.decode(78, "")).toString();
      // A non-numeric value makes Integer.parseInt throw NumberFormatException here, before either
      // listener method runs.
      if (Integer.parseInt(resultValue) == 0) {

        // Notify the listener of the success:
        listener.onSuccess();

        logger.d(StringLookup.decode(120, ""), StringLookup.decode(441, ""));
      } else {

        // Notify the listener of the failure:
        listener.onFailure();

        logger.d(StringLookup.decode(351, ""), StringLookup.decode(75, ""));
      }
    }
  }
}
