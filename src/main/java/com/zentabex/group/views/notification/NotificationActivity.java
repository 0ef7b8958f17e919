/*
 * Shows the user's notifications in a pull-to-refresh list and opens a detail screen for a tapped
 * one. onCreate binds the views, wires up the presenter, registers a local broadcast receiver and
 * asks for the list. The presenter then calls back into the view methods to show the list, the
 * empty image or the error text. Pull, broadcast and network retry all go through
 * presenter.refresh(), which drops the adapter so that setNotifications builds a new one. The
 * receiver is registered in onCreate and unregistered in onDestroy, so broadcast refreshes arrive
 * only while the activity exists.
 */
package com.zentabex.group.views.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import timber.log.Timber;

import com.zentabex.group.R;
import com.zentabex.group.model.Notification;
import com.zentabex.group.recyclerview.RecyclerItemClickListener;
import com.zentabex.group.recyclerview.SimplelineDecoration;
import com.zentabex.group.views.base.ToolbarActivity;
import com.zentabex.group.widget.font.NanumGothicBoldTextView;

import java.util.List;

public class NotificationActivity extends ToolbarActivity implements NotificationPresenter.View {

    @BindView(R.id.swipe_container)
    SwipeRefreshLayout swipeContainer;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_error)
    NanumGothicBoldTextView tvError;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;

    private NotificationPresenter presenter;
    private NotificationAdapter adapter;

    /**
     * Created together with the activity, so the same instance is registered and later
     * unregistered.
     */
    private NotificationListRefreshReceiver refreshReceiver = new NotificationListRefreshReceiver();

    public static Intent buildIntent(Context context) {
        Intent intent = new Intent(context, NotificationActivity.class);
        return intent;
    }

    /**
     * Starts the screen with the "toRecent" flag, which makes the presenter open the first
     * notification once the list loads.
     */
    public static Intent buildIntentToRecent(Context context) {
        Intent intent = new Intent(context, NotificationActivity.class);
        intent.putExtra("toRecent", true);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        presenter = new NotificationPresenterImpl(this);
        presenter.setView(this);
        // The flag must be set before getNotifications() below, because it is read when the
        // response arrives. It defaults to false when the screen is started through buildIntent.
        presenter.setToRecent(getIntent().getBooleanExtra("toRecent", false));
        // Any local broadcast with this action reloads the list through
        // NotificationListRefreshReceiver.
        LocalBroadcastManager.getInstance(this).registerReceiver(refreshReceiver, new IntentFilter("com.zentabex.groupMart.notificationRefresh"));
        // initViews must run after ButterKnife.bind, because it uses the bound views.
        initViews();
        presenter.getNotifications();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        LocalBroadcastManager.getInstance(this).unregisterReceiver(refreshReceiver);
    }

    @Override
    protected String initializeToolbarTitle() {
        return getString(R.string.title_notification);
    }

    @Override
    protected int initializeToolbarType() {
        return CLOSE;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_notification;
    }

    private void initViews() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new SimplelineDecoration(this));
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position comes from the touch listener and indexes the adapter's current
                // list.
                Notification notification = adapter.getItem(position);
                presenter.onClickNotification(position, notification);
            }
        }));

        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The swipe spinner is stopped at once; the presenter's showLoading call signals
                // the reload instead.
                swipeContainer.setRefreshing(false);
                presenter.refresh();
            }
        });
    }

    @Override
    public void setNotifications(List<Notification> items) {
        swipeContainer.setRefreshing(false);
        recyclerView.setVisibility(View.VISIBLE);
        ivEmpty.setVisibility(View.GONE);
        tvError.setVisibility(View.GONE);
        // An existing adapter is kept, and the passed list is not applied to it. refresh() clears
        // the adapter through setNullListAdapter first, so each refresh creates a new adapter
        // bound to the new list.
        if (adapter == null) {
            adapter = new NotificationAdapter(this, items);
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public void goToDetail(boolean isRead, int msgNo, String title) {
        // isRead travels to the detail screen, which uses it to decide whether to request a read
        // update when the page finishes loading.
        startActivity(NtfcDetailActivity.buildIntent(this, msgNo, title, isRead));
    }

    @Override
    public void setRead(int position) {
        // Marks the row read in the adapter's list and redraws only that row.
        adapter.setItemClicked(position);
    }

    @Override
    public void showEmptyNotification() {
        Timber.d("새로운 알림이 없음.");
        swipeContainer.setRefreshing(false);
        ivEmpty.setVisibility(View.VISIBLE);
        tvError.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
    }

    @Override
    public void showFailure() {
        Timber.d("알림 가져오기 실패!");
        swipeContainer.setRefreshing(false);
        tvError.setText(getString(R.string.msg_notification_fail));
        tvError.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        ivEmpty.setVisibility(View.GONE);
    }

    @Override
    public int getNotReadItemCount() {
        // With no adapter, either before any list has loaded or just after setNullListAdapter, the
        // count is 0.
        if (adapter == null) {
            return 0;
        }
        return adapter.getNotReadItemCount();
    }

    @Override
    public void clearList() {
        // Empties the adapter's list in place; does nothing before the first list arrives.
        if (adapter != null) {
            adapter.clear();
        }
    }

    @Override
    public void setNullListAdapter() {
        // Only the reference is dropped; the RecyclerView keeps showing the old adapter until
        // setNotifications installs a new one.
        adapter = null;
    }

    @Override
    public void retryByNetworkFailure() {
        presenter.refresh();
    }

    public class NotificationListRefreshReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Every broadcast triggers a full reload, which also drops the current adapter.
            presenter.refresh();
        }
    }

}
