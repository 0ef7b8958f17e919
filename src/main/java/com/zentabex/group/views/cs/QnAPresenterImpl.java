/*
 * Holds the inquiry form's state and sends it to the server. It keeps one InquireImage per photo
 * slot, each pairing an index with a stored file path, and remembers which slot was tapped last. A
 * tap on a filled slot asks whether to modify or delete; a tap on an empty slot checks permissions
 * and opens the picker. A picked path or a deletion is then written to the remembered slot.
 * inquire checks the text, builds a multipart form with one "file" part per slot, and on success
 * clears both the view and all stored paths.
 */
package com.zentabex.group.views.cs;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zentabex.group.R;
import com.zentabex.group.manager.UserManager;
import com.zentabex.group.model.InquireImage;
import com.zentabex.group.model.response.BaseResponse;
import com.zentabex.group.network.RestCallback;
import com.zentabex.group.network.RestClient;
import com.zentabex.group.network.Url;
import com.zentabex.group.util.ImageHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class QnAPresenterImpl implements QnAPresenter {

    private View view;
    private Activity activity;

    /**
     * Zero-based index of the last tapped slot. selectedImage and removePhoto both write to this
     * slot, so each depends on photoClicked having run first.
     */
    private int photoClickIndex;
    /**
     * Filled by initializeImageView with five entries at indices 0 to 4. An empty path marks an
     * empty slot.
     */
    private List<InquireImage> aryInquireImageView = new ArrayList<>();

    public QnAPresenterImpl(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void setView(View view) {
        this.view = view;
    }

    @Override
    public void initializeImageView(SimpleDraweeView image1,
                                    SimpleDraweeView image2,
                                    SimpleDraweeView image3,
                                    SimpleDraweeView image4,
                                    SimpleDraweeView image5) {

        // Each entry's list position equals the index it is given, so get(photoIndex) returns the
        // matching slot.
        InquireImage ii1 = new InquireImage(0, image1);
        InquireImage ii2 = new InquireImage(1, image2);
        InquireImage ii3 = new InquireImage(2, image3);
        InquireImage ii4 = new InquireImage(3, image4);
        InquireImage ii5 = new InquireImage(4, image5);

        aryInquireImageView.add(ii1);
        aryInquireImageView.add(ii2);
        aryInquireImageView.add(ii3);
        aryInquireImageView.add(ii4);
        aryInquireImageView.add(ii5);
    }

    @Override
    public void photoClicked(int photoIndex) {
        // Stored before any branch so that a later pick, or a delete from the dialog, targets this
        // slot.
        photoClickIndex = photoIndex;
        // A slot that already has a path gets the modify-or-delete dialog instead of the picker.
        if(!TextUtils.isEmpty(aryInquireImageView.get(photoIndex).getPath())) {
            view.showPhotoEditAlert();
            return;
        }

        // Opening the picker requires both camera and write-storage permission. Read-storage
        // permission is not part of this check, but it is requested below if it is missing.
        boolean hasPermission = (ActivityCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED)
                && (ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
        if(hasPermission) {
            Timber.d("카메라 / 파일쓰기 권한 있음");
            view.showGalleryWithCamera();
        }
        else {
            // 권한
            String[] permission = {
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
            };
            ArrayList<String> permissonArray = new ArrayList<>();
            // Requests only the permissions not yet granted. For example, with camera granted and
            // both storage permissions denied, the array holds the two storage entries. The picker
            // is not opened on this path.
            for(String s : permission) {
                if(ActivityCompat.checkSelfPermission(activity, s) != PackageManager.PERMISSION_GRANTED) {
                    permissonArray.add(s);
                }
            }
            if(!permissonArray.isEmpty()) {
                // The permission result arrives with request code 1 through the activity.
                ActivityCompat.requestPermissions(activity, permissonArray.toArray(new String[permissonArray.size()]), 1);
            }
        }
    }

    @Override
    public void selectedImage(String path) {
        // An empty path leaves both the shown image and the stored path unchanged.
        if(!TextUtils.isEmpty(path)) {
            File selectedFile = new File(path);
            // ImageHelper turns the file into the Uri that showImage displays.
            Uri selectedUri = ImageHelper.getUriForFile(activity, selectedFile);
            view.showImage(selectedUri);
            aryInquireImageView.get(photoClickIndex).setPath(path);
        }
    }

    @Override
    public void removePhoto() {
        // An empty path marks the slot as empty, so the next tap opens the picker and inquire
        // sends an empty file part for this slot.
        aryInquireImageView.get(photoClickIndex).setPath("");
        view.removeImage(photoClickIndex);
    }

    @Override
    public void inquire(String type, String request_title, String request_cntnt) {
        if(!isValidate(request_title, request_cntnt)) {
            return;
        }

        // Stays empty for any type other than "qna" or "qnaGoods", and is sent as an empty value.
        String bbsSeqno = "";

        if(type.equals("qna")) {
            Timber.d("1:1 문의");
            bbsSeqno = "3";
        }
        else if(type.equals("qnaGoods")) {
            Timber.d("상품관련 문의");
            bbsSeqno = "4";
        }

        //보내는 파라미터 생성
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("martGroupNo", String.valueOf(Url.getMartGroupNo()))
                .addFormDataPart("userKey", UserManager.getInstance(activity).getUserKey())
                .addFormDataPart("title", request_title)
                .addFormDataPart("cntnt", request_cntnt)
                .addFormDataPart("bbsSeqno", bbsSeqno);


        Timber.d("제목 : %s", request_title);
        Timber.d("내용 : %s", request_cntnt);

        // Each slot adds one "file" part, so the form always carries five of them in slot order.
        // An empty slot sends an empty body with an empty file name, so each part's position still
        // matches its slot index.
        for(int index = 0; index < aryInquireImageView.size(); index++) {
            String filePath = aryInquireImageView.get(index).getPath();
            if (TextUtils.isEmpty(filePath)) {
                builder.addFormDataPart("file", "", RequestBody.create(MediaType.parse("image/*"), ""));
            }
            else {
                File file = new File(filePath);
                builder.addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
                Timber.d("파일 : %s", file.getName());
            }
        }

        // Loading is shown before the call is queued, and both callbacks hide it.
        view.showLoading();
        RestClient.getInstance().getApi().csInquire(builder.build()).enqueue(new RestCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                view.hideLoading();

                // This local broadcast tells any registered receiver, such as QnAWebFragment while
                // it is resumed, to reload its page.
                Intent intent = new Intent("com.zentabex.groupMart.qnaRefresh");
                LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);

                view.clear();
                // Paths are cleared here as well as in the view so the next send does not attach
                // the old photos again.
                for (InquireImage image : aryInquireImageView) {
                    image.setPath("");
                }
                view.showAlert(activity.getString(R.string.alert_cs_inquire_success));
            }
            @Override
            public void onError(BaseResponse errorContent) {
                view.hideLoading();
                // If there is no error body, only the loading indicator is removed and no message
                // appears.
                if(errorContent != null) {
                    view.showAlert(errorContent.getResultMsg());
                }
            }
        });
    }

    /**
     * Returns false after focusing the first failing field and showing an alert. An empty title is
     * reported before any content problem. Content needs at least five characters, so "abcd" fails
     * and "abcde" passes.
     */
    private boolean isValidate(String request_title, String request_cntnt) {
        if(TextUtils.isEmpty(request_title)) {
            view.requestFocusForTitle();
            view.showAlert(activity.getString(R.string.alert_request_title));
            return false;
        }
        else if(TextUtils.isEmpty(request_cntnt) || request_cntnt.length() < 5) {
            view.requestFocusForContent();
            view.showAlert(activity.getString(R.string.alert_request_content));
            return false;
        }

        return true;
    }
}
