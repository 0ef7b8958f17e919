/*
 * Shows the syncing state on the card as a layout whose searching image animates. The animation
 * starts during construction, so the view is already animating when PointCardFrontView adds it as
 * the card overlay.
 */
package com.zentabex.group.views.main;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zentabex.group.R;

public class SyncingView extends RelativeLayout {
    private Context context;

    @BindView(R.id.iv_searching)
    ImageView ivSearching;

    public SyncingView(Context context) {
        super(context);
        initViews(context);
    }

    public SyncingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public SyncingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        this.context = context;
        // Inflation must happen before binding so ivSearching can be found.
        inflate(context, R.layout.view_card_syncing, this);
        ButterKnife.bind(this);
        startSearchingAnimation();
    }

    private void startSearchingAnimation() {
        // The image's background must be an AnimationDrawable, or this cast throws.
        AnimationDrawable ad = (AnimationDrawable) ivSearching.getBackground();
        ad.start();
    }
}
