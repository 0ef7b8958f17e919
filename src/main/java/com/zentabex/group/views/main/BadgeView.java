package com.zentabex.group.views.main;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.Gravity;

/**
 * Clickable badge that shows the unread count, and no number while the count is 0.
 */
public class BadgeView extends AppCompatTextView {

    public BadgeView(Context context) {
        super(context);
        initViews();
    }

    public BadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        setClickable(true);
        setGravity(Gravity.CENTER);
    }

    public void setCount(int count) {
        setText(count > 0 ? String.valueOf(count) : "");
    }
}
