package com.beltera.mcs.views.usermgmt;

/** One password rule shown under a password field: its text, the pattern a password must match, and whether it does. */
public class PwdGuideline {

    private final String text;
    private final String regex;
    private final boolean enabled;
    private boolean satisfied;

    public PwdGuideline(String text, String regex, boolean enabled) {
        this.text = text;
        this.regex = regex;
        this.enabled = enabled;
    }

    public String getText() {
        return text;
    }

    public String getRegex() {
        return regex;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isSatisfied() {
        return satisfied;
    }

    public void setSatisfied(boolean satisfied) {
        this.satisfied = satisfied;
    }
}
