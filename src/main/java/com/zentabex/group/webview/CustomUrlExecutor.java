/*
 * Base for handlers of custom URLs. The constructor indexes the given call names without regard to
 * case. checkUrl parses a URL, looks up its authority among those names and packs the matched
 * index, the declared name, the query values and the raw query into a UrlExcuteParams. Subclasses
 * implement execUrl to act on that result.
 */
package com.zentabex.group.webview;

import android.util.Log;

import java.net.URI;
import java.util.HashMap;

public abstract class CustomUrlExecutor {
    private static final String TAG = "CustomUrlExecutor";

    /**
     * Maps each lowercased name to its position in callNames. A duplicate name that differs only
     * in case keeps the later position.
     */
    private HashMap<String, Integer> callNameMap;
    private String[] callNames;

    public class UrlExcuteParams {
        private int type;
        private String name;
        private String[] params;
        private String query;

        public UrlExcuteParams(int type, String name, String[] params, String query) {
            super();
            this.type = type;
            this.name = name;
            this.params = params;
            this.query = query;
        }

        public int getType() {
            return type;
        }

        public String[] getParams() {
            return this.params;
        }
        public String getQuery() {
            return this.query;
        }
        public String getName() {
            return this.name;
        }
    }

    public CustomUrlExecutor(String[] names) {
        callNames = names;
        int posi = 0;
        callNameMap = new HashMap<String, Integer>();
        for (String name: names) {
            callNameMap.put(name.toLowerCase(), posi);
            posi++;
        }
    }

    protected UrlExcuteParams checkUrl(String url) {
        if (url != null && !url.trim().equals("") && callNameMap != null) {
            URI uri = null;
            try {
                // Spaces are encoded first because java.net.URI rejects them. Any other syntax
                // error returns null.
                uri = new URI(url.replace(" ", "%20"));
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }

            if (uri.getAuthority() != null) {
                Integer namePos = callNameMap.get(uri.getAuthority().toLowerCase());
                Log.d(TAG, "namePos = " + namePos);
                if (namePos != null && namePos.intValue() < callNameMap.size()) {
                    return new UrlExcuteParams(namePos, callNames[namePos], spliteParams(uri.getQuery()), uri.getQuery());
                }
            }
        }
        return null;
    }

    public abstract void execUrl(String url);

    /**
     *
     * @param searchParams - key1=value1&key2=value2
     * @return String[] {value1, value2}
     */
    public static String[] spliteParams(String searchParams) {
        // A null or blank query gives null rather than an empty array.
        if (searchParams != null && !searchParams.trim().equals("")) {
            String[] params = searchParams.contains("&") ? searchParams.split("&") : new String[] {searchParams};
            if (params != null && params.length > 0) {
                String[] values = new String[params.length];
                for (int i = 0; i < params.length; i++) {
                    if (params[i] != null && params[i].contains("=")) {
                        String[] temp = params[i].split("=");
                        // The result keeps one slot per pair, and a pair with no '=', an empty
                        // value or an extra '=' leaves null in its slot. For example, a=1&b&c=x=y
                        // gives {"1", null, null}.
                        if (temp.length == 2 && temp[1] != null) {
                            values[i] = temp[1];
                        }
                    }
                }
                return values;
            }

        }

        return null;
    }

}
