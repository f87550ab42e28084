package com.beltera.mcs.adapters;

/**
 * One transaction alert or control row: its id (also its bit in the permission flags and its
 * place in the list), title and description, and whether it is checked, editable (enabled),
 * changed, and shown collapsed to a single line.
 */
public class TransactionItem {

    private final int id;
    private final String title;
    private final String description;
    private boolean checked;
    private boolean editable = true;
    private boolean dirty;
    private boolean singleLine = true;

    public TransactionItem(int id, String title, String description) {
        this.id = id;
        this.title = title;
        this.description = description;
    }

    public int getId() {
        return id;
    }

    public int getOrder() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isEditable() {
        return editable;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public void setDirty(boolean dirty) {
        this.dirty = dirty;
    }

    public boolean isEnabled() {
        return editable;
    }

    public boolean isSingleLine() {
        return singleLine;
    }

    public void setSingleLine(boolean singleLine) {
        this.singleLine = singleLine;
    }
}
