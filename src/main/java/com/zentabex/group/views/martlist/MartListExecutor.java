/*
 * Turns custom URLs from the mart list page into actions. goGPSsetting starts the presenter's
 * location flow. selMart passes the chosen mart's name and sequence number to the listener.
 * changeUserMart tells the listener that the user's mart changed. The listener set through
 * setUrlAction receives the last two calls, so it has to be set before the page can send them.
 */
package com.zentabex.group.views.martlist;

import com.zentabex.group.webview.CustomUrlExecutor;
import com.zentabex.group.webview.UrlParamsSplitter;

import java.util.HashMap;

public class MartListExecutor extends CustomUrlExecutor {
    private static final String[] CALL_NAMES = {
            "goGPSsetting",
            "selMart",
            "changeUserMart"
    };

    interface MartListActionListener{
        void onSelected(String martName,String martSeqNo);
        void onChanged();
    }

    public void setUrlAction(MartListActionListener urlAction) {
        this.urlAction = urlAction;
    }

    private MartListPresenter presenter;
    private MartListActionListener urlAction;

    public MartListExecutor(MartListPresenter presenter) {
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
        // The type index has to fall within CALL_NAMES; the branch below then matches on the call
        // name itself.
        if (params.getType() < CALL_NAMES.length) {
            String name = params.getName();
            if(name.equals("goGPSsetting")) {
                presenter.locationServiceSettingClicked();
            }else if(name.equals("selMart")){
                HashMap<String ,String> result = UrlParamsSplitter.getParams(params.getQuery());
                String martName = "";
                // Missing query keys leave empty strings, so selMart with only martname=A gives
                // onSelected("A", "").
                if(result.containsKey("martname"))
                    martName = result.get("martname");
                String martSeqNo = "";
                if(result.containsKey("martseqno"))
                    martSeqNo = result.get("martseqno");
                urlAction.onSelected(martName,martSeqNo);
            }else if(name.equals("changeUserMart")){
                urlAction.onChanged();
            }
        }

    }

}
