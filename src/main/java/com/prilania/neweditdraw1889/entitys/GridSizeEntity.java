/*
 * Serializable option with a size string, title and description, plus a selection flag for
 * pickers. Accessors read and write each field with no checks.
 */
package com.prilania.neweditdraw1889.entitys;

import java.io.Serializable;

public class GridSizeEntity implements Serializable {
    /**
     * A String, so any conversion to numbers happens wherever it is read.
     */
    private String size;
    private String title;
    private String desc;
    /**
     * Defaults to false, as the constructor never sets it.
     */
    private boolean isSelected;

    public GridSizeEntity(String size, String title, String desc) {
        this.size = size;
        this.title = title;
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }

    public String getSize() {
        return size;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
