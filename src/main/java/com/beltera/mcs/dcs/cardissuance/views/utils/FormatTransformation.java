/*
 * Lets a text view display its text through TextFormatter.format with one fixed pattern, while the
 * stored text stays unformatted; focus changes need no reaction.
 */
package com.beltera.mcs.dcs.cardissuance.views.utils;

import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

/**
 * Shows the field's text in its presentation pattern without changing the text itself.
 */
public class FormatTransformation implements TransformationMethod {
    private final String format;

    public FormatTransformation(String format) {
        this.format = format;
    }

    @Override
    public CharSequence getTransformation(CharSequence source, View view) {
        // For example, with the pattern "##/##" the text "1225" is shown as "12/25".
        return TextFormatter.format(source.toString(), format);
    }

    @Override
    public void onFocusChanged(View view, CharSequence sourceText, boolean focused, int direction, Rect previouslyFocusedRect) {
    }
}
