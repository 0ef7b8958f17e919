/*
 * Contract for the notice detail presenter; its view adds nothing to the base view.
 */
package com.zentabex.group.views.notice;

import com.zentabex.group.views.base.BaseView;

public interface NtcDetailPresenter {
    void setView(View view);

    interface View extends BaseView {
    }
}
