/*
 * Contract between the shopping home screen and its presenter. The presenter gets a view through
 * setView, then fetch starts loading, and results come back through the View callbacks.
 * showLoading and hideLoading come from BasePresenterView.
 */
package com.zentabex.group.views.shopping.main;

import android.support.design.widget.TabLayout;

import com.zentabex.group.model.GoodsCategory;
import com.zentabex.group.model.resultdata.ShoppingCartResultData;
import com.zentabex.group.views.base.BasePresenterView;

import java.util.List;

public interface ShoppingMainPresenter {

    void setView(View view);
    void fetch();

    interface View extends BasePresenterView {
        void showCategories(List<GoodsCategory> categories);
        void showFocus(TabLayout.Tab tab, boolean selected);
        void showCartInfo(ShoppingCartResultData data);
        void goToShoppingOrderHistory();
        void showErrorMessage(String message);
        void showNewMark(boolean isNew);
    }
}
