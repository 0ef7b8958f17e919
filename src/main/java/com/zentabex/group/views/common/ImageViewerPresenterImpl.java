/*
 * Keeps the activity passed to the constructor and the view given through setView, and does
 * nothing else with them.
 */
package com.zentabex.group.views.common;

import android.app.Activity;

public class ImageViewerPresenterImpl implements ImageViewerPresenter {
    private View view;
    private Activity activity;

    public ImageViewerPresenterImpl(Activity context) {
        this.activity = context;
    }


    @Override
    public void setView(View view) {
        this.view = view;
    }
}
