/*
 * Holds the branding strings for a card app screen in two parallel sets, a primary set and an Alt
 * set, and hands out the value that matches the current appearance. Instances come only from the
 * step builder or from a Parcel, and every field is final, so the values are fixed once built.
 * Each getter returns the Alt value when DeviceSecurityChecker.isDarkMode reports true for the
 * application context. validate is a separate call from build, so callers that need the values
 * checked must call it themselves after building or unparcelling. writeToParcel and the Parcel
 * constructor share one field order.
 */
package com.beltera.mcs.sdk;

import android.os.Parcel;
import android.os.Parcelable;

import com.beltera.mcs.MCSApplicationInstance;
import com.beltera.mcs.StringLookup;
import com.beltera.mcs.sdk.exception.ValidationException;
import com.beltera.mcs.sdk.utils.StringUtils;
import com.beltera.mcs.utils.DeviceSecurityChecker;

/**
 * Both constructors are private, so the builder and CREATOR are the only ways to obtain an
 * instance.
 */
public final class CardAppBrandingConfiguration implements Parcelable {

    // Step builder: each setter returns the interface for the next value.
    public static LogoUrlStep builder() {
        // One Builder object serves every step, and each setter returns it typed as the next
        // interface. The chain must set logoUrl, termsUrl, helpUrl, buttonText, privacyUrl,
        // subtitle, title, headerText, headerColor, footer and supportEmail, then the same eleven
        // Alt values in that order, before build becomes reachable.
        return new Builder();
    }

    /**
     * Android calls createFromParcel to restore an instance and newArray to size arrays; both only
     * forward to parseParcel and createArray, which do the actual work.
     */
    public static final Creator<CardAppBrandingConfiguration> CREATOR = new Creator<CardAppBrandingConfiguration>() {
        public CardAppBrandingConfiguration parseParcel(Parcel parcel) {
            // Reads the fields back through the private constructor, which expects exactly the
            // order that writeToParcel wrote them in.
            return new CardAppBrandingConfiguration(parcel);
        }

        public CardAppBrandingConfiguration[] createArray(int size) {
            // Returns an array of the given size filled with nulls, as newArray requires.
            return new CardAppBrandingConfiguration[size];
        }

        @Override
        public CardAppBrandingConfiguration createFromParcel(Parcel parcel) {
            return parseParcel(parcel);
        }

        @Override
        public CardAppBrandingConfiguration[] newArray(int size) {
            return createArray(size);
        }
    };

    public String getTitle() {
        // The mode is queried on every call rather than stored, so two calls can return different
        // strings if the appearance changes between them; every getter below makes the same
        // choice.
        return DeviceSecurityChecker.isDarkMode(MCSApplicationInstance.getAppContext()) ? titleAlt : title;
    }

    public String getSubtitle() {
        return DeviceSecurityChecker.isDarkMode(MCSApplicationInstance.getAppContext()) ? subtitleAlt : subtitle;
    }

    public String getButtonText() {
        return DeviceSecurityChecker.isDarkMode(MCSApplicationInstance.getAppContext()) ? buttonTextAlt : buttonText;
    }

    public String getFooter() {
        return DeviceSecurityChecker.isDarkMode(MCSApplicationInstance.getAppContext()) ? footerAlt : footer;
    }

    public String getHelpUrl() {
        return DeviceSecurityChecker.isDarkMode(MCSApplicationInstance.getAppContext()) ? helpUrlAlt : helpUrl;
    }

    public String getTermsUrl() {
        return DeviceSecurityChecker.isDarkMode(MCSApplicationInstance.getAppContext()) ? termsUrlAlt : termsUrl;
    }

    /**
     * The colour is returned as the stored string with no parsing here, so a malformed value only
     * surfaces where a caller parses it.
     */
    public String getHeaderColor() {
        return DeviceSecurityChecker.isDarkMode(MCSApplicationInstance.getAppContext()) ? headerColorAlt : headerColor;
    }

    public String getHeaderText() {
        return DeviceSecurityChecker.isDarkMode(MCSApplicationInstance.getAppContext()) ? headerTextAlt : headerText;
    }

