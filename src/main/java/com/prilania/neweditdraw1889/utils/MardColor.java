/*
 * Holds one palette entry: a colour code, its name and its packed ARGB int. MardColorMatcher
 * builds these from the assets JSON and returns them from matchColor.
 */
package com.prilania.neweditdraw1889.utils;

public class MardColor {
    private final String code;
    private final String name;
    private final int color;

    public MardColor(String code, String name, int color) {
        this.code = code;
        this.name = name;
        this.color = color;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public int getColor() {
        return color;
    }
}
