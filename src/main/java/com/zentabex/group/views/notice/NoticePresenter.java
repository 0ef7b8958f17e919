/*
 * Contract between the notice list screen and its presenter: the presenter handles list taps and
 * tells the view to open a detail page or reload.
 */
package com.zentabex.group.views.notice;

import com.zentabex.group.views.base.BaseView;

public interface NoticePresenter {
    void setView(View view);

    void onNoticeListClicked(String url);

    interface View extends BaseView {
        void goToNoticeDetail(String url);
        void reload();
    }
}
