/*
 * Maps custom URLs whose authority names one of six calls to actions on a BaseView. The actions
 * cover login, showing or hiding the loading indicator, the image viewer, link pages and an
 * external browser. execUrl resets and then sets the excutable flag, which BaseWebViewClient reads
 * right after the call to decide whether to forward the URL to its own listener.
 */
package com.zentabex.group.webview;

import timber.log.Timber;

import com.zentabex.group.views.base.BaseView;

import java.util.HashMap;

public class CommonUrlExecutor extends CustomUrlExecutor {
    private boolean excutable;

    /**
     * The array order gives each name its type index in CustomUrlExecutor, from login at 0 to
     * browserOpen at 5.
     */
    private static final String[] CALL_NAMES = {
            "login",
            "startLoad",
            "endLoad",
            "clickPhoto",
            "link",
            "browserOpen",
    };


    private BaseView view;

    public CommonUrlExecutor(BaseView view) {
        super(CALL_NAMES);
        this.view = view;
    }

    @Override
    public void execUrl(String url) {
        // Reset on every call, so an unparsable URL, an unknown name or a null view reports false.
        excutable = false;
        UrlExcuteParams param = checkUrl(url);
        if (view != null && param != null && param.getType() < CALL_NAMES.length) {
            excutable = true;
            Timber.d("url call name = %s", param.getName());
            if (param.getName().equals("login")) {
                view.goToLogin();
            } else if (param.getName().equals("startLoad")) {
                view.showLoading();
            } else if (param.getName().equals("endLoad")) {
                view.hideLoading();
            } else if (param.getName().equals("clickPhoto")) {
                HashMap<String, String> paramMap = UrlParamsSplitter.getParams(param.getQuery());
                int idx = 0;
                try {
                    // A missing idx leaves 0, and so does a non-numeric one: for example, idx=abc
                    // prints a stack trace and opens position 0.
                    idx = paramMap.containsKey("idx") ? Integer.parseInt(paramMap.get("idx")) : 0;
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                String img = paramMap.containsKey("img") ? paramMap.get("img") : null;
                String[] array = null;
                if (img != null) {
                    if (img.contains("@")) {
                        array = img.split("@");
                    } else {
                        array = new String[1];
                        array[0] = img;
                    }
                }
                view.moveToImageViewer(idx, array);
            } else if (param.getName().equals("link")) {
                HashMap<String, String> paramMap = UrlParamsSplitter.getParams(param.getQuery());
                int action = -1;
                String actionParam = "";
                try {
                    // A non-numeric action throws before param is read, so moveToLinkPage then
                    // receives -1 and an empty string.
                    action = paramMap.containsKey("action") ? Integer.parseInt(paramMap.get("action")) : -1;
                    actionParam = paramMap.containsKey("param") ? paramMap.get("param") : "";
                } catch (Exception e) {
                    e.printStackTrace();
                }
                view.moveToLinkPage(action, actionParam);
            } else if (param.getName().equals("browserOpen")) {
                HashMap<String, String> paramMap = UrlParamsSplitter.getParams(param.getQuery());
                // A missing url parameter passes an empty string to openExternalBrowser.
                String actionParam = paramMap.containsKey("url") ? paramMap.get("url") : "";
                view.openExternalBrowser(actionParam);
            }
        }

    }

    public boolean isExcutable() {
        return excutable;
    }
}
