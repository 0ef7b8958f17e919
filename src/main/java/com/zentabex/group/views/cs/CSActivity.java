/*
 * Customer-service menu with a back-button toolbar and three buttons. FAQ opens a web page built
 * from the current user's key, while the Q&A and product-question buttons open QnAActivity with
 * the type strings "qna" and "qnaGoods".
 */
package com.zentabex.group.views.cs;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zentabex.group.R;
import com.zentabex.group.manager.UserManager;
import com.zentabex.group.views.base.ToolbarActivity;
import com.zentabex.group.webview.WebViewUrl;

public class CSActivity extends ToolbarActivity {

    public static Intent buildIntent(Context context) {
        return new Intent(context, CSActivity.class);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_cs;
    }

    @Override
    protected int initializeToolbarType() {
        return BACK;
    }

    @Override
    protected String initializeToolbarTitle() {
        return getString(R.string.title_cs);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Click handlers attach here, so the layout's buttons must already be in place once
        // super.onCreate returns.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.bt_faq)
    public void onFaqClicked() {
        startActivity(FaqActivity.buildIntent(
                this, WebViewUrl.getFaq(UserManager.getInstance(this)
                                .getUserKey()),
                getString(R.string.label_setting_menu_cs_faq)));
    }

    @OnClick(R.id.bt_qna)
    public void onQnAClicked() {
        // The type string must match one of the two values QnAActivity compares against, or its
        // title stays empty.
        startActivity(QnAActivity.buildIntent(this, "qna"));
    }

    @OnClick(R.id.bt_goods_question)
    public void onGoodsQuesClicked() {
        startActivity(QnAActivity.buildIntent(this, "qnaGoods"));
    }
}
