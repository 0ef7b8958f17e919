/*
 * Loads goods for the shopping list screen from the REST API and hands them to the View,
 * remembering the last query so refresh can repeat it. A category fetch stores the category id in
 * data and sets isCategory, and the repurchase category goes to the purchase-history endpoint
 * instead. A search stores the term and clears isCategory. Each response or error hides both
 * progress indicators, and setResult then shows the goods, or an empty-state image and message
 * chosen from data. addCart posts to the cart and broadcasts the new cart totals.
 */
package com.zentabex.group.views.shopping.list;

import android.app.Activity;

import timber.log.Timber;

import com.zentabex.group.R;
import com.zentabex.group.manager.UserManager;
import com.zentabex.group.model.Goods;
import com.zentabex.group.model.GoodsCategory;
import com.zentabex.group.model.response.AddCartResponse;
import com.zentabex.group.model.response.BaseResponse;
import com.zentabex.group.model.response.ShoppingGoodsListResponse;
import com.zentabex.group.network.RestCallback;
import com.zentabex.group.network.RestClient;
import com.zentabex.group.network.Url;
import com.zentabex.group.util.LocalBroadcaster;

import java.util.List;

public class ShoppingGoodsPresenterImpl implements ShoppingGoodsPresenter {

    private Activity activity;
    private View view;
    /**
     * Last category id or search term. It stays null until the first fetch, so refresh and
     * setResult need a fetch to have run before them.
     */
    private String data;
    private boolean isCategory = true;

