/*
 * Two-page inquiry screen chosen by the "type" extra, "qna" or "qnaGoods": page 0 is a QnAFragment
 * form and page 1 a web fragment with the matching URL for the user key. The two tab buttons and
 * the pager stay in step, since a button click moves the pager and each page change updates the
 * buttons. The page-0 fragment is held so the activity can hide its keyboard when leaving that
 * page, and can open the gallery picker when the permission request with code 1 returns without a
 * denial.
 */
package com.zentabex.group.views.cs;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zentabex.group.R;
import com.zentabex.group.manager.UserManager;
import com.zentabex.group.util.AlertHelper;
import com.zentabex.group.views.base.ToolbarActivity;
import com.zentabex.group.webview.WebViewUrl;

public class QnAActivity extends ToolbarActivity {

    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.bt_inquire)
    Button btInquire;
    @BindView(R.id.bt_answer)
    Button btAnswer;

    private QnAPagerAdapter adapter;
    private Fragment qnaFragment;
    /**
     * Web URL handed to page 1; it stays null if the type matches neither known value.
     */
    private String qnaUrl;

    public static Intent buildIntent(Context context, String type) {
        Intent intent = new Intent(context, QnAActivity.class);
        intent.putExtra("type", type);

        return intent;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_qna;
    }

    @Override
    protected int initializeToolbarType() {
        return BACK;
    }

    /**
     * A missing, empty or unknown type gives an empty title.
     */
    @Override
    protected String initializeToolbarTitle() {
        String title = "";

        String type = getIntent().getStringExtra("type");
        if (!TextUtils.isEmpty(type)) {
            if (type.equals("qna")) {
                title = getString(R.string.label_setting_menu_cs_qna);
            } else if (type.equals("qnaGoods")) {
                title = getString(R.string.label_setting_menu_cs_goods_question);
            }
        }

        return title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        // The type must be present here; the callers in CSActivity pass "qna" or "qnaGoods".
        String type = getIntent().getStringExtra("type");
        if (type.equals("qna")) {
            qnaUrl = WebViewUrl.getQnA(UserManager.getInstance(this).getUserKey());
        } else if (type.equals("qnaGoods")) {
            qnaUrl = WebViewUrl.getGoodsQnA(UserManager.getInstance(this).getUserKey());
        }

        // changeTab(0) is called directly below because adding a page listener does not fire
        // onPageSelected for the initial page.
        adapter = new QnAPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // a page became the current one
            @Override
            public void onPageSelected(int position) {
                // Leaving page 0 hides the keyboard through the form fragment, which the adapter
                // keeps in qnaFragment once the pager has instantiated page 0.
                if (position != 0) {
                    ((QnAFragment)qnaFragment).hideKeyboard();
                }
                changeTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        changeTab(0);
    }

    @OnClick(R.id.bt_inquire)
    public void onInquireClicked() {
        // setCurrentItem fires onPageSelected only when the page actually changes, and that is
        // what updates the buttons; tapping the current tab changes nothing.
        viewPager.setCurrentItem(0);
    }

    @OnClick(R.id.bt_answer)
    public void onAnswerClicked() {
        viewPager.setCurrentItem(1);
    }

    /**
     * Positions other than 0 and 1 change nothing, matching the two pages the adapter reports.
     */
    private void changeTab(int position) {
        if (position == 0) {
            btInquire.setSelected(true);
            btAnswer.setSelected(false);
        } else if (position == 1) {
            btInquire.setSelected(false);
            btAnswer.setSelected(true);
        }
    }

    /**
     * The positive button opens the system's app details settings for the package named in the
     * URI, where a permission the user blocked can be granted by hand.
     */
    private void showPermissionDeniedAlert(String msg) {
        AlertHelper.showYesNoAlertNoTitle(this, msg, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS).setData(Uri.parse("package:com.zentabex.ymart"));
                startActivity(intent);
            }
        });
    }

    /**
     * Only request code 1 is handled, as a camera and storage request; any other code reaches just
     * the superclass.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1:
                int isCamera = 0;       // 0: 권한 처리중, 1: success, -1: deny, -2: 재요청 안받음
                int isFile = 0;    // 0: 권한 처리중, 1: success, -1: deny, -2: 재요청 안받음

                // permissions and grantResults are read in parallel, index i of one belonging to
                // index i of the other; permissions other than camera and storage are ignored.
                if (grantResults != null && grantResults.length > 0) {
                    for (int i = 0; i < grantResults.length; i++) {
                        if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                            if (permissions[i].equals(Manifest.permission.CAMERA)) {
                                isCamera = 1;
                            } else if (permissions[i].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                isFile = 1;
                            }
                        } else {
                            if (permissions[i].equals(Manifest.permission.CAMERA)) {
                                // After a denial, a false rationale flag means the system will not
                                // ask the user again, so the state becomes -2 instead of -1.
                                if (!android.support.v4.app.ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                                    // 재요청 안함
                                    timber.log.Timber.d("카메라 권한 거부(다시 묻지 않기 상태)");
                                    isCamera = -2;
                                } else {
                                    isCamera = -1;
                                }
                            } else if (permissions[i].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                if (!android.support.v4.app.ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                    // 재요청 안함
                                    timber.log.Timber.d("파일 권한 거부(다시 묻지 않기 상태)");
                                    isFile = -2;
                                } else {
                                    isFile = -1;
                                }
                            }
                        }
                    }
                }

                // Only -2 is below -1, so the settings alert appears when either permission is
                // blocked for good; a plain denial shows nothing.
                if (isCamera < -1 || isFile < -1) {
                    // 설정으로 이동
                    showPermissionDeniedAlert(getString(R.string.alert_permission_camera_file));
                }

                // A permission missing from the results stays at 0 and does not block the picker.
                // Example: camera 1 and storage -1 opens nothing, while camera 1 and storage 1
                // opens it.
                if (isCamera >= 0 && isFile >= 0) {
                    ((QnAFragment)qnaFragment).showGalleryWithCamera();
                }
                break;
        }
    }

    /**
     * instantiateItem keeps page 0 in qnaFragment, whether getItem built it or the pager restored
     * it. The casts elsewhere rely on it being a non-null QnAFragment.
     */
    class QnAPagerAdapter extends FragmentStatePagerAdapter {

        public QnAPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    // Storing the new form at once sets qnaFragment even before instantiateItem
                    // hands it back.
                    qnaFragment = QnAFragment.newIstance(getIntent().getStringExtra("type"));
                    return qnaFragment;
                case 1:
                    // qnaUrl is set in onCreate before the adapter is built, so page 1 receives
                    // the URL chosen there.
                    return QnAWebFragment.newInstance(qnaUrl, false);
                default:
                    return null;
            }
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Object item = super.instantiateItem(container, position);
            if (position == 0) {
                qnaFragment = (Fragment) item;
            }
            return item;
        }

        @Override
        public int getCount() {
            // The pager never asks for a position at or above this count, so getItem's null
            // default is not reached.
            return 2;
        }
    }
}
