/*
 * Splits a query string of key=value pairs joined by '&' into a HashMap. Null input yields an
 * empty map, pairs without '=' are skipped, and a repeated key keeps its last value.
 */
package com.zentabex.group.webview;

import java.util.HashMap;

public class UrlParamsSplitter {

    /**
     * @param invoreStr - key1=value1&key2=value2
     * @return HashMap {key1:value1, key2:value2}
     */
    static public HashMap<String, String> getParams(String invoreStr) {
        HashMap<String, String> params = new HashMap<String, String>();
        if (invoreStr != null) {
            String[] splitInvoreStr = invoreStr.contains("&") ? invoreStr.split("&") : new String[] {invoreStr};
            if (splitInvoreStr != null && splitInvoreStr.length > 0) {

                for (int i = 0, size = splitInvoreStr.length; i < size; i++) {
                    String[] temp = null;
                    if (splitInvoreStr[i] != null && splitInvoreStr[i].contains("=")) {
                        temp = splitInvoreStr[i].split("=");
                        // A pair with an empty key or value, or with more than one '=', falls to a
                        // split that stops at the first '='. For example, url=a=b maps url to a=b,
                        // and k= maps k to an empty string.
                        if (temp.length == 2 && temp[0] != null && !temp[0].trim().equals("") && temp[1] != null && !temp[1].trim().equals("")) {
                            params.put(temp[0], temp[1]);
                        } else {
                            temp = splitInvoreStr[i].split("=", 2);   //one of the value include "="
                            params.put(temp[0], temp[1]);
                        }
                    }
                }
            }
       }

        return params;
    }

}
