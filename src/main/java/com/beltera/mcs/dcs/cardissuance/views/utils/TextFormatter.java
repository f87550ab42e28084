/*
 * The static format method strips the input down to letters and digits and lays them into the
 * pattern. The watcher side rewrites an edited field to that format after each change. The
 * formatting flag stops the watcher's own replace from running the formatting a second time.
 */
package com.beltera.mcs.dcs.cardissuance.views.utils;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Formats input to a presentation pattern: each '#' of the pattern takes the next letter or digit
 * of the input, every other character of the pattern is written as it stands.
 */
public class TextFormatter implements TextWatcher {
    private final String format;
    private boolean formatting;

    public TextFormatter(String format) {
        this.format = format;
    }

    public static String format(String input, String format) {
        // A null input, null pattern or empty pattern returns the input unchanged.
        if (input == null || format == null || format.isEmpty()) {
            return input;
        }
        StringBuilder raw = new StringBuilder();
        for (char c : input.toCharArray()) {
            if (Character.isLetterOrDigit(c)) {
                raw.append(c);
            }
        }
        StringBuilder out = new StringBuilder();
        int next = 0;
        // The loop stops as soon as the input runs out, so literals after the last filled '#' are
        // dropped. With "###-###", "1234" gives "123-4", "123" gives "123" without the dash, and
        // "1234567" gives "123-456".
        for (int i = 0; i < format.length() && next < raw.length(); i++) {
            char p = format.charAt(i);
            if (p == '#') {
                out.append(raw.charAt(next++));
            } else {
                out.append(p);
            }
        }
        return out.toString();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (formatting) {
            return;
        }
        String formatted = format(s.toString(), format);
        // Replacing only when the text differs ends the edit cycle. Editable.replace calls
        // afterTextChanged again, and that nested call returns at once because the flag is set.
        if (formatted != null && !formatted.equals(s.toString())) {
            formatting = true;
            s.replace(0, s.length(), formatted);
            formatting = false;
        }
    }
}
