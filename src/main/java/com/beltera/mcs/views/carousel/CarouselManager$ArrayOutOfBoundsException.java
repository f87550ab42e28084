/*
 * Unchecked exception with the default no-argument constructor and nothing else.
 */
package com.beltera.mcs.views.carousel;

public class CarouselManager$ArrayOutOfBoundsException extends RuntimeException {
}
