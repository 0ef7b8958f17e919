/*
 * Connects a ShoppingNavigationView to the views of its inflated layout.
 * ShoppingNavigationView.initViews runs it through ButterKnife.bind(this). It assigns the grid and
 * new-mark fields and attaches click listeners that call onDeliveryClicked and onCloseClicked.
 * unbind undoes all of this once, and a second call throws.
 */
package com.zentabex.group.views.shopping.main;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentabex.group.R;

public class ShoppingNavigationView_ViewBinding implements Unbinder {

    private ShoppingNavigationView target;

    /**
     * The two clicked views are kept so that unbind can detach their listeners.
     */
    private View view2131296316;
    private View view2131296313;

    public ShoppingNavigationView_ViewBinding(ShoppingNavigationView target) {
        // The view is its own source, because its layout is inflated directly into it.
        this(target, target);
    }

    public ShoppingNavigationView_ViewBinding(final ShoppingNavigationView target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or has another type, and names the
        // field in the message.
        target.rcCategory = Utils.findRequiredViewAsType(source, R.id.rc_category, "field 'rcCategory'", RecyclerView.class);
        target.ivNew = Utils.findRequiredViewAsType(source, R.id.iv_new, "field 'ivNew'", ImageView.class);

        view2131296316 = Utils.findRequiredView(source, R.id.bt_delivery_check, "method 'onDeliveryClicked'");
        // The debouncing listener drops a click that arrives while an earlier one is still
        // pending, so a double tap opens delivery once.
        view2131296316.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDeliveryClicked();
            }
        });

        view2131296313 = Utils.findRequiredView(source, R.id.bt_close, "method 'onCloseClicked'");
        view2131296313.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCloseClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // Clearing target first makes a second unbind throw IllegalStateException instead of
        // detaching listeners again.
        ShoppingNavigationView target = this.target;
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rcCategory = null;
        target.ivNew = null;

        view2131296316.setOnClickListener(null);
        view2131296316 = null;
        view2131296313.setOnClickListener(null);
        view2131296313 = null;
    }

}