    public String getPrivacyUrl() {
        return DeviceSecurityChecker.isDarkMode(MCSApplicationInstance.getAppContext()) ? privacyUrlAlt : privacyUrl;
    }

    public String getSupportEmail() {
        return DeviceSecurityChecker.isDarkMode(MCSApplicationInstance.getAppContext()) ? supportEmailAlt : supportEmail;
    }

    public String getLogoUrl() {
        // Returns null if the chosen field holds null, because no getter falls back to the other
        // set.
        return DeviceSecurityChecker.isDarkMode(MCSApplicationInstance.getAppContext()) ? logoUrlAlt : logoUrl;
    }

    /**
     * Checks all 22 fields with StringUtils.isValid in builder order and throws a
     * ValidationException for the first field that fails, so later fields are not examined. It
     * never returns false: the outcome is either true or an exception. For example, if both title
     * and footer fail, only title is reported, because title is checked first.
     */
    public boolean validate() throws ValidationException {
        if (!StringUtils.isValid(this.logoUrl)) {
            // Each check turns a numeric key into its message through StringLookup.decode, so a
            // check that is moved must take its key with it.
            throw ValidationException.create(StringLookup.decode(211, ""));
        }

        if (!StringUtils.isValid(this.termsUrl)) {
            throw ValidationException.create(StringLookup.decode(29, ""));
        }

        if (!StringUtils.isValid(this.helpUrl)) {
            throw ValidationException.create(StringLookup.decode(117, ""));
        }

        if (!StringUtils.isValid(this.buttonText)) {
            throw ValidationException.create(StringLookup.decode(2009, ""));
        }

        if (!StringUtils.isValid(this.privacyUrl)) {
            throw ValidationException.create(StringLookup.decode(117, ""));
        }

        if (!StringUtils.isValid(this.subtitle)) {
            throw ValidationException.create(StringLookup.decode(4, ""));
        }

        if (!StringUtils.isValid(this.title)) {
            throw ValidationException.create(StringLookup.decode(3, ""));
        }

        if (!StringUtils.isValid(this.headerText)) {
            throw ValidationException.create(StringLookup.decode(151, ""));
        }

        if (!StringUtils.isValid(this.headerColor)) {
            throw ValidationException.create(StringLookup.decode(49, ""));
        }

        if (!StringUtils.isValid(this.footer)) {
            throw ValidationException.create(StringLookup.decode(124, ""));
        }

        if (!StringUtils.isValid(this.supportEmail)) {
            throw ValidationException.create(StringLookup.decode(216, ""));
        }

        // From here the Alt set is checked in the same order as the primary set, so a missing Alt
        // value fails validation even when the matching primary value is present.
        if (!StringUtils.isValid(this.logoUrlAlt)) {
            throw ValidationException.create(StringLookup.decode(30, ""));
        }

        if (!StringUtils.isValid(this.termsUrlAlt)) {
            throw ValidationException.create(StringLookup.decode(5, ""));
        }

        if (!StringUtils.isValid(this.helpUrlAlt)) {
            throw ValidationException.create(StringLookup.decode(-21, ""));
        }

        if (!StringUtils.isValid(this.buttonTextAlt)) {
            throw ValidationException.create(StringLookup.decode(3, ""));
        }

        if (!StringUtils.isValid(this.privacyUrlAlt)) {
            throw ValidationException.create(StringLookup.decode(-43, ""));
        }

        if (!StringUtils.isValid(this.subtitleAlt)) {
            throw ValidationException.create(StringLookup.decode(555, ""));
        }

        if (!StringUtils.isValid(this.titleAlt)) {
            throw ValidationException.create(StringLookup.decode(105, ""));
        }

        if (!StringUtils.isValid(this.headerTextAlt)) {
            throw ValidationException.create(StringLookup.decode(735, ""));
        }

        if (!StringUtils.isValid(this.headerColorAlt)) {
            throw ValidationException.create(StringLookup.decode(1785, ""));
        }

        if (!StringUtils.isValid(this.footerAlt)) {
            throw ValidationException.create(StringLookup.decode(26, ""));
        }

        if (!StringUtils.isValid(this.supportEmailAlt)) {
            throw ValidationException.create(StringLookup.decode(841, ""));
        }

        // Reached only when all 22 checks pass.
        return true;
    }

