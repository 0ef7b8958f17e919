/*
 * Shows alert dialogs built on one layout, R.layout.alert: each method inflates it, writes the
 * message into tv_message, sets it as the view of an AlertDialog.Builder on the given context,
 * adds one or two buttons and shows the dialog at once. The methods differ only in title handling,
 * button labels and which click listeners the caller supplies. None returns the dialog, so a
 * caller can close it only from inside a listener it passed.
 */
package com.zentabex.group.util;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zentabex.group.R;

/**
 * Simple alert dialog helper
 */
public class AlertHelper {

    /**
     * Ok alert message only have.
     * @param context activity
     * @param title title for alert
     * @param message message for alert
     */
    public static void showOkAlert(Context context, String title, String message) {
        // The view is inflated with no parent view because the dialog hosts it.
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View confirm = inflater.inflate(R.layout.alert, null);
        TextView messageTitle = confirm.findViewById(R.id.tv_title);
        messageTitle.setText(title);
        // The title view is made visible here; the no-title methods never touch it, so there it
        // keeps whatever visibility the layout gives it.
        messageTitle.setVisibility(View.VISIBLE);
        TextView messageMsg = confirm.findViewById(R.id.tv_message);
        messageMsg.setText(message);

        AlertDialog.Builder alert = new AlertDialog.Builder(context);

        alert.setView(confirm);
        // The OK button here only closes the dialog; nothing is reported back to the caller.
        alert.setPositiveButton(context.getString(R.string.ok),new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,int which) {
                        dialog.dismiss();
                    }
                });
        // create() and show() must run on the main thread, and the context has to be able to host
        // a window, as an activity can.
        alert.create().show();
    }

    /**
     * Ok alert message only have.
     * @param context activity
     * @param message message for alert
     */
    public static void showOkAlertNoTitle(Context context, String message) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View confirm = inflater.inflate(R.layout.alert, null);
        TextView messageMsg = confirm.findViewById(R.id.tv_message);
        messageMsg.setText(message);

        AlertDialog.Builder alert = new AlertDialog.Builder(context);

        alert.setView(confirm);
        alert.setPositiveButton(context.getString(R.string.ok),new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog,int which) {
                dialog.dismiss();
            }
        });
        alert.create().show();

    }

    /**
     * Same dialog as the two-argument form, but the OK click goes to the caller's listener, with
     * which set to DialogInterface.BUTTON_POSITIVE; the dialog still closes itself after the
     * click.
     */
    public static void showOkAlertNoTitle(Context context, String message, DialogInterface.OnClickListener listener) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View confirm = inflater.inflate(R.layout.alert, null);
        TextView messageMsg = confirm.findViewById(R.id.tv_message);
        messageMsg.setText(message);

        AlertDialog.Builder alert = new AlertDialog.Builder(context);

        alert.setView(confirm);
        alert.setPositiveButton(context.getString(R.string.ok),listener);

        alert.create().show();

    }

    /**
     * OK goes to the caller's listener; Cancel only closes the dialog.
     */
    public static void showOkCancelAlertNoTitle(Context context, String message, DialogInterface.OnClickListener listener) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View confirm = inflater.inflate(R.layout.alert, null);
        TextView messageMsg = confirm.findViewById(R.id.tv_message);
        messageMsg.setText(message);

        AlertDialog.Builder alert = new AlertDialog.Builder(context);

        alert.setView(confirm);
        alert.setPositiveButton(context.getString(R.string.ok),listener);
        alert.setNegativeButton(context.getString(R.string.cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog,int which) {
                dialog.dismiss();
            }
        });
        alert.create().show();

    }

    /**
     * Both buttons report to listeners the caller supplies; their labels come from R.string.ok and
     * R.string.cancel.
     */
    public static void showOkCancelAlertNoTitle(Context context, String message, DialogInterface.OnClickListener listener,
                                                DialogInterface.OnClickListener cancelListener) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View confirm = inflater.inflate(R.layout.alert, null);
        TextView messageMsg = confirm.findViewById(R.id.tv_message);
        messageMsg.setText(message);

        AlertDialog.Builder alert = new AlertDialog.Builder(context);

        alert.setView(confirm);
        alert.setPositiveButton(context.getString(R.string.ok),listener);
        alert.setNegativeButton(context.getString(R.string.cancel), cancelListener);
        alert.create().show();

    }

    /**
     * Yes is the positive button and goes to the listener; No only closes the dialog.
     */
    public static void showYesNoAlertNoTitle(Context context, String message, DialogInterface.OnClickListener listener) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View confirm = inflater.inflate(R.layout.alert, null);
        TextView messageMsg = confirm.findViewById(R.id.tv_message);
        messageMsg.setText(message);

        AlertDialog.Builder alert = new AlertDialog.Builder(context);

        alert.setView(confirm);
        alert.setPositiveButton(context.getString(R.string.yes),listener);
        alert.setNegativeButton(context.getString(R.string.no), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog,int which) {
                dialog.dismiss();
            }
        });
        alert.create().show();

    }

    /**
     * Button labels are passed as plain strings rather than resource ids, so the caller supplies
     * the wording; listenerYes handles the positive button and listenerNo the negative one.
     */
    public static void showNoTitleCustomButtonAlert(Context context, String message, String yesButton, String noButton,
                                                    DialogInterface.OnClickListener listenerYes,
                                                    DialogInterface.OnClickListener listenerNo) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View confirm = inflater.inflate(R.layout.alert, null);
        TextView messageMsg = confirm.findViewById(R.id.tv_message);
        messageMsg.setText(message);

        AlertDialog.Builder alert = new AlertDialog.Builder(context);

        alert.setView(confirm);
        alert.setPositiveButton(yesButton,listenerYes);
        alert.setNegativeButton(noButton, listenerNo);
        alert.create().show();

    }


}
