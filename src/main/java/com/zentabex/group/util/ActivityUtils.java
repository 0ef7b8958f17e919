package com.zentabex.group.util;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.google.common.base.Preconditions;

/**
 * Base activity util to manage fragment transaction
 *
 */

public class ActivityUtils {

    /**
     * Both arguments go through Preconditions.checkNotNull before anything is built. Every step below goes into one
     * transaction, which commit() finishes at the end.
     */
    public static void addFragmentToActivity (FragmentManager activity, Fragment fragment, String tag, int frame) {
        Preconditions.checkNotNull(activity);
        Preconditions.checkNotNull(fragment);

        FragmentTransaction transaction = activity.beginTransaction();

        // hide current showing fragment
        if(activity.getBackStackEntryCount() > 0) {
            transaction.hide(activity.findFragmentByTag(activity.getBackStackEntryAt(activity.getBackStackEntryCount() - 1).getName()));
        }

        transaction.add(frame, fragment, tag);
        // for popping back in case of back press
        transaction.addToBackStack(tag);
        transaction.show(fragment);
        transaction.commit();

    }

    /**
     * Only shows the given fragment, in its own transaction. Nothing is hidden.
     */
    public static void showFragment(FragmentManager activity, Fragment fragment) {
        Preconditions.checkNotNull(activity);
        Preconditions.checkNotNull(fragment);

        FragmentTransaction transaction = activity.beginTransaction();
        transaction.show(fragment);
        transaction.commit();

    }


}
