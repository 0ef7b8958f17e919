/*
 * Connects QnAFragment's annotated fields and click handlers to the views of an inflated layout,
 * and later disconnects them. The constructor looks up each view by id and stores it in the
 * fragment's field. For the five photo slots and the register button, it also attaches a listener
 * that calls the matching fragment method. The views that hold listeners are kept here so unbind
 * can detach them, and the target reference also serves as a flag that the binding is still
 * active.
 */
package com.zentabex.group.views.cs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zentabex.group.R;

public class QnAFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and set to null by unbind, so null means unbind has already run.
   */
  private QnAFragment target;

  private View photo1View;
  private View photo2View;
  private View photo3View;
  private View photo4View;
  private View photo5View;
  private View regButtonView;

  @UiThread
  public QnAFragment_ViewBinding(final QnAFragment fragment, View source) {
    this.target = fragment;

    View view;
    // Throws an exception naming the field if the layout has no view with this id or the view has
    // a different type.
    fragment.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    fragment.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    // One lookup serves both the field and the click handler, so the description names both for
    // the error message.
    view = Utils.findRequiredView(source, R.id.iv_image1, "field 'ivImage1' and method 'onPhoto1Clicked'");
    fragment.ivImage1 = Utils.castView(view, R.id.iv_image1, "field 'ivImage1'", SimpleDraweeView.class);
    photo1View = view;
    // The debouncing listener filters out rapid repeated clicks before calling the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onPhoto1Clicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_image2, "field 'ivImage2' and method 'onPhoto2Clicked'");
    fragment.ivImage2 = Utils.castView(view, R.id.iv_image2, "field 'ivImage2'", SimpleDraweeView.class);
    photo2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onPhoto2Clicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_image3, "field 'ivImage3' and method 'onPhoto3Clicked'");
    fragment.ivImage3 = Utils.castView(view, R.id.iv_image3, "field 'ivImage3'", SimpleDraweeView.class);
    photo3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onPhoto3Clicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_image4, "field 'ivImage4' and method 'onPhoto4Clicked'");
    fragment.ivImage4 = Utils.castView(view, R.id.iv_image4, "field 'ivImage4'", SimpleDraweeView.class);
    photo4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onPhoto4Clicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_image5, "field 'ivImage5' and method 'onPhoto5Clicked'");
    fragment.ivImage5 = Utils.castView(view, R.id.iv_image5, "field 'ivImage5'", SimpleDraweeView.class);
    photo5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onPhoto5Clicked();
      }
    });
    // The register button has a handler but no field, so its view is kept only so unbind can
    // detach the listener.
    view = Utils.findRequiredView(source, R.id.bt_reg, "method 'onRegClicked'");
    regButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onRegClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QnAFragment target = this.target;
    // A second call throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fragment's fields to null drops its references to views of a layout that is
    // going away.
    target.etTitle = null;
    target.etContent = null;
    target.ivImage1 = null;
    target.ivImage2 = null;
    target.ivImage3 = null;
    target.ivImage4 = null;
    target.ivImage5 = null;

    // Removing the listeners means the views no longer reach the fragment through these callbacks.
    photo1View.setOnClickListener(null);
    photo1View = null;
    photo2View.setOnClickListener(null);
    photo2View = null;
    photo3View.setOnClickListener(null);
    photo3View = null;
    photo4View.setOnClickListener(null);
    photo4View = null;
    photo5View.setOnClickListener(null);
    photo5View = null;
    regButtonView.setOnClickListener(null);
    regButtonView = null;
  }
}
