/*
 * Serializable color entry holding an int color, a code and a name, and two counters with a
 * selection flag. The four-argument constructor starts currentCount at 0 and isSelected at false.
 * The no-argument constructor leaves strings null and numbers at zero, so setters must fill it.
 * Setters assign values as given.
 */
package com.prilania.neweditdraw1889.entitys;

import java.io.Serializable;

public class MaterialEntity implements Serializable {
    private int color;
    private String colorCode;
    private String colorName;
    private int totalCount;
    private int currentCount;
    private boolean isSelected;

    /**
     * For example, new MaterialEntity(c, code, name, 120) yields totalCount 120, currentCount 0
     * and an unselected state.
     */
    public MaterialEntity(int color, String colorCode, String colorName, int totalCount) {
        this.color = color;
        this.colorCode = colorCode;
        this.colorName = colorName;
        this.totalCount = totalCount;
        // Explicit zero, though the field would default to 0 anyway.
        this.currentCount = 0;
        this.isSelected = false;
    }

    /**
     * Leaves color and the counts at 0 and both strings null until setters run.
     */
    public MaterialEntity() {
    }

    public int getColor() {
        return color;
    }

    public String getColorCode() {
        return colorCode;
    }

    public String getColorName() {
        return colorName;
    }

    public int getCurrentCount() {
        return currentCount;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setColorCode(String colorCode) {
        this.colorCode = colorCode;
    }

    public void setColorName(String colorName) {
        this.colorName = colorName;
    }

    public void setCurrentCount(int currentCount) {
        // Takes any value; nothing here relates it to totalCount.
        this.currentCount = currentCount;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setTotalCount(int totalCount) {
        // Changing this does not reset or clamp currentCount.
        this.totalCount = totalCount;
    }
}
