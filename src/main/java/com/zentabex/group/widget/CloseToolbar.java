/*
 * Inflates a close-button toolbar layout into a RelativeLayout, binds the title and toolbar
 * fields, and routes taps on the close icon to one optional Listener. Each constructor runs
 * initViews first. The setters for title, title color, background and listener return this, so
 * they can be chained after construction.
 */
package com.zentabex.group.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zentabex.group.R;

public class CloseToolbar extends RelativeLayout {

    @BindView(R.id.tv_appbar_title)
    TextView tvTitle;

    @BindView(R.id.tb_appbar)
    Toolbar toolbar;

    private Context context;
    private Listener listener;

    /**
     * ButterKnife binds this method to the close icon. If no listener is set, a tap does nothing.
     */
    @OnClick(R.id.iv_close)
    public void onCloseClick() {
        if(this.listener!=null){
            this.listener.onClose();
        }
    }

    public interface Listener {
        public void onClose();
    }

    public CloseToolbar(Context context) {
        super(context);
        initViews(context);
    }

    public CloseToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public CloseToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * The layout is inflated before bind so that the ids and the close click target exist when
     * bind looks them up.
     */
    private void initViews(Context context) {
        this.context= context;
        inflate(context, R.layout.close_toolbar, this);
        ButterKnife.bind(this);

    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    public CloseToolbar setTitle(String title) {
        if(tvTitle!=null) {
            tvTitle.setText(title);
        }
        return this;
    }

    /**
     * colorId is a color resource id, resolved to a color value through ContextCompat.getColor and
     * the context kept by initViews. The null check skips recoloring if the title view was not
     * bound.
     */
    public CloseToolbar setTitleColor(int colorId){
        if(tvTitle!=null){
            tvTitle.setTextColor(ContextCompat.getColor(context,colorId));
        }
        return this;
    }

    /**
     * The argument is passed as given to setBackgroundColor, while setTitleColor passes its
     * argument through ContextCompat.getColor.
     */
    public CloseToolbar setToolbarBackgroundColor(int colorId) {
        setBackgroundColor(colorId);
        return this;
    }

    /**
     * Replaces any earlier listener. Passing null makes the close icon do nothing.
     */
    public CloseToolbar setOnPopupCloseListener(Listener listener) {
        this.listener = listener;
        return this;
    }
}
