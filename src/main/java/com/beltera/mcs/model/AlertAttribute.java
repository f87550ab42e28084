package com.beltera.mcs.model;

/**
 * User selected dynamic attribute for an alert type.
 */
public class AlertAttribute {
    
    /**
     * Id of the dynamic attribute.
     */
    private int dynamicAttributeId;

    /**
     * The selected value for this dynamic attribute.
     */
    private Object attributeValue;

    /**
     * Get dynamic {@link AlertAttribute#attributeValue}
     */
    public Object getAttributeValue() {
        return attributeValue;
    }

    /**
     * Get dynamic {@link AlertAttribute#dynamicAttributeId}
     */
    public int getDynamicAttributeId() {
        return dynamicAttributeId;
    }

    /**
     * Set dynamic {@link AlertAttribute#attributeValue}
     */
    public void setAttributeValue(Object attributeValue) {
        this.attributeValue = attributeValue;
    }

    /**
     * Set dynamic {@link AlertAttribute#dynamicAttributeId}
     */
    public void setDynamicAttributeId(int dynamicAttributeId) {
        this.dynamicAttributeId = dynamicAttributeId;
    }
}
