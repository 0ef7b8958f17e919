/*
 * Presenter contract for the mart info screen; its View adds nothing to BaseView.
 */
package com.zentabex.group.views.martinfo;

import com.zentabex.group.views.base.BaseView;

public interface MartInfoPresenter {

    interface View extends BaseView{

    }

    void setView(View view);

}
