/*
 * Text view that uses the bold NanumGothic font from the app assets. The first instance built
 * loads the font file into a static field, and every later instance reuses that one Typeface.
 */
package com.zentabex.group.widget.font;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * TextView drawn in the NanumGothicBold face (assets/fonts/NanumGothicBold.ttf), loaded once and shared.
 */
public class NanumGothicBoldTextView extends AppCompatTextView {
    private static Typeface typeface;

    public NanumGothicBoldTextView(Context context) {
        super(context);
        initTypeface(context);
    }

    public NanumGothicBoldTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initTypeface(context);
    }

    private void initTypeface(Context context) {
        // Loaded once per process, not once per view.
        if (typeface == null) {
            typeface = Typeface.createFromAsset(context.getAssets(), "fonts/NanumGothicBold.ttf");
        }
        setTypeface(typeface);
    }
}
