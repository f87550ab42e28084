/*
 * Builds and reads the nested Base64-over-JSON payloads used by the wallet push-provisioning flow.
 * encodeWalletPayload encodes two inner JSON objects separately, wraps them in an outer object and
 * encodes that; parseOpcResponse undoes two layers of a response. Both use UTF-8 text and Gson,
 * and both log failures and return "" or null instead of throwing.
 */
package com.beltera.mcs.utils;

import android.text.TextUtils;
import android.util.Base64;

import com.google.gson.Gson;
import com.beltera.mcs.logger.AppLogger;
import com.beltera.mcs.model.pushprovisioning.GoogleWallet;
import com.beltera.mcs.model.pushprovisioning.OPCResponse;
import com.beltera.mcs.model.pushprovisioning.PassThruCardDataFromApp;
import com.beltera.mcs.model.pushprovisioning.PassThruFromApp;
import com.beltera.mcs.model.pushprovisioning.WalletResponse;
import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.TextDecoder;

import java.nio.charset.StandardCharsets;
import java.util.Locale;

public class WalletPayloadCodec {

    public static String encodeWalletPayload(String stableHardwareId, String deviceHashedAccountEmail, String cardReferenceId, String panSuffix, String app_id) {
        try {
            Gson gson = new Gson();

            // First layer: the hardware id and hashed account email are serialized and
            // Base64-encoded on their own, and the result later becomes the outer object's
            // wallet-SDK field.
            GoogleWallet googleWallet = new GoogleWallet(stableHardwareId, deviceHashedAccountEmail);
            String tmp = gson.toJson(googleWallet);
            tmp = base64Encode(tmp);
            String forWalletSdk = tmp;

            // Only the part of panSuffix before the first delimiter match reaches the card data,
            // and an empty panSuffix yields "".
            String firstUnmaskedDigits = extractFirstSegment(panSuffix);

            PassThruCardDataFromApp ptcdfa = new PassThruCardDataFromApp(app_id, cardReferenceId, firstUnmaskedDigits);
            tmp = gson.toJson(ptcdfa);
            tmp = base64Encode(tmp);

            // The outer object pairs a decoded constant with both already-encoded inner strings,
            // so the final output is Base64 of JSON that itself holds Base64 strings.
            PassThruFromApp passThruFromApp = new PassThruFromApp(TextDecoder.decode(133,""), forWalletSdk, tmp);

            tmp = gson.toJson(passThruFromApp);
            tmp = base64Encode(tmp);

            return tmp;
        } catch (Exception e) {
            // Any failure, such as a Gson error, is logged with its message, and the method
            // returns "" rather than a partial payload.
            new AppLogger().error(TextDecoder.decode(-13,""), e.getMessage());
        }
        return "";
    }




    public static OPCResponse parseOpcResponse(String opcResponseAsBase64) {
        try {
            Gson gson = new Gson();
            String tmp = opcResponseAsBase64;
            tmp = base64Decode(tmp);

            // The outer JSON carries the inner payload in its wallet-SDK field, which is
            // Base64-decoded again before being read as an OPCResponse.
            WalletResponse walletResponse = gson.fromJson(tmp, WalletResponse.class);
            tmp = walletResponse.getForWalletSdk();
            tmp = base64Decode(tmp);

            gson = new Gson();
            return gson.fromJson(tmp, OPCResponse.class);
        } catch (Exception e) {
            // Decoding or parsing errors are logged and reported as null.
            new AppLogger().error(TextDecoder.decode(6,""), e.getMessage());
        }
        return null;
    }


    private static String base64Encode(String ascii) {
        try {
            byte[] b64En = ascii.getBytes(StandardCharsets.UTF_8); ;
            // NO_WRAP keeps the output on one line with no newline characters.
            return Base64.encodeToString(b64En, Base64.NO_WRAP);
        } catch (IDIGoogleUtils$ArrayOutOfBoundsException e) {
            return null;
        }
    }


    private static String base64Decode(String base64) {
        try {
            // Flag 0 selects the default Base64 decoding, and the bytes are read back as UTF-8,
            // mirroring base64Encode.
            byte[] b64De = Base64.decode(base64, 0);
            return new String(b64De, StandardCharsets.UTF_8);
        } catch (IDIGoogleUtils$ArrayOutOfBoundsException e) {
            return null;
        }
    }


    public static String extractFirstSegment(String value) {
        try {
            return splitFirst(value, TextDecoder.decode(-107,""));
        } catch (IDIGoogleUtils$ArrayOutOfBoundsException e) {
            return null;
        }
    }


    private static String splitFirst(String value, String delimiter) {
        try {
            // An empty value gives "", and an empty delimiter returns the value unchanged.
            if(TextUtils.isEmpty(value)){
                return "";
            }else if(TextUtils.isEmpty(delimiter)) {
                return value;
            }else {
                // split treats the delimiter as a regular expression and returns the whole string
                // when nothing matches. With a delimiter of "-", the value "12-34" gives "12" and
                // "1234" stays "1234".
                String[] parts = value.split(delimiter);
                return parts[0];
            }
        } catch (IDIGoogleUtils$ArrayOutOfBoundsException e) {
            return null;
        }
    }


    public static String mapCardType(String externalCardType) {
        if (externalCardType == null) {
            return null;
        }
        try {
            // Locale.ENGLISH keeps upper-casing independent of the device locale; Turkish rules,
            // for example, would turn "i" into a dotted capital İ and break the comparisons.
            String cardType = externalCardType.toUpperCase(Locale.ENGLISH);
            if (cardType.equals(StringDecoder.decode("",3249))) {
                return StringDecoder.decode("",1881);
            } else if (cardType.equals(StringDecoder.decode("",4))) {
                return StringDecoder.decode("",5);
            } else if (cardType.equals(StringDecoder.decode("",-72))) {
                return StringDecoder.decode("",37);
            } else if (cardType.equals(StringDecoder.decode("",82)) || cardType.equals(StringDecoder.decode("",26))) {
                return StringDecoder.decode("",5);
            }
            // Types not listed here, like null input, map to null.
            return null;
        } catch (IDIGoogleUtils$ArrayOutOfBoundsException e) {
            return null;
        }
    }



}
