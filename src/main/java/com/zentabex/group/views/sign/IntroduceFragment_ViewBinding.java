/*
 * Binds the fragment's intro image view from the given root view and clears it on unbind. Unbind
 * works only once: the target reference is nulled first, so a second call throws.
 */
package com.zentabex.group.views.sign;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentabex.group.R;

public class IntroduceFragment_ViewBinding implements Unbinder {
  private IntroduceFragment target;

  public IntroduceFragment_ViewBinding(IntroduceFragment target, View source) {
    this.target = target;

    target.ivIntro = Utils.findRequiredViewAsType(source, R.id.iv_intro, "field 'ivIntro'", ImageView.class);
  }

  @Override
  public void unbind() {
    IntroduceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIntro = null;
  }
}
