/*
 * Describes a form delivered in a reply: the reply holds an array of Content pages, each with a
 * title and an array of InputField definitions, and each field may list Option choices. An
 * InputField bundles format rules, length limits, a meta key and value, placeholder, prefill and
 * tooltip text, and Boolean flags for visibility, requirement, security, editing and multiple
 * choice. The page array is read and replaced through getContent and setContent, and fields can be
 * assembled in code through their setters as well as read.
 */
package com.beltera.mcs.dcs.cardissuance.data.model;

public class DynamicFormResponse extends BaseDcsResponse {

    /**
     * The field keeps the name responseDataList used by the other replies, but here it is an array
     * reached through getContent and setContent.
     */
    private Content[] responseDataList;

    public Content[] getContent() {
        return responseDataList;
    }
    public void setContent(Content[] content) {
        this.responseDataList = content;
    }

    /**
     * One form page: a title and the ordered array of fields shown on it.
     */
    public static class Content {

        String pageTitle;
        InputField[] inputFields;

        /**
         * This is the only constructor, so a Content cannot be created without passing a title and
         * a field array.
         */
        public Content(String pageTitle, InputField[] inputFields) {
            this.pageTitle = pageTitle;
            this.inputFields = inputFields;
        }

        public InputField[] getInputFields() { return inputFields; }
        public String getPageTitle() { return pageTitle; }

    }

    /**
     * Definition of a single input field, with text attributes, length limits, flags and choice
     * options.
     */
    public static class InputField {

        String fieldFormat;
        String fieldName;
        String formatRule;
        String formatStore;
        /**
         * id is a primitive int, so an unset id reads 0, while the wrapper fields below read null
         * when unset.
         */
        int    id;
        String inputKeyOption;
        /**
         * These flags are Boolean wrappers, so null means unset; unboxing a null one into a
         * boolean throws NullPointerException, so check for null first.
         */
        Boolean isAddable;
        Boolean isMultipleChoice;
        Boolean isPrefillText;
        Boolean isRequired;
        Boolean isSecure;
        Boolean isViewOnly;
        Boolean isVisible;
        /**
         * Length limits are Integer, so null means no limit was given, unlike 0.
         */
        Integer maxLength;
        Integer minLength;
        String  metaKey;
        String  metaValue;
        Option[] options;
        String  placeholderText;
        String prefillText;
        String  textPresentationFormat;
        String  tooltip;

        public String getFieldFormat()                { return fieldFormat; }
        public String getFieldName()                  { return fieldName; }
        public String getFormatRule()                 { return formatRule; }
        public String getFormatStore()                { return formatStore; }
        public int    getId()                         { return id; }
        public String getInputKeyOption()             { return inputKeyOption; }
        public Boolean getIsAddable()                 { return isAddable; }
        public Boolean getIsMultipleChoice()          { return isMultipleChoice; }
        public Boolean getIsPrefillText()             { return isPrefillText; }
        public Boolean getIsRequired()                { return isRequired; }
        public Boolean getIsViewOnly()                { return isViewOnly; }
        public Boolean getIsVisible()                 { return isVisible; }
        public Integer getMaxLength()                 { return maxLength; }
        public String  getMetaKey()                   { return metaKey; }
        public String  getMetaValue()                 { return metaValue; }
        public Integer getMinLength()                 { return minLength; }
        public Option[] getOptions()                 { return options; }
        /**
         * Turns a missing placeholder into empty text, e.g. a null placeholderText returns ""
         * while "Name" returns "Name".
         */
        public String getPlaceholderText() {
            return this.placeholderText == null ? "" : placeholderText;
        }
        public String getPrefillText()             { return prefillText; }
        public String getTextPresentationFormat()     { return textPresentationFormat; }
        public String getTooltip()                    { return tooltip; }
        /**
         * The secure flag is read through isSecure rather than getIsSecure, unlike the other
         * flags.
         */
        public Boolean isSecure()                     { return isSecure; }

        /**
         * Flag setters drop the Is prefix, e.g. setAddable writes isAddable.
         */
        public void setAddable(Boolean addable) { isAddable = addable; }
        public void setFieldFormat(String fieldFormat)                  { this.fieldFormat = fieldFormat; }
        public void setFieldName(String fieldName)                      { this.fieldName = fieldName; }
        public void setFormatRule(String formatRule)                    { this.formatRule = formatRule; }
        public void setFormatStore(String formatStore)                  { this.formatStore = formatStore; }
        public void setId(int id)                                       { this.id = id; }
        public void setInputKeyOption(String inputKeyOption)            { this.inputKeyOption = inputKeyOption; }
        public void setMaxLength(Integer maxLength)                     { this.maxLength = maxLength; }
        public void setMetaKey(String metaKey)                          { this.metaKey = metaKey; }
        public void setMetaValue(String metaValue)                      { this.metaValue = metaValue; }
        public void setMinLength(Integer minLength)                     { this.minLength = minLength; }
        public void setMultipleChoice(Boolean multipleChoice)            { isMultipleChoice = multipleChoice; }
        public void setOptions(Option[] options)                          { this.options = options; }
        public void setPlaceholderText(String placeholderText)          { this.placeholderText = placeholderText; }
        /**
         * Two overloads share this name: the Boolean one sets the isPrefillText flag and the
         * String one below sets the prefill text itself, so the argument type picks which field
         * changes.
         */
        public void setPrefillText(Boolean prefillText)                 { isPrefillText = prefillText; }
        public void setPrefillText(String prefillText)                  { this.prefillText = prefillText; }
        public void setRequired(Boolean required)                       { isRequired = required; }
        public void setSecure(Boolean secure)                           { isSecure = secure; }
        public void setTextPresentationFormat(String textPresentationFormat) {
            this.textPresentationFormat = textPresentationFormat;
        }
        public void setTooltip(String tooltip)                          { this.tooltip = tooltip; }
        public void setViewOnly(Boolean viewOnly)                       { isViewOnly = viewOnly; }
        public void setVisible(Boolean visible)                         { isVisible = visible; }

    }

    /**
     * Option is a non-static inner class, so each instance is tied to an enclosing
     * DynamicFormResponse and cannot be created with new without one.
     */
    public class Option {

        String label;
        String value;

        public String getLabel() { return label; }
        public String getValue() { return value; }

        /**
         * toString returns only the label, so a list of options displays its labels, and a null
         * label gives null.
         */
        @Override
        public String toString() { return this.label; }
    }


}
