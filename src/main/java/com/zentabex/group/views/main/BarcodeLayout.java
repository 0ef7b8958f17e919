package com.zentabex.group.views.main;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Holds a BarcodeView that fills this layout and draws the barcode once the layout has a size.
 * A click reports onClick when a barcode is set and onDefaultViewClick when none is.
 */
public class BarcodeLayout extends FrameLayout {

    public interface BarcodeClickListener {
        void onClick();

        void onDefaultViewClick();
    }

    private BarcodeView barcodeView;
    private String barcode;
    private BarcodeClickListener listener;

    public BarcodeLayout(Context context) {
        super(context);
        initViews(context);
    }

    public BarcodeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    private void initViews(Context context) {
        barcodeView = new BarcodeView(context);
        addView(barcodeView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener == null) {
                    return;
                }
                if (TextUtils.isEmpty(barcode)) {
                    listener.onDefaultViewClick();
                } else {
                    listener.onClick();
                }
            }
        });
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
        drawBarcode();
    }

    public void setBarcodeClickListener(BarcodeClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Drawn after this layout pass, since setting the bitmap asks for a new layout.
        post(new Runnable() {
            @Override
            public void run() {
                drawBarcode();
            }
        });
    }

    /**
     * BarcodeView draws nothing until it has a positive size, so it is sized from this layout
     * first.
     */
    private void drawBarcode() {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (width <= 0 || height <= 0) {
            return;
        }
        barcodeView.setWidth(width);
        barcodeView.setHeight(height);
        barcodeView.setBarcode(barcode);
    }
}
