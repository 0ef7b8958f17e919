/*
 * Shows a plain or HTML message with one or two buttons, and reports the choice to a
 * MessageDlgAction, a CancelExtensionAction and a WebView JsResult, each optional. newInstance
 * chooses the layout from the action type. onCreate inflates the layout, binds the views and
 * applies the texts set beforehand, so setConfirmText, setCancelText and setSpannedMsg must be
 * called before the dialog is first shown. The confirm button, the cancel button and a system
 * cancel each end by closing the dialog.
 */
package com.zentabex.group.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JsResult;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.zentabex.group.R;

public class MessageDlg extends Dialog {

    @BindView(R.id.tv_mdlg_msg)
    TextView mMsgView;
    @BindView(R.id.btn_mdlg_confirm)
    Button mConfirmBtn;
    @BindView(R.id.btn_mdlg_cancel)
    Button mCancelBtn;

    protected String mMsg;
    protected Spanned mSpannanedMsg;
    protected String mTextConfirm = null;
    protected String mTextCancel = null;
    protected View mDialogView;
    /**
     * The layout chosen by newInstance. It must be set before onCreate, which inflates it.
     */
    protected int mLayoutResId;
    protected MessageDlgAction mDlgAction;
    protected MessageDlgAction.CancelExtensionAction mDlgCancelExtAction;
    /**
     * Answered with confirm from the confirm button, and with cancel from the cancel button or a
     * system cancel.
     */
    private JsResult mJsResult;
    private Context mContext;
    public MessageDlg(Context context) {
        super(context);
        mContext = context;
    }

    public static MessageDlg newInstance(Context context, String msg, MessageDlgAction action) {
        return newInstance(context, msg, action, null, null);
    }

    public static MessageDlg newInstance(Context context, String msg, MessageDlgAction action, JsResult result) {
        return newInstance(context, msg, action, null, result);
    }

    public static MessageDlg newInstance(Context context, String msg, JsResult result) {
        return newInstance(context, msg, null, null, result);
    }

    public static MessageDlg newInstance(Context context, String msg, MessageDlgAction action, MessageDlgAction.CancelExtensionAction cancelExtAction, JsResult jsResult) {
        MessageDlg popUp = new MessageDlg(context);
        popUp.mMsg = msg;
        popUp.mDlgAction = action;
        popUp.mDlgCancelExtAction = cancelExtAction;
        // Only a CancelAction gets the two-button layout. A null or plain action, such as a dialog
        // with only a JsResult, gets the one-button layout.
        if (action == null || !(action instanceof MessageDlgAction.CancelAction)) {
            popUp.mLayoutResId = R.layout.message_dlg_onebutton;
        } else {
            popUp.mLayoutResId = R.layout.message_dlg_twobutton;
        }
        popUp.mJsResult = jsResult;
        return popUp;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Inflates with the stored context and no root, and ButterKnife then binds the fields and
        // clicks against that inflated view.
        View view = LayoutInflater.from(mContext).inflate(mLayoutResId, null);
        ButterKnife.bind(this, view);

        // An HTML message set through setSpannedMsg takes precedence over the plain one.
        if (mSpannanedMsg != null) {
            mMsgView.setText(mSpannanedMsg);
        } else {
            mMsgView.setText(mMsg);
        }

        if (mTextConfirm != null) {
            mConfirmBtn.setText(mTextConfirm);
        }

        if (mDlgAction instanceof MessageDlgAction.CancelAction) {
            // Guards against a layout that has no cancel view.
            if(mCancelBtn  !=null) {
                if (mTextCancel != null) {
                    mCancelBtn.setText(mTextCancel);
                }
            }
        }

        setContentView(view);

        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.dimAmount = 0.5f;
        getWindow().setAttributes(layoutParams);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Dims what lies behind by half, and lets the dialog appear over the lock screen, dismiss
        // the keyguard and turn the screen on.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND
                | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON );
    }

    @OnClick(R.id.btn_mdlg_confirm)
    public void onConfirmClick() {
        if (mDlgAction != null) {
            mDlgAction.onConfirmClicked();
        }
        if (mJsResult != null) {
            mJsResult.confirm();
        }
        // The action and the JsResult are told first. dismiss does not call cancel, so the cancel
        // callbacks do not also fire.
        dismiss();
    }

    @Optional
    @OnClick(R.id.btn_mdlg_cancel)
    public void onCancelClick() {
        if (mDlgAction != null) {
            ((MessageDlgAction.CancelAction)mDlgAction).onCancelClicked();
        }

        if (mJsResult != null) {
            mJsResult.cancel();
        }
        dismiss();
    }

    public void setConfirmText(String text) {
        mTextConfirm = text;
    }

    public void setCancelText(String text) {
        mTextCancel = text;
    }

    @Override
    public void cancel() {
        // Back presses also arrive here. The JsResult is cancelled, then the CancelAction's
        // onCancelClicked runs. The extension action is called only when the main action is not a
        // CancelAction.
        super.cancel();
        if (mJsResult != null) {
            mJsResult.cancel();
        }
        if (mDlgAction != null && mDlgAction instanceof MessageDlgAction.CancelAction) {
            ((MessageDlgAction.CancelAction)mDlgAction).onCancelClicked();
        } else if (mDlgCancelExtAction != null) {
            mDlgCancelExtAction.onCancelClicked();
        }
    }

    public void setSpannedMsg(String msg) {
        // Html.fromHtml parses the string at call time. onCreate then shows the result in place of
        // the plain message.
        mSpannanedMsg = Html.fromHtml(msg);
    }

    protected View getDialogView() {
        return mDialogView;
    }

}
