/*
 * Connects VersionApi results to the all-menu view. The version callbacks record whether the
 * installed app is current and tell the view which marker to show. update() then uses that record
 * to pick an alert. setView has to run before any callback or update call, because view is used
 * without a null check.
 */
package com.zentabex.group.views.allmenu;

import android.content.Context;
import android.content.DialogInterface;

import com.zentabex.group.network.api.VersionApi;

public class AllMenuPresenterImpl implements VersionApi.Listener, AllMenuPresenter {

    private Context context;
    private AllMenuPresenter.View view;
    private VersionApi versionApi;
    /**
     * Stays false until onRecently runs, so update() before any version result shows the update
     * prompt.
     */
    private boolean isRecentVersion;

    public AllMenuPresenterImpl(Context context) {
        this.context = context;
        // Registers itself as the listener, so VersionApi reports back through onRecently,
        // onRequestUpdate and the other callbacks.
        versionApi = new VersionApi(context, this);
    }

    @Override
    public void getVersion() {
        versionApi.getVersion();
    }

    @Override
    public void newestCheck() {
        versionApi.newestCheck();
    }

    @Override
    public void update() {
        // Current version: only an informational alert. Otherwise the update alert's confirm
        // button sends the user to the store.
        if (isRecentVersion) {
            view.showAlertForRecentVersion();
        } else {
            view.showAlertForUpdate(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    view.goToPlayStore();
                }
            });
        }
    }

    @Override
    public void onRecently() {
        // The flag is set before notifying the view, so a later update() tap reads the latest
        // result.
        isRecentVersion = true;
        view.setRecently();
    }

    @Override
    public void onRequestUpdate() {
        isRecentVersion = false;
        view.setUpdate();
    }

    @Override
    public void onForceUpdate() {

    }

    @Override
    public void onVersionCheckError(int errorCode, String errorMsg) {

    }

    @Override
    public void setView(AllMenuPresenter.View view) {
        this.view = view;
    }
}
