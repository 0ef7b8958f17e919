/*
 * Defines the contract between the inquiry form and its logic. The presenter receives taps, picked
 * paths and the send request. It answers only through the nested View methods, which handle
 * dialogs, images, focus and alerts.
 */
package com.zentabex.group.views.cs;

import android.net.Uri;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zentabex.group.views.base.BaseView;

public interface QnAPresenter {

    void setView(View view);

    void initializeImageView(SimpleDraweeView view1, SimpleDraweeView view2, SimpleDraweeView view3, SimpleDraweeView view4, SimpleDraweeView view5);

    /**
     * The index is zero-based, from 0 to 4, matching the order of the views passed to
     * initializeImageView.
     */
    void photoClicked(int index);

    void selectedImage(String path);

    void removePhoto();

    void inquire(String type, String request_title, String request_cntnt);

    interface View extends BaseView {
        void showGalleryWithCamera();

        void showImage(Uri uri);

        void showPhotoEditAlert();

        void removeImage(int index);

        void clear();

        void showAlert(String msg);

        void requestFocusForTitle();

        void requestFocusForContent();
    }
}
