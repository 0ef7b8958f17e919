/*
 * Fills the view-holder's widget fields from an inflated row and clears them again. The
 * constructor looks up each id inside source, checks it against the field's class and stores it on
 * target. unbind nulls every field and drops target. Binding happens once per holder, and unbind
 * may run only once after it, because a second call finds target null and throws
 * IllegalStateException.
 */
package com.zentabex.group.views.shopping.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zentabex.group.R;
import com.zentabex.group.widget.font.NanumGothicBoldTextView;
import com.zentabex.group.widget.font.NanumGothicTextView;

public class ShoppingGoodsListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  private ShoppingGoodsListAdapter.ViewHolder target;

  public ShoppingGoodsListAdapter$ViewHolder_ViewBinding(ShoppingGoodsListAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from source or the view is not of the
    // given class, and the quoted field name goes into that message, so the row layout must
    // contain every id below.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
    target.ivGoods = Utils.findRequiredViewAsType(source, R.id.iv_goods, "field 'ivGoods'", SimpleDraweeView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", NanumGothicTextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", NanumGothicBoldTextView.class);
    target.tvCancelPrice = Utils.findRequiredViewAsType(source, R.id.tv_cancel_price, "field 'tvCancelPrice'", NanumGothicBoldTextView.class);
    target.soldoutLayout = Utils.findRequiredViewAsType(source, R.id.soldout_layout, "field 'soldoutLayout'", RelativeLayout.class);
    target.btPlus = Utils.findRequiredViewAsType(source, R.id.bt_plus, "field 'btPlus'", ImageView.class);
    target.btMinus = Utils.findRequiredViewAsType(source, R.id.bt_minus, "field 'btMinus'", ImageView.class);
    target.btAddCart = Utils.findRequiredViewAsType(source, R.id.bt_add_cart, "field 'btAddCart'", ImageView.class);
    target.tvOrderCount = Utils.findRequiredViewAsType(source, R.id.tv_order_count, "field 'tvOrderCount'", NanumGothicBoldTextView.class);
    target.tvBargainSale = Utils.findRequiredViewAsType(source, R.id.tv_bargain_sale, "field 'tvBargainSale'", NanumGothicTextView.class);
    target.ivPopular = Utils.findRequiredViewAsType(source, R.id.iv_popular, "field 'ivPopular'", ImageView.class);
    target.ivSale = Utils.findRequiredViewAsType(source, R.id.iv_sale, "field 'ivSale'", ImageView.class);
    target.ivSpecial = Utils.findRequiredViewAsType(source, R.id.iv_special, "field 'ivSpecial'", ImageView.class);
    target.ivLeaflet = Utils.findRequiredViewAsType(source, R.id.iv_leaflet, "field 'ivLeaflet'", ImageView.class);
    target.ivSet1 = Utils.findRequiredViewAsType(source, R.id.iv_set1, "field 'ivSet1'", ImageView.class);
    target.ivSet2 = Utils.findRequiredViewAsType(source, R.id.iv_set2, "field 'ivSet2'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Reads target into a local so the field can be nulled first, letting the check below catch
    // repeated calls.
    ShoppingGoodsListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row's views.
    target.container = null;
    target.ivGoods = null;
    target.tvTitle = null;
    target.tvPrice = null;
    target.tvCancelPrice = null;
    target.soldoutLayout = null;
    target.btPlus = null;
    target.btMinus = null;
    target.btAddCart = null;
    target.tvOrderCount = null;
    target.tvBargainSale = null;
    target.ivPopular = null;
    target.ivSale = null;
    target.ivSpecial = null;
    target.ivLeaflet = null;
    target.ivSet1 = null;
    target.ivSet2 = null;
  }
}
