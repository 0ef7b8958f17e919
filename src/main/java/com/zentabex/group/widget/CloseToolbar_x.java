/*
 * Builds a close-button toolbar in code instead of from a layout. It is a Toolbar subclass sized
 * to the theme's action bar height, holding a centered single-line title and a right-aligned close
 * ImageButton. The constructor creates both children and then sets the default background color.
 * The chained setters change the title, title color, background and the single close Listener
 * afterwards.
 */
package com.zentabex.group.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.zentabex.group.R;
import com.zentabex.group.widget.font.NanumGothicTextView;

public class CloseToolbar_x extends Toolbar {

    private NanumGothicTextView tvTitle;
    private ImageButton btClose;

    private Context context;
    private Listener listener;

    public interface Listener {
        public void onClose();
    }

    public CloseToolbar_x(Context context) {
        // Passes null attrs so that all setup lives in the two-argument constructor.
        this(context, null);
    }

    public CloseToolbar_x(final Context context, AttributeSet attrs) {
        super(context, attrs);

        // Reads actionBarSize from the current theme. The getDimension default of 0 gives a zero
        // height if the theme does not define it.
        TypedArray styledAttributes = getContext().getTheme().obtainStyledAttributes(new int[]{android.R.attr.actionBarSize});
        int toolbarHeight = (int) styledAttributes.getDimension(0, 0);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, toolbarHeight));
        // The TypedArray is recycled once the height has been read.
        styledAttributes.recycle();

        this.context = context;
        initTitle(context);
        initCloseButton(context);
        // The color resource is resolved here, because setToolbarBackgroundColor passes its
        // argument straight to setBackgroundColor.
        setToolbarBackgroundColor(ContextCompat.getColor(context, R.color.toolbarColor));
    }

    private void initTitle(Context context) {
        tvTitle = new NanumGothicTextView(context);
        Toolbar.LayoutParams params = new Toolbar.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;
        tvTitle.setLayoutParams(params);
        tvTitle.setGravity(Gravity.CENTER);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
        tvTitle.setTextColor(ContextCompat.getColor(context, R.color.toolbar_text));

        DisplayMetrics displaymetrics = context.getResources().getDisplayMetrics();
        int fromMargin = context.getResources().getDimensionPixelOffset(R.dimen.standard_margin);
        // Caps the title width at the screen width minus four standard margins. For example, a
        // 1080 px screen with a 16 px margin gives 1080 - 64 = 1016 px. A longer title stays on
        // one line and is cut with a trailing ellipsis.
        tvTitle.setMaxWidth(displaymetrics.widthPixels - fromMargin * 4);
        tvTitle.setEllipsize(TextUtils.TruncateAt.END);
        tvTitle.setMaxLines(1);

        addView(tvTitle);
    }

    private void initCloseButton(Context context) {
        btClose = new ImageButton(context);
        Toolbar.LayoutParams params = new Toolbar.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Gravity.RIGHT in Toolbar.LayoutParams places the button at the right of the bar. The
        // right margin keeps it one standard margin from the edge.
        params.gravity = Gravity.RIGHT;
        int fromMargin = context.getResources().getDimensionPixelOffset(R.dimen.standard_margin);
        params.setMargins(0, 0, fromMargin, 0);
        btClose.setLayoutParams(params);
        btClose.setBackgroundResource(R.drawable.bt_close);
        btClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is read when the tap happens, so a listener set after construction
                // still works. With no listener the tap is ignored.
                if(CloseToolbar_x.this.listener!=null) {
                    CloseToolbar_x.this.listener.onClose();
                }
            }
        });

        addView(btClose);
    }

    public CloseToolbar_x setTitle(String title) {
        if(tvTitle!=null) {
            tvTitle.setText(title);
        }
        return this;
    }

    /**
     * colorId is a color resource id resolved through the stored context.
     * setToolbarBackgroundColor instead takes a color value that is already resolved.
     */
    public CloseToolbar_x setTitleColor(int colorId){
        if(tvTitle!=null){
            tvTitle.setTextColor(ContextCompat.getColor(context,colorId));
        }
        return this;
    }

    public CloseToolbar_x setToolbarBackgroundColor(int colorId) {
        setBackgroundColor(colorId);
        return this;
    }

    public CloseToolbar_x setOnPopupCloseListener(Listener listener) {
        this.listener = listener;
        return this;
    }
}
