/*
 * WebView that turns vertical scrolling into coarse up and down events for a listener and treats
 * large height changes as a soft keyboard appearing or disappearing. onScrollChanged adds up
 * scroll deltas and fires onScrollDown or onScrollUp once the sum passes 100 pixels. It then
 * starts a repeating 1.5-second timer that keeps calling onScrollUp until the next scroll, a
 * keyboard show or detaching cancels it. Nothing is tracked unless a listener is set and
 * setScrollTrackEnable(true) was called.
 */
package com.zentabex.group.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.WebView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class ScrollTrackWebView extends WebView {
  private static final String TAG = "ScrollTrackWebView";

  private static final int MAX_SUM_VALUE = 10000; // 10,000

  /**
   * Height change, in pixels, that must be exceeded before a resize counts as the keyboard showing
   * or hiding.
   */
  private static  final int sMinKeyboardRecHeight = 300;

  private OnScrollChangeListener listener;

  private boolean scrollTrackEnable = false;

  private Disposable mIntervalDsp;

  private int scrollSum;

  public interface OnScrollChangeListener {
    void onScrollUp();

    void onScrollDown();

    void onScrollEnabled();

    void onScrollDisabled();
  }

  private static final int MIN_MOTION_VALUE = 100;

  private boolean mKeyboardShowing = false;

  public ScrollTrackWebView(Context context) {
    super(context);
  }

  public ScrollTrackWebView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public ScrollTrackWebView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  protected void onScrollChanged(int l, int t, int oldl, int oldt) {
    super.onScrollChanged(l, t, oldl, oldt);
    if (listener != null && scrollTrackEnable) {
      if (!mKeyboardShowing) {
        setOffTimer();
        // Deltas of 40, 40 and 30 reach 110, which fires onScrollDown and resets the sum to 0.
        // Motion in the opposite direction subtracts from the sum, so small back-and-forth moves
        // cancel out.
        scrollSum += t - oldt;
        if (scrollSum > MIN_MOTION_VALUE) {
          Log.d(TAG, "onScrollDown");
          listener.onScrollDown();
          scrollSum = 0;
        } else if (scrollSum < -MIN_MOTION_VALUE) {
          Log.d(TAG, "onScrollUp");
          listener.onScrollUp();
          scrollSum = 0;
        }

        if (scrollSum > MAX_SUM_VALUE ||
                scrollSum < -MAX_SUM_VALUE) {
          scrollSum = 0;
        }

        // 스크롤이 멈춘 뒤 1.5초 간격으로 onScrollUp 을 알림
        mIntervalDsp = io.reactivex.Observable.interval(1500L, TimeUnit.MILLISECONDS)
                .subscribeOn(io.reactivex.schedulers.Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tick -> {
                  OnScrollChangeListener tickListener = listener;
                  if  (tickListener != null &&
                          scrollTrackEnable) {
                    tickListener.onScrollUp();
                  }
                }, Throwable::printStackTrace);

      }

    }
  }

  public void setOnScrollChangeListener(OnScrollChangeListener listener) {
    this.listener = listener;
  }

  public void setScrollTrackEnable(boolean scrollTrackEnable) {
    this.scrollTrackEnable = scrollTrackEnable;
  }

  private void setOffTimer() {
      if (mIntervalDsp != null) {
          if (!mIntervalDsp.isDisposed()) {
              mIntervalDsp.dispose();
          }
      }
  }

  @Override
  protected void onDetachedFromWindow() {
    // Disposed here so the interval stops calling the listener once the view leaves its window.
    setOffTimer();
    super.onDetachedFromWindow();
  }

  @Override
  protected void onSizeChanged(int w, int h, int ow, int oh) {
    super.onSizeChanged(w, h, ow, oh);
    if (listener != null && scrollTrackEnable && h > 0 && oh > 0) {
      // Growth of more than 300 marks the keyboard hidden, and a shrink of more than 300 marks it
      // shown and stops the timer. For example, 1800 to 1000 fires onScrollDisabled. First
      // layouts, where the old height is 0, are ignored.
      if (h > oh && h - oh > sMinKeyboardRecHeight) {
        mKeyboardShowing = false;
        listener.onScrollEnabled();
      } else if (oh > h && oh - h > sMinKeyboardRecHeight) {
        setOffTimer();
        mKeyboardShowing = true;
        listener.onScrollDisabled();
      }
    }
  }
}
