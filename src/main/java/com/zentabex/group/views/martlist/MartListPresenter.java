/*
 * Contract for the mart list screen: the presenter builds the list URL and runs the location
 * steps, calling back through View for prompts, settings and a found position.
 */
package com.zentabex.group.views.martlist;

import com.zentabex.group.views.base.BaseView;

public interface MartListPresenter {

    interface View extends BaseView{
        void showFindLocationPermissionDeniedAlert();
        void onFindLocation(double lat,double lng);
        void goToLocationServiceOn(boolean isAlert);
        void showFindLocationPermissionAlert();
    }

    void setView(View view);

    String getUrl();

    void refreshLocation();

    void findLocation(boolean isAlert);

    void locationServiceSettingClicked();
}
