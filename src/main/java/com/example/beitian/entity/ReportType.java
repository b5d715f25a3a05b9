/*
 * Mutable report-reason row. name is the reason text. select starts false and is toggled by the
 * client as the user picks reasons.
 */
package com.example.beitian.entity;

/**
 * A report reason and whether it is chosen.
 */
public class ReportType {

    private String name;
    private boolean select;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
