/*
 * Declares a presenter whose view adds nothing to BaseView.
 */
package com.zentabex.group.views.point;

import com.zentabex.group.views.base.BaseView;

public interface PointPresenter {

    interface View extends BaseView {

    }

    void setView(View view);

}
