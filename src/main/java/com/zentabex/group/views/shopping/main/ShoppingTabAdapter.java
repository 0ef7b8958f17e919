/*
 * A state-saving pager adapter with one ShoppingGoodsFragment per category. It records each page
 * fragment in an array by position, so scrollToTop can reach a page by its index. getItem creates
 * the fragments. instantiateItem records whichever fragment the pager actually shows.
 */
package com.zentabex.group.views.shopping.main;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.zentabex.group.model.GoodsCategory;
import com.zentabex.group.views.shopping.list.ShoppingGoodsFragment;

import java.util.List;

/**
 * ShoppingTabAdapter
 */

public class ShoppingTabAdapter extends FragmentStatePagerAdapter {

    private List<GoodsCategory> categories;
    /**
     * Allocated only for a non-empty list. With null or empty categories it stays null, but
     * getCount is then 0, so no page is requested.
     */
    private Fragment[] fragment;

    public ShoppingTabAdapter(FragmentManager fm,
                              List<GoodsCategory> categories) {
        super(fm);
        this.categories = categories;
        if (categories != null && categories.size() > 0)
            this.fragment = new Fragment[categories.size()];
    }

    @Override
    public Fragment getItem(int position) {
        // A new fragment is built from the category at the same index, for example page 2 from
        // categories.get(2).
        fragment[position] = ShoppingGoodsFragment.newInstance(categories.get(position));
        return fragment[position];
    }

    /**
     * Keeps the page the pager shows for position, also one it restored without calling getItem.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        fragment[position] = (Fragment) super.instantiateItem(container, position);
        return fragment[position];
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages.
        return categories == null? 0 : categories.size();
    }

    /**
     * Only works for a position that the pager has already instantiated.
     */
    public void scrollToTop(int position) {
        // The cast holds because getItem only creates ShoppingGoodsFragment pages.
        ShoppingGoodsFragment page = (ShoppingGoodsFragment) fragment[position];
        page.scrollToTop();
    }
}
