// Stand-in for the PhotoView library, which is not available here; it is not the real library,
// but own code written from the app's calls. Only the tap listener that PhotoView reports to.
package uk.co.senab.photoview;

import android.view.View;

public class PhotoViewAttacher {

    public interface OnPhotoTapListener {
        /**
         * x and y are the tap's place on the photo, as fractions of its width and height.
         */
        void onPhotoTap(View view, float x, float y);

        void onOutsidePhotoTap();
    }
}
