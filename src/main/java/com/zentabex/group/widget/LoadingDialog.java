/*
 * A transparent, undimmed progress dialog shared through one static instance. getInstance reuses
 * that instance while callers pass the same context. For a different context it cancels the old
 * dialog if it is showing and creates a new one. release drops the instance only for the context
 * that owns it. The spinner is made visible half a second after onCreate.
 */
package com.zentabex.group.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;

import com.zentabex.group.R;

public class LoadingDialog extends Dialog {
    private ProgressBar progressBar;
    /**
     * Held statically, so the dialog and its context stay referenced until release, or until a
     * getInstance call with another context replaces it.
     */
    private static LoadingDialog mDialog;
    private Context mContext;

    private LoadingDialog(Context context) {
        super(context, 0);
        mContext = context;
    }

    public static LoadingDialog getInstance(Context context) {
        if (mDialog == null){
            mDialog = new LoadingDialog(context);
        }else if(mDialog!=null && mDialog.mContext!=context){
            if(mDialog.isShowing()){
                mDialog.cancel();
            }
            mDialog = new LoadingDialog(context);
        }
        return mDialog;
    }

    /**
     * Drops the shared dialog if it belongs to context, so a destroyed screen is not kept.
     */
    public static void release(Context context) {
        if (mDialog != null && mDialog.mContext == context) {
            mDialog = null;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(true);
        View view = getLayoutInflater().inflate(R.layout.dlg_loading, null, false);/*Not root*/
        progressBar = view.findViewById(R.id.progress);
        // The Handler is created on the thread running onCreate, so the Runnable runs on that
        // thread 500 ms later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                progressBar.setVisibility(View.VISIBLE);
            }
        }, 500);// 0.5초 후에 실행
        setContentView(view);

        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // A dim amount of 0 leaves the screen behind unshaded. Together with the transparent
        // background, only the layout's own content shows.
        layoutParams.dimAmount = 0f;
        getWindow().setAttributes(layoutParams);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
    }

    @Override
    public void cancel() {
        try {
            super.cancel();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    public void show(){
        super.show();
    }
}