    public ShoppingGoodsPresenterImpl(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void setView(View view) {
        this.view = view;
    }

    @Override
    public void fetchPurchaseHistory() {
        // Leaves data and isCategory unchanged, so a direct call relies on an earlier fetch having
        // set data, which picks the empty-state message and what refresh repeats.
        view.showLoading();
        RestClient.getInstance().getApi().getPurchaseHistoryGoods(
                Url.getMartGroupNo(), UserManager.getInstance(activity).getUserKey())
                .enqueue(new RestCallback<ShoppingGoodsListResponse>() {
                    @Override
                    public void onSuccess(ShoppingGoodsListResponse response) {
                        handleGoodsListResponse(response);
                    }

                    @Override
                    public void onError(BaseResponse response) {
                        // Errors show no message; they only stop both progress indicators.
                        view.hideRefreshProgress();
                        view.hideLoading();
                    }
                });
    }

    /**
     * A successful response must carry result data, because getGoodsList is called on it without a
     * check.
     */
    private void handleGoodsListResponse(ShoppingGoodsListResponse response) {
        view.hideRefreshProgress();
        view.hideLoading();
        Timber.d("상품목록 : %s", response.getResultData().getGoodsList());
        setResult(response.getResultData().getGoodsList());
    }

    @Override
    public void fetchGoodsByCategory(String ctgrySeqno) {

        // Set before the repurchase branch, so refreshing the repurchase category comes back here
        // and is routed to purchase history again.
        isCategory = true;
        data = ctgrySeqno;
        // ctgrySeqno must not be null.
        if (ctgrySeqno.equals(GoodsCategory.REPURCHASE)) {
            fetchPurchaseHistory();
            return;
        }
        view.showLoading();
        // The empty search term asks for the whole category.
        RestClient.getInstance().getApi().getGoodsList(
                Url.getMartGroupNo(), UserManager.getInstance(activity).getUserKey(),
                ctgrySeqno, "")
                .enqueue(new RestCallback<ShoppingGoodsListResponse>() {
                    @Override
                    public void onSuccess(ShoppingGoodsListResponse response) {
                        handleGoodsListResponse(response);
                    }

                    @Override
                    public void onError(BaseResponse response) {
                        view.hideRefreshProgress();
                        view.hideLoading();
                    }
                });
    }

    @Override
    public void fetchGoodsBySearch(String searchTerm) {

        isCategory = false;
        data = searchTerm;
        view.showLoading();
        // The empty category id makes the search term alone select the goods.
        RestClient.getInstance().getApi().getGoodsList(
                Url.getMartGroupNo(), UserManager.getInstance(activity).getUserKey(),
                "", searchTerm)
                .enqueue(new RestCallback<ShoppingGoodsListResponse>() {
                    @Override
                    public void onSuccess(ShoppingGoodsListResponse response) {
                        // The same steps as handleGoodsListResponse, without the log line.
                        view.hideRefreshProgress();
                        view.hideLoading();
                        setResult(response.getResultData().getGoodsList());
                    }

                    @Override
                    public void onError(BaseResponse response) {
                        view.hideRefreshProgress();
                        view.hideLoading();
                    }
                });
    }

    /**
     * A null or empty list shows an empty-state image and message instead of rows. For example, a
     * search that finds nothing leaves data as the term, which differs from REPURCHASE, so the
     * goods-empty image is shown.
     */
    private void setResult(List<Goods> goodsList) {

        if (goodsList == null || goodsList.size() <= 0) {

            if (data.equals(GoodsCategory.REPURCHASE)) {
                view.showError(R.drawable.iv_shopping_purchase_history_empty,
                        activity.getString(R.string.label_shopping_purchase_history_empty));
            } else {
                view.showError(R.drawable.iv_shopping_goods_empty,
                        activity.getString(R.string.label_shopping_goods_list_empty));
            }
        } else {
            view.showGoods(goodsList);
        }
    }

    @Override
    public void refresh() {
        // Repeats the last query with the same data, which also refreshes its stored values.
        if (isCategory) {
            fetchGoodsByCategory(data);
        } else {
            fetchGoodsBySearch(data);
        }
    }

    /**
     * A null category or one without sub-categories tells the view to show none. Otherwise an
     * "all" entry that carries the parent's own id is put at the front of the category's own list.
     * For a parent with id P and subs [A, B], the list becomes [all(P), A, B]. On a later call
     * with the same category, the first entry already has id P, so nothing is added twice.
     */
    @Override
    public void setCategory(GoodsCategory category) {

        if (category == null) {
            view.showSubCategories(null);
            return;
        }

        List<GoodsCategory> subCategories = category.getSubCategories();
        if (subCategories == null || subCategories.size() == 0) {
            view.showSubCategories(null);
            return;
        }

        GoodsCategory goodsCategory = new GoodsCategory();
        goodsCategory.setCtgryName(activity.getString(R.string.label_all));
        goodsCategory.setCtgrySeqno(category.getCtgrySeqno());

        // The first sub-category's id must not be null.
        if (!subCategories.get(0).getCtgrySeqno().equals(category.getCtgrySeqno())) {
            subCategories.add(0, goodsCategory);
        }
        view.showSubCategories(subCategories);
    }

    @Override
    public void addCart(Goods goods) {

        // Sends the current order count and discount fields of the goods. A failure shows its
        // message as a toast.
        RestClient.getInstance().getApi().addCart(
                Url.getMartGroupNo(), UserManager.getInstance(activity).getUserKey(),
                goods.getOrderCount(), goods.getOrderSeqno(), goods.getDiscountType(),
                goods.getDiscountRate(), goods.getDiscountPrice(), goods.getDiscountUnit())
                .enqueue(new RestCallback<AddCartResponse>() {
                    @Override
                    public void onSuccess(AddCartResponse response) {
                        handleAddCartResponse(response);
                    }

                    @Override
                    public void onError(BaseResponse response) {
                        // A failure shows the server's result message as a toast and changes no
                        // cart state.
                        view.showToastMessage(response.getResultMsg());
                    }
                });
    }

    /**
     * Logs the new totals, broadcasts the cart count and total price, and then asks for the cart
     * to be shown. It reads the response's result data without a null check.
     */
    private void handleAddCartResponse(AddCartResponse response) {

        Timber.d("카트 담기 결과 : 장바구니 갯수 [%d], 장바구니 총 가격 [%d]",
                response.getResultData().getTotalCartCount(),
                response.getResultData().getTotalCartPrice());

        LocalBroadcaster.updateCartData(activity, response.getResultData().getTotalCartCount(), response.getResultData().getTotalCartPrice());
        LocalBroadcaster.showCart(activity);
    }
}
