/*
 * Shows Goods rows in a RecyclerView, laid out as a single list or as a two-column grid as
 * isListType says. Each row is inflated from the given layout and bound through ViewHolder.
 * onBindViewHolder then fills the icon badges, title, prices, discount label, image, order count
 * and sold-out state. The plus and minus buttons change the goods' order count in place. The cart
 * button and a tap on the row report the goods to an OnCartClickListener, which may be left unset.
 * The goodsList reference passed in is used as given, so its changes and these edits are shared
 * with the caller.
 */
package com.zentabex.group.views.shopping.list;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zentabex.group.R;
import com.zentabex.group.model.Goods;
import com.zentabex.group.util.ImageHelper;
import com.zentabex.group.widget.font.NanumGothicBoldTextView;
import com.zentabex.group.widget.font.NanumGothicTextView;

import java.util.List;

public class ShoppingGoodsListAdapter extends RecyclerView.Adapter<ShoppingGoodsListAdapter.ViewHolder> {

    private Context context;
    /**
     * Layout resource inflated for every row, in both list and grid mode; it must contain every id
     * that ViewHolder binds.
     */
    private int layout;
    private List<Goods> goodsList;
    private OnCartClickListener onCartClickListener;
    /**
     * The constructor always overwrites this default. It picks the wording of the discount label,
     * how an empty label is hidden, and whether grid margins are applied.
     */
    private boolean isListType = true;

