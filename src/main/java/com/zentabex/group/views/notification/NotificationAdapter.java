/*
 * Backs the notification RecyclerView with a list of Notification objects. Read items are drawn
 * with a disabled icon and grey title, unread ones with an enabled icon and black title. The list
 * is held by reference, so setItemClicked and clear change the same list the adapter was built
 * with, and getNotReadItemCount counts over it. Each row shows the title and a line made of the
 * mart name and the reformatted send time.
 */
package com.zentabex.group.views.notification;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zentabex.group.R;
import com.zentabex.group.model.Notification;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.ViewHolder> {

    private Context context;
    /**
     * May be null; getItemCount treats null as an empty list.
     */
    private List<Notification> items;

    public NotificationAdapter(Context context, List<Notification> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notification, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        Notification notification = getItem(i);
        // Both branches set the icon and the colour, because row views are recycled and would
        // otherwise keep the previous item's look.
        if (notification.isRead()) {
            viewHolder.ivNoti.setEnabled(false);
            viewHolder.tvTitle.setTextColor(ContextCompat.getColor(context, R.color.text_757575));
        } else {
            viewHolder.ivNoti.setEnabled(true);
            viewHolder.tvTitle.setTextColor(ContextCompat.getColor(context, android.R.color.black));
        }
        viewHolder.tvTitle.setText(notification.getTitle());

        try {
            // The send time string is parsed with one date format resource and re-emitted with
            // another. New formatters are built on every bind.
            Date date = new SimpleDateFormat(context.getString(R.string.default_date_format)).parse(notification.getSendDateTimeF());
            String formatDate = new SimpleDateFormat(context.getString(R.string.date_format_yyyy_MM_dd_HH_mm)).format(date);
            // For a mart named "Central" this gives "Central | " followed by the formatted time.
            String martName = String.format("%s | %s", notification.getMartName(), formatDate);
            viewHolder.tvMart.setText(martName);
        } catch (ParseException e) {
            e.printStackTrace();
            // When the send time does not match the expected format, the row shows only the mart
            // name.
            viewHolder.tvMart.setText(String.format("%s", notification.getMartName()));
        }
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    public Notification getItem(int position) {
        return items.get(position);
    }

    public void setItemClicked(int position) {
        Notification notification = getItem(position);
        // Sets read on the shared Notification object, so the change stays in the list and in
        // getNotReadItemCount.
        notification.setRead(true);
        notifyItemChanged(position);
    }

    public int getNotReadItemCount() {
        int count = 0;
        // Example: three items with only the first one read give a count of 2.
        for (Notification notification : items) {
            if (!notification.isRead()) {
                count++;
            }
        }
        return count;
    }

    public void clear() {
        // Clears the list object passed to the constructor, which is the list taken from the
        // response.
        items.clear();
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_notification)
        ImageView ivNoti;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_mart)
        TextView tvMart;

        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

}
