/*
 * Contract between the all-menu presenter and its view. Beyond the setting base types, it only
 * adds setView for attaching the view.
 */
package com.zentabex.group.views.allmenu;

import com.zentabex.group.views.base.SettingBasePresenter;
import com.zentabex.group.views.base.SettingBaseView;

public interface AllMenuPresenter extends SettingBasePresenter {
    interface View extends SettingBaseView {

    }

    void setView(AllMenuPresenter.View view);
}
