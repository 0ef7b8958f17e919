/*
 * Full-screen dialog fragment for a network error that reports to an optional RetryListener: a tap
 * anywhere on its root layout calls onRetry, and cancelling the dialog calls onCancel after the
 * default handling. The listener is set through setRetryListener; with none set, taps do nothing
 * and a cancel only closes the dialog.
 */
package com.zentabex.group.views.common;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.zentabex.group.R;

public class NetworkErrorDialog extends DialogFragment {

    public static final String TAG = "NetworkErrorDialog";

    public interface RetryListener {
        void onRetry();

        void onCancel();
    }

    private RetryListener mRetryListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.network_err_dlg, container, false);

        LinearLayout layoutNed = rootView.findViewById(R.id.layout_ned);
        layoutNed.setOnClickListener(v -> {
            if (mRetryListener != null) {
                mRetryListener.onRetry();
            }
        });

        // Precondition: the fragment is shown as a dialog, so getDialog() is non-null by the time
        // its view is created.
        WindowManager.LayoutParams layoutParams = getDialog().getWindow().getAttributes();
        layoutParams.dimAmount = 0.5f;
        getDialog().getWindow().setAttributes(layoutParams);

        // These flags let the dialog show over the lock screen and turn the screen on, and
        // FLAG_DIM_BEHIND is what makes the 0.5 dimAmount set above take effect.
        getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        return rootView;
    }

    public void setRetryListener(RetryListener listener) {
        mRetryListener = listener;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);

        if (mRetryListener != null) {
            mRetryListener.onCancel();
        }
    }
}
