/*
 * Base activity that places a subclass's layout under a shared toolbar layout and shows either a
 * back or a close toolbar. Subclasses supply the content layout, the toolbar type and the title
 * through three abstract methods, which onCreate calls in that order. The back toolbar's
 * navigation runs onBackPressed and the close toolbar finishes the activity. Title and colour
 * calls go to whichever toolbar the type selected and do nothing for NONE.
 */
package com.zentabex.group.views.base;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.zentabex.group.R;
import com.zentabex.group.widget.BackToolbar;
import com.zentabex.group.widget.CloseToolbar;

public abstract class ToolbarActivity extends BaseActivity implements CloseToolbar.Listener {

    public static final int NONE = -1;
    public static final int BACK = 0;
    public static final int CLOSE = 1;
    private BackToolbar backToolbar;
    private CloseToolbar closeToolbar;
    /**
     * Stays NONE until onCreate applies the subclass's type; setTitle and setTitleTextColor route
     * by it.
     */
    private int toolbarType = NONE;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_toolbar);

        FrameLayout layoutAppbarContent = findViewById(R.id.layout_appbar_content);

        backToolbar = findViewById(R.id.back_toolbar);
        backToolbar.getToolbar().setNavigationOnClickListener(v -> onBackPressed());

        closeToolbar = findViewById(R.id.close_toolbar);
        closeToolbar.setOnPopupCloseListener(this);

        // The subclass layout is inflated only after both toolbars are wired, and goes into the
        // app bar content frame.
        layoutAppbarContent.addView(getLayoutInflater().inflate(getLayoutResId(), null, false));

        // The type must be stored before setTitle runs, because setTitle routes by it;
        // setToolbarType copies this local value into the field.
        int toolbarType = initializeToolbarType();
        setToolbarType(toolbarType);

        String title = initializeToolbarTitle();
        setTitle(title);
    }

    @Override
    public void onClose() {
        finish();
    }

    protected abstract int getLayoutResId();

    protected abstract int initializeToolbarType();

    protected abstract String initializeToolbarTitle();

    /**
     * Only makes a toolbar visible; for NONE or any other value this code shows neither.
     */
    private void setToolbarType(int type) {
        toolbarType = type;
        if (toolbarType == BACK) {
            backToolbar.setVisibility(View.VISIBLE);
        } else if (toolbarType == CLOSE) {
            closeToolbar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Takes a String, so String arguments reach this overload rather than Activity's CharSequence
     * one.
     */
    public void setTitle(String title) {
        if (toolbarType == BACK) {
            backToolbar.setTitle(title);
        } else if (toolbarType == CLOSE) {
            closeToolbar.setTitle(title);
        }
    }

    public void setTitleTextColor(int color) {
        if (toolbarType == BACK) {
            backToolbar.setTitleColor(color);
        } else if (toolbarType == CLOSE) {
            closeToolbar.setTitleColor(color);
        }
    }
}
