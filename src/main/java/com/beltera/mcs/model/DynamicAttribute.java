/*
 * Holds one dynamic attribute. Most fields are set through fluent with* methods that return the
 * same object, so calls chain, while value and selectedValue use plain setters. The boxed Boolean
 * and Integer fields can stay null, which is distinct from false or zero.
 */
package com.beltera.mcs.model;

/**
 * An attribute of an alert, account or transaction whose kind the server defines: its id, label,
 * category, type, value and display settings. Filled through the with* steps or by Gson.
 */
public class DynamicAttribute
{
	private int dynamicAttrId;
	private String displayLabel;
	private String categoryCode;
	private String groupId;
	private String description;
	private String type;
	/**
	 * Typed Object, so a caller must cast it to match the attribute's kind.
	 */
	private Object value;
	private String selectedValue;
	/**
	 * Boxed, so null means the setting was not given, unlike false.
	 */
	private Boolean editable;
	private Boolean nullable;
	private Integer listDisplayOrder;
	/**
	 * Primitive, unlike listDisplayOrder, so an unset value reads as zero rather than null.
	 */
	private int detailDisplayOrder;

	public int getDynamicAttrId() {
		return dynamicAttrId;
	}

	/**
	 * Returns this so calls chain, as in new DynamicAttribute().withDynamicAttrId(7).withType(t).
	 */
	public DynamicAttribute withDynamicAttrId(int dynamicAttrId) {
		this.dynamicAttrId = dynamicAttrId;
		return this;
	}

	public String getDisplayLabel() {
		return displayLabel;
	}

	public DynamicAttribute withDisplayLabel(String displayLabel) {
		this.displayLabel = displayLabel;
		return this;
	}

	public String getCategoryCode() {
		return categoryCode;
	}

	public DynamicAttribute withCategoryCode(String categoryCode) {
		this.categoryCode = categoryCode;
		return this;
	}

	public DynamicAttribute withGroupId(String groupId) {
		this.groupId = groupId;
		return this;
	}

	public String getDescription() {
		return description;
	}

	public DynamicAttribute withDescription(String description) {
		this.description = description;
		return this;
	}

	public String getType() {
		return type;
	}

	public DynamicAttribute withType(String type) {
		this.type = type;
		return this;
	}

	public Object getValue() {
		return value;
	}

	public void setValue(Object value) {
		this.value = value;
	}

	public String getSelectedValue() {
		return selectedValue;
	}

	public void setSelectedValue(String selectedValue) {
		this.selectedValue = selectedValue;
	}

	public Boolean getEditable() {
		return editable;
	}

	public DynamicAttribute withEditable(Boolean editable) {
		this.editable = editable;
		return this;
	}

	public DynamicAttribute withNullable(Boolean nullable) {
		this.nullable = nullable;
		return this;
	}

	public DynamicAttribute withListDisplayOrder(Integer listDisplayOrder) {
		this.listDisplayOrder = listDisplayOrder;
		return this;
	}

	public DynamicAttribute withDetailDisplayOrder(int detailDisplayOrder) {
		this.detailDisplayOrder = detailDisplayOrder;
		return this;
	}
}
