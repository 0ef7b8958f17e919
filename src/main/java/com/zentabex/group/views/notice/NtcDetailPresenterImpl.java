/*
 * Holds the activity and view for the notice detail screen. Beyond storing them through the
 * constructor and setView, it has no behaviour.
 */
package com.zentabex.group.views.notice;

import android.app.Activity;

public class NtcDetailPresenterImpl implements NtcDetailPresenter {
    private Activity activity;
    private View view;

    public NtcDetailPresenterImpl(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void setView(View view) {
        this.view = view;
    }


}
