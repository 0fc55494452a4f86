/*
 * Listens for a view being attached to or detached from a window. The constructor takes a
 * FloatingWindow.TouchInterceptLayout but keeps no reference to it, and both callbacks are native.
 */
package com.jalnotra.popup2;

import android.view.View;

import com.ali.fixHelper;

final class AttachStateListener implements View.OnAttachStateChangeListener {

    static {
        fixHelper.fixfunc(new int[]{912, 913});
    }

    AttachStateListener(FloatingWindow.TouchInterceptLayout layout) {
    }

    @Override
    public native final void onViewDetachedFromWindow(View v);

    @Override
    public native final void onViewAttachedToWindow(View v);
}
