/*
 * Holds branding settings read from JSON. Each field is bound through Gson's @SerializedName to a
 * short key, and there are no setters or constructor, so Gson fills the private fields by
 * reflection and callers only read them through getters. Every value is kept as a raw String,
 * unparsed and unchecked.
 */
package com.beltera.mcs.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BrandingColorConfig implements Serializable {

    /**
     * The keys in these annotations, not the field names, must match the incoming JSON exactly,
     * and a key absent from the JSON leaves its field null.
     */
    @SerializedName("appIcon")
    private String appIcon;

    @SerializedName("pageHdrBkg")
    private String titleBackgroundColor;

    @SerializedName("pageHdrTxt")
    private String titleTextColor;

    @SerializedName("sectionHdrBkg")
    private String secondaryAnchorHeaderBackgroundColor;

    /**
     * The key is matched exactly as spelled here, so JSON that spells it differently leaves this
     * field null.
     */
    @SerializedName("sectionHrdTxt")
    private String secondaryAnchorHeaderTextColor;

    @SerializedName("hyperlinks")
    private String hyperlinks;

    @SerializedName("primBtnBkg")
    private String primaryButtonBackgroundColor;

    @SerializedName("primBtnTxt")
    private String primaryButtonTextColor;

    @SerializedName("checkboxes")
    private String checkboxes;

    @SerializedName("txtEntryLines")
    private String editTextBoxColor;

    @SerializedName("separatorLines")
    private String separatorLines;

    @SerializedName("promoPageTitle")
    private String promoPageTitle;

    /**
     * Each getter returns the stored string as it is, null included.
     */
    public String getAppIcon() {
        return appIcon;
    }

    public String getCheckboxes() {
        return checkboxes;
    }

    public String getEditTextBoxColor() {
        return editTextBoxColor;
    }

    public String getHyperlinks() {
        return hyperlinks;
    }

    public String getPrimaryButtonBackgroundColor() {
        return primaryButtonBackgroundColor;
    }

    public String getPrimaryButtonTextColor() {
        return primaryButtonTextColor;
    }

    public String getPromoPageTitle() {
        return promoPageTitle;
    }

    public String getSecondaryAnchorHeaderBackgroundColor() {
        return secondaryAnchorHeaderBackgroundColor;
    }

    public String getSecondaryAnchorHeaderTextColor() {
        return secondaryAnchorHeaderTextColor;
    }

    public String getSeparatorLines() {
        return separatorLines;
    }

    public String getTitleBackgroundColor() {
        return titleBackgroundColor;
    }

    public String getTitleTextColor() {
        return titleTextColor;
    }
}
