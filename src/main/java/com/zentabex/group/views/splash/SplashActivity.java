/*
 * Launch screen that shows a background image, optionally sliding it sideways, while
 * SplashPresenterImpl decides where to go next. onCreate binds the views, creates the presenter
 * with this activity as its view and records whether the launch came from a link. It then asks the
 * presenter to either show the permission info or start the logo delay. The presenter calls back
 * into the View methods here to animate, prompt, or leave for sign-in, main, or main plus a link
 * screen; each of these finishes this activity.
 */
package com.zentabex.group.views.splash;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.TaskStackBuilder;
import android.util.DisplayMetrics;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zentabex.group.BuildConfig;
import com.zentabex.group.R;
import com.zentabex.group.config.MartConfig;
import com.zentabex.group.model.Link;
import com.zentabex.group.util.AlertHelper;
import com.zentabex.group.util.LocationHelper;
import com.zentabex.group.views.base.BaseActivity;
import com.zentabex.group.views.common.LinkActivity;
import com.zentabex.group.views.main.MainActivity;
import com.zentabex.group.views.sign.SignActivity;

public class SplashActivity extends BaseActivity implements SplashPresenter.View {

    private SplashPresenter presenter;

    @BindView(R.id.iv_splash_bg)
    ImageView ivSplashBg;

    /**
     * Length of the background slide in milliseconds: 12000 ms is 12 s.
     */
    private final int BG_DURATION = 12000;

    /**
     * Set by initBackgroundView. When that step is skipped it stays 0, and the slide then does not
     * move the image.
     */
    private int toSplashXDelta = 0;

    public static Intent buildIntentFromLink(Context ctx, Link link, boolean isSendSmms) {
        Intent intent = new Intent(ctx, SplashActivity.class);
        // NEW_TASK together with CLEAR_TASK replaces the existing task, so start-up runs again
        // from this screen; the extras carry the link and the isSendSmms flag.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("linkData", link);
        intent.putExtra("fromLink", true);
        intent.putExtra("toDirectSmms", isSendSmms);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        LocationHelper.getInstance().buildGoogleApiClient(this);

        ButterKnife.bind(this);
        presenter = new SplashPresenterImpl(this);
        presenter.setView(this);


        // For the WINPLUS configuration the image keeps its layout size and there is no horizontal
        // slide.
        if(BuildConfig.MART_CONFIG != MartConfig.WINPLUS)
            initBackgroundView();


        // Only buildIntentFromLink sets fromLink. After login, the presenter uses it to choose
        // between plain main and main plus the link screen.
        boolean isFromGcm = getIntent().getBooleanExtra("fromLink", false);
        presenter.setFromPush(isFromGcm);

        presenter.checkHasShownAllPermissionInfo();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Removes the queued version-check and login steps, so leaving during the delay does not
        // open another screen later.
        presenter.stopDealy();
    }


    @Override
    public void goToSignIn() {
        startActivity(SignActivity.buildIntent(this));
        finish();
    }


    @Override
    public void goToMain() {
        startActivity(MainActivity.buildIntent(this));
        finish();
    }

    @Override
    public void goToMainByPush() {
        // The back stack becomes Main beneath LinkActivity, so pressing back on the link screen
        // lands in Main.
        Link link = getIntent().getParcelableExtra("linkData");
        boolean isSendSmms = getIntent().getBooleanExtra("toDirectSmms", false);

        TaskStackBuilder.create(this)
                .addNextIntent(MainActivity.buildIntent(this))
                .addNextIntent(LinkActivity.buildIntent(this, link, isSendSmms))
                .startActivities();
        finish();
    }

    @Override
    public void showAlertForLoginFailure(int code, String msg) {
        showToastMessage(msg);
    }

    @Override
    public void showForceUpdateDialog() {
        AlertHelper.showOkCancelAlertNoTitle(
                this,
                getString(R.string.alert_force_update),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        presenter.goToPlayStore(); // 마켓으로
                    }
                }
                ,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Cancel posts no further step, so start-up ends here and the activity
                        // closes after 500 ms.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                finish();
                            }
                        }, 500);
                    }
                });


    }

    @Override
    public void showAllPermissionInfo() throws Exception{

            // Any exception thrown here, for example from showing a fragment after the state was
            // saved, is caught by the presenter, which then starts the logo delay directly.
            DialogFragment dialog = new AllPermissionDialog();
            dialog.show(getSupportFragmentManager(), "dlg");
            ((AllPermissionDialog)dialog).setOnYesClickListener(new AllPermissionDialog.OnYesClickListener() {
                @Override
                public void onYes() {
                    presenter.delayForLogo();
                }
            });

    }

    /**
     * Sizes the image to its bitmap width and the screen height, then computes a slide that brings
     * the image's right edge to the screen's right edge. For a 1080 px screen and a 1600 px image,
     * toSplashXDelta = 1080 - 1600 = -520, which is a move to the left.
     */
    private void initBackgroundView() {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int deviceWidth = metrics.widthPixels;
        int deviceHeight = metrics.heightPixels;

        // 원본 이미지 너비
        Bitmap bg = ((BitmapDrawable) getResources().getDrawable(R.drawable.bg_splash)).getBitmap();
        int bgWidth = bg.getWidth();

        FrameLayout.LayoutParams bgParams = (FrameLayout.LayoutParams) ivSplashBg.getLayoutParams();
        bgParams.width = bgWidth;
        bgParams.height = deviceHeight;
        ivSplashBg.setLayoutParams(bgParams);

        toSplashXDelta = deviceWidth - bgWidth;
    }

    @Override
    public void moveBackground() {
        TranslateAnimation anim = new TranslateAnimation(0, toSplashXDelta, 0, 0);
        anim.setDuration(BG_DURATION);
        // fillAfter keeps the image at its end position instead of jumping back when the 12 s run
        // ends.
        anim.setFillAfter(true);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        ivSplashBg.startAnimation(anim);
    }

}
