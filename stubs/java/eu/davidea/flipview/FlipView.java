// Stand-in for the FlipView library, which is not available here; it is not the real library,
// but own code written from the app's calls. It holds a front and a back child and shows one at a
// time: showNext() turns from the front to the back and back again.
package eu.davidea.flipview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class FlipView extends FrameLayout {

    private int shown;

    public FlipView(Context context) {
        super(context);
    }

    public FlipView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        showChild(0);
    }

    public void showNext() {
        if (getChildCount() > 0) {
            showChild((shown + 1) % getChildCount());
        }
    }

    private void showChild(int index) {
        shown = index;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(i == index ? VISIBLE : INVISIBLE);
        }
    }
}
