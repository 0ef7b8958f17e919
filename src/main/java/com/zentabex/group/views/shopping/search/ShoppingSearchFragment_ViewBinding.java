/*
 * Binds ShoppingSearchFragment's image, input and container fields and wires the search button to
 * onSearchClicked, then undoes all of it on unbind.
 */
package com.zentabex.group.views.shopping.search;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentabex.group.R;

public class ShoppingSearchFragment_ViewBinding implements Unbinder {
  private ShoppingSearchFragment target;

  /**
   * Holds the search button so unbind can detach its click listener; the fragment has no field for
   * it.
   */
  private View view2131296358;

  public ShoppingSearchFragment_ViewBinding(final ShoppingSearchFragment target, View source) {
    this.target = target;

    View view;
    target.ivSearchImage = Utils.findRequiredViewAsType(source, R.id.iv_search_image, "field 'ivSearchImage'", ImageView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.resultContainer = Utils.findRequiredViewAsType(source, R.id.result_container, "field 'resultContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_search, "method 'onSearchClicked'");
    view2131296358 = view;
    // DebouncingOnClickListener drops a click that arrives right after another one, so a fast
    // double tap starts one search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ShoppingSearchFragment target = this.target;
    // Unbinding twice throws instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSearchImage = null;
    target.etSearch = null;
    target.resultContainer = null;

    // The click listener captures the fragment through target, so it is removed here along with
    // the button reference.
    view2131296358.setOnClickListener(null);
    view2131296358 = null;
  }
}
