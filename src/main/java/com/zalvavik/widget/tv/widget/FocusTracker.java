/*
 * Listens on a root view's ViewTreeObserver for focus, layout, scroll and touch-mode changes and
 * forwards each as a Listener call to the FocusAnimator made in init. setRootView registers all
 * four listeners, so no event arrives before it runs, and the forwarded calls pass rootView along.
 * focusedItem holds the view last seen focused, so a move can start from it even when the focus
 * change reports a different old view.
 */
package com.zalvavik.widget.tv.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.ali.fixHelper;

public class FocusTracker<X extends View> implements
        ViewTreeObserver.OnGlobalFocusChangeListener,
        ViewTreeObserver.OnGlobalLayoutListener,
        ViewTreeObserver.OnScrollChangedListener,
        ViewTreeObserver.OnTouchModeChangeListener {

    private String tag = FocusTracker.class.getSimpleName();

    private View lastFocused;
    /**
     * Cleared in onGlobalLayout when the item leaves the window, so the next move starts from the
     * reported oldFocus.
     */
    private X focusedItem;
    private ViewGroup rootView;

    private Listener animator;

    static {
        fixHelper.fixfunc(new int[]{2896, 2897, 2898, 2899, 2900, 2901, 2902});
    }

    /**
     * The move is reported from the item last seen focused, which oldFocus is not when that item
     * left the window.
     */
    @Override
    public void onGlobalFocusChanged(View oldFocus, View newFocus) {
        lastFocused = focusedItem != null ? focusedItem : oldFocus;
        // The cast is unchecked at run time, so any focused view is stored.
        focusedItem = (X) newFocus;
        // onFocusMoved goes first, so previousView and currentView are set before the animation
        // runs.
        animator.onFocusMoved(lastFocused, newFocus, rootView);
        animator.onFocusAnimate(lastFocused, newFocus, false);
    }

    /**
     * A focused item that a layout took out of the window is reported as removed.
     */
    @Override
    public void onGlobalLayout() {
        if (focusedItem != null && !focusedItem.isAttachedToWindow()) {
            // The new focus is whatever findFocus returns under rootView, which may be null.
            animator.onItemRemoved(focusedItem, rootView.findFocus());
            focusedItem = null;
        }
    }

    @Override
    public void onScrollChanged() {
        // Every scroll under the root ends the running animation early.
        animator.onScrollStart(rootView, focusedItem);
    }

    @Override
    public void onTouchModeChanged(boolean inTouchMode) {
        // Entering touch mode passes focusedItem as the old view with cancel true, so it only
        // shrinks. Leaving touch mode passes a null old view and cancel false, so focusedItem
        // grows again.
        animator.onFocusAnimate(inTouchMode ? focusedItem : null, focusedItem, inTouchMode);
    }

    public FocusTracker(Context context) {
        this(context, null, 0);
    }

    public FocusTracker(Context context, AttributeSet attrs, int defStyleAttr) {
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        // The context and attributes go unused; each tracker owns a FocusAnimator of its own.
        animator = new FocusAnimator();
    }

    public native void setSelectionMode(int mode);

    public void setRootView(ViewGroup rootView) {
        this.rootView = rootView;
        ViewTreeObserver observer = rootView.getViewTreeObserver();
        observer.addOnGlobalFocusChangeListener(this);
        observer.addOnGlobalLayoutListener(this);
        observer.addOnScrollChangedListener(this);
        observer.addOnTouchModeChangeListener(this);
    }

    public interface Listener{
        void onFocusMoved(View oldFocus, View newFocus, View parent);
        void onFocusAnimate(View oldFocus, View newFocus, boolean canceled);
        void onScrollStart(View trigger, View previousView);
        void onScrollEnd(View prevView, View currentView);
        void onItemRemoved(View previous, View current);
    }
}
