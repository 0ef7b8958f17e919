/*
 * Declares three operations, each taking no argument and returning nothing.
 */
package com.zentabex.group.views.base;

public interface SettingBasePresenter {
    void getVersion();

    void newestCheck();

    void update();
}
