package com.zentabex.group.util;

import android.support.v4.app.Fragment;
import android.support.v4.app.l;
import android.support.v4.app.p;

import com.google.common.base.h;

/**
 * Base activity util to manage fragment transaction
 *
 */

public class ActivityUtils {

    /**
     * Both arguments go through h.a before anything is built. Every step below goes into one
     * transaction, which d() finishes at the end.
     */
    public static void addFragmentToActivity (l activity, Fragment fragment, String tag, int frame) {
        h.a(activity);
        h.a(fragment);

        p transaction = activity.a();

        // hide current showing fragment
        if(activity.d() > 0) {
            transaction.b(activity.a(activity.a(activity.d() - 1).h()));
        }

        transaction.a(frame, fragment, tag);
        // for popping back in case of back press
        transaction.a(tag);
        transaction.c(fragment);
        transaction.d();

    }

    /**
     * Only shows the given fragment, in its own transaction. Nothing is hidden.
     */
    public static void showFragment(l activity, Fragment fragment) {
        h.a(activity);
        h.a(fragment);

        p transaction = activity.a();
        transaction.c(fragment);
        transaction.d();

    }


}
