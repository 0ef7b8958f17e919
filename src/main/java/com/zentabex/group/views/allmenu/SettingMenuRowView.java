/*
 * A menu row that inflates its own child layout and binds an icon, a label and a "new" badge into
 * fields. When built from XML, it reads the menuIcon and menuText attributes to fill the icon and
 * label. showNew and hideNew toggle the badge.
 */
package com.zentabex.group.views.allmenu;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zentabex.group.R;

public class SettingMenuRowView extends RelativeLayout {
  private Context context;
  @BindView(R.id.iv_menu_icon) ImageView ivMenuIcon;
  @BindView(R.id.tv_menu_text) TextView tvMenuText;
  @BindView(R.id.tv_new) TextView tvNew;

  public SettingMenuRowView(Context context) {
    super(context);
    initViews(context);
  }

  /**
   * Only this two-argument constructor, used for XML inflation, reads the styled attributes. The
   * other two constructors leave the icon and text as the inflated layout has them.
   */
  public SettingMenuRowView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initViews(context);

    TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.SettingMenuRowView, 0, 0);
    // An absent menuIcon gives resource id 0, and an absent menuText gives null from getString.
    int resId = array.getResourceId(R.styleable.SettingMenuRowView_menuIcon, 0);
    String str = array.getString(R.styleable.SettingMenuRowView_menuText);
    // Both values are already copied out, so the TypedArray is recycled before setMenu. It must
    // not be read after recycle().
    array.recycle();
    setMenu(resId, str);
  }

  public SettingMenuRowView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initViews(context);
  }

  private void initViews(Context context) {
    this.context = context;
    // Passing this as the root attaches the row layout as children first. ButterKnife.bind(this)
    // can then find the ids; binding before inflating would fail the required lookups.
    inflate(context, R.layout.view_setting_menu_row, this);
    ButterKnife.bind(this);
  }

  private void setMenu(int resId, String str) {
    ivMenuIcon.setImageResource(resId);
    tvMenuText.setText(str);
  }

  public void showNew() {
    tvNew.setVisibility(VISIBLE);
  }

  public void hideNew() {
    // GONE rather than INVISIBLE, so the hidden badge takes no space in the row.
    tvNew.setVisibility(GONE);
  }
}
