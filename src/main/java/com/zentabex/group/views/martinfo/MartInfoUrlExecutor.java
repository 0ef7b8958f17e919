/*
 * Handles custom URLs from the mart info page. Its single call name, goMap, becomes a showMap call
 * on the listener set through setUrlAction. execUrl lets the base class parse the URL, then reads
 * lat, lon and martname from its query and passes them on.
 */
package com.zentabex.group.views.martinfo;

import com.zentabex.group.webview.CustomUrlExecutor;
import com.zentabex.group.webview.UrlParamsSplitter;

import java.util.HashMap;

public class MartInfoUrlExecutor extends CustomUrlExecutor {
    private static final String[] CALL_NAMES = {
            "goMap"
    };

    interface MartInfoMapListener{
        void showMap(String lat,String lon,String martName);
    }

    public void setUrlAction(MartInfoMapListener urlAction) {
        this.urlAction = urlAction;
    }

    private MartInfoPresenter presenter;
    private MartInfoMapListener urlAction;

    public MartInfoUrlExecutor(MartInfoPresenter presenter) {
        super(CALL_NAMES);
        this.presenter = presenter;
    }

    @Override
    public void execUrl(String url) {
        UrlExcuteParams params = checkUrl(url);

        // With no parsed parameters there is nothing to dispatch, so the URL is ignored.
        if (params == null) {
            return;
        }
        if (params.getType() < CALL_NAMES.length) {
            String name = params.getName();
            if (name.equals("goMap")) {
                HashMap<String, String> result = UrlParamsSplitter.getParams(params.getQuery());
                String lat = "";
                String lon = "";
                String martName = "";
                // Any exception in this block, including one from a listener that was never set
                // through setUrlAction, is printed and not rethrown.
                try {
                    // A missing key keeps the empty-string default, so a goMap with only lat and
                    // lon still calls showMap, with an empty mart name.
                    if(result.containsKey("lat") ) lat = result.get("lat");
                    if(result.containsKey("lon") ) lon = result.get("lon");
                    if(result.containsKey("martname") ) martName = result.get("martname");
                    urlAction.showMap(lat,lon,martName);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }

    }
}