    // Field order must match the Parcel constructor.
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The primary set is written first, then the Alt set, each in the order title, logoUrl,
        // buttonText, headerText, headerColor, subtitle, footer, helpUrl, termsUrl, privacyUrl,
        // supportEmail. This differs from the builder order, and null strings are written too,
        // because writeString accepts null.
        parcel.writeString(this.title);
        parcel.writeString(this.logoUrl);
        parcel.writeString(this.buttonText);
        parcel.writeString(this.headerText);
        parcel.writeString(this.headerColor);
        parcel.writeString(this.subtitle);
        parcel.writeString(this.footer);
        parcel.writeString(this.helpUrl);
        parcel.writeString(this.termsUrl);
        parcel.writeString(this.privacyUrl);
        parcel.writeString(this.supportEmail);
        // The Alt set starts here, in the same field order as the primary set above.
        parcel.writeString(this.titleAlt);
        parcel.writeString(this.logoUrlAlt);
        parcel.writeString(this.buttonTextAlt);
        parcel.writeString(this.headerTextAlt);
        parcel.writeString(this.headerColorAlt);
        parcel.writeString(this.subtitleAlt);
        parcel.writeString(this.footerAlt);
        parcel.writeString(this.helpUrlAlt);
        parcel.writeString(this.termsUrlAlt);
        parcel.writeString(this.privacyUrlAlt);
        parcel.writeString(this.supportEmailAlt);
    }

    /**
     * Reads 22 strings in the order writeToParcel wrote them; because every field is a string,
     * swapping two reads would silently put each value into the other field instead of failing.
     */
    private CardAppBrandingConfiguration(Parcel parcel) {
        this.title = parcel.readString();
        this.logoUrl = parcel.readString();
        this.buttonText = parcel.readString();
        this.headerText = parcel.readString();
        this.headerColor = parcel.readString();
        this.subtitle = parcel.readString();
        this.footer = parcel.readString();
        this.helpUrl = parcel.readString();
        this.termsUrl = parcel.readString();
        this.privacyUrl = parcel.readString();
        this.supportEmail = parcel.readString();
        // The Alt reads start at the twelfth string.
        this.titleAlt = parcel.readString();
        this.logoUrlAlt = parcel.readString();
        this.buttonTextAlt = parcel.readString();
        this.headerTextAlt = parcel.readString();
        this.headerColorAlt = parcel.readString();
        this.subtitleAlt = parcel.readString();
        this.footerAlt = parcel.readString();
        this.helpUrlAlt = parcel.readString();
        this.termsUrlAlt = parcel.readString();
        this.privacyUrlAlt = parcel.readString();
        this.supportEmailAlt = parcel.readString();
    }

    /**
     * Copies the builder's references as they stand without calling validate, so an unchecked or
     * null value passes straight into the final field.
     */
    private CardAppBrandingConfiguration(Builder builder) {
        this.title = builder.title;
        this.logoUrl = builder.logoUrl;
        this.buttonText = builder.buttonText;
        this.headerText = builder.headerText;
        this.headerColor = builder.headerColor;
        this.subtitle = builder.subtitle;
        this.footer = builder.footer;
        this.helpUrl = builder.helpUrl;
        this.termsUrl = builder.termsUrl;
        this.privacyUrl = builder.privacyUrl;
        this.supportEmail = builder.supportEmail;
        this.titleAlt = builder.titleAlt;
        this.logoUrlAlt = builder.logoUrlAlt;
        this.buttonTextAlt = builder.buttonTextAlt;
        this.headerTextAlt = builder.headerTextAlt;
        this.headerColorAlt = builder.headerColorAlt;
        this.subtitleAlt = builder.subtitleAlt;
        this.footerAlt = builder.footerAlt;
        this.helpUrlAlt = builder.helpUrlAlt;
        this.termsUrlAlt = builder.termsUrlAlt;
        this.privacyUrlAlt = builder.privacyUrlAlt;
        this.supportEmailAlt = builder.supportEmailAlt;
    }

    @Override
    public int describeContents() {
        // Zero declares that the parcel holds no special objects such as file descriptors; only
        // plain strings are written.
        return 0;
    }

    /**
     * Each step interface exposes exactly one setter whose return type is the next step, which
     * lets the compiler enforce the field order.
     */
    public interface LogoUrlStep {
        TermsUrlStep setLogoUrl(String value);
    }

    public interface TermsUrlStep {
        HelpUrlStep setTermsUrl(String value);
    }

    public interface HelpUrlStep {
        ButtonTextStep setHelpUrl(String value);
    }

    public interface ButtonTextStep {
        PrivacyUrlStep setButtonText(String value);
    }

    public interface PrivacyUrlStep {
        SubtitleStep setPrivacyUrl(String value);
    }

    public interface SubtitleStep {
        TitleStep setSubtitle(String value);
    }

    public interface TitleStep {
        HeaderTextStep setTitle(String value);
    }

    public interface HeaderTextStep {
        HeaderColorStep setHeaderText(String value);
    }

    public interface HeaderColorStep {
        FooterStep setHeaderColor(String value);
    }

    public interface FooterStep {
        SupportEmailStep setFooter(String value);
    }

    public interface SupportEmailStep {
        LogoUrlAltStep setSupportEmail(String value);
    }

    public interface LogoUrlAltStep {
        TermsUrlAltStep setLogoUrlAlt(String value);
    }

    public interface TermsUrlAltStep {
        HelpUrlAltStep setTermsUrlAlt(String value);
    }

    public interface HelpUrlAltStep {
        ButtonTextAltStep setHelpUrlAlt(String value);
    }

    public interface ButtonTextAltStep {
        PrivacyUrlAltStep setButtonTextAlt(String value);
    }

    public interface PrivacyUrlAltStep {
        SubtitleAltStep setPrivacyUrlAlt(String value);
    }

    public interface SubtitleAltStep {
        TitleAltStep setSubtitleAlt(String value);
    }

    public interface TitleAltStep {
        HeaderTextAltStep setTitleAlt(String value);
    }

    public interface HeaderTextAltStep {
        HeaderColorAltStep setHeaderTextAlt(String value);
    }

    public interface HeaderColorAltStep {
        FooterAltStep setHeaderColorAlt(String value);
    }

    public interface FooterAltStep {
        SupportEmailAltStep setFooterAlt(String value);
    }

    public interface SupportEmailAltStep {
        /**
         * This last setter is the only one that returns BuildStep, so build cannot be called
         * before all 22 values have been set.
         */
        BuildStep setSupportEmailAlt(String value);
    }

    public interface BuildStep {
        /**
         * The only method at this step; calling it more than once produces separate instances with
         * the same values.
         */
        CardAppBrandingConfiguration build();
    }

    /**
     * Implements every step interface so that one mutable object carries all the values through
     * the chain; its setters appear in no particular order, but the interfaces fix the order that
     * callers see.
     */
    public static class Builder implements
            LogoUrlStep,
            TermsUrlStep,
            HelpUrlStep,
            ButtonTextStep,
            PrivacyUrlStep,
            SubtitleStep,
            TitleStep,
            HeaderTextStep,
            HeaderColorStep,
            FooterStep,
            SupportEmailStep,
            LogoUrlAltStep,
            TermsUrlAltStep,
            HelpUrlAltStep,
            ButtonTextAltStep,
            PrivacyUrlAltStep,
            SubtitleAltStep,
            TitleAltStep,
            HeaderTextAltStep,
            HeaderColorAltStep,
            FooterAltStep,
            SupportEmailAltStep,
            BuildStep {

        @Override
        public CardAppBrandingConfiguration build() {
            // Passes itself to the private constructor, which copies every field, so later calls
            // on this builder through an earlier step reference do not change an object that is
            // already built.
            return new CardAppBrandingConfiguration(this);
        }

        @Override
        public HeaderColorStep setHeaderText(String headerText) {
            this.headerText = headerText;
            // Returns this, typed as the next step, as every setter here does.
            return this;
        }

        @Override
        public SupportEmailStep setFooter(String value) {
            this.footer = value;
            return this;
        }

        @Override
        public LogoUrlAltStep setSupportEmail(String value) {
            this.supportEmail = value;
            return this;
        }

        @Override
        public FooterAltStep setHeaderColorAlt(String value) {
            this.headerColorAlt = value;
            return this;
        }

        @Override
        public TitleAltStep setSubtitleAlt(String value) {
            this.subtitleAlt = value;
            return this;
        }

        @Override
        public HelpUrlAltStep setTermsUrlAlt(String value) {
            this.termsUrlAlt = value;
            return this;
        }

        @Override
        public SubtitleAltStep setPrivacyUrlAlt(String value) {
            this.privacyUrlAlt = value;
            return this;
        }

        @Override
        public BuildStep setSupportEmailAlt(String value) {
            this.supportEmailAlt = value;
            return this;
        }

        @Override
        public HeaderTextStep setTitle(String title) {
            this.title = title;
            return this;
        }

        @Override
        public HelpUrlStep setTermsUrl(String value) {
            this.termsUrl = value;
            return this;
        }

        @Override
        public TermsUrlStep setLogoUrl(String value) {
            this.logoUrl = value;
            return this;
        }

        @Override
        public SubtitleStep setPrivacyUrl(String value) {
            this.privacyUrl = value;
            return this;
        }

        @Override
        public ButtonTextAltStep setHelpUrlAlt(String value) {
            this.helpUrlAlt = value;
            return this;
        }

        @Override
        public HeaderColorAltStep setHeaderTextAlt(String headerTextAlt) {
            this.headerTextAlt = headerTextAlt;
            return this;
        }

        @Override
        public FooterStep setHeaderColor(String headerColor) {
            this.headerColor = headerColor;
            return this;
        }

        @Override
        public PrivacyUrlStep setButtonText(String value) {
            this.buttonText = value;
            return this;
        }

        @Override
        public SupportEmailAltStep setFooterAlt(String value) {
            this.footerAlt = value;
            return this;
        }

        @Override
        public ButtonTextStep setHelpUrl(String value) {
            this.helpUrl = value;
            return this;
        }

        @Override
        public TermsUrlAltStep setLogoUrlAlt(String value) {
            this.logoUrlAlt = value;
            return this;
        }

        @Override
        public HeaderTextAltStep setTitleAlt(String value) {
            this.titleAlt = value;
            return this;
        }

        @Override
        public TitleStep setSubtitle(String subtitle) {
            this.subtitle = subtitle;
            return this;
        }

        @Override
        public PrivacyUrlAltStep setButtonTextAlt(String value) {
            this.buttonTextAlt = value;
            return this;
        }

        /**
         * Private, so builder() is the only way to start a chain.
         */
        private Builder() {}

        /**
         * Each field stays null until its setter runs; the step order ensures each one has been
         * assigned, possibly to null, by the time build is reachable.
         */
        private String logoUrl;
        private String termsUrl;
        private String helpUrl;
        private String buttonText;
        private String privacyUrl;
        private String subtitle;
        private String title;
        private String headerText;
        private String headerColor;
        private String footer;
        private String supportEmail;
        private String logoUrlAlt;
        private String termsUrlAlt;
        private String helpUrlAlt;
        private String buttonTextAlt;
        private String privacyUrlAlt;
        private String subtitleAlt;
        private String titleAlt;
        private String headerTextAlt;
        private String headerColorAlt;
        private String footerAlt;
        private String supportEmailAlt;
    }

    /**
     * Assigned once by one of the two constructors; the Alt fields are the values the getters
     * return when isDarkMode reports true.
     */
    private final String title;
    private final String logoUrl;
    private final String buttonText;
    private final String headerText;
    private final String headerColor;
    private final String subtitle;
    private final String footer;
    private final String helpUrl;
    private final String termsUrl;
    private final String privacyUrl;
    private final String supportEmail;
    private final String titleAlt;
    private final String logoUrlAlt;
    private final String buttonTextAlt;
    private final String headerTextAlt;
    private final String headerColorAlt;
    private final String subtitleAlt;
    private final String footerAlt;
    private final String helpUrlAlt;
    private final String termsUrlAlt;
    private final String privacyUrlAlt;
    private final String supportEmailAlt;
}
