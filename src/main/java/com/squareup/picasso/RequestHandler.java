package com.squareup.picasso;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.NetworkInfo;

import java.io.IOException;

/**
 * Base for request handlers. Subclasses must implement canHandle and load. The defaults mean no
 * retries, retry is never allowed, and no network is needed.
 */
public abstract class RequestHandler {
  /**
   * {@code true} if this {@link RequestHandler} can decode the data contained within
   * {@link t}, {@code false} otherwise.
   */
  public abstract boolean canHandle(t data);

  /**
   * Decode the request.
   */
  public abstract Result load(t data) throws IOException;

  int getRetryCount() {
    return 0;
  }

  boolean shouldRetry(boolean airplaneMode, NetworkInfo info) {
    return false;
  }

  boolean requiresNetwork() {
    return false;
  }

  public static final class Result {
    private final Bitmap bitmap;
    private final q.d loadedFrom;
    private final int exifOrientation;

    public Result(Bitmap bitmap, q.d loadedFrom) {
      this(bitmap, loadedFrom, 0);
    }

    Result(Bitmap bitmap, q.d loadedFrom, int exifOrientation) {
      this.bitmap = bitmap;
      this.loadedFrom = loadedFrom;
      this.exifOrientation = exifOrientation;
    }

    public Bitmap getBitmap() {
      return bitmap;
    }

    public q.d getLoadedFrom() {
      return loadedFrom;
    }

    int getExifOrientation() {
      return exifOrientation;
    }
  }

  /**
   * Returns null when neither bounds-only decoding nor a preferred config is asked for, so callers
   * must accept null options. isJustDecodeBounds treats null as false.
   */
  static BitmapFactory.Options createBitmapOptions(t data) {
    final boolean justBounds = data.d();
    final boolean hasConfig = data.p != null;
    BitmapFactory.Options options = null;
    if (justBounds || hasConfig) {
      options = new BitmapFactory.Options();
      options.inJustDecodeBounds = justBounds;
      if (hasConfig) {
        options.inPreferredConfig = data.p;
      }
    }
    return options;
  }

  static boolean isJustDecodeBounds(BitmapFactory.Options options) {
    return options != null && options.inJustDecodeBounds;
  }

  static void calculateSampleSize(int reqWidth, int reqHeight, BitmapFactory.Options options,
                                  t data) {
    calculateSampleSize(reqWidth, reqHeight, options.outWidth, options.outHeight, options, data);
  }

  /**
   * Example: a 4000x3000 source with a 1000x1000 request gives widthRatio 4 and heightRatio 3.
   * That is 4 when data.k is true, else 3. A zero request dimension leaves that axis out of the
   * ratio.
   */
  static void calculateSampleSize(int reqWidth, int reqHeight, int width, int height,
                                  BitmapFactory.Options options, t data) {
    int sampleSize = 1;
    // When the source fits within the request on both axes, sampleSize stays 1.
    if (height > reqHeight || width > reqWidth) {
      final int heightRatio;
      final int widthRatio;
      if (reqHeight == 0) {
        sampleSize = (int) Math.floor((float) width / (float) reqWidth);
      } else if (reqWidth == 0) {
        sampleSize = (int) Math.floor((float) height / (float) reqHeight);
      } else {
        heightRatio = (int) Math.floor((float) height / (float) reqHeight);
        widthRatio = (int) Math.floor((float) width / (float) reqWidth);
        // A ratio can floor to 0 when one axis is already under the request. BitmapFactory treats
        // inSampleSize below 1 as 1.
        sampleSize = data.k ? Math.max(heightRatio, widthRatio) : Math.min(heightRatio, widthRatio);
      }
    }
    options.inSampleSize = sampleSize;
    // Cleared so the next decode with these options returns pixels instead of only dimensions.
    options.inJustDecodeBounds = false;
  }
}
