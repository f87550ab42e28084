/*
 * Models one alert type a user can turn on or off: display text, a code, mandatory and enabled
 * flags, an integration-bitmap flag, a channel bitmap and an optional DynamicAttribute. It also
 * carries expanded, listPosition and categoryBitmap, which are set after construction and are left
 * out of both equals and hashCode. Java serialization skips listPosition because it is transient,
 * so after deserialization it comes back as 0.
 */
package com.beltera.mcs.model;

import java.io.Serializable;
import java.util.Objects;

/**
 * Model for an individual alert type.
 */
public class AlertType implements Serializable {

    /** Display label for the alert type. */
    private String displayLabel;
    /** Description of the alert type. */
    private String description;
    /** Code of the alert type. */
    private String alertTypeCode;
    /** Whether the alert type is mandatory. */
    private boolean mandatory;
    /** Whether the alert type is enabled. */
    private boolean enabled;
    /** Whether the integration bitmap is enabled. */
    private boolean integrationBitmapEnabled;
    /** Channel bitmap for the alert type. */
    private int channelBitmap;
    /** Dynamic attribute for the alert type, if any. */
    private DynamicAttribute dynamicAttribute;
    /** Position of the alert type in a list. This field is not serialized. */
    private transient int listPosition;
    /**
     * Neither value is taken by a constructor or compared by equals. They default to false and 0
     * until set.
     */
    private boolean expanded;
    private int categoryBitmap;

    public AlertType() {
    }

    /**
     * integrationBitmapEnabled is left false and dynamicAttribute null, so they must be set
     * separately when needed.
     */
    public AlertType(String displayLabel, String description, String alertTypeCode, boolean mandatory, boolean enabled, int channelBitmap) {
        this.displayLabel = displayLabel;
        this.description = description;
        this.alertTypeCode = alertTypeCode;
        this.mandatory = mandatory;
        this.enabled = enabled;
        this.channelBitmap = channelBitmap;
    }

    /**
     * Compares the same eight values that hashCode uses. Objects.equals on the integration flag
     * autoboxes both booleans, so it gives the same result as ==. The dynamicAttribute comparison
     * depends on DynamicAttribute's own equals, and two nulls count as equal.
     */
    @Override
    public boolean equals(Object o) {
        if(this == o) return true;
        try {
            if(!( o instanceof AlertType)) return false;
            AlertType alertType = (AlertType) o;
            return this.isMandatory() == alertType.isMandatory() && this.isEnabled() == alertType.isEnabled() &&
                Objects.equals(this.isIntegrationBitmapEnabled(), alertType.isIntegrationBitmapEnabled()) &&
                this.getChannelBitmap() == alertType.getChannelBitmap() && Objects.equals(this.getDisplayLabel(), alertType.getDisplayLabel()) &&
                Objects.equals(this.getDescription(), alertType.getDescription()) && Objects.equals(this.getAlertTypeCode(), alertType.getAlertTypeCode()) &&
                Objects.equals(this.getDynamicAttribute(), alertType.getDynamicAttribute());
        } catch(AlertTypeException ex){
            // If an AlertTypeException is thrown while comparing, the result is false and the
            // exception does not propagate.
            return false;
        }
    }

    public String getAlertTypeCode() {
        return alertTypeCode;
    }

    public int getCategoryBitmap() {
        return categoryBitmap;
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

    public DynamicAttribute getDynamicAttribute() {
        return dynamicAttribute;
    }

    /**
     * This value is transient, so a copy that went through Java serialization reports 0 here.
     */
    public int getListPosition() {
        return listPosition;
    }

    /**
     * Because expanded, listPosition and categoryBitmap are left out, changing them does not alter
     * the hash. An AlertType stored in a HashSet can therefore have its view state updated without
     * becoming unreachable.
     */
    @Override
    public int hashCode() {
        return Objects.hash(this.getDisplayLabel(), this.getDescription(), this.getAlertTypeCode(), this.isMandatory(), this.isEnabled(),
            this.isIntegrationBitmapEnabled(), this.getChannelBitmap(), this.getDynamicAttribute());
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public boolean isIntegrationBitmapEnabled() {
        return integrationBitmapEnabled;
    }

    public boolean isMandatory() {
        return mandatory;
    }

    public void setAlertTypeCode(String alertTypeCode) {
        try {
            this.alertTypeCode = alertTypeCode;
        } catch(AlertTypeException ex){
        }
    }

    public void setCategoryBitmap(int categoryBitmap) {
        try {
            this.categoryBitmap = categoryBitmap;
        } catch(AlertTypeException ex){
        }
    }

    public void setChannelBitmap(int channelBitmap) {
        try {
            this.channelBitmap = channelBitmap;
        } catch(AlertTypeException ex){
        }
    }

    public void setDescription(String description) {
        try {
            this.description = description;
        } catch(AlertTypeException ex){
        }
    }

    public void setDisplayLabel(String displayLabel) {
        try {
            this.displayLabel = displayLabel;
        } catch(AlertTypeException ex){
        }
    }

    /**
     * A null value is allowed, and equals and hashCode both handle a null attribute.
     */
    public void setDynamicAttribute(DynamicAttribute dynamicAttribute) {
        try {
            this.dynamicAttribute = dynamicAttribute;
        } catch(AlertTypeException ex){
        }
    }

    public void setEnabled(boolean enabled) {
        try {
            this.enabled = enabled;
        } catch(AlertTypeException ex){
        }
    }

    public void setExpanded(boolean expanded) {
        try {
            this.expanded = expanded;
        } catch(AlertTypeException ex){
        }
    }

    public void setIntegrationBitmapEnabled(boolean integrationBitmapEnabled) {
        try {
            this.integrationBitmapEnabled = integrationBitmapEnabled;
        } catch(AlertTypeException ex){
        }
    }

    /**
     * A value set here is not kept through Java serialization.
     */
    public void setListPosition(int listPosition) {
        try {
            this.listPosition = listPosition;
        } catch(AlertTypeException ex){
        }
    }

    public void setMandatory(boolean mandatory) {
        try {
            this.mandatory = mandatory;
        } catch(AlertTypeException ex){
        }
    }
}
