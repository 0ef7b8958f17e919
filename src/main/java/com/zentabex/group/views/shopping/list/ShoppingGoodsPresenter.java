/*
 * Contract between the shopping goods screen and its presenter. The presenter loads goods by
 * category, search term or purchase history and adds goods to the cart, reporting back through the
 * nested View. setView has to come first, because the implementation uses the view without a null
 * check.
 */
package com.zentabex.group.views.shopping.list;

import com.zentabex.group.model.Goods;
import com.zentabex.group.model.GoodsCategory;
import com.zentabex.group.views.base.BasePresenterView;

import java.util.List;

public interface ShoppingGoodsPresenter {

    void setView(View view);

    void fetchPurchaseHistory();

    void fetchGoodsByCategory(String ctgrySeqno);

    void fetchGoodsBySearch(String searchTerm);

    /**
     * Repeats the most recent category or search fetch.
     */
    void refresh();

    void setCategory(GoodsCategory category);

    void addCart(Goods goods);

    interface View extends BasePresenterView {

        void showGoods(List<Goods> goodsList);

        void showSubCategories(List<GoodsCategory> subCategories);

        void showError(int resId, String message);

        void showRefreshProgress();

        void hideRefreshProgress();

        void showToastMessage(String message);
    }
}
