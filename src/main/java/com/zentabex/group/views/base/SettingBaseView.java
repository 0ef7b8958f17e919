/*
 * Declares five view callbacks; only showAlertForUpdate takes an argument, a dialog click listener
 * supplied by the caller.
 */
package com.zentabex.group.views.base;

import android.content.DialogInterface;

public interface SettingBaseView {
    void showAlertForUpdate(DialogInterface.OnClickListener listener);

    void setUpdate();

    void showAlertForRecentVersion();

    void setRecently();

    void goToPlayStore();
}
