/*
 * Static helpers for this app's store listing, the soft keyboard and the width of a navigation
 * drawer; none of them keeps state.
 */
package com.zentabex.group.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.zentabex.group.BuildConfig;

/**
 * Common util functions
 */
public class CommonUtils {

    public static void goToPlayStore(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("market://details?id="+BuildConfig.APPLICATION_ID));
        context.startActivity(intent);
    }

    // if you don't like to get keyboard up for some while focus edittext.
    public static void hideKeyboard(Context context, EditText editText) {
        ((InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(editText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    public static void makeFullNavigationView(Context context, NavigationView navigationView) {
        // The cast needs the view to sit directly in a DrawerLayout; its width is set to the full
        // display width in pixels, and setLayoutParams applies the change on the next layout pass.
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        DrawerLayout.LayoutParams params = (DrawerLayout.LayoutParams) navigationView.getLayoutParams();
        params.width = screenWidth;
        navigationView.setLayoutParams(params);
    }

}
