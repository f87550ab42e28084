/*
 * Mutable record of one card item property (an integer id, a name and an integer order), each set
 * and read through plain accessors.
 */
package com.beltera.mcs.model;

public class CardItemProperty {
    /**
     * These fields are package-private, so code in this package can bypass the setters. Unset ints
     * read as 0 and an unset name reads as null.
     */
    int id;
    String name;
    int order;

    public int getId() { return id; }

    public String getName() { return name; }

    public int getOrder() { return order; }

    public void setId(int cardItemPropertyId) {
        try {
            this.id = cardItemPropertyId;
        } catch (CardItemPropertyException cardItemPropertyException) {
        }
    }

    public void setName(String cardItemPropertyName) {
        try {
            this.name = cardItemPropertyName;
        } catch (CardItemPropertyException cardItemPropertyException) {
        }
    }

    public void setOrder(int cardItemPropertyOrder) {
        try {
            this.order = cardItemPropertyOrder;
        } catch (CardItemPropertyException cardItemPropertyException) {
        }
    }
}
