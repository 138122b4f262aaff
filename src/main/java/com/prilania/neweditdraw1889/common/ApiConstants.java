/*
 * Holds one shared request-header map, filled once when the class loads with an Accept header
 * asking for JSON.
 */
package com.prilania.neweditdraw1889.common;

import java.util.HashMap;

public class ApiConstants {
    public static final HashMap<String, String> REQUEST_HEADER = new HashMap<>();

    static {
        REQUEST_HEADER.put("Accept", "application/json");
    }
}
