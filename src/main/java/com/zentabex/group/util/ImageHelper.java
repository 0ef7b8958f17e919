package com.zentabex.group.util;

import android.content.Context;
import android.net.Uri;
import android.support.v4.content.FileProvider;

import com.facebook.common.util.UriUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zentabex.group.BuildConfig;

import java.io.File;

public class ImageHelper {

    /**
     * Loads the image at the url through Fresco. A null url clears the view.
     */
    public static void setImageUrl(SimpleDraweeView view, String url) {
        view.setImageURI(url);
    }

    /**
     * Shows a drawable of the app through Fresco, as a res:// uri.
     */
    public static void setResourceUri(SimpleDraweeView view, int resId) {
        view.setImageURI(UriUtil.getUriForResourceId(resId));
    }

    /**
     * A content uri for the file, served by the app's FileProvider, so other apps (the camera) can
     * use it.
     */
    public static Uri getUriForFile(Context context, File file) {
        return FileProvider.getUriForFile(context, BuildConfig.APPLICATION_ID + ".provider", file);
    }
}
