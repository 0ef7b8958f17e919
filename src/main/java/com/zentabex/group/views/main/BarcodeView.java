/*
 * Draws a barcode string into a bitmap of mWidth by mHeight pixels and shows it as this image
 * view's content. Callers set the width and height first and then call setBarcode, because only
 * setBarcode redraws and drawing is skipped while either size is zero. A string that isValidEan
 * accepts at length 8 or 13 is encoded as EAN-8 or EAN-13, anything else as Code 39, and a failed
 * encoding yields an all-white image of the same size.
 */
package com.zentabex.group.views.main;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.Code39Writer;
import com.google.zxing.oned.EAN13Writer;
import com.google.zxing.oned.EAN8Writer;

public class BarcodeView extends AppCompatImageView {
    private Bitmap mBitmap = null;
    private Bitmap mEmptyBmp = null;

    private String mBarcode = null;

    /**
     * Target size in pixels; changed only by setWidth, setHeight and getSize, and both must be
     * positive before any bitmap is built.
     */
    private int mWidth = 0;
    private int mHeight = 0;

    public BarcodeView(Context context) {
        super(context);
    }

    public BarcodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarcodeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Stores the code and redraws at once; if no size is set yet the code is kept, but nothing
     * appears until setBarcode runs again after the size is set.
     */
    public void setBarcode(String barcode) {
        this.mBarcode = barcode;
        setBitmap();
    }

    private void setBitmap() {
        // Bitmap.createBitmap rejects zero sizes, so this early return also keeps that exception
        // from being thrown.
        if (mWidth <= 0 || mHeight <= 0) {
            return;
        }

        BitMatrix bitMatrix = null;
        if (mBarcode != null) {
            try {
                // Format is chosen by content: 96385074 passes the EAN-8 check and is drawn as
                // EAN-8, while a 13-digit string with a wrong check digit falls through to Code
                // 39.
                if (isValidEan(mBarcode, 8)) { // EAN-8.
                    EAN8Writer writer = new EAN8Writer();
                    bitMatrix = writer.encode(mBarcode, BarcodeFormat.EAN_8, mWidth, mHeight);
                } else if (isValidEan(mBarcode, 13)) { // EAN-13.
                    EAN13Writer writer = new EAN13Writer();
                    bitMatrix = writer.encode(mBarcode, BarcodeFormat.EAN_13, mWidth, mHeight);
                } else {
                    Code39Writer writer = new Code39Writer();
                    bitMatrix = writer.encode(mBarcode, BarcodeFormat.CODE_39, mWidth, mHeight);
                }
            } catch (WriterException e) {
                e.printStackTrace();
                bitMatrix = null;
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
                bitMatrix = null;
            }
        }
        if (bitMatrix != null) {
            if (mEmptyBmp != null) {
                mEmptyBmp.recycle();
            }
            mEmptyBmp = null;

            // Pixels are copied one by one, a set matrix cell becoming black and a clear one
            // white, reading only the top-left mWidth by mHeight cells.
            mBitmap = Bitmap.createBitmap(mWidth, mHeight, Bitmap.Config.ARGB_4444);
            for (int x = 0; x < mWidth; x++) {
                for (int y = 0; y < mHeight; y++) {
                    mBitmap.setPixel(x, y, bitMatrix.get(x, y) ? Color.BLACK : Color.WHITE);
                }
            }
        } else {
            // Null code or failed encoding: the old bitmap is recycled and replaced by a white
            // one, so an earlier barcode does not stay on screen.
            if (mBitmap != null) {
                mBitmap.recycle();
            }
            mBitmap = null;

            mBitmap = Bitmap.createBitmap(mWidth, mHeight, Bitmap.Config.ARGB_4444);
            for (int x = 0; x < mWidth; x++) {
                for (int y = 0; y < mHeight; y++) {
                    mBitmap.setPixel(x, y, Color.WHITE);
                }
            }
        }

        this.setImageBitmap(mBitmap);
    }

