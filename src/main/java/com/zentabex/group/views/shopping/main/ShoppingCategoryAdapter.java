/*
 * Feeds a RecyclerView with goods-category rows. Each row is inflated from item_shopping_category,
 * and its holder binds its views through ButterKnife. onBindViewHolder then fills the image and
 * name from the category at that position. The list passed in is kept by reference, and a null
 * list shows as zero rows.
 */
package com.zentabex.group.views.shopping.main;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zentabex.group.R;
import com.zentabex.group.model.GoodsCategory;
import com.zentabex.group.util.ImageHelper;

import java.util.List;

public class ShoppingCategoryAdapter extends RecyclerView.Adapter<ShoppingCategoryAdapter.ViewHolder> {

    private Context context;
    private List<GoodsCategory> categories;

    public ShoppingCategoryAdapter(Context context, List<GoodsCategory> categories) {
        this.context = context;
        this.categories = categories;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false lets the XML layout params apply, while
        // RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shopping_category, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        GoodsCategory item = getItem(position);

        // The repurchase entry shows a bundled drawable instead of a remote image.
        // ShoppingMainPresenterImpl builds that entry with only a name and a sequence number set.
        if (item.getCtgrySeqno().equals(GoodsCategory.REPURCHASE)) {
            ImageHelper.setResourceUri(holder.ivCategory, R.drawable.ic_tab_repurchase);
        } else {
            ImageHelper.setImageUrl(holder.ivCategory, item.getCategoryImagePath());
        }

        holder.tvCategory.setText(item.getCtgryName());
    }

    @Override
    public int getItemCount() {
        return categories == null ? 0 : categories.size();
    }

    /**
     * Returns null when there is no list; getItemCount reports 0 in that case, so no position is
     * bound.
     */
    public GoodsCategory getItem(int position) {
        if (categories == null) {
            return null;
        }
        return categories.get(position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_category)
        SimpleDraweeView ivCategory;
        @BindView(R.id.tv_category)
        TextView tvCategory;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

}
