/*
 * Declares an unchecked exception type that adds no fields or constructors of its own.
 */
package com.beltera.mcs.views.tiles;

public class TileActivateCard$Exception extends RuntimeException {
}
