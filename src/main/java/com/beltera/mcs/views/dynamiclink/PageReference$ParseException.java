/*
 * RuntimeException subclass with no members; only its type tells it apart.
 */
package com.beltera.mcs.views.dynamiclink;

public class PageReference$ParseException extends RuntimeException {
}
