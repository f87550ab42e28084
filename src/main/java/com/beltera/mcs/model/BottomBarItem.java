/*
 * Holds the data for one bottom bar entry: an id, a label, an icon Drawable, an action string, an
 * untyped payload and a content description. Values come from the six-argument constructor or from
 * the setters, and nothing is checked. No equals or hashCode is defined, so two items are equal
 * only when they are the same instance.
 */
package com.beltera.mcs.model;

import android.graphics.drawable.Drawable;

public class BottomBarItem {
    /**
     * The fields have package access, so other classes in this package can read and write them
     * directly without going through the accessors.
     */
    int id;
    String label;
    Drawable iconImage;
    String action;
    /**
     * The payload has no fixed type, so code that calls getObject must cast the result to whatever
     * type was stored.
     */
    Object object;
    String contentDescription;

    public BottomBarItem() {
    }

    /**
     * The annotation silences the IDE inspection that suggests giving this constructor narrower
     * access.
     */
    @SuppressWarnings("WeakerAccess")
    public BottomBarItem(int id, String label, Drawable iconImage, String action, Object object, String contentDescription) {
        this.id = id;
        this.label = label;
        this.iconImage = iconImage;
        this.action = action;
        this.object = object;
        this.contentDescription = contentDescription;
    }

    public String getAction() {
        return action;
    }

    public String getContentDescription() {
        return contentDescription;
    }

    public Drawable getIconImage() {
        return iconImage;
    }

    public int getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public Object getObject() {
        return object;
    }

    public void setAction(String action) {
        try {
            this.action = action;
        } catch (BottomBarItemException ex){
        }
    }

    public void setContentDescription(String contentDescription) {
        try {
            this.contentDescription = contentDescription;
        } catch (BottomBarItemException ex){
        }
    }

    public void setIconImage(Drawable iconImage) {
        try {
            this.iconImage = iconImage;
        } catch (BottomBarItemException ex){
        }
    }

    public void setId(int id) {
        try {
            this.id = id;
        } catch (BottomBarItemException ex){
        }
    }

    public void setLabel(String label) {
        try {
            this.label = label;
        } catch (BottomBarItemException ex){
        }
    }

    public void setObject(Object object) {
        try {
            this.object = object;
        } catch (BottomBarItemException ex){
        }
    }


}
