/*
 * Static helpers for three jobs: bit arithmetic on int flag sets, device and network lookups that
 * feed the per-request header map built by buildHeaders, and conversion of push-notification HTML
 * into Spanned text. buildHtmlWithImage adjusts the raw HTML, passes it through sanitizeHtml and
 * removeTapHint, then parses it with an ApiRequestDispatcher supplying images. Both it and
 * fromHtmlSafe end in trimTrailingNewline. getDeviceId returns the SDK session's serial number or
 * the UUID kept by DeviceUuidStore, depending on OnDotAppUtils.isSdkMode(). The class holds no
 * fields, so every call recomputes its result.
 */
package com.beltera.mcs.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Geocoder;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;

import com.beltera.mcs.push.utils.ApiRequestDispatcher;
import com.beltera.mcs.R;
import com.beltera.mcs.sdk.internal.SdkSession;
import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.TextDecoder;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
*	DeviceInfoUtils
*	Utils for specific methods extracting information about the current device.
*/
public class DeviceInfoUtils {
	
	/**
	 * floorLog2
	 * Integer part of log base 2
	 * @param value
	 * @return
	 */
	public static int floorLog2(int value) {
		try {
			// The cast truncates toward zero, so 8 gives 3 and 10 also gives 3 (log2 of 10 is
			// about 3.32). An input of 0 gives Integer.MIN_VALUE because Math.log(0) is negative
			// infinity, and a negative input gives NaN, which casts to 0.
			return (int) (Math.log(value) / Math.log(2));
		} catch (OnDotApiUtils$NullPointerException e) {
			return 0;
		}	
	}
	
	/**
	 * clearBits
	 * sets bits in startingValue to 0	 
	 * @param startingValue
	 * @param bitPositions
	 * @return
	 */
	public static int clearBits(int startingValue, int...bitPositions) {
		for (int pos : bitPositions) {
			// Each listed position is ANDed out with an inverted one-bit mask, so clearBits(15, 0,
			// 2) turns 1111 into 1010 and returns 10. Positions that are already clear stay clear,
			// and Java uses only the low five bits of the shift count, so position 33 acts on bit
			// 1.
			startingValue &= ~(1 << pos);
		}
		return startingValue;
	}
	
	/**
	 * setBits
	 * Sets the bits at the specified indicies and returns an integer representing this group of states
	 * @param bitPositions
	 * @return
	 */
	public static int setBits(int startingValue, int...bitPositions) {
		for (int pos : bitPositions) {
			// ORs in one bit per position, so setBits(0, 1, 3) returns 10, and repeating a
			// position has no further effect, unlike sumPowersOfTwo.
			startingValue |= (1 << pos);
		}
		return startingValue;
	}
	
	/**
	 * sumPowersOfTwo
	 * Sums 2 raised to each of the given powers
	 * @return
	 */
	public static int sumPowersOfTwo(int... powers) {
		int ret = 0;
		for (int power: powers){
			// Math.pow yields a double, and the compound assignment narrows the running sum back
			// to int. sumPowersOfTwo(1, 3) is 2 + 8 = 10, but a repeated power adds twice, so (1,
			// 1) gives 4 where setBits(0, 1, 1) gives 2.
			ret += Math.pow(2, power);
		}
		return ret;
	}
	
	public static String getCountryCode2(double latitude, double longitude, Geocoder geo, String ret) {
		try {
			// Asks the geocoder for at most one address. The caller's ret comes back unchanged
			// when the lookup returns null or an empty list, or throws, since every exception is
			// swallowed; a found address with no country code yields null.
			List<Address> addresses = geo.getFromLocation(latitude, longitude, 1);
			if (addresses != null && !addresses.isEmpty()) {
				Address address = addresses.get(0);
				ret = address.getCountryCode();
			}
		} catch (Exception e) {
		}
		return ret;
	}
	
	/**
	 * getNetworkCountryIso2
	 * Gets the current network countryIso2
	 * @param context
	 * @return networkCountryIso2
	 */
	public static String getNetworkCountryIso2(Context context) {
		try {
			// Looks up the telephony service by a decoded service name and returns the ISO country
			// of the registered network. The caught exception type maps to null, which
			// buildHeaders then stores as a header value.
			return ((TelephonyManager) context.getSystemService(StringDecoder.decode("",99))).getNetworkCountryIso();
		} catch (OnDotApiUtils$NullPointerException e) {
			return null;
		}
	}
	
	/**
	 * getManufacturer
	 * Returns the manufactuerer of the device specified by Android. (ex: samsung)
	 * @return
	 */
	public static String getManufacturer() {
		return Build.MANUFACTURER;
	}
	
	/**
	 * getModel
	 * Gets device model specified by Android.
	 * @return model
	 */
	public static String getModel() {
		return Build.MODEL;
	}
	
