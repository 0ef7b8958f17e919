/*
 * Contract between the receipt list screen and its presenter: the presenter hands detail URLs back
 * to the view.
 */
package com.zentabex.group.views.receipt;

import com.zentabex.group.views.base.BaseView;

public interface ReceiptListPresenter {

    interface View extends BaseView {

        void showDetail(String url);
    }

    void setView(View view);
    void onDetail(String url);
}
