/*
 * Callback with no arguments, signalled through onDone when work completes.
 */
package com.zero.magicshow.a.a;

public interface VoidCallback {
    void onDone();
}
