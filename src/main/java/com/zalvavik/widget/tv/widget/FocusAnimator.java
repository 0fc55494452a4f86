package com.zalvavik.widget.tv.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.view.View;
import android.widget.AdapterView;

import com.ali.fixHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Receives FocusTracker events and runs scale and focus animations. With the defaults, a 200 px
 * wide view grows to 220 px over 200 ms with no start delay.
 */
public class FocusAnimator implements FocusTracker.Listener {
    private String tag = FocusAnimator.class.getSimpleName();
    protected boolean enabled = true;
    protected float scaleFactor = 1.1f;
    protected long duration = 200;
    protected int startDelay = 0;

    protected List<Animator> animators = new ArrayList<Animator>();
    protected AnimatorSet animatorSet;
    protected boolean animationEnabled = true;

    /**
     * The initial capacity is 1, but the constructor adds four callbacks, so the list grows during
     * construction.
     */
    protected List<AnimationCallback> callbacks = new ArrayList<AnimationCallback>(1);
    protected List<Animator.AnimatorListener> animatorListeners = new ArrayList<Animator.AnimatorListener>(1);


    public AnimationCallback focusLostCallback = new AnimationCallback() {
        static {
            fixHelper.fixfunc(new int[]{2299, 1});
        }

        @Override
        public native void onAnimate(View oldFocus, View newFocus);
    };

    public AnimationCallback focusGainedCallback = new AnimationCallback() {
        static {
            fixHelper.fixfunc(new int[]{2301, 1});
        }

        @Override
        public native void onAnimate(View oldFocus, View newFocus);
    };

    public AnimationCallback scrollCallback = new AnimationCallback() {
        static {
            fixHelper.fixfunc(new int[]{2315, 1});
        }

        @Override
        public native void onAnimate(View oldFocus, View newFocus);
    };

    public AnimationCallback selectionCallback = new AnimationCallback() {
        static {
            fixHelper.fixfunc(new int[]{2345, 1});
        }

        @Override
        public native void onAnimate(View oldFocus, View newFocus);
    };

    /**
     * Each instance keeps its own previous and selected view, both null at first, plus a second
     * listener in delegate.
     */
    protected class SelectionListener implements AdapterView.OnItemSelectedListener {

        public View previousView = null;
        public View selectedView = null;
        public AnimatorSet animatorSet;
        public AdapterView.OnItemSelectedListener delegate;

        static {
            fixHelper.fixfunc(new int[]{630, 631});
        }

        @Override
        public native void onItemSelected(AdapterView<?> parent, View view, int position, long id);

        @Override
        public native void onNothingSelected(AdapterView<?> parent);
    }

    protected View focusView;
    protected View previousView;
    protected View currentView;
    /**
     * A new instance starts with focus animation on and no cancel pending.
     */
    protected boolean focusAnimating = true;
    protected boolean pendingCancel = false;
    protected List<View> animatedViews = new ArrayList<View>();
    /**
     * View does not override equals, so keys match by identity. Each entry keeps its view
     * reachable until it is removed.
     */
    protected Map<View, AdapterView.OnItemSelectedListener> selectionListeners = new HashMap<View, AdapterView.OnItemSelectedListener>();

    static {
        fixHelper.fixfunc(new int[]{2921, 2922, 2923, 2924, 2925, 2926, 2927, 2928, 2929});
    }

    /**
     * Static bridge that lets classes outside FocusAnimator read the private tag.
     */
    static String access$2000(FocusAnimator animator) {
        return animator.tag;
    }

    @Override
    public native void onFocusMoved(View oldFocus, View newFocus, View parent);

    @Override
    public native void onFocusAnimate(View oldFocus, View newFocus, boolean cancel);

    @Override
    public native void onScrollStart(View trigger, View previousView);

    @Override
    public native void onScrollEnd(View prevView, View currentView);

    protected native StateSnapshot createState(View fromView, View toView);

    protected native List<Animator> createScaleAnimators(View view, int frumValue, int toValue);

    protected native List<Animator> createFocusAnimators(View fromView, boolean willFocus);

    /**
     * Registers the callbacks in a fixed order: scroll, focus lost, focus gained, selection. Code
     * that iterates callbacks sees them in that order.
     */
    public FocusAnimator() {
        callbacks.add(scrollCallback);
        callbacks.add(focusLostCallback);
        callbacks.add(focusGainedCallback);
        callbacks.add(selectionCallback);
    }

    @Override
    public native void onItemRemoved(View previous, View current);

    protected native int[] computeLocation(View view);

    /**
     * Records the from and to views and whether focus was held at one moment. createState returns
     * one.
     */
    private class StateSnapshot {
        public boolean wasFocused;
        public View fromView;
        public View toView;
    }

    /**
     * Receives the previous and the current focus views for one animation step.
     */
    public static interface AnimationCallback {
        void onAnimate(View oldFocus, View currentFocus);
    }
}
