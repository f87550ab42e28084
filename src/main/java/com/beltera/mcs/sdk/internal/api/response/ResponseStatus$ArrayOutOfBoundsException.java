/*
 * An unchecked exception with only the default constructor, so no message.
 */
package com.beltera.mcs.sdk.internal.api.response;

public class ResponseStatus$ArrayOutOfBoundsException extends RuntimeException {

}
