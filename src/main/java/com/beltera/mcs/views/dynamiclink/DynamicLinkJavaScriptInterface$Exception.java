/*
 * Plain RuntimeException subclass declaring no members of its own.
 */
package com.beltera.mcs.views.dynamiclink;

public class DynamicLinkJavaScriptInterface$Exception extends RuntimeException {
}
