/*
 * Shows a swipeable three-page introduction with buttons that open sign-in or sign-up. The
 * activity creates a presenter and forwards page swipes to it, and the presenter's delayed timer
 * calls changeIntroduce to advance the pager. Rotation starts in onResume and is stopped in
 * onPause and onDestroy, so the timer runs only while the screen is in the foreground.
 */
package com.zentabex.group.views.sign;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zentabex.group.R;
import com.zentabex.group.views.base.BaseActivity;
import com.zentabex.group.views.signin.SignInActivity;
import com.zentabex.group.views.signup.SignupForNewUserActivity;

public class SignActivity extends BaseActivity implements SignPresenter.View{

    @BindView(R.id.viewpager)
    ViewPager viewPager;
    /**
     * Drawable ids of the intro pages. The length sets both the adapter's page count and the
     * off-screen page limit, so every page stays created.
     */
    private final int[] intro = {R.drawable.introduce1, R.drawable.introduce2, R.drawable.introduce3};
    private IntroPagerAdapter adapter;

    private SignPresenter presenter;

    public static Intent buildIntent(Context context) {
        Intent intent = new Intent(context, SignActivity.class);
        return intent;
    }

    /**
     * Clears the existing task and starts this activity as its new root, so nothing earlier
     * remains beneath it to go back to.
     */
    public static Intent buildIntentForTopActivity(Context context) {
        Intent intent = new Intent(context, SignActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign);
        ButterKnife.bind(this);

        // The view is handed over with setView after construction. It must be set before onResume
        // starts rotation, because each timer tick calls back into the view.
        presenter = new SignPresenterImpl(this);
        presenter.setView(this);

        adapter = new IntroPagerAdapter(getSupportFragmentManager());
        viewPager.setOffscreenPageLimit(intro.length);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Any page change, swiped or programmatic, resets the presenter's index to this
                // page and restarts the delay. The next auto-advance therefore comes a full
                // interval after the change.
                presenter.rotateItemPositionChanged(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.rotateIntroduce();
    }

    @Override
    protected void onPause() {
        super.onPause();
        presenter.stopRotate();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.stopRotate();
    }

    @OnClick(R.id.bt_login)
    public void onClickLogin() {
        goToSignIn();
    }

    @OnClick(R.id.bt_signup)
    public void onClickSignup() {
        goToSignup();
    }

    @Override
    public void goToSignIn() {
        Intent intent = SignInActivity.buildIntent(this);
        startActivity(intent);
    }

    @Override
    public void goToSignup() {
        Intent intent = SignupForNewUserActivity.buildIntent(this);
        startActivity(intent);
    }

    @Override
    public void changeIntroduce(final int page) {
        // setCurrentItem also fires onPageSelected, which restarts the presenter's timer from this
        // page.
        viewPager.setCurrentItem(page);
    }


    class IntroPagerAdapter extends FragmentPagerAdapter {

        public IntroPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Each page is a fragment built from the drawable id at its position, from 0 to
            // intro.length minus 1.
            return IntroduceFragment.newInstance(intro[position]);
        }

        @Override
        public int getCount() {
            return intro.length;
        }
    }
}
