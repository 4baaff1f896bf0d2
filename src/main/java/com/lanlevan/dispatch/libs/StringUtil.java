package com.lanlevan.dispatch.libs;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class StringUtil {

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * URL-encodes the text for the player's XML; spaces stay %20 and slashes and colons stay as they are.
     */
    public static String encoding(String str) {
        if (isEmpty(str)) {
            return str;
        }
        try {
            return URLEncoder.encode(str, "UTF-8").replace("+", "%20").replace("%2F", "/").replace("%3A", ":");
        } catch (UnsupportedEncodingException e) {
            return str;
        }
    }
}
