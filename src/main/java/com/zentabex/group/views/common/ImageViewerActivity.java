/*
 * Full-screen pager of images loaded from URLs, started with a start index and a URL list that
 * buildIntent packs into an intent. setupViews reads them back, writes a page label and installs
 * PhotoPagerAdapter, which creates one zoomable image view per page and loads it with Glide.
 * currentItem tracks the shown page and is kept in step by swipes and by the left and right
 * buttons. Tapping an image toggles those buttons when there is more than one image. The presenter
 * is created and linked but declares no operations.
 */
package com.zentabex.group.views.common;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.zentabex.group.R;
import com.zentabex.group.views.base.BaseActivity;

import java.util.ArrayList;
import java.util.Arrays;

public class ImageViewerActivity extends BaseActivity implements ImageViewerPresenter.View {
    private ImageViewerPresenter presenter;
    @BindView(R.id.tv_page)
    TextView tvPage;
    @BindView(R.id.hvp_iva)
    ViewPager viewPager;
    @BindView(R.id.bt_left)
    ImageButton btLeft;
    @BindView(R.id.bt_right)
    ImageButton btRight;
    private int currentItem;
    private PhotoPagerAdapter adapter;

    /**
     * imgUrl is copied into an ArrayList because the extra is read back with
     * getStringArrayListExtra under the same key; a null array would fail in Arrays.asList.
     */
    public static Intent buildIntent(Context context, int idx, String[] imgUrl) {
        Intent intent = new Intent(context, ImageViewerActivity.class);
        intent.putExtra("idx", idx);
        intent.putExtra("imgUrl", new ArrayList<>(Arrays.asList(imgUrl)));
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_viewer);
        ButterKnife.bind(this);

        presenter = new ImageViewerPresenterImpl(this);
        presenter.setView(this);
        setupViews();
    }

    private void setupViews() {
        // Defaults to 0 when no index was passed; the value is not checked against the list size.
        currentItem = getIntent().getIntExtra("idx", 0);
        ArrayList<String> imgUrls = getIntent().getStringArrayListExtra("imgUrl");
        for (String imageUrl : imgUrls) {
            timber.log.Timber.d("leaflet url : %s", imageUrl);
        }
        // init page
        changedPage(currentItem + 1, imgUrls.size());
        // With one image or none there is nowhere to slide, so both buttons are hidden from the
        // start.
        if (imgUrls.size() <= 1) {
            btLeft.setVisibility(View.GONE);
            btRight.setVisibility(View.GONE);
        }

        // Init ViewPager
        adapter = new PhotoPagerAdapter(this);
        // The list is set before the adapter is attached, so the pager's first count already
        // includes it.
        adapter.setImageUrls(imgUrls);
        viewPager.setAdapter(adapter);

        // Must follow setAdapter, since the pager needs pages to move to.
        viewPager.setCurrentItem(currentItem);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps currentItem in step with swipes so the buttons continue from the page
                // actually shown.
                currentItem = position;
                changedPage(position + 1, adapter.getCount());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void changedPage(int current, int total) {
        tvPage.setText(getString(R.string.label_image_viewer_paging, current, total));
    }

    private void showSlideButton() {
        // One animation instance is started on both buttons before they become visible, so they
        // fade in together.
        Animation fadeInAni = AnimationUtils.loadAnimation(this, R.anim.fade_in);
        btLeft.startAnimation(fadeInAni);
        btRight.startAnimation(fadeInAni);
        btLeft.setVisibility(View.VISIBLE);
        btRight.setVisibility(View.VISIBLE);
    }

    private void hideSlideButton() {
        Animation fadeOutAni = AnimationUtils.loadAnimation(this, R.anim.fade_out);
        btLeft.startAnimation(fadeOutAni);
        btRight.startAnimation(fadeOutAni);
        btLeft.setVisibility(View.GONE);
        btRight.setVisibility(View.GONE);
    }

    @OnClick(R.id.iv_iva_cancel)
    public void onCancelClick() {
        finish();
    }

    @OnClick(R.id.bt_left)
    public void onLeftClick() {
        // Clamped at the first page: from 0 it drops to -1 and is set back to 0.
        currentItem--;
        if (currentItem < 0) {
            currentItem = 0;
        }

        viewPager.setCurrentItem(currentItem);
    }

    @OnClick(R.id.bt_right)
    public void onRightClick() {
        // Clamped at the last page: with 3 images, from 2 it rises to 3 and is set back to 2.
        currentItem++;
        if (currentItem > adapter.getCount() - 1) {
            currentItem = adapter.getCount() - 1;
        }

        viewPager.setCurrentItem(currentItem);
    }

    class PhotoPagerAdapter extends PagerAdapter {
        private ArrayList<String> imageUrls;
        private RequestManager glide;

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return createPhotoView(container, position);
        }

        public PhotoPagerAdapter(Context context) {
            // The RequestManager is bound to the given context, so loads follow that context's
            // lifecycle.
            this.glide = Glide.with(context);
            this.imageUrls = new ArrayList<>();
        }

        @Override
        public int getCount() {
            return imageUrls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        public View createPhotoView(ViewGroup container, int position) {
            PhotoView photoView = new PhotoView(container.getContext());
            photoView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
                @Override
                public void onPhotoTap(View view, float x, float y) {
                    // 이미지는 1개일 경우 touch 대응을 하지 않는다.
                    if (getCount() <= 1) {
                        return;
                    }

                    // The left button's visibility stands for both buttons, since they are always
                    // shown and hidden together.
                    if (btLeft.getVisibility() == View.VISIBLE) {
                        // hide slide button
                        hideSlideButton();
                    } else {
                        // show slide button
                        showSlideButton();
                    }
                }

                @Override
                public void onOutsidePhotoTap() {

                }
            });

            glide.load(imageUrls.get(position)).into(photoView);
            // The page must be attached here, because the pager expects instantiateItem to add it
            // to the container.
            container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return photoView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        public void setImageUrls(ArrayList<String> imageUrls) {
            // Replaces the list reference rather than copying it.
            this.imageUrls = imageUrls;
        }
    }
}
