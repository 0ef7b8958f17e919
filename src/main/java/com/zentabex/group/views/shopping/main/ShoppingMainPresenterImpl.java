/*
 * Loads data for the shopping home screen. fetch shows the loading indicator and starts three
 * separate requests: the category list, the cart summary through CartInfoApi, and the
 * new-order-status mark. Each request reports to the view when it returns. Only the category
 * request hides the loading indicator, on both success and error. In the WINPLUS mart
 * configuration a repurchase category is put in front of the server's list, and the view must be
 * set before fetch is called.
 */
package com.zentabex.group.views.shopping.main;

import android.app.Activity;

import timber.log.Timber;

import com.zentabex.group.BuildConfig;
import com.zentabex.group.R;
import com.zentabex.group.config.MartConfig;
import com.zentabex.group.manager.UserManager;
import com.zentabex.group.model.GoodsCategory;
import com.zentabex.group.model.response.BaseResponse;
import com.zentabex.group.model.response.NewMarkResponse;
import com.zentabex.group.model.response.ShoppingCategoryResponse;
import com.zentabex.group.model.resultdata.ShoppingCartResultData;
import com.zentabex.group.network.RestCallback;
import com.zentabex.group.network.RestClient;
import com.zentabex.group.network.Url;
import com.zentabex.group.network.api.CartInfoApi;

import java.util.List;

public class ShoppingMainPresenterImpl implements CartInfoApi.Listener, ShoppingMainPresenter {

    private Activity activity;
    private CartInfoApi cartInfoApi;
    private View view;

    public ShoppingMainPresenterImpl(Activity activity) {
        this.activity = activity;
        // This presenter is the CartInfoApi listener, so the cart result arrives in onCartInfo.
        cartInfoApi = new CartInfoApi(activity, this);
    }

    @Override
    public void setView(View view) {
        this.view = view;
    }

    @Override
    public void fetch() {
        // The three requests start in this order, but their responses can arrive in any order.
        view.showLoading();
        fetchCategories();
        fetchCartInfo();
        checkChangeOrderStatus();
    }

    private void fetchCategories() {
        RestClient.getInstance().getApi()
                .getGoodsCategoryList(Url.getMartGroupNo(), UserManager.getInstance(activity).getUserKey())
                .enqueue(new RestCallback<ShoppingCategoryResponse>() {
                    @Override
                    public void onError(BaseResponse response) {
                        view.hideLoading();
                        view.showErrorMessage(response.getResultMsg());
                    }

                    @Override
                    public void onSuccess(ShoppingCategoryResponse response) {
                        Timber.d("카테고리 : %s", response.toString());

                        view.hideLoading();
                        // Only the WINPLUS configuration gets the extra category. It has a name
                        // and the REPURCHASE sequence number but no image path, so the adapter and
                        // tab view use a bundled icon for it.
                        if (BuildConfig.MART_CONFIG == MartConfig.WINPLUS) {
                            GoodsCategory category = new GoodsCategory();
                            category.setCtgryName(activity.getString(R.string.label_repurchase));
                            category.setCtgrySeqno(GoodsCategory.REPURCHASE);

                            List<GoodsCategory> categories = response.getResultData().getCategories();
                            // Inserting at index 0 changes the server's list in place, so server
                            // [A, B] becomes [Repurchase, A, B], and the first tab and first
                            // drawer item are repurchase.
                            categories.add(0, category);

                            view.showCategories(categories);
                        } else {
                            view.showCategories(response.getResultData().getCategories());
                        }
                    }
                });
    }

    private void fetchCartInfo() {
        cartInfoApi.fetch();
    }

    @Override
    public void onCartInfo(ShoppingCartResultData data) {
        // Cart data from CartInfoApi goes straight to the view's cart bar.
        view.showCartInfo(data);
    }

    private void checkChangeOrderStatus() {
        RestClient.getInstance().getApi()
                .requestNewMark(Url.getMartGroupNo(), UserManager.getInstance(activity).getUserKey())
                .enqueue(new RestCallback<NewMarkResponse>() {
                    @Override
                    public void onError(BaseResponse response) {
                    }

                    @Override
                    public void onSuccess(NewMarkResponse response) {
                        Timber.d(response.getResultData().getNewMark().toString());
                        if(response != null) {
                            // isNewOrderStatus decides whether the drawer shows the new mark.
                            view.showNewMark(response.getResultData().getNewMark().isNewOrderStatus());
                        }
                    }
                });
    }
}
