/*
 * Unchecked exception type that adds no fields or constructors beyond RuntimeException.
 */
package com.beltera.mcs.constants;

public class AssetsCategoryConstants$Exception extends RuntimeException {
}
