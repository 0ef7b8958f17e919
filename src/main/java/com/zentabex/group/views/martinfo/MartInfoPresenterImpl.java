/*
 * Mart info presenter that only keeps the activity it is built with and the view given to setView.
 */
package com.zentabex.group.views.martinfo;

import android.app.Activity;

public class MartInfoPresenterImpl implements MartInfoPresenter {
    private Activity activity;

    private View view;

    public MartInfoPresenterImpl(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void setView(View view) {
        this.view = view;
    }
}
