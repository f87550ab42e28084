package com.beltera.mcs.views.additionalalerts;

/**
 * Hands the clicks of the additional alerts list on to its screen: ticking an alert type, opening or
 * closing it, and choosing the number of days of its dynamic attribute.
 */
class AlertItemCallback implements AlertCategoryAdapter.AlertCategoryListener {

    /** Range of the days picker (the alert data carries no range of its own). */
    static final int MIN_DAYS = 1;
    static final int MAX_DAYS = 30;

    private final AdditionalAlertsActivity activity;

    AlertItemCallback(AdditionalAlertsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCategoryEnabledChanged(int position) {
        activity.toggleEnabled(position);
    }

    @Override
    public void onCategoryExpandToggled(int position) {
        activity.toggleExpanded(position);
    }

    @Override
    public void onDynamicAttributeChanged(int position, int dynamicAttributeChoice) {
        activity.showDaysPicker(position, position, MIN_DAYS, MAX_DAYS, MIN_DAYS);
    }
}
