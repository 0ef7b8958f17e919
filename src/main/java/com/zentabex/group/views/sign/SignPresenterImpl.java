/*
 * Auto-advances the intro pager with a handler that reposts its own message after each tick.
 */
package com.zentabex.group.views.sign;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

public class SignPresenterImpl implements SignPresenter {
    private View view;

    private final int ROTATE_DELAY = 2500;
    private int currentIntroduce;
    private Activity activity;
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // Wraps after index 2, so pages cycle 0, 1, 2, 0. For example, from page 2 the next
            // tick shows page 0.
            currentIntroduce++;
            if(currentIntroduce>2) currentIntroduce = 0;

            view.changeIntroduce(currentIntroduce);
            // Reposting keeps the cycle going until stopRotate removes the pending messages.
            handler.sendEmptyMessageDelayed(0, ROTATE_DELAY);
        }
    };

    public SignPresenterImpl(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void setView(View view) {
        this.view = view;
    }

    @Override
    public void rotateIntroduce() {
        // Queues only the first tick; later ticks come from the handler reposting itself.
        handler.sendEmptyMessageDelayed(0, ROTATE_DELAY);
    }

    @Override
    public void rotateItemPositionChanged(int position) {
        currentIntroduce = position;
        stopRotate();

        rotateIntroduce();
    }

    @Override
    public void stopRotate() {
        handler.removeMessages(0);
    }
}
