/*
 * Keeps the activity from its constructor and the view from setView, and has no other behaviour.
 */
package com.zentabex.group.views.point;

import android.app.Activity;

public class PointPresenterImpl implements PointPresenter {

    private View view;
    private Activity activity;

    public PointPresenterImpl(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void setView(View view) {
        this.view = view;
    }
}
