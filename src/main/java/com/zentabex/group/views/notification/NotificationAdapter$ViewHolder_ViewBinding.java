/*
 * Fills a notification row holder's icon, title and mart text fields from views found by id in the
 * row view, and nulls them on unbind. Each lookup is required, so a row layout missing one of
 * these ids fails when the holder is built.
 */
package com.zentabex.group.views.notification;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentabex.group.R;

public class NotificationAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NotificationAdapter.ViewHolder target;

  public NotificationAdapter$ViewHolder_ViewBinding(NotificationAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivNoti = Utils.findRequiredViewAsType(source, R.id.iv_notification, "field 'ivNoti'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMart = Utils.findRequiredViewAsType(source, R.id.tv_mart, "field 'tvMart'", TextView.class);
  }

  @Override
  public void unbind() {
    NotificationAdapter.ViewHolder target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivNoti = null;
    target.tvTitle = null;
    target.tvMart = null;
  }
}
