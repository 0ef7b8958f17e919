/*
 * Text view in the regular NanumGothic face from the app assets. The first instance built reads
 * the font file and holds it in a static field that later instances reuse.
 */
package com.zentabex.group.widget.font;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * TextView drawn in the NanumGothic face (assets/fonts/NanumGothic.ttf), loaded once and shared.
 */
public class NanumGothicTextView extends AppCompatTextView {
    private static Typeface typeface;

    public NanumGothicTextView(Context context) {
        super(context);
        initTypeface(context);
    }

    public NanumGothicTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initTypeface(context);
    }

    private void initTypeface(Context context) {
        // The assets are read only while the field is still null.
        if (typeface == null) {
            typeface = Typeface.createFromAsset(context.getAssets(), "fonts/NanumGothic.ttf");
        }
        setTypeface(typeface);
    }
}