	/**
	 * buildHeaders
	 * @param context
	 * @return Map<String, String> headers for request
	 */
	public static Map<String, String> buildHeaders(Context context) {
		//create the headers for the request
		Map<String, String> headers = new HashMap<String, String>();
		// A new HashMap is built on every call, so callers may add to it freely. Keys are decoded
		// strings, and values come from string resources, the device id, the OS release, the
		// network country, the carrier name, the default locale's language and a capabilities
		// resource.
		headers.put(TextDecoder.decode(181,""), context.getString(R.string.app_cbesAPIVersion_value));
		// The version header comes from the product-version resource in SDK mode and from the
		// app-version resource otherwise.
		String softwareVersionName = OnDotAppUtils.isSdkMode() ? context.getString(R.string.app_product_version) : context.getString(R.string.app_version);
		headers.put(TextDecoder.decode(23,""), softwareVersionName);
		headers.put(TextDecoder.decode(95,""), getDeviceId(context));
		headers.put(TextDecoder.decode(142,""), TextDecoder.decode(1833,""));
		// The lingo header is added only when OnDotAppUtils.getLingoId returns a non-empty id, and
		// its value is a decoded prefix followed by that id.
		if (!OnDotAppUtils.getLingoId(context).equalsIgnoreCase("")) headers.put(TextDecoder.decode(-5,""), TextDecoder.decode(6,"") + OnDotAppUtils.getLingoId(context));
		headers.put(TextDecoder.decode(20,""), Build.VERSION.RELEASE);
		headers.put(TextDecoder.decode(1575,""), getNetworkCountryIso2(context));
		headers.put(TextDecoder.decode(3,""), DeviceInfoUtils.getCarrierName(context));
		headers.put(TextDecoder.decode(23,""), Locale.getDefault().getLanguage()); //current language, e.g fr
		headers.put(TextDecoder.decode(-73,""), context.getString(R.string.app_supportedfeature_capabilitiesBitmap_value));
		return headers;
	}
	
	public static String urlDecode(String encodedText){
		// TextUtils.isEmpty treats null and "" alike, so both give null, as does a charset name
		// that URLDecoder rejects.
		if(!TextUtils.isEmpty(encodedText)) {
			try {
				return URLDecoder.decode(encodedText, StringDecoder.decode("",3));
			} catch (UnsupportedEncodingException e) {
				return null;
			}
		}else{
			return null;
		}
	}
	
	private static SpannableStringBuilder trimTrailingNewline(Spanned source) {
	    // Copying into a SpannableStringBuilder keeps the parsed spans while allowing an edit.
	    // Only one final '\n' is removed, so text ending in two newlines keeps one.
	    SpannableStringBuilder sb = new SpannableStringBuilder(source);
	    if (sb.toString().endsWith("\n"))
	        sb.delete(sb.length() - 1, sb.length());
	    return sb;
	}
	
	public static String getCarrierName(Context context) {
        // Starts from a decoded default name. Wi-Fi replaces it with another decoded label;
        // otherwise the operator name wins only when it is non-null and non-empty.
        String carrierName = TextDecoder.decode(961,""); 
        if (com.beltera.mcs.network.NetworkState.isOnWifi(context)) {
        	carrierName = TextDecoder.decode(40,"");
        } else if (getNetworkOperatorName2(context) != null && !getNetworkOperatorName2(context).equalsIgnoreCase("")) {
			carrierName = getNetworkOperatorName2(context);
		}
		return carrierName;
	}
	
	private static String getNetworkOperatorName2(Context context) {
		try {
			// Uses the same lookup pattern as getNetworkCountryIso2 but returns the operator's
			// display name; getCarrierName calls this up to three times per call.
			return ((TelephonyManager) context.getSystemService(TextDecoder.decode(52,""))).getNetworkOperatorName();
		} catch (OnDotApiUtils$NullPointerException e) {
			return null;
		}
	}
	
	@SuppressWarnings("deprecation")
	public static Spanned buildHtmlWithImage(String rawHtml, final String imagePath, final Context context, final ApiRequestDispatcher.Listener apiRequestListener) {
		// When the raw HTML contains a decoded marker, one decoded token in it is swapped for
		// another; otherwise a decoded prefix is prepended. Either way the parsed text carries
		// that change.
		String prependedHtml = rawHtml.contains(TextDecoder.decode(3843,"")) ? rawHtml.replace(TextDecoder.decode(765,""), TextDecoder.decode(55,"")) : TextDecoder.decode(-7,"") + rawHtml;
		rawHtml = sanitizeHtml(context, prependedHtml);
		Drawable drawable = OnDotAppUtils.loadDrawable(context, imagePath);
		
		// The dispatcher is passed in Html's image-getter position, so each image tag in the HTML
		// is resolved through it, using the drawable loaded from imagePath and the listener.
		ApiRequestDispatcher apiRequestDispatcher = new ApiRequestDispatcher(drawable, context, apiRequestListener);
		// From API 24 the flag-taking overload is used with flags 0, the legacy mode; older
		// releases only have the overload without flags.
		if (android.os.Build.VERSION.SDK_INT >= 24) {
            return trimTrailingNewline((Spannable) Html.fromHtml(rawHtml, 0, apiRequestDispatcher, null));
        } else {
           return trimTrailingNewline((Spannable) Html.fromHtml(rawHtml, apiRequestDispatcher, null));
        }
	}
	
