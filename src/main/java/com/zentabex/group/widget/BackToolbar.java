/*
 * Wraps a toolbar layout in a RelativeLayout and binds its title text, Toolbar and right icon
 * fields through ButterKnife, so callers can set the title, reach the Toolbar and recolor the
 * title. Every constructor runs initViews, so the fields are filled before any setter can be
 * called.
 */
package com.zentabex.group.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zentabex.group.R;

public class BackToolbar extends RelativeLayout {

    @BindView(R.id.tv_appbar_title)
    TextView tvTitle;

    @BindView(R.id.tb_appbar)
    Toolbar toolbar;

    @BindView(R.id.iv_appbar_right)
    ImageView ivRightIcon;
    private Context context;

    public BackToolbar(Context context) {
        super(context);
        initViews(context);
    }

    public BackToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public BackToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * The layout is inflated before bind because bind looks up the child views by id inside this
     * view. The context is kept so color resources can be resolved later.
     */
    private void initViews(Context context) {
        this.context= context;
        inflate(context, R.layout.back_toolbar, this);
        ButterKnife.bind(this);

    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    /**
     * colorId is a color resource id that is turned into a color value through the stored context.
     * The null check skips recoloring if the title view was not bound.
     */
    public void setTitleColor(int colorId){
        if(tvTitle!=null){
            tvTitle.setTextColor(ContextCompat.getColor(context,colorId));
        }
    }

}
