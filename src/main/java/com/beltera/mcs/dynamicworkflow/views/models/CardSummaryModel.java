/*
 * Serializable holder for the card summary texts and currency symbol of a dynamic view, with one
 * check of whether enough card data is present.
 */
package com.beltera.mcs.dynamicworkflow.views.models;

import android.text.TextUtils;

import java.io.Serializable;

public class CardSummaryModel implements DynamicViewModel, Serializable
{
    private String cardTypeWithNumber;
    private String cardTypeWithNumber1;
    private String username;

    private String currencySymbol;

    //region Getters/Setters
    public String getCrdTypeWithNo(){return cardTypeWithNumber;}
    public String getCrdTypeWithNo1(){return cardTypeWithNumber1;}
    public String getCurrencySymbol() {return currencySymbol;}
    public String getUsername(){return username;}

    /**
     * Setter and getter names differ: getCrdTypeWithNo reads what setCardTypeWithNumber writes,
     * getCrdTypeWithNo1 pairs with setCardTypeWithNumber1, and getUsername with setUsrName.
     */
    public void setCardTypeWithNumber(String newVal){cardTypeWithNumber = newVal;}
    public void setCardTypeWithNumber1(String newVal){cardTypeWithNumber1 = newVal;}
    public void setCurrencySymbol(String newVal){currencySymbol = newVal;}
    public void setUsrName(String newVal){username = newVal;}
    //endregion
    public boolean validateCardInfo()
    {
        // True when either the card type/number text or the username is non-empty, e.g. a null
        // card text with username "x" passes, while both null or empty fails; the second card
        // field and the currency symbol are not consulted.
        return !TextUtils.isEmpty(this.cardTypeWithNumber) ||
               !TextUtils.isEmpty(this.username);
    }
}
