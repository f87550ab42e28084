package com.beltera.mcs.views.additionalalerts;

/**
 * Hands the clicks of the additional alerts list on to its screen: ticking an alert type, opening or
 * closing it, and choosing the number of days of its dynamic attribute.
 */
class AlertItemCallback implements AlertCategoryAdapter.AlertCategoryListener {

    /** Least number of days the picker offers. */
    static final int MIN_DAYS = 1;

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

    /**
     * A row's attribute list holds the row's own alert type only (the choice is its place there, always
     * the first), so the row's position names the type: the picker opens on the type's current value, up
     * to the most days its category allows.
     */
    @Override
    public void onDynamicAttributeChanged(int position, int dynamicAttributeChoice) {
        int[] place = activity.findAlertType(position);
        activity.showDaysPicker(place[0], position, MIN_DAYS, activity.getAlertPriority(place[0], place[1]),
                activity.getDynamicIntValue(place[0], place[1]));
    }
}
