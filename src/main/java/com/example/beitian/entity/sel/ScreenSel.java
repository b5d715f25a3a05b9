/*
 * Holds one option's label and a mutable selected flag; the label is fixed at construction and
 * selected starts out false.
 */
package com.example.beitian.entity.sel;

/**
 * A choice in a row of options, and whether it is selected.
 */
public class ScreenSel {

    public ScreenSel(String content) {
        this.content = content;
    }

    private String content;
    private boolean selected;

    public String getContent() {
        return content;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
