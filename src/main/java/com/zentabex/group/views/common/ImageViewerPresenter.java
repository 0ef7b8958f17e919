/*
 * Declares a presenter that can be given a view, plus an empty nested View interface that
 * ImageViewerActivity implements.
 */
package com.zentabex.group.views.common;

public interface ImageViewerPresenter {
    void setView(View view);

    interface View {
    }
}
