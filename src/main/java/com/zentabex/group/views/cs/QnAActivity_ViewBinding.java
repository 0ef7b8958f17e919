/*
 * Binds the pager and the two tab buttons of QnAActivity and routes button clicks to
 * onInquireClicked and onAnswerClicked, keeping each button view so unbind can detach its
 * listener. Every lookup is required, so a layout missing any of the three ids fails as soon as
 * binding runs.
 */
package com.zentabex.group.views.cs;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentabex.group.R;

public class QnAActivity_ViewBinding implements Unbinder {
  private QnAActivity target;

  private View inquireView;
  private View answerView;

  public QnAActivity_ViewBinding(QnAActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QnAActivity_ViewBinding(final QnAActivity target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.bt_inquire, "field 'btInquire' and method 'onInquireClicked'");
    // The button is found once as a plain View, cast to Button for the field, and the same view
    // gets the click listener.
    target.btInquire = Utils.castView(view, R.id.bt_inquire, "field 'btInquire'", Button.class);
    inquireView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInquireClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_answer, "field 'btAnswer' and method 'onAnswerClicked'");
    target.btAnswer = Utils.castView(view, R.id.bt_answer, "field 'btAnswer'", Button.class);
    answerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAnswerClicked();
      }
    });
  }

  @Override
  public void unbind() {
    QnAActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before its fields are cleared, so a repeated unbind throws instead of
    // clearing twice.
    this.target = null;

    target.viewPager = null;
    target.btInquire = null;
    target.btAnswer = null;

    // Listeners are removed as well as references dropped, so a button that outlives the binding
    // stops calling into the activity.
    inquireView.setOnClickListener(null);
    inquireView = null;
    answerView.setOnClickListener(null);
    answerView = null;
  }
}
