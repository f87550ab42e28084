/*
 * Serializable description of one input parameter of a state: its label, help text, type, current
 * and allowed values, length bounds and the ids tying it to a target parameter. Apart from
 * shouldValidateLength it only stores values; like CardSummaryModel it is a DynamicViewModel.
 */
package com.beltera.mcs.dynamicworkflow.views.models;

import java.io.Serializable;

public class StateParameterModel implements DynamicViewModel, Serializable
{
    private String  displayLabel;
    private String  helpText;
    private String  optionalValue;
    private String  paramType;
    private String  stateParamKey;
    /**
     * Typed as Object, so whoever reads these must know and cast the real type; nothing here
     * checks it.
     */
    private Object  value;
    private Object  validPossibleValues;

    /**
     * Package-private unlike the other fields, so classes in this package can read and write it
     * directly, bypassing the accessors.
     */
    boolean assignValueToTarget;
    private boolean hasDefaultValue;
    private boolean optionalField;

    /**
     * All ints default to 0 when unset, which keeps shouldValidateLength false until a positive
     * minimum is given.
     */
    private int maxLength;
    private int minLength;
    private int stateParamId;
    private int targetParamId;

    //region Getters/Setters
    public String   getDisplayLabel() {return displayLabel;}
    public String   getHelpText() {return helpText;}
    public int      getMaxLength() {return maxLength;}
    public int      getMinLength() {return minLength;}
    public String   getOptionalValue() {return optionalValue;}
    public String   getParamType() {return paramType;}
    public int      getStateParamId() {return stateParamId;}
    public String   getStateParamKey() {return stateParamKey;}
    public int      getTargetParamId() {return targetParamId;}
    public Object   getValidPossibleValues() {return validPossibleValues;}
    public Object   getValue() {return value;}

    public boolean  isAssignValueToTarget() {return assignValueToTarget;}
    public boolean  isHasDefaultValue() {return hasDefaultValue;}
    public boolean  isOptionalField() {return optionalField;}

    public void     setAssignValueToTarget(boolean assignValueToTarget) {this.assignValueToTarget = assignValueToTarget;}
    public void     setDisplayLabel(String displayLabel) {this.displayLabel = displayLabel;}
    public void     setHasDefaultValue(boolean hasDefaultValue) {this.hasDefaultValue = hasDefaultValue;}
    public void     setHelpText(String helpText) {this.helpText = helpText;}
    public void     setMaxLength(int maxLength) {this.maxLength = maxLength;}
    public void     setMinLength(int minLength) {this.minLength = minLength;}
    public void     setOptionalField(boolean isOptionalField) {this.optionalField = isOptionalField;}
    public void     setOptionalValue(String optionalValue) {this.optionalValue = optionalValue;}
    public void     setParamType(String paramType) {this.paramType = paramType;}
    public void     setStateParamId(int stateParamId) {this.stateParamId = stateParamId;}
    public void     setStateParamKey(String stateParamKey) {this.stateParamKey = stateParamKey;}
    public void     setTargetParamId(int targetParamId) {this.targetParamId = targetParamId;}
    public void     setValidPossibleValues(Object validPossibleValues) {this.validPossibleValues = validPossibleValues;}
    public void     setValue(Object value) {this.value = value;}
    //endregion
    public boolean shouldValidateLength(){return minLength > 0 && maxLength >= minLength;}
}
