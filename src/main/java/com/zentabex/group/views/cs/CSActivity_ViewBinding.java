/*
 * Wires the three customer-service buttons to their CSActivity handlers through debouncing click
 * listeners, and keeps each button view so unbind can detach its listener. Binding fails at once
 * if any of the three ids is missing from the layout.
 */
package com.zentabex.group.views.cs;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentabex.group.R;

public class CSActivity_ViewBinding implements Unbinder {
  private CSActivity target;

  private View faqView;
  private View qnaView;
  private View goodsQuestionView;

  public CSActivity_ViewBinding(CSActivity target) {
    // For an activity, the window's decor view is the root searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  public CSActivity_ViewBinding(final CSActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.bt_faq, "method 'onFaqClicked'");
    faqView = view;
    // The debouncing listener ignores further clicks until the main thread has run once more, so a
    // rapid double tap starts one screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFaqClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_qna, "method 'onQnAClicked'");
    qnaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onQnAClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_goods_question, "method 'onGoodsQuesClicked'");
    goodsQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGoodsQuesClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Nulling target first makes a repeated unbind throw instead of touching views that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    faqView.setOnClickListener(null);
    faqView = null;
    qnaView.setOnClickListener(null);
    qnaView = null;
    goodsQuestionView.setOnClickListener(null);
    goodsQuestionView = null;
  }
}
