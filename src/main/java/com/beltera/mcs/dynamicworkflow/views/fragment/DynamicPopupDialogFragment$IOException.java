/*
 * Declares an unchecked exception type that adds no members.
 */
package com.beltera.mcs.dynamicworkflow.views.fragment;

public class DynamicPopupDialogFragment$IOException extends RuntimeException {
}
