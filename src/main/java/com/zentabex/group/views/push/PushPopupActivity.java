package com.zentabex.group.views.push;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.zentabex.group.R;
import com.zentabex.group.constants.StringKey;
import com.zentabex.group.model.Link;
import com.zentabex.group.model.Push;
import com.zentabex.group.views.base.BaseActivity;
import com.zentabex.group.views.common.LinkActivity;

/**
 * Popup for a received push: its title and contents, a close button, and a button that opens the
 * push's link through LinkActivity as its notification does. Started from FcmListenerService, so
 * it runs in a new task.
 */
public class PushPopupActivity extends BaseActivity {

    private Push push;

    public static Intent buildIntent(Context context, Push push) {
        return buildIntent(context, push, PushPopupActivity.class);
    }

    static Intent buildIntent(Context context, Push push, Class<? extends PushPopupActivity> popupClass) {
        Intent intent = new Intent(context, popupClass);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(StringKey.PUSH_DATA, push);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_push_popup);
        push = getIntent().getParcelableExtra(StringKey.PUSH_DATA);

        // The same title and text as the notification of this push.
        String title = !TextUtils.isEmpty(push.getContent2()) ? push.getContent2() : push.getWho() + push.getContent1();
        String contents = !TextUtils.isEmpty(push.getContent3()) ? push.getContent3() : push.getContent2();
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        ((TextView) findViewById(R.id.tv_contents)).setText(contents);

        findViewById(R.id.bt_close).setOnClickListener(v -> finish());
        findViewById(R.id.bt_link).setOnClickListener(v -> {
            Link link = new Link(push.getAction(), push.getParam1(), push.getParam2(), push.getContent2());
            startActivity(LinkActivity.buildIntent(this, link, isToDirectMsgList()));
            finish();
        });
    }

    /**
     * The flag the notification of this push hands to LinkActivity.
     */
    protected boolean isToDirectMsgList() {
        return true;
    }
}
