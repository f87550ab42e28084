/*
 * A DialogListener under another name that adds nothing of its own.
 */
package com.beltera.mcs.interfaces;

public class DialogCallback extends DialogListener {
}
