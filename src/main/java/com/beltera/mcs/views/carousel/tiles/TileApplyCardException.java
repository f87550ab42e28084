/*
 * An unchecked exception type that adds no fields, constructors or methods to RuntimeException.
 */
package com.beltera.mcs.views.carousel.tiles;

public class TileApplyCardException extends RuntimeException {
}
