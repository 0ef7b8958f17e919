/*
 * Search screen content: an input box, a placeholder image, and a container that holds a
 * ShoppingGoodsFragment for the current keyword. A search replaces that list fragment and hooks
 * its callbacks. A non-empty result shows the list, an empty one shows the empty image, and scroll
 * events show or hide the host activity's cart view. A keyword passed in the arguments runs a
 * search as soon as the view exists; later searches come from the search button or the keyboard's
 * search action.
 */
package com.zentabex.group.views.shopping.search;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zentabex.group.R;
import com.zentabex.group.util.CommonUtils;
import com.zentabex.group.views.base.BaseFragment;
import com.zentabex.group.views.shopping.list.ShoppingGoodsFragment;

public class ShoppingSearchFragment extends BaseFragment {

    @BindView(R.id.iv_search_image)
    ImageView ivSearchImage;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.result_container)
    FrameLayout resultContainer;

    private Fragment listFragment;



    /**
     * Without arguments, no search runs when the view is created.
     */
    public static Fragment newInstance() {
        Fragment fragment = new ShoppingSearchFragment();
        return fragment;
    }

    public static Fragment newInstance(String searchKeyword) {
        Fragment fragment = new ShoppingSearchFragment();
        Bundle bundle = new Bundle();
        bundle.putString("searchKeyword", searchKeyword);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_shopping_search, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        Bundle bundle = getArguments();
        if (bundle != null) {
            String searchKeyword = bundle.getString("searchKeyword");
            // An empty or missing keyword leaves the field blank and starts no search.
            if (!TextUtils.isEmpty(searchKeyword)) {
                etSearch.setText(searchKeyword);
                etSearch.setSelection(searchKeyword.length());
                search(searchKeyword);
            }
        }
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true consumes the search action, so the keyboard key behaves like the
                // search button; other actions fall through to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    onSearchClicked();
                    return true;
                } else {
                    return false;
                }
            }
        });
    }

    @OnClick(R.id.bt_search)
    public void onSearchClicked() {
        CommonUtils.hideKeyboard(getActivity(), etSearch);
        // The list container is shown before the keyword is checked, so with empty input the
        // placeholder image is hidden while the toast appears.
        showList();
        String searchKeyword = etSearch.getText().toString();
        if (TextUtils.isEmpty(searchKeyword)) {
            showToastMessage(getString(R.string.label_must_input_search_keyword));
        } else {
            search(searchKeyword);
            // The field is cleared after a search so the next query starts empty.
            etSearch.setText("");
        }
    }


    private void showList() {
        resultContainer.setVisibility(View.VISIBLE);
        ivSearchImage.setVisibility(View.GONE);
    }

    private void showEmpty() {
        resultContainer.setVisibility(View.GONE);
        ivSearchImage.setImageResource(R.drawable.iv_shopping_search_empty);
        ivSearchImage.setVisibility(View.VISIBLE);
    }

    public void search(String searchKeyword) {
        // Each search builds a new list fragment and replaces the previous one, so listFragment
        // always refers to the latest keyword's results.
        listFragment = ShoppingGoodsFragment.newInstance(searchKeyword);
        // commit schedules the transaction rather than running it at once, so the listeners set
        // below are attached before the new list fragment is added.
        getFragmentManager().beginTransaction()
                .replace(R.id.result_container, listFragment)
                .commit();
        ((ShoppingGoodsFragment) listFragment).setOnListResultListener(new ShoppingGoodsFragment.OnListResultListener() {
            @Override
            public void onSuccess() {
                showList();
            }

            @Override
            public void onEmpty() {
                showEmpty();
            }
        });
        ((ShoppingGoodsFragment) listFragment).setOnGoodsScrollListener(new ShoppingGoodsFragment.OnGoodsScrollListener() {
            @Override
            public void onScroll(boolean hide) {
                // The host must be ShoppingSearchActivity, since both branches cast getActivity to
                // it.
                if (hide) {
                    ((ShoppingSearchActivity) getActivity()).hideCartView();
                } else {
                    ((ShoppingSearchActivity) getActivity()).showCartView();
                }
            }
        });
    }

    /**
     * Valid only after search has run at least once, because listFragment is set nowhere else.
     */
    public void scrollToTop() {
        ((ShoppingGoodsFragment) listFragment).scrollToTop();
    }
}