    public ShoppingGoodsListAdapter(Context context, int layout, List<Goods> goodsList, boolean isListType) {
        this.context = context;
        this.layout = layout;
        this.goodsList = goodsList;
        this.isListType = isListType;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // getItem returns null only for a null or empty list, and then the row keeps whatever an
        // earlier bind left in it.
        final Goods goods = getItem(position);
        if (goods == null) {
            return;
        }
        // Runs first because it hides every badge before showing the ones for this goods, so a
        // reused row keeps no old badges.
        showIconSet(holder, goods.getIcons());
        holder.tvTitle.setText(goods.getGoodsName());
        // Regular price for now; makeBargainSaleText replaces it with the discount price for RATE
        // goods and for X_EACH/X_UP goods whose unit is below 2.
        holder.tvPrice.setText(context.getString(R.string.label_price_with_won, goods.getPrice()));
        // ORing the flag in is harmless when a reused row already has it.
        holder.tvCancelPrice.setPaintFlags(holder.tvCancelPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        makeBargainSaleText(goods, holder.tvBargainSale, holder.tvPrice, holder.tvCancelPrice);

        ImageHelper.setImageUrl(holder.ivGoods, goods.getImageFilePath());
        holder.tvOrderCount.setText(String.format("%d", goods.getOrderCount()));

        // With an empty state code, the sold-out overlay and the enabled states stay as the
        // previous bind of this holder set them. Only the SOLDOUT code disables the row and its
        // three buttons.
        if (!TextUtils.isEmpty(goods.getStateCode())) {
            boolean enabled = true;
            if (goods.getStateCode().equals(Goods.Status.SOLDOUT.getStatus())) {
                holder.soldoutLayout.setVisibility(View.VISIBLE);
                enabled = false;
            } else {
                holder.soldoutLayout.setVisibility(View.GONE);
            }
            holder.container.setEnabled(enabled);
            holder.btAddCart.setEnabled(enabled);
            holder.btPlus.setEnabled(enabled);
            holder.btMinus.setEnabled(enabled);
        }

        // Listeners are replaced on every bind and capture this goods object and the bind-time
        // position.
        holder.btPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Changes the shared Goods object and writes it back at the bind-time position.
                // Only the count text is redrawn and no notify is sent, so the next bind shows the
                // new count too.
                int count = goods.getOrderCount();
                goods.setOrderCount(count + 1);
                goodsList.set(position, goods);
                holder.tvOrderCount.setText(String.format("%d", goods.getOrderCount()));
            }
        });

        holder.btMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int count = goods.getOrderCount();
                goods.setOrderCount(count - 1);
                goodsList.set(position, goods);
                holder.tvOrderCount.setText(String.format("%d", goods.getOrderCount()));
            }
        });

        // Unlike the row tap, this re-reads the list at click time, so the listener gets whatever
        // object now sits at the bind-time position.
        holder.btAddCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCartClickListener != null) {
                    onCartClickListener.onAddCart(getItem(position));
                }
            }
        });

        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCartClickListener != null) {
                    onCartClickListener.onGoToDetail(goods);
                }
            }
        });

        // Even positions get a wide left margin and odd ones a wide right margin. For example, if
        // mini_margin is 8px, an even cell has left 8, right 4 and bottom 8, and an odd cell has
        // left 4, right 8 and bottom 8. Side by side they make an 8px gap between columns, equal
        // to the outer edges.
        if (!isListType ) {

            int dp8 = context.getResources().getDimensionPixelOffset(R.dimen.mini_margin);
            // The cast needs container's parent to be a RelativeLayout, otherwise it throws
            // ClassCastException.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.container.getLayoutParams();

            if (position % 2 == 0) {
                layoutParams.setMargins(dp8, 0, dp8 / 2, dp8);
                holder.container.setLayoutParams(layoutParams);
            } else {
                layoutParams.setMargins(dp8 / 2, 0, dp8, dp8);
                holder.container.setLayoutParams(layoutParams);
            }
        }
    }

    /**
     * Sets the discount label and chooses which prices show. For X_EACH or X_UP with a unit of 3
     * in list mode, the label carries 3 and the discount price, tvPrice keeps the regular price
     * and the struck-out price is hidden. With a unit of 0 or 1, the label is the special-sale
     * text, tvPrice shows the discount price and the struck-out view shows the regular price. RATE
     * always shows the rate label and the discount-over-regular pair. A null type gives no label
     * and hides the struck-out price.
     */
    private void makeBargainSaleText(Goods goods, TextView tvBargainSale, TextView tvPrice, TextView tvCancelPrice) {

        if (goods == null) {
            return;
        }

        String bargainMsg = "";
        // getType can give null for a discount type it does not know, which skips the switch and
        // falls to the last else below.
        Goods.BargainSaleType type = Goods.BargainSaleType.getType(goods.getDiscountType());

        if (type != null) {

            switch (type) {

                case X_EACH:
                    if (goods.getDiscountUnit() < 2) {
                        bargainMsg = context.getString(R.string.label_special_sale);
                    } else {
                        if (isListType) {
                            bargainMsg = context.getString(R.string.label_bargain_sale_msg1_list_type, goods.getDiscountUnit(), goods.getDiscountPrice());
                        } else {
                            // Grid cells get the shorter form that omits the discount price.
                            bargainMsg = context.getString(R.string.label_bargain_sale_msg1_grid_type, goods.getDiscountUnit());
                        }
                    }
                    break;

                case X_UP:
                    if (goods.getDiscountUnit() < 2) {
                        bargainMsg = context.getString(R.string.label_special_sale);
                    } else {
                        if (isListType) {
                            bargainMsg = context.getString(R.string.label_bargain_sale_msg2_list_type, goods.getDiscountUnit(), goods.getDiscountPrice());
                        } else {
                            bargainMsg = context.getString(R.string.label_bargain_sale_msg2_grid_type, goods.getDiscountUnit());
                        }
                    }
                    break;

                case RATE:
                    bargainMsg = context.getString(R.string.label_bargain_sale_msg3, goods.getDiscountRate());
                    break;

                default:
                    break;
            }
        }

        // X_EACH, X_UP 인 경우 할인 단위가 2개 미만이면 할인가가 적용가가 되고 원가가 취소선으로 표시된다.
        if (type == Goods.BargainSaleType.X_EACH || type == Goods.BargainSaleType.X_UP) {
            if (goods.getDiscountUnit() < 2) {
                tvPrice.setText(context.getString(R.string.label_price_with_won, goods.getDiscountPrice()));
                tvCancelPrice.setText(context.getString(R.string.label_price_with_won2, goods.getPrice()));
                tvCancelPrice.setVisibility(View.VISIBLE);
            } else {
                tvCancelPrice.setVisibility(View.GONE);
            }
        } else if (type == Goods.BargainSaleType.RATE) {
            // Unlike X_EACH and X_UP, RATE swaps the prices whatever the discount unit is.
            tvPrice.setText(context.getString(R.string.label_price_with_won , goods.getDiscountPrice()));
            tvCancelPrice.setText(context.getString(R.string.label_price_with_won2, goods.getPrice()));
            tvCancelPrice.setVisibility(View.VISIBLE);
        } else {
            tvCancelPrice.setVisibility(View.GONE);
        }

        // Grid mode uses INVISIBLE, which still takes up its space in the layout, while list mode
        // uses GONE, which does not.
        if (!TextUtils.isEmpty(bargainMsg)) {
            tvBargainSale.setText(bargainMsg);
            tvBargainSale.setVisibility(View.VISIBLE);
        } else {
            if (isListType) {
                tvBargainSale.setVisibility(View.GONE);
            } else {
                tvBargainSale.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * iconStr is a comma-separated list of numeric codes, each compared with the IconSet codes.
     * Codes that match none are ignored, and a repeated code shows the same badge again.
     */
    private void showIconSet(ViewHolder holder, String iconStr) {

        holder.ivSet1.setVisibility(View.GONE);
        holder.ivSet2.setVisibility(View.GONE);
        holder.ivPopular.setVisibility(View.GONE);
        holder.ivSale.setVisibility(View.GONE);
        holder.ivLeaflet.setVisibility(View.GONE);
        holder.ivSpecial.setVisibility(View.GONE);

        if (TextUtils.isEmpty(iconStr)) {
            return;
        }

        // String.split drops trailing empty parts, but a leading empty part, an empty part between
        // two commas, or a part with spaces makes Integer.valueOf throw NumberFormatException.
        String[] icons = iconStr.split(",");

        for (int index = 0; index < icons.length; index++) {

            String icon = icons[index];
            if (Integer.valueOf(icon) == Goods.IconSet.ONE_AND_ONE.getIcon()) {
                holder.ivSet1.setVisibility(View.VISIBLE);
            } else if (Integer.valueOf(icon) == Goods.IconSet.TWO_AND_ONE.getIcon()) {
                holder.ivSet2.setVisibility(View.VISIBLE);
            } else if (Integer.valueOf(icon) == Goods.IconSet.POPULAR.getIcon()) {
                holder.ivPopular.setVisibility(View.VISIBLE);
            } else if (Integer.valueOf(icon) == Goods.IconSet.SALE.getIcon()) {
                holder.ivSale.setVisibility(View.VISIBLE);
            } else if (Integer.valueOf(icon) == Goods.IconSet.SPECIAL.getIcon()) {
                holder.ivSpecial.setVisibility(View.VISIBLE);
            } else if (Integer.valueOf(icon) == Goods.IconSet.LEAFLET.getIcon()) {
                holder.ivLeaflet.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so no bind happens for it.
        return goodsList == null ? 0 : goodsList.size();
    }

    private Goods getItem(int position) {
        // A position past the end of a non-empty list still throws from List.get.
        return goodsList == null || goodsList.size() == 0 ? null : goodsList.get(position);
    }

    /**
     * Passing null is allowed; cart and row clicks are then ignored.
     */
    public void setOnCartClickListener(OnCartClickListener onCartClickListener) {
        this.onCartClickListener = onCartClickListener;
    }

    /**
     * ButterKnife.bind fills these package-private fields through the binding class in the same
     * package, and must run in the constructor before onBindViewHolder reads them.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.container) RelativeLayout container;
        @BindView(R.id.iv_goods) SimpleDraweeView ivGoods;
        @BindView(R.id.tv_title) NanumGothicTextView tvTitle;
        @BindView(R.id.tv_price) NanumGothicBoldTextView tvPrice;
        @BindView(R.id.tv_cancel_price) NanumGothicBoldTextView tvCancelPrice;
        @BindView(R.id.soldout_layout) RelativeLayout soldoutLayout;
        @BindView(R.id.bt_plus) ImageView btPlus;
        @BindView(R.id.bt_minus) ImageView btMinus;
        @BindView(R.id.bt_add_cart) ImageView btAddCart;
        @BindView(R.id.tv_order_count) NanumGothicBoldTextView tvOrderCount;
        @BindView(R.id.tv_bargain_sale) NanumGothicTextView tvBargainSale;
        @BindView(R.id.iv_popular) ImageView ivPopular;
        @BindView(R.id.iv_sale) ImageView ivSale;
        @BindView(R.id.iv_special) ImageView ivSpecial;
        @BindView(R.id.iv_leaflet) ImageView ivLeaflet;
        @BindView(R.id.iv_set1) ImageView ivSet1;
        @BindView(R.id.iv_set2) ImageView ivSet2;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * onAddCart receives the item read at click time, and onGoToDetail receives the goods captured
     * at bind time.
     */
    public interface OnCartClickListener {
        void onAddCart(Goods goods);
        void onGoToDetail(Goods goods);
    }

}
