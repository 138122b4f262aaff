/*
 * Serializable record of a named entry with a description, a JSON file name and a selection flag
 * that lists can toggle. Plain getters and setters expose every field.
 */
package com.prilania.neweditdraw1889.entitys;

import java.io.Serializable;

public class BrandEntity implements Serializable {
    private String name;
    private String desc;
    private String jsonFile;
    /**
     * Not set by the constructor, so each new instance starts unselected.
     */
    private boolean isSelected;

    /**
     * Stores the three strings as given; a null passes through unchanged.
     */
    public BrandEntity(String name, String desc, String jsonFile) {
        this.name = name;
        this.desc = desc;
        this.jsonFile = jsonFile;
    }

    public String getDesc() {
        return desc;
    }

    public String getJsonFile() {
        return jsonFile;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setJsonFile(String jsonFile) {
        this.jsonFile = jsonFile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
