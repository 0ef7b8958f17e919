// Stand-in for the multi-image-selector library, which is not available here; it is not the real
// library, but own code written from the app's calls. It opens MultiImageSelectorActivity for a
// result; the chosen path comes back under "select_result".
package me.nereo.multi_image_selector;

import android.content.Intent;
import android.support.v4.app.Fragment;

public class MultiImageSelector {

    private boolean showCamera;

    public static MultiImageSelector create() {
        return new MultiImageSelector();
    }

    public MultiImageSelector showCamera(boolean showCamera) {
        this.showCamera = showCamera;
        return this;
    }

    /**
     * One image per pick, which is what the picker gives.
     */
    public MultiImageSelector single() {
        return this;
    }

    public void start(Fragment fragment, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), MultiImageSelectorActivity.class);
        intent.putExtra(MultiImageSelectorActivity.EXTRA_SHOW_CAMERA, showCamera);
        fragment.startActivityForResult(intent, requestCode);
    }
}