    /**
     * True only for exactly length chars whose last digit is the EAN check digit; from the
     * second-last char leftward, weights alternate 3, 1, and any non-digit returns false. For
     * 96385074 the payload read right to left gives 7·3+0+5·3+8+3·3+6+9·3 = 86, 86 % 10 = 6, 10 −
     * 6 = 4, equal to the last digit.
     */
    private boolean isValidEan(String code, int length) {
        if (code == null)
            return false;

        int codeLength = code.length();
        if (codeLength != length)
            return false;

        int sum = 0;
        for (int i = 2; i < codeLength + 1; i++) {
            int digit = (int) code.charAt(codeLength - i);

            if (digit < 48 || digit > 57)
                return false;

            digit -= 48;
            if (i % 2 == 0)
                sum += digit * 3;
            else
                sum += digit;
        }

        // A remainder of 0 makes sum 10, which the % 10 in the comparison turns back into 0.
        sum = (sum % 10) % 10;
        sum = 10 - sum;

        // The last char is not range-checked, but a non-digit gives a value outside 0..9 and can
        // never equal sum % 10.
        int lastCD = (int) code.charAt(codeLength - 1) - 48;

        if ((sum % 10) == lastCD) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Recycles each bitmap that exists and is not already recycled; the fields keep their
     * references.
     */
    public void destroy() {
        if (mBitmap != null && !mBitmap.isRecycled()) {
            mBitmap.recycle();
        }
        if (mEmptyBmp != null && !mEmptyBmp.isRecycled()) {
            mEmptyBmp.recycle();
        }
    }

    public void setWidth(int width) {
        this.mWidth = width;
    }

    public void setHeight(int height) {
        this.mHeight = height;
    }

    /**
     * Same encoding, format choice and white fallback as setBitmap, using the stored code and
     * size.
     */
    private void createBitmap() {
        if (mWidth <= 0 || mHeight <= 0) {
            return;
        }

        BitMatrix matrix = null;
        if (mBarcode != null) {
            try {
                if (isValidEan(mBarcode, 8)) { // EAN-8.
                    EAN8Writer writer = new EAN8Writer();
                    matrix = writer.encode(mBarcode, BarcodeFormat.EAN_8, mWidth, mHeight);
                } else if (isValidEan(mBarcode, 13)) { // EAN-13.
                    EAN13Writer writer = new EAN13Writer();
                    matrix = writer.encode(mBarcode, BarcodeFormat.EAN_13, mWidth, mHeight);
                } else {
                    Code39Writer writer = new Code39Writer();
                    matrix = writer.encode(mBarcode, BarcodeFormat.CODE_39, mWidth, mHeight);
                }
            } catch (WriterException e) {
                e.printStackTrace();
                matrix = null;
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
                matrix = null;
            }
        }
        if (matrix != null) {
            if (mEmptyBmp != null) {
                mEmptyBmp.recycle();
            }
            mEmptyBmp = null;

            mBitmap = Bitmap.createBitmap(mWidth, mHeight, Bitmap.Config.ARGB_4444);
            for (int x = 0; x < mWidth; x++) {
                for (int y = 0; y < mHeight; y++) {
                    mBitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
                }
            }
        } else {
            if (mBitmap != null) {
                mBitmap.recycle();
            }
            mBitmap = null;

            mBitmap = Bitmap.createBitmap(mWidth, mHeight, Bitmap.Config.ARGB_4444);
            for (int x = 0; x < mWidth; x++) {
                for (int y = 0; y < mHeight; y++) {
                    mBitmap.setPixel(x, y, Color.WHITE);
                }
            }
        }

        this.setImageBitmap(mBitmap);
    }

    /**
     * getWidth and getHeight report 0 before layout, which would make the builders return early.
     */
    private void getSize() {
        mWidth = this.getWidth();
        mHeight = this.getHeight();
    }
}
