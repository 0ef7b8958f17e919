/*
 * Shows a form with a title field, a content field and five photo slots, and passes every user
 * action to a QnAPresenterImpl that it builds once its views are bound. Tapping a slot stores that
 * slot's image view locally and passes the slot's zero-based index to the presenter, which opens
 * either the picker or the edit dialog. The picker result comes back through onActivityResult and
 * goes to the presenter. The presenter then calls showImage, which draws into the view stored by
 * the last tap, so a slot tap must come before a picker result for the image to land in the right
 * slot.
 */
package com.zentabex.group.views.cs;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zentabex.group.R;
import com.zentabex.group.util.AlertHelper;
import com.zentabex.group.util.CommonUtils;
import com.zentabex.group.views.base.BaseFragment;

import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelector;

public class QnAFragment extends BaseFragment implements QnAPresenter.View {

    /**
     * Request code given to the image selector and checked in onActivityResult to recognise the
     * selector's result.
     */
    public static final int REQUEST_CAMERA_GALLERY = 1;

    private QnAPresenter presenter;

    /**
     * Image view of the slot tapped most recently. It stays null until the first tap, and
     * showImage, removeImage and clear skip it while it is null.
     */
    private SimpleDraweeView selectedPhotoImageView;

    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.iv_image1)
    SimpleDraweeView ivImage1;
    @BindView(R.id.iv_image2)
    SimpleDraweeView ivImage2;
    @BindView(R.id.iv_image3)
    SimpleDraweeView ivImage3;
    @BindView(R.id.iv_image4)
    SimpleDraweeView ivImage4;
    @BindView(R.id.iv_image5)
    SimpleDraweeView ivImage5;


    /**
     * Creates the fragment with no arguments, so no "type" is stored for onRegClicked to read.
     */
    public static Fragment newIstance() {
        Fragment frag = new QnAFragment();
        return frag;
    }

    /**
     * Stores the inquiry type under "type". The presenter maps "qna" and "qnaGoods" to board
     * numbers and sends an empty number for any other value.
     */
    public static Fragment newIstance(String type) {
        Fragment frag = new QnAFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        frag.setArguments(args);

        return frag;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_qna, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding has to happen first because the presenter setup below receives the bound image
        // views.
        ButterKnife.bind(this, view);

        presenter = new QnAPresenterImpl(getActivity());
        presenter.setView(this);
        // The presenter pairs these views with indices 0 to 4 in this order, which are the same
        // indices the click handlers below pass.
        presenter.initializeImageView(ivImage1, ivImage2, ivImage3, ivImage4, ivImage5);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    public void hideKeyboard() {
        CommonUtils.hideKeyboard(getActivity(), etContent);
    }

    @OnClick(R.id.bt_reg)
    public void onRegClicked() {
        // Reads the type stored by newIstance(String). The presenter checks the title and content
        // before anything is sent.
        presenter.inquire(getArguments().getString("type"), etTitle.getText().toString(), etContent.getText().toString());
    }

    @OnClick(R.id.iv_image1)
    public void onPhoto1Clicked() {
        // Stored before the presenter call so that a later showImage or removeImage targets this
        // slot.
        selectedPhotoImageView = ivImage1;
        presenter.photoClicked(0);
    }

    @OnClick(R.id.iv_image2)
    public void onPhoto2Clicked() {
        selectedPhotoImageView = ivImage2;
        presenter.photoClicked(1);
    }

    @OnClick(R.id.iv_image3)
    public void onPhoto3Clicked() {
        selectedPhotoImageView = ivImage3;
        presenter.photoClicked(2);
    }

    @OnClick(R.id.iv_image4)
    public void onPhoto4Clicked() {
        selectedPhotoImageView = ivImage4;
        presenter.photoClicked(3);
    }

    @OnClick(R.id.iv_image5)
    public void onPhoto5Clicked() {
        selectedPhotoImageView = ivImage5;
        presenter.photoClicked(4);
    }


    @Override
    public void showGalleryWithCamera() {
        // Opens the selector in single-pick mode with a camera option. Its result arrives in
        // onActivityResult under REQUEST_CAMERA_GALLERY.
        MultiImageSelector.create()
                .showCamera(true)
                .single()
                .start(this, REQUEST_CAMERA_GALLERY);
    }

    @Override
    public void showImage(Uri uri) {
        if(selectedPhotoImageView != null) {
            selectedPhotoImageView.setImageURI(uri);
        }
    }

    @Override
    public void showPhotoEditAlert() {
        // The first button reopens the picker for the same slot, and a new pick replaces the
        // slot's image. The second button has the presenter clear the slot's stored path.
        AlertHelper.showNoTitleCustomButtonAlert(
                getActivity(),
                getString(R.string.alert_cs_image_remove_or_modify),
                getString(R.string.bt_modify),
                getString(R.string.bt_delete),
                (dialog, which) -> {
                    showGalleryWithCamera();
                },
                (dialog, which) -> {
                    presenter.removePhoto();
                });
    }

    @Override
    public void removeImage(int index) {
        // Clears the stored slot view and then the view at the given index. These are normally the
        // same view, because the presenter passes the index from the last tap.
        if(selectedPhotoImageView != null) {
            selectedPhotoImageView.setImageURI("");
        }

        switch (index)
        {
            case 0  :
                ivImage1.setImageURI("");
                break;
            case 1  :
                ivImage2.setImageURI("");
                break;
            case 2  :
                ivImage3.setImageURI("");
                break;
            case 3  :
                ivImage4.setImageURI("");
                break;
            case 4  :
                ivImage5.setImageURI("");
                break;
        }
    }

    @Override
    public void clear() {
        etTitle.setText("");
        etContent.setText("");

        ivImage1.setImageURI("");
        ivImage2.setImageURI("");
        ivImage3.setImageURI("");
        ivImage4.setImageURI("");
        ivImage5.setImageURI("");
        if(selectedPhotoImageView != null) {
            selectedPhotoImageView.setImageURI("");
        }
    }

    @Override
    public void showAlert(String msg) {
        AlertHelper.showOkAlertNoTitle(getActivity(), msg);
    }

    @Override
    public void requestFocusForTitle() {
        etTitle.requestFocus();
    }

    @Override
    public void requestFocusForContent() {
        etContent.requestFocus();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick stops here and changes nothing.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        if(requestCode == REQUEST_CAMERA_GALLERY) {
            // The selector returns its picks under "select_result". In single mode only the first
            // entry is used, and an empty or missing list is ignored.
            List<String> selectedImages = data.getStringArrayListExtra("select_result");
            if(selectedImages != null && selectedImages.size() > 0) {
                String selectedImage = selectedImages.get(0);
                presenter.selectedImage(selectedImage);
            }
        }
    }
}
