/*
 * Shows a borderless, non-cancelable dialog that animates a product image after an add-to-cart
 * action. After a short delay the image fades in, then replaces the cart icon and plays a move
 * animation, and the dialog dismisses itself when that ends. The image URL must be set with
 * setImage before the view is created. The Handler delays the first step, and its pending
 * callbacks are removed when the view is destroyed.
 */
package com.zentabex.group.views.shopping;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zentabex.group.R;
import com.zentabex.group.util.ImageHelper;

public class AddCartResultDialog extends DialogFragment {

    @BindView(R.id.iv_cart)
    SimpleDraweeView ivCart;
    @BindView(R.id.iv_image)
    SimpleDraweeView ivImage;


    /**
     * Read once in onViewCreated; setting it later does not change the image already shown.
     */
    private String imageUrl;
    /**
     * Created on the thread that builds the fragment, normally the main thread, so the posted fade
     * runs where views may be touched.
     */
    private Handler handler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The title feature is requested before the layout is returned, because the window rejects
        // feature requests once content is set.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return inflater.inflate(R.layout.dlg_add_cart_result, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // Back presses and outside touches cannot close the dialog; it closes only when the move
        // animation ends.
        setCancelable(false);
        ImageHelper.setImageUrl(ivImage, imageUrl);
        // The fade starts 500 ms after the view is created, unless the view is gone by then.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                showFade();
            }
        }, 500);
    }

    @Override
    public void onDestroyView() {
        // Clearing all callbacks stops a pending fade from touching views or getActivity() after
        // the view is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    public void setImage(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    private void showFade() {
        Animation fadeIn = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_in);
        fadeIn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Once the fade ends, the product image takes the cart icon's place before it
                // moves.
                ivImage.setVisibility(View.VISIBLE);
                ivCart.setVisibility(View.GONE);
                move();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        // The image is made visible before the fade starts; otherwise the animation would run on a
        // hidden view.
        ivImage.setVisibility(View.VISIBLE);
        ivImage.startAnimation(fadeIn);
    }

    private void move() {
        Animation moveTop = AnimationUtils.loadAnimation(getActivity(), R.anim.add_cart);
        ivImage.startAnimation(moveTop);
        moveTop.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The dialog closes itself when the move animation ends.
                dismiss();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }
}
