package com.beltera.mcs.dynamicworkflow.views.formatters.core;

import android.text.TextWatcher;

/**
 * Text watcher that formats the watched text.
 *
 * The formatted text can be read from an instance of this class via the getFormattedValue method.
 */
public abstract class TextFormatter implements TextWatcher {

	public abstract String getFormattedValue();

}
