/*
 * Single intro page. newInstance stores the drawable id in the arguments bundle; once the view is
 * inflated, it is bound and the image is set from that id.
 */
package com.zentabex.group.views.sign;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zentabex.group.R;

/**
 * One intro page of SignActivity: shows the drawable given to newInstance.
 */
public class IntroduceFragment extends Fragment {

    @BindView(R.id.iv_intro)
    ImageView ivIntro;

    public static Fragment newInstance(int drawableRes) {
        Fragment fragment = new IntroduceFragment();
        Bundle args = new Bundle();
        // Kept in the arguments rather than a field, so the id survives the fragment being
        // recreated.
        args.putInt("drawableRes", drawableRes);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_introduce, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must happen here, after inflation and before ivIntro is used.
        ButterKnife.bind(this, view);
        ivIntro.setImageResource(getArguments().getInt("drawableRes"));
    }
}
