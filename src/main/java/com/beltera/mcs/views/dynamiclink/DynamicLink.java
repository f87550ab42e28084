/*
 * Serializable bean for one configurable link entry: texts, four labels, an icon, group and order
 * keys, a target URL and URL type, reference ids, title-bar settings, and optional actions
 * attached before and after the link. Accessors store and return values unchanged, with no checks
 * and no defaults beyond Java's null and false. The nested preAction and postAction are
 * DynamicLinkAction objects, which are themselves Serializable along with their API-call and
 * dialog parts, so the whole entry serializes together.
 */
package com.beltera.mcs.views.dynamiclink;

import java.io.Serializable;

public class DynamicLink implements Serializable {

    private String linkAction;

    private String linkDataContent;

    private String linkDescription;

    private String linkDisplayKey;

    /**
     * Backs both getLinkGroup/setLinkGroup and getLinkGroupKey/setLinkGroupKey, so writing through
     * either pair changes what both getters return.
     */
    private String linkGroupKey;

    /**
     * Like linkOrder, this is kept as text; compared as strings, "10" sorts before "9", so numeric
     * ordering needs parsing first.
     */
    private String linkGroupOrder;

    private String linkIcon;

    /**
     * Four free-form label slots; this class gives them no meaning beyond storing them.
     */
    private String linkLabel1;

    private String linkLabel2;

    private String linkLabel3;

    private String linkLabel4;

    private String linkOrder;

    private String linkPrimaryText;

    private String linkSecondaryText;

    private String linkType;

    private String linkUrl;

    private String referenceId;

    private String linkUrlType;

    /**
     * A plain string; PageReference in this package holds a field of the same name.
     */
    private String pageReferenceId;

    private boolean isHeader;

    private boolean isDivider;

    /**
     * Read through isDynamic(), whose name matches the field, and written through setDynamic.
     */
    private boolean isDynamic;

    private boolean iconBrandable;

    /**
     * Raw bytes held by reference: setPostParams stores the caller's array and getPostParams
     * returns that same array, so edits made through either side show on the other.
     */
    private byte[] postParams;

    /**
     * Null until setPreAction is called; postAction below follows the same rule.
     */
    private DynamicLinkAction preAction;

    private DynamicLinkAction postAction;

    /**
     * Defaults to false, while titleBarButtonLabel and titleBarText stay null until set.
     */
    private boolean showTitleBar;

    private String titleBarButtonLabel;

    private String titleBarText;

    public boolean isDynamic() {
        return isDynamic;
    }

    public boolean isIconBrandable() {
        return iconBrandable;
    }

    public boolean isShowTitleBar() {
        return showTitleBar;
    }

    public String getLinkAction() {
        return linkAction;
    }

    public String getLinkDataContent() {
        return linkDataContent;
    }

    public String getLinkDescription() {
        return linkDescription;
    }

    public String getLinkDisplayKey() {
        return linkDisplayKey;
    }

    /**
     * Alias of getLinkGroupKey; both return the same field.
     */
    public String getLinkGroup() {
        return linkGroupKey;
    }

    public String getLinkGroupKey() {
        return linkGroupKey;
    }

    public String getLinkGroupOrder() {
        return linkGroupOrder;
    }

    public String getLinkIcon() {
        return linkIcon;
    }

    public String getLinkLabel1() {
        return linkLabel1;
    }

    public String getLinkLabel2() {
        return linkLabel2;
    }

    public String getLinkLabel3() {
        return linkLabel3;
    }

    public String getLinkLabel4() {
        return linkLabel4;
    }

    public String getLinkOrder() {
        return linkOrder;
    }

    public String getLinkPrimaryText() {
        return linkPrimaryText;
    }

    public String getLinkSecondaryText() {
        return linkSecondaryText;
    }

    public String getLinkType() {
        return linkType;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getLinkUrlType() {
        return linkUrlType;
    }

    public String getPageReferenceId() {
        return pageReferenceId;
    }

    public DynamicLinkAction getPostAction() {
        return postAction;
    }

    public byte[] getPostParams() {
        return postParams;
    }

    public DynamicLinkAction getPreAction() {
        return preAction;
    }

    public String getReferenceId() {
        return referenceId;
    }

    public String getTitleBarButtonLabel() {
        return titleBarButtonLabel;
    }

    public String getTitleBarText() {
        return titleBarText;
    }

    public void setDivider(boolean divider) {
        isDivider = divider;
    }

    public void setDynamic(boolean dynamic) {
        isDynamic = dynamic;
    }

    public void setHeader(boolean header) {
        isHeader = header;
    }

    public void setIconBrandable(boolean iconBrandable) {
        this.iconBrandable = iconBrandable;
    }

    public void setLinkAction(String linkAction) {
        this.linkAction = linkAction;
    }

    public void setLinkDataContent(String linkDataContent) {
        this.linkDataContent = linkDataContent;
    }

    public void setLinkDescription(String linkDescription) {
        this.linkDescription = linkDescription;
    }

    public void setLinkDisplayKey(String linkDisplayKey) {
        this.linkDisplayKey = linkDisplayKey;
    }

    /**
     * Writes the same field as setLinkGroupKey, so the last call to either one wins.
     */
    public void setLinkGroup(String linkGroupKey) {
        this.linkGroupKey = linkGroupKey;
    }

    public void setLinkGroupKey(String linkGroupKey) {
        this.linkGroupKey = linkGroupKey;
    }

    public void setLinkGroupOrder(String linkGroupOrder) {
        this.linkGroupOrder = linkGroupOrder;
    }

    public void setLinkIcon(String linkIcon) {
        this.linkIcon = linkIcon;
    }

    public void setLinkLabel1(String linkLabel1) {
        this.linkLabel1 = linkLabel1;
    }

    public void setLinkLabel2(String linkLabel2) {
        this.linkLabel2 = linkLabel2;
    }

    public void setLinkLabel3(String linkLabel3) {
        this.linkLabel3 = linkLabel3;
    }

    public void setLinkLabel4(String linkLabel4) {
        this.linkLabel4 = linkLabel4;
    }

    public void setLinkOrder(String linkOrder) {
        this.linkOrder = linkOrder;
    }

    public void setLinkPrimaryText(String linkPrimaryText) {
        this.linkPrimaryText = linkPrimaryText;
    }

    public void setLinkSecondaryText(String linkSecondaryText) {
        this.linkSecondaryText = linkSecondaryText;
    }

    public void setLinkType(String linkType) {
        this.linkType = linkType;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setLinkUrlType(String linkUrlType) {
        this.linkUrlType = linkUrlType;
    }

    public void setPageReferenceId(String pageReferenceId) {
        this.pageReferenceId = pageReferenceId;
    }

    public void setPostAction(DynamicLinkAction postAction) {
        this.postAction = postAction;
    }

    /**
     * Stores the given array without copying; passing null clears it.
     */
    public void setPostParams(byte[] postParams) {
        this.postParams = postParams;
    }

    public void setPreAction(DynamicLinkAction preAction) {
        this.preAction = preAction;
    }

    public void setReferenceId(String referenceId) {
        this.referenceId = referenceId;
    }

    public void setShowTitleBar(boolean showTitleBar) {
        this.showTitleBar = showTitleBar;
    }

    public void setTitleBarButtonLabel(String titleBarButtonLabel) {
        this.titleBarButtonLabel = titleBarButtonLabel;
    }

    public void setTitleBarText(String titleBarText) {
        this.titleBarText = titleBarText;
    }
}
