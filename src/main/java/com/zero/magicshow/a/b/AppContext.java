/*
 * Static Context read by CameraController for services, resources and toasts, plus a shared index.
 */
package com.zero.magicshow.a.b;

import android.annotation.SuppressLint;
import android.content.Context;

@SuppressLint("StaticFieldLeak")
public class AppContext {
    public static Context context;
    public static int index = 0;
}
