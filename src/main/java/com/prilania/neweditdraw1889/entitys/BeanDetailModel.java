/*
 * Serializable record of one color and its count, with the percentage stored as a preformatted
 * string. Each field has a getter and a setter, and the constructor sets all four fields at once.
 */
package com.prilania.neweditdraw1889.entitys;

import java.io.Serializable;

public class BeanDetailModel implements Serializable {
    private String colorName;
    private int colorValue;
    private int count;
    /**
     * Kept as a String, so the value is shown as given; nothing here computes it from count.
     */
    private String percentage;

    /**
     * Stores each argument unchanged; nothing checks count against the percentage string.
     */
    public BeanDetailModel(String colorName, int colorValue, int count, String percentage) {
        this.colorName = colorName;
        this.colorValue = colorValue;
        this.count = count;
        this.percentage = percentage;
    }

    public String getColorName() {
        return colorName;
    }

    public int getColorValue() {
        return colorValue;
    }

    public int getCount() {
        return count;
    }

    public String getPercentage() {
        return percentage;
    }

    public void setColorName(String colorName) {
        this.colorName = colorName;
    }

    public void setColorValue(int colorValue) {
        this.colorValue = colorValue;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setPercentage(String percentage) {
        this.percentage = percentage;
    }
}
