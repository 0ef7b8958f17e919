/*
 * Wires ImageViewerActivity's annotated fields and click handlers to views in the activity's
 * layout, and undoes that in unbind. ButterKnife.bind in the activity resolves to this class by
 * its name. Each required view is looked up by id, cast to the field's type and stored in the
 * target; clickable ones also get a DebouncingOnClickListener that calls the matching handler. The
 * view fields keep the clicked views so unbind can remove their listeners.
 */
package com.zentabex.group.views.common;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentabex.group.R;

public class ImageViewerActivity_ViewBinding implements Unbinder {
    private ImageViewerActivity target;
    private View view2131296328;
    private View view2131296355;
    private View view2131296513;

    public ImageViewerActivity_ViewBinding(ImageViewerActivity target) {
        // Uses the window's decor view as the search root, so any view in the activity's content
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    public ImageViewerActivity_ViewBinding(final ImageViewerActivity target, View source) {
        this.target = target;

        View view;
        target.tvPage = Utils.findRequiredViewAsType(source, R.id.tv_page, "field 'tvPage'", TextView.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.hvp_iva, "field 'viewPager'", ViewPager.class);
        // One lookup serves both the btLeft field and the onLeftClick handler; the description
        // names both for the error raised when the id is missing.
        view = Utils.findRequiredView(source, R.id.bt_left, "field 'btLeft' and method 'onLeftClick'");
        target.btLeft = Utils.castView(view, R.id.bt_left, "field 'btLeft'", ImageButton.class);
        this.view2131296328 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLeftClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_right, "field 'btRight' and method 'onRightClick'");
        target.btRight = Utils.castView(view, R.id.bt_right, "field 'btRight'", ImageButton.class);
        this.view2131296355 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRightClick();
            }
        });
        // The cancel view is only a click target, so no field in the target receives it.
        view = Utils.findRequiredView(source, R.id.iv_iva_cancel, "method 'onCancelClick'");
        this.view2131296513 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCancelClick();
            }
        });
    }

    @Override
    public void unbind() {
        ImageViewerActivity target = this.target;
        // A second unbind finds target null and throws, so bindings can be cleared only once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.tvPage = null;
            target.viewPager = null;
            target.btLeft = null;
            target.btRight = null;
            // Listeners are removed before the references are dropped, so the views no longer call
            // into the activity.
            this.view2131296328.setOnClickListener(null);
            this.view2131296328 = null;
            this.view2131296355.setOnClickListener(null);
            this.view2131296355 = null;
            this.view2131296513.setOnClickListener(null);
            this.view2131296513 = null;
        }
    }
}
