/*
 * Callback that receives a single Bitmap through onBitmap.
 */
package com.zero.magicshow.a.a;

import android.graphics.Bitmap;

public interface BitmapCallback {
    void onBitmap(Bitmap bitmap);
}
