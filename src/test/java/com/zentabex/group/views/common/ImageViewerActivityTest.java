/*
 * Checks the image viewer's page label and buttons: a three-image viewer started at index 1 pages
 * right and left, stops at both ends and closes on cancel, and a single image shows no paging
 * buttons.
 */
package com.zentabex.group.views.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.zentabex.group.App;
import com.zentabex.group.R;
import com.zentabex.group.views.base.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImageViewerActivityTest {

    private final App app = App.getInstance();

    @Test
    public void buttonsPageThroughTheImagesWithinTheirEndsAndCancelCloses() {
        // The test server's host serves the mart images under files/.
        String files = System.getProperty("ymart.host") + "files/";
        // The start index is zero-based, so index 1 of three images shows as page 2 of 3.
        ImageViewerActivity viewer = Ui.start(ImageViewerActivity.buildIntent(app, 1,
                new String[] {files + "mart/1.png", files + "mart/2.png", files + "mart/3.png"}));
        TextView page = viewer.findViewById(R.id.tv_page);
        assertEquals(app.getString(R.string.label_image_viewer_paging, 2, 3), page.getText().toString());
        Ui.click(viewer.findViewById(R.id.bt_right));
        assertEquals(app.getString(R.string.label_image_viewer_paging, 3, 3), page.getText().toString());
        // Already on the last image, a further right tap leaves the label at 3 of 3.
        Ui.click(viewer.findViewById(R.id.bt_right));
        assertEquals(app.getString(R.string.label_image_viewer_paging, 3, 3), page.getText().toString());
        // Three left taps from page 3 would go one past the first image; the label stops at 1 of
        // 3.
        for (int i = 0; i < 3; i++) {
            Ui.click(viewer.findViewById(R.id.bt_left));
        }
        assertEquals(app.getString(R.string.label_image_viewer_paging, 1, 3), page.getText().toString());
        Ui.click(viewer.findViewById(R.id.iv_iva_cancel));
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void aSingleImageHasNoPagingButtons() {
        // With one image at index 0 the label reads 1 of 1 and there is nowhere to page.
        ImageViewerActivity viewer = Ui.start(ImageViewerActivity.buildIntent(app, 0, new String[] {"http://host/a.png"}));
        assertEquals(app.getString(R.string.label_image_viewer_paging, 1, 1), ((TextView) viewer.findViewById(R.id.tv_page)).getText().toString());
        assertEquals(View.GONE, viewer.findViewById(R.id.bt_left).getVisibility());
        assertEquals(View.GONE, viewer.findViewById(R.id.bt_right).getVisibility());
    }
}
