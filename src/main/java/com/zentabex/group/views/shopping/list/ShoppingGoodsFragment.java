/*
 * Shows goods for either a category or a search keyword. Loading is left to a presenter, and what
 * it reports comes back through the View callbacks. newInstance stores the category or keyword in
 * the arguments. onViewCreated binds the views, builds the presenter, starts the matching fetch,
 * then sets up the RecyclerView as a vertical list or a two-column grid. showGoods installs a
 * fresh adapter for each result and wires the cart and detail clicks. showSubCategories builds a
 * row of tabs whose clicks refetch goods, and scroll direction goes to an optional listener.
 */
package com.zentabex.group.views.shopping.list;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zentabex.group.R;
import com.zentabex.group.model.Goods;
import com.zentabex.group.model.GoodsCategory;
import com.zentabex.group.views.base.BaseFragment;
import com.zentabex.group.views.shopping.AddCartResultDialog;
import com.zentabex.group.views.shopping.detail.ShoppingGoodsDetailActivity;
import com.zentabex.group.views.shopping.main.ShoppingMainActivity;
import com.zentabex.group.views.shopping.search.ShoppingSearchActivity;

import java.util.List;

public class ShoppingGoodsFragment extends BaseFragment implements ShoppingGoodsPresenter.View {

    @BindView(R.id.sub_category_scroll_view)
    HorizontalScrollView subCategoryScrollView;
    @BindView(R.id.sub_category_layout)
    LinearLayout subCategoryLayout;
    @BindView(R.id.rc_goods)
    RecyclerView rcGoods;
    @BindView(R.id.tv_error)
    TextView tvError;
    @BindView(R.id.iv_error)
    ImageView ivError;
    @BindView(R.id.error_nested_scrollview)
    NestedScrollView errorNestedScrollView;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout refreshLayout;

    private ShoppingGoodsPresenter presenter;
    private ShoppingGoodsListAdapter adapter;
    /**
     * True selects the vertical list with dividers and false the two-column grid. It is set only
     * from the category's display count, so search results keep the list layout.
     */
    private boolean isListType = true;
    /**
     * Holds one tab per sub-category, indexed by position. showSubCategories fills it and
     * setSelectedSubCategory reads it.
     */
    private TextView[] tvSubCategory;

    /**
     * Null when the fragment was created from a search keyword.
     */
    private GoodsCategory goodsCategory;
    /**
     * When set, results are reported to this listener, and showError no longer shows the
     * fragment's own error panel.
     */
    private OnListResultListener onResultListener;
    private OnGoodsScrollListener onGoodsScrollListener;

    public static Fragment newInstance(GoodsCategory goodsCategory) {
        Fragment fragment = new ShoppingGoodsFragment();
        Bundle args = new Bundle();
        args.putParcelable("goodsCategory", goodsCategory);

        fragment.setArguments(args);
        return fragment;
    }

    /**
     * No category is stored, so onViewCreated reads null for it and takes the search path with
     * this keyword.
     */
    public static Fragment newInstance(String goodsName) {
        Fragment fragment = new ShoppingGoodsFragment();
        Bundle args = new Bundle();
        args.putString("searchKeyword", goodsName);

        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_shopping_goods, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come first, because initViews and every View callback use the bound fields.
        ButterKnife.bind(this, view);
        goodsCategory = getArguments().getParcelable("goodsCategory");
        presenter = new ShoppingGoodsPresenterImpl(getActivity());
        // The presenter gets its view and category before any fetch is started.
        presenter.setView(this);
        presenter.setCategory(goodsCategory);
        if(goodsCategory != null) {
            // A display count of exactly 2 selects the grid; any other value, including 0, selects
            // the list.
            isListType = goodsCategory.getDisplayCount() != 2;
            presenter.fetchGoodsByCategory(goodsCategory.getCtgrySeqno());
        } else {
            String goodsName = getArguments().getString("searchKeyword");
            presenter.fetchGoodsBySearch(goodsName);
        }
        initViews();
    }

