/*
 * Shows a bar with the cart item count, the total price and a delivery-fee hint, plus a
 * scroll-to-top button and a button that opens the shopping cart. setCartInfo() loads a cart's
 * values, and the setters then change single values, also writing count and price back into the
 * stored cart. refresh() picks the delivery message from price, the cart's delivery limit and the
 * free-delivery threshold. Call setPrice(...).refresh() together so the message matches the price.
 */
package com.zentabex.group.views.shopping;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zentabex.group.R;
import com.zentabex.group.model.resultdata.ShoppingCartResultData;
import com.zentabex.group.views.shopping.cart.ShoppingCartActivity;

public class CartView extends RelativeLayout {
    @BindView(R.id.tv_cart_badge)
    TextView tvCartBadge;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_delivery_price)
    TextView tvDeliveryPrice;

    /**
     * The last count passed to setCartBadge, returned by getBadgeCount().
     */
    private int badgeCount;
    private int price;
    /**
     * Order total at which delivery becomes free; 0 means there is no free-delivery threshold.
     */
    private int freeDeliveryPrice;
    private int deliveryPrice;
    private ShoppingCartResultData cartInfo;
    private Context context;
    private OnScrollTopClickListener onScrollTopClickListener;

    public CartView(Context context) {
        super(context);
        initViews(context);
    }

    public CartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public CartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        // The inflate context is kept for string lookups and for starting the cart activity.
        this.context = context;
        inflate(context, R.layout.view_cart, this);
        ButterKnife.bind(this);
        // The view starts with no badge and a price of 0 until a cart is set.
        setCartBadge(0);
        setPrice(0);
    }

    @OnClick(R.id.top_bt_layout)
    public void onTopButtonClicked() {
        if (onScrollTopClickListener != null) {
            onScrollTopClickListener.onClick();
        }
    }

    @OnClick(R.id.cart_badge_layout)
    public void onCartClicked() {
        // Opens the cart screen from whatever context inflated this view.
        context.startActivity(ShoppingCartActivity.buildIntent(context));
    }

    public void setCartInfo(ShoppingCartResultData cartInfo) {
        // A null cart shows zero count, price and fees but keeps the previous cartInfo. The zero
        // count and price are also written into that previous cartInfo.
        if (cartInfo == null) {
            setCartBadge(0);
            setDeliveryPrice(0, 0);
            setPrice(0).refresh();
        } else {
            this.cartInfo = cartInfo;
            // The fees are stored before setDeliveryPrice runs, which stores the same values
            // again.
            this.freeDeliveryPrice = cartInfo.getFreeDeliveryPrice();
            this.deliveryPrice = cartInfo.getDeliveryPrice();
            this.price = cartInfo.getCartTotalPrice();
            setCartBadge(cartInfo.getCartCount());
            setDeliveryPrice(freeDeliveryPrice, deliveryPrice);
            setPrice(price).refresh();
        }
    }

    public CartView setPrice(int price) {
        // The stored cart is also updated, so later getCartInfo() readers see this price.
        this.price = price;
        if (cartInfo != null) {
            cartInfo.setCartTotalPrice(price);
        }
        // The %,d pattern groups digits in the default locale, so 12500 becomes "12,500",
        // underlined via the HTML tag.
        String priceStr = String.format("<u>%,d</u>", price);
        // API 24 and later require the flag overload; older versions use the single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tvPrice.setText(Html.fromHtml(priceStr, Html.FROM_HTML_MODE_LEGACY));
        } else {
            tvPrice.setText((Html.fromHtml(priceStr)));
        }
        // Returning this lets callers chain refresh() right after a price change.
        return this;
    }

    public void refresh() {
        // The delivery limit shows while price is below it. Otherwise free delivery shows once
        // price reaches a positive threshold; a threshold of 0 keeps the fee-only hint.
        if (cartInfo != null && price < cartInfo.getDeliveryLimitPrice()) {
            // For example, price 8000 with a limit of 10000 shows the limit text with 10000.
            tvDeliveryPrice.setText(context.getString(R.string.label_delivery_limit, cartInfo.getDeliveryLimitPrice()));
        } else {
            // For example, price 35000 with a threshold of 30000 shows the free-delivery text.
            if (freeDeliveryPrice > 0 && price >= freeDeliveryPrice) {
                tvDeliveryPrice.setText(context.getString(R.string.label_delivery_free));
            } else {
                setDeliveryPrice(freeDeliveryPrice, deliveryPrice);
            }
        }
    }

    public void setCartBadge(int count) {
        this.badgeCount = count;
        if (cartInfo != null) {
            cartInfo.setCartCount(count);
        }
        // A count of 0 or below hides the badge instead of showing "0".
        if (count > 0) {
            tvCartBadge.setText(String.format("%d", count));
            tvCartBadge.setVisibility(VISIBLE);
        } else {
            tvCartBadge.setVisibility(GONE);
        }
    }

    public void setDeliveryPrice(int freeDeliveryPrice, int deliveryPrice) {
        // Kept so that refresh() shows the latest fees, not the ones of an earlier cart.
        this.freeDeliveryPrice = freeDeliveryPrice;
        this.deliveryPrice = deliveryPrice;
        if (freeDeliveryPrice == 0) {
            tvDeliveryPrice.setText(context.getString(
                    R.string.label_delivery_free1,
                    deliveryPrice
            ));
        } else {
            // The threshold is shown in ten-thousands, thousands or units: 30000 gives
            // label_delivery_free2 with 3, 5000 gives label_delivery_free3 with 5, and 500 gives
            // label_delivery_free4 with 500. Integer division drops the remainder, so 25000 shows
            // 2.
            if (freeDeliveryPrice >= 10000) {
                tvDeliveryPrice.setText(context.getString(
                        R.string.label_delivery_free2,
                        deliveryPrice,
                        freeDeliveryPrice / 10000
                ));
            } else if (freeDeliveryPrice >= 1000) {
                tvDeliveryPrice.setText(context.getString(
                        R.string.label_delivery_free3,
                        deliveryPrice,
                        freeDeliveryPrice / 1000
                ));
            } else {
                tvDeliveryPrice.setText(context.getString(
                        R.string.label_delivery_free4,
                        deliveryPrice,
                        freeDeliveryPrice
                ));
            }
        }
    }

    public int getTotalPrice() {
        // The last price set, which may differ from the cart's original total after setPrice
        // calls.
        return this.price;
    }

    public int getBadgeCount() {
        return this.badgeCount;
    }

    public ShoppingCartResultData getCartInfo() {
        return cartInfo;
    }

    public void setOnScrollTopClickListener(OnScrollTopClickListener onScrollTopClickListener) {
        // Passing null disables the top button, since the click handler checks for null first.
        this.onScrollTopClickListener = onScrollTopClickListener;
    }

    public interface OnScrollTopClickListener {
        void onClick();
    }
}
