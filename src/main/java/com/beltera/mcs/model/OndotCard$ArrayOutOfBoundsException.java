/*
 * Unchecked exception with no members of its own; OndotCard's setters catch and discard it.
 */
package com.beltera.mcs.model;

public class OndotCard$ArrayOutOfBoundsException extends RuntimeException {}
