/*
 * Holds signature-related content: two titles, a message and a list of SignatureItem entries, with
 * plain getters and setters.
 */
package com.beltera.mcs.dcs.cardissuance.data.model;

import java.util.List;

public class SignatureContent {
    private String contentTitle;
    /**
     * The item list is stored and returned by reference, so edits made on either side change this
     * object. It is null until set.
     */
    private List<SignatureItem> items;
    private String message;
    private String title;

    public String getContentTitle() {
        return contentTitle;
    }

    public List<SignatureItem> getItems() {
        return items;
    }

    public String getMessage() {
        return message;
    }

    public String getTitle() {
        return title;
    }

    public void setContentTitle(String contentTitle) {
        this.contentTitle = contentTitle;
    }

    public void setItems(List<SignatureItem> items) {
        this.items = items;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