    private void initViews() {

        // The swipe spinner is turned off only through hideRefreshProgress.
        refreshLayout.setOnRefreshListener(() -> presenter.refresh());

        if(isListType) {
            LinearLayoutManager llm = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
            rcGoods.setLayoutManager(llm);
            // Only the list layout gets the divider decoration; the grid has none.
            rcGoods.addItemDecoration(new ListTypeDecoration(getActivity()));
        } else {
            GridLayoutManager gm = new GridLayoutManager(getActivity(), 2);
            rcGoods.setLayoutManager(gm);
        }
        rcGoods.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Small movements are ignored. For example, dy 15 reports true (toward the list's
                // end), dy -15 reports false, and any value from -10 to 10 reports nothing.
                if(dy > 10) {
                    if(onGoodsScrollListener != null) {
                        onGoodsScrollListener.onScroll(true);
                    }
                } else if(dy < -10) {
                    if(onGoodsScrollListener != null) {
                        onGoodsScrollListener.onScroll(false);
                    }
                }
            }
        });
    }

    @Override
    public void showGoods(List<Goods> goodsList) {
        // A new adapter is built for every result, and its item layout matches the layout manager
        // chosen in initViews.
        if(isListType) {
            adapter = new ShoppingGoodsListAdapter(getActivity(), R.layout.item_shopping_goods_list_type, goodsList, isListType);
        } else {
            adapter = new ShoppingGoodsListAdapter(getActivity(), R.layout.item_shopping_goods_grid_type, goodsList, isListType);
        }
        rcGoods.setAdapter(adapter);
        adapter.setOnCartClickListener(new ShoppingGoodsListAdapter.OnCartClickListener() {
            @Override
            public void onAddCart(Goods goods) {
                // The confirmation dialog is shown right after the add request, without any result
                // being checked.
                presenter.addCart(goods);
                AddCartResultDialog dialog = new AddCartResultDialog();
                dialog.setImage(goods.getImageFilePath());
                dialog.show(getFragmentManager(), "dlg");
            }

            @Override
            public void onGoToDetail(Goods goods) {
                // With no search keyword the host is cast to ShoppingMainActivity, otherwise to
                // ShoppingSearchActivity. That host's cart info is passed to the detail screen, so
                // the fragment must sit in the matching activity.
                if(TextUtils.isEmpty(getArguments().getString("searchKeyword"))){
                    startActivity(ShoppingGoodsDetailActivity.buildIntent(getActivity(), goods.getOrderSeqno(), goods.getImageFilePath(),
                            ((ShoppingMainActivity)getActivity()).getCartView().getCartInfo()));
                } else{
                    startActivity(ShoppingGoodsDetailActivity.buildIntent(getActivity(), goods.getOrderSeqno(), goods.getImageFilePath(),
                            ((ShoppingSearchActivity)getActivity()).getCartView().getCartInfo()));
                }

            }
        });
        // The listener hears of success before the error panel is hidden and the list shown.
        if(onResultListener != null) {
            onResultListener.onSuccess();
        }
        errorNestedScrollView.setVisibility(View.GONE);
        rcGoods.setVisibility(View.VISIBLE);
    }

    @Override
    public void showSubCategories(List<GoodsCategory> subCategoryList) {
        // A null or empty list creates no tabs and only changes the scroll view's padding.
        if(subCategoryList != null && subCategoryList.size() > 0) {
            int count = subCategoryList.size();
            tvSubCategory = new TextView[count];

            for(int i = 0; i < count; i++) {
                final int position = i;
                // Each tab's category comes from goodsCategory's own sub-category list at the same
                // index, not from subCategoryList. So both lists must line up, and goodsCategory
                // must be non-null.
                final GoodsCategory category = goodsCategory.getSubCategories().get(i);

                LayoutInflater inflater = getActivity().getLayoutInflater();
                View itemView = inflater.inflate(R.layout.inflate_sub_category, null);

                TextView tvSubCategory = itemView.findViewById(R.id.tv_sub_category);
                tvSubCategory.setText(category.getCtgryName());
                tvSubCategory.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A click underlines this tab and fetches goods for its category.
                        setSelectedSubCategory(position);
                        presenter.fetchGoodsByCategory(category.getCtgrySeqno());
                    }
                });
                // The local variable shadows the field, so the array is reached through this.
                this.tvSubCategory[i] = tvSubCategory;
                subCategoryLayout.addView(itemView);
            }
            // The first tab starts out underlined and selected.
            setSelectedSubCategory(0);
        }else {
            // With no tabs, the row keeps half_padding on both sides, half of mini_padding on top
            // and nothing at the bottom.
            subCategoryScrollView.setPadding(getResources().getDimensionPixelOffset(R.dimen.half_padding), getResources().getDimensionPixelOffset(R.dimen.mini_padding) / 2
            , getResources().getDimensionPixelOffset(R.dimen.half_padding), 0);
        }

    }

    @Override
    public void showError(int resId, String message) {
        // With a result listener set, the listener gets onEmpty. The error image and text stay
        // unset, and the list's visibility is left as it was.
        if(onResultListener != null) {
            onResultListener.onEmpty();
        } else {
            ivError.setImageResource(resId);
            tvError.setText(message);
            errorNestedScrollView.setVisibility(View.VISIBLE);
            rcGoods.setVisibility(View.GONE);
        }
    }

    @Override
    public void showRefreshProgress() {
        refreshLayout.setRefreshing(true);
    }

    @Override
    public void hideRefreshProgress() {
        refreshLayout.setRefreshing(false);
    }

    public void setOnListResultListener(OnListResultListener listener) {
        onResultListener = listener;
    }

    public void setOnGoodsScrollListener(OnGoodsScrollListener onGoodsScrollListener) {
        this.onGoodsScrollListener = onGoodsScrollListener;
    }

    /**
     * Jumps to the top at once, then smooth-scrolls to position 0 after 300 ms. The no-argument
     * Handler uses the calling thread's looper, so this must be called from a looper thread such
     * as the main thread.
     */
    public void scrollToTop() {
        rcGoods.scrollToPosition(0);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                rcGoods.smoothScrollToPosition(0);
            }
        }, 300);
    }

    /**
     * Wraps the chosen tab's text in underline markup and resets the others to plain text. Reading
     * the text back through toString drops any earlier underline span, so reselecting never nests
     * tags. tvSubCategory must already be filled by showSubCategories.
     */
    private void setSelectedSubCategory(int position) {
        for(int i = 0; i < tvSubCategory.length; i++) {
            String title = tvSubCategory[i].getText().toString();
            if(i == position) {
                tvSubCategory[i].setSelected(true);
                // The two-argument fromHtml exists from API 24 (N); older devices use the
                // one-argument form.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    tvSubCategory[i].setText(Html.fromHtml(String.format("<u>%s</u>", title), Html.FROM_HTML_MODE_LEGACY));
                } else {
                    tvSubCategory[i].setText(Html.fromHtml(String.format("<u>%s</u>", title)));
                }
            } else {
                tvSubCategory[i].setText(title);
                tvSubCategory[i].setSelected(false);
            }
        }
    }

    /**
     * Lets the host handle success and empty results in place of the fragment's error panel.
     */
    public interface OnListResultListener {
        void onSuccess();
        void onEmpty();
    }

    /**
     * isScrollDown is true when the list moves toward its end and false when it moves toward its
     * start.
     */
    public interface OnGoodsScrollListener {
        void onScroll(boolean isScrollDown);
    }

}