	/**
	 * Applies a replacement, trims the result and removes the tap hint texts
	 * @param context
	 * @param rawHtml
	 */
	private static String sanitizeHtml(Context context, String rawHtml) {
		try {
			// The decoded replacement runs before trim, so whitespace it leaves at either end is
			// stripped before the tap-hint texts are removed.
			rawHtml = rawHtml.replace(StringDecoder.decode("",4), StringDecoder.decode("",132));
			return removeTapHint(context, rawHtml.trim());	
		} catch (OnDotApiUtils$NullPointerException e) {
			return null;
		}
	}
	
	public static String removeTapHint(Context context, String notificationMessage) {
		String string = context.getString(R.string.app_pushnotification_tap_for_details);
		String string2 = context.getString(R.string.app_pushnotification_tap_reasons_for_denail);
		
		// The hint's position is taken from the unmodified message, before either hint is removed,
		// and is then reused as an index into the shortened text.
		int endTextIndex = notificationMessage.indexOf(string.intern());
		String temp = notificationMessage.replace(string.intern(), "");
		temp = temp.replace(string2.intern(), "");
		// A message without the first hint still has the second hint removed and is returned
		// without any comma trimming.
		if (endTextIndex < 0) {
			return temp;
		}
		//Cut off at a comma two characters before the removed hint
		if (endTextIndex >= 2 && temp.charAt(endTextIndex - 2) == ',') {
			// For a message "Paid 5, " followed by the hint, the hint starts at index 8 and index
			// 6 holds ',', so the result is cut to "Paid 5". A hint at index 0 or 1, or no comma
			// at that spot, leaves the text as it is after removal.
			temp = temp.substring(0, endTextIndex - 2);
			temp = temp + "";
		}
		return temp;
	}
	
	public static boolean isBitSet(int b, int pos) {
	    // isBitSet(10, 3) is true and isBitSet(10, 2) is false, since 10 is 1010 in binary.
	    return (b & (1 << pos)) != 0;
	}
	
	public static String extractLastMatch(String notificationMessage) {
		String caseID;
		Pattern caseIDPattern; 
		caseIDPattern = Pattern.compile(StringDecoder.decode("",129));
		Matcher match = null;
		caseID = null;
		
		// Messages lacking the decoded marker return null without running the pattern.
		if (!notificationMessage.contains(StringDecoder.decode("",118))) {
			return caseID;
		}
		
		match = caseIDPattern.matcher(notificationMessage);		
	    // Each find overwrites caseID, so the result is group 1 of the last match in the message,
	    // or null when nothing matches.
	    while (match.find()) {
	        caseID = match.group(1);	      
	    }
		return caseID;
	}
	
	public static Spanned fromHtmlSafe(String string) {
		   try {
			   // replaceAll treats the decoded text as a regular expression and deletes every
			   // match before parsing.
			   string = string.replaceAll(TextDecoder.decode(162,""), "");
		       // The separator flags make headings, lists, list items, paragraphs, divs and
		       // blockquotes end with a single line break instead of the legacy double one.
		       if (android.os.Build.VERSION.SDK_INT >= 24) {
		           return trimTrailingNewline(android.text.Html.fromHtml(string, android.text.Html.FROM_HTML_SEPARATOR_LINE_BREAK_HEADING |
		        		   android.text.Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST |
		        		   android.text.Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM |
		        		   android.text.Html.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH |
		        		   android.text.Html.FROM_HTML_SEPARATOR_LINE_BREAK_DIV |
		        		   android.text.Html.FROM_HTML_SEPARATOR_LINE_BREAK_BLOCKQUOTE));
		       } else {
		           return trimTrailingNewline(Html.fromHtml(string));
		       }
		   } catch (OnDotApiUtils$NullPointerException e) {
			   return  null;
		   }
	}
	
	public static String getDeviceId(Context context) {
		try {
			// In SDK mode the id is the serial number held by the SdkSession singleton. Otherwise
			// a new DeviceUuidStore is created on each call, which reads or creates the stored
			// UUID.
			if (OnDotAppUtils.isSdkMode()) {
				return SdkSession.getInstance().getDeviceInfo().getSerialNumber();
			} else {
				DeviceUuidStore deviceUuidStore = new DeviceUuidStore(context);
				return deviceUuidStore.getUuid().toString();
			}
		} catch (OnDotApiUtils$NullPointerException e) {
			return null;
		}
	}
	
}
