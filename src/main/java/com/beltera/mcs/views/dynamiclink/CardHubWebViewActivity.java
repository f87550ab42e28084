package com.beltera.mcs.views.dynamiclink;

/** The web page of a card-hub link: the dynamic link web page, opened for that link type. */
public class CardHubWebViewActivity extends DynamicLinkDetailWebView {
}
