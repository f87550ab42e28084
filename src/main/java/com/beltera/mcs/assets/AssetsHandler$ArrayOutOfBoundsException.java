/*
 * An unchecked exception type that adds nothing to RuntimeException.
 */
package com.beltera.mcs.assets;

/**
 * Only the default constructor exists, so any instance carries a null message.
 */
public class AssetsHandler$ArrayOutOfBoundsException extends RuntimeException {
}
