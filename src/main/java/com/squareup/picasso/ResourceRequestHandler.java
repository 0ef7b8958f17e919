package com.squareup.picasso;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;

class ResourceRequestHandler extends RequestHandler {
  private final Context context;

  ResourceRequestHandler(Context context) {
    this.context = context;
  }

  @Override
  public boolean canHandle(t data) {
    // A non-zero e_3 is accepted whatever the URI. Otherwise only the android.resource scheme
    // qualifies.
    if (data.e_3 != 0) {
      return true;
    }
    return "android.resource".equals(data.d.getScheme());
  }

  @Override public RequestHandler.Result load(t data) throws IOException{
    Resources res = ab.a(context, data);
    int id = ab.a(res, data);
    return new Result(decodeResource(res, id, data), q.d.DISK);
  }

  private static Bitmap decodeResource(Resources resources, int id, t data) {
    final BitmapFactory.Options options = createBitmapOptions(data);
    // Two passes. The first fills only the outWidth and outHeight fields. calculateSampleSize then
    // turns bounds-only mode off, so the second call decodes downsampled pixels.
    if (isJustDecodeBounds(options)) {
      BitmapFactory.decodeResource(resources, id, options);
      calculateSampleSize(data.h, data.i, options, data);
    }
    return BitmapFactory.decodeResource(resources, id, options);
  }
}
