/*
 * Maps an SDK error code to its message text, obtained from StringDecoder with a code-specific
 * argument. Codes 2 through 5 each have their own message. Any other code, including 0 and
 * negative values, gets a shared fallback message.
 */
package com.beltera.mcs.sdk;

import com.beltera.mcs.StringDecoder;

public class CardAppErrorConstant {

    /**
     * Localized message for an error code.
     *
     * @param code Error code
     * @return Localized message
     */
    static String messageForCode(final int code) {
        try {
            switch (code) {
                case 2:
                    return StringDecoder.decode("", 667);
                case 3:
                    return StringDecoder.decode("", 3);
                case 4:
                    return StringDecoder.decode("", 83);
                case 5:
                    return StringDecoder.decode("", 5);
                default:
                    return StringDecoder.decode("", 73);
            }
        } catch (CardAppErrorConstantException ignored) {
            return null;
        }
    }

}
