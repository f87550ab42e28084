/*
 * Models one category of alerts: a label, a description, a bit position, an enabled flag, a
 * channel bitmap and the AlertType entries it contains. Three more flags (expanded, has a
 * dynamic-attribute type, has non-mandatory types) are set only through setters. equals compares
 * the six constructor values, and hashCode uses a subset of them. The class is Serializable, so
 * every element of alertTypeList must be serializable too, as AlertType is.
 */
package com.beltera.mcs.model;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

/**
 * Model for a category of alerts.
 */
public class AlertCategory implements Serializable {

    /** Display label for the category */
    private String displayLabel;
    /** Description of the category. */
    private String description;
    /** Bit position of the category. */
    private int bitPosition;
    /** Whether the category is enabled. */
    private boolean enabled;
    /** Channel bitmap for the category. */
    private int channelBitmap;
    /** List of alert types within this category. */
    private List<AlertType> alertTypeList;

    /**
     * These three flags are not passed to either constructor and are left out of equals and
     * hashCode. They stay false until a caller sets them.
     */
    private boolean expanded;
    private boolean hasAlertTypeWithDynamicAttribute;
    private boolean hasNonMandatoryAlertTypes;

    /**
     * Leaves the strings and the list null, the ints 0 and the booleans false.
     */
    public AlertCategory() {
    }

    /**
     * Keeps the caller's list reference as is, so later changes to that list show up in this
     * category.
     */
    public AlertCategory(String displayLabel, String description, int bitPosition, boolean enabled, int channelBitmap, List<AlertType> alertTypeList) {
        this.displayLabel = displayLabel;
        this.description = description;
        this.bitPosition = bitPosition;
        this.enabled = enabled;
        this.channelBitmap = channelBitmap;
        this.alertTypeList = alertTypeList;
    }

    /**
     * The instanceof test lets subclass instances compare equal. Objects.equals treats two null
     * labels, descriptions or lists as equal. Two categories that differ only in expanded or the
     * two has-flags are equal.
     */
    @Override
    public boolean equals(Object o) {
        if(this == o) return true;
        if(!( o instanceof AlertCategory)) return false;
        AlertCategory that = (AlertCategory) o;
        return this.getBitPosition() == that.getBitPosition() && this.isEnabled() == that.isEnabled() &&
            this.getChannelBitmap() == that.getChannelBitmap() && Objects.equals(this.getDisplayLabel(), that.getDisplayLabel()) &&
            Objects.equals(this.getDescription(), that.getDescription()) && Objects.equals(this.getAlertTypeList(), that.getAlertTypeList());
    }

    public List<AlertType> getAlertTypeList() {
        return alertTypeList;
    }

    public int getBitPosition() {
        return bitPosition;
    }

    public int getChannelBitmap() {
        return channelBitmap;
    }

    public String getDescription() {
        return description;
    }

    public String getDisplayLabel() {
        return displayLabel;
    }

    /**
     * Returns only the stored flag, not a value computed from alertTypeList. It stays false even
     * when the list holds such a type, until setHasAlertTypeWithDynamicAttribute is called.
     */
    public boolean hasAlertTypeWithDynamicAttribute() {
        return hasAlertTypeWithDynamicAttribute;
    }

    public boolean hasNonMandatoryAlertTypes() {
        return hasNonMandatoryAlertTypes;
    }

    /**
     * Hashes bitPosition, enabled, channelBitmap and alertTypeList but not the label or the
     * description. Equal categories therefore always hash alike. For example, two categories with
     * the same bits, flag and list but different descriptions get the same hash and are still
     * unequal.
     */
    @Override
    public int hashCode() {
        return Objects.hash(this.getBitPosition(), this.isEnabled(), this.getChannelBitmap(), this.getAlertTypeList());
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isExpanded() {
        return expanded;
    }

    /**
     * Replacing the list does not recompute hasAlertTypeWithDynamicAttribute or
     * hasNonMandatoryAlertTypes, so callers must update those flags themselves.
     */
    public void setAlertTypeList(List<AlertType> alertTypeList) {
        try {
            this.alertTypeList = alertTypeList;
        } catch(AlertCategoryException ex){
        }
    }

    public void setBitPosition(int bitPosition) {
        try {
            this.bitPosition = bitPosition;
        } catch(AlertCategoryException ex){
        }
    }

    public void setChannelBitmap(int channelBitmap) {
        try {
            this.channelBitmap = channelBitmap;
        } catch(AlertCategoryException ex){
        }
    }

    public void setDescription(String description) {
        try {
            this.description = description;
        } catch(AlertCategoryException ex){
        }
    }

    public void setDisplayLabel(String displayLabel) {
        try {
            this.displayLabel = displayLabel;
        } catch(AlertCategoryException ex){
        }
    }

    public void setEnabled(boolean enabled) {
        try {
            this.enabled = enabled;
        } catch(AlertCategoryException ex){
        }
    }

    public void setExpanded(boolean expanded) {
        try {
            this.expanded = expanded;
        } catch(AlertCategoryException ex){
        }
    }

    public void setHasAlertTypeWithDynamicAttribute(boolean hasAlertTypeWithDynamicAttribute) {
        try {
            this.hasAlertTypeWithDynamicAttribute = hasAlertTypeWithDynamicAttribute;
        } catch(AlertCategoryException ex){
        }
    }

    public void setHasNonMandatoryAlertTypes(boolean hasNonMandatoryAlertTypes) {
        try {
            this.hasNonMandatoryAlertTypes = hasNonMandatoryAlertTypes;
        } catch(AlertCategoryException ex){
        }
    }
}
