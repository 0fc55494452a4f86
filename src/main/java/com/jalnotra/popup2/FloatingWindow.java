/*
 * Floating window tied to an anchor view. The constructor takes the Context and WindowManager from
 * the anchor, and the native show, dismiss, isShowing and setDismissListener methods work with
 * that state. The nested TouchInterceptLayout, a FrameLayout, overrides dispatch of touch and key
 * events. DismissListener is the callback interface for dismissal.
 */
package com.jalnotra.popup2;

import android.content.Context;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.ali.fixHelper;

final public class FloatingWindow {

    private Context mContext;

    private WindowManager windowManager;

    private View anchor;

    private TouchInterceptLayout container;

    private DismissListener dismissListener;

    private boolean detached;

    static {
        fixHelper.fixfunc(new int[]{908, 909, 910, 911});
    }

    public FloatingWindow(View anchor, int width, int height) {
        // With a null anchor, mContext and windowManager stay null, and the later null checks also
        // skip their lookups.
        if (anchor != null) {
            this.mContext = anchor.getContext();
            this.windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        }
        // detached still holds its default false here, so this block runs on every construction
        // and stores the anchor even when it is null.
        if(!this.detached) {
            this.anchor = anchor;
            if(mContext == null && anchor != null) {
                this.mContext = anchor.getContext();
            }
            if(windowManager == null && anchor != null) {
                // The lookup is guarded by anchor != null, which also ensures mContext was set
                // from the anchor before getSystemService is called on it.
                this.windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
            }
        }
    }

    /**
     * 显示
     *
     * @param parent 父视图
     * @param gravity 对齐方式
     */
    public native final void show(View parent, int gravity);

    public native final void setDismissListener(DismissListener dismissListener);

    public native final void dismiss();

    public native final boolean isShowing();

    public interface DismissListener {
        /**
         * Called if the FloatingWindow has been dismissed
         */
        void onDismiss();
    }

    /**
     * 拦截触摸与按键事件的容器
     */
    final class TouchInterceptLayout extends FrameLayout {

        static {
            fixHelper.fixfunc(new int[]{1237, 1238, 1239});
        }

        public TouchInterceptLayout(Context context) {
            super(context);

            // The listener is created with this layout but is not passed to
            // addOnAttachStateChangeListener here.
            new AttachStateListener(this);
        }

        @Override
        public native final boolean dispatchTouchEvent(MotionEvent motionEvent);

        @Override
        public native final boolean dispatchKeyEvent(KeyEvent event);

        @Override
        public native final boolean onTouchEvent(MotionEvent motionEvent);
    }
}
