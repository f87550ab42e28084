/*
 * Keeps one shared list of product cards for the whole process: setCard stores it, getCard returns
 * it (null until set), clearData resets it to null.
 */
package com.beltera.mcs.dcs.cardissuance.data.model;

import java.util.List;

public class CardBase64Image {
    /**
     * The instance is created on the first getInstance call, when this nested class is loaded.
     */
    private static class Holder {
        private static final CardBase64Image instance = new CardBase64Image();
    }

    public static CardBase64Image getInstance() {
        return Holder.instance;
    }

    public void clearData() {
        card = null;
    }

    private List<ProductListResponse.Card> card;

    public List<ProductListResponse.Card> getCard() {
        return card;
    }

    public void setCard(List<ProductListResponse.Card> card) {
        this.card = card;
    }
}
