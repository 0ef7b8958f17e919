/*
 * Passes detail requests from the receipt list web client to its view unchanged. setView must be
 * called before onDetail, because view starts as null.
 */
package com.zentabex.group.views.receipt;

import android.app.Activity;

public class ReceiptListPresenterImpl implements ReceiptListPresenter {

    private ReceiptListPresenter.View view;
    private Activity activity;

    public ReceiptListPresenterImpl(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void setView(View view) {
        this.view = view;
    }

    @Override
    public void onDetail(String url) {
        view.showDetail(url);
    }
}
