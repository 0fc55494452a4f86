/*
 * Scales the focused view up and the view losing focus back down, as the FocusTracker.Listener
 * that its tracker calls. Each onFocusAnimate ends the running AnimatorSet and empties the shared
 * animators list. It then lets each callback, in constructor order (scroll, focus lost, focus
 * gained, selection), add animators, and plays them all together. A scroll start ends the running
 * set so views stand at their end scale; a scroll end or an item removal runs onFocusAnimate
 * again. Sizes are handled as pixel widths turned into scaleX ratios, and scaleY follows scaleX on
 * each frame.
 */
package com.zalvavik.widget.tv.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;

import com.ali.fixHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FocusAnimator implements FocusTracker.Listener {
    private String tag = FocusAnimator.class.getSimpleName();
    protected boolean enabled = true;
    /**
     * Scale of the focused view: 1.1 grows a 200 px wide item to 220 px.
     */
    protected float scaleFactor = 1.1f;
    /**
     * Duration in ms of the whole AnimatorSet.
     */
    protected long duration = 200;
    protected int startDelay = 0;

    /**
     * Filled by the callbacks only during onFocusAnimate, which clears it first.
     */
    protected List<Animator> animators = new ArrayList<Animator>();
    /**
     * The set started by the last onFocusAnimate; it is ended before a new one starts and on every
     * scroll start.
     */
    protected AnimatorSet animatorSet;
    protected boolean animationEnabled = true;

    protected List<AnimationCallback> callbacks = new ArrayList<AnimationCallback>(1);
    protected List<Animator.AnimatorListener> animatorListeners = new ArrayList<Animator.AnimatorListener>(1);


    public AnimationCallback focusLostCallback = new AnimationCallback() {
        static {
            fixHelper.fixfunc(new int[]{2299, 1});
        }

        @Override
        public void onAnimate(View oldFocus, View newFocus) {
            if (oldFocus != null) animators.addAll(createFocusAnimators(oldFocus, false));
        }
    };

    public AnimationCallback focusGainedCallback = new AnimationCallback() {
        static {
            fixHelper.fixfunc(new int[]{2301, 1});
        }

        @Override
        public void onAnimate(View oldFocus, View newFocus) {
            // pendingCancel is set by onFocusAnimate before the callbacks run and stops the grow,
            // so a cancelled move only shrinks the old view.
            if (newFocus != null && !pendingCancel) animators.addAll(createFocusAnimators(newFocus, true));
        }
    };

    public AnimationCallback scrollCallback = new AnimationCallback() {
        static {
            fixHelper.fixfunc(new int[]{2315, 1});
        }

        /**
         * A list that is still scrolling when focus lands in it reports its rest to onScrollEnd.
         */
        @Override
        public void onAnimate(View oldFocus, View newFocus) {
            // Only a RecyclerView parent is checked. A new FocusAnimator$6 is added for each such
            // move, and it removes itself once the list is idle.
            if (newFocus != null && newFocus.getParent() instanceof RecyclerView
                    && ((RecyclerView) newFocus.getParent()).getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                ((RecyclerView) newFocus.getParent()).addOnScrollListener(new FocusAnimator$6(FocusAnimator.this));
            }
        }
    };

    public AnimationCallback selectionCallback = new FocusAnimator$4(this) {
        static {
            fixHelper.fixfunc(new int[]{2345, 1});
        }
    };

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
    /**
     * previousView and currentView are the two ends of the last move, from onFocusMoved;
     * FocusAnimator$6 and FocusAnimator$4$1 read them when a scroll starts or ends.
     */
    protected View previousView;
    protected View currentView;
    protected boolean focusAnimating = true;
    protected boolean pendingCancel = false;
    protected List<View> animatedViews = new ArrayList<View>();
    protected Map<View, AdapterView.OnItemSelectedListener> selectionListeners = new HashMap<View, AdapterView.OnItemSelectedListener>();

    static {
        fixHelper.fixfunc(new int[]{2921, 2922, 2923, 2924, 2925, 2926, 2927, 2928, 2929});
    }

    /**
     * Lets nested classes read the private tag.
     */
    static String access$2000(FocusAnimator animator) {
        return animator.tag;
    }

    @Override
    public void onFocusMoved(View oldFocus, View newFocus, View parent) {
        previousView = oldFocus;
        currentView = newFocus;
    }

    /**
     * Scales oldFocus back to 1 and, unless cancel, newFocus up to scaleFactor; a running
     * animation is first brought to its end.
     */
    @Override
    public void onFocusAnimate(View oldFocus, View newFocus, boolean cancel) {
        if (!enabled) return;
        // end() jumps a running set to its end values, so the new animators read a settled scaleX
        // as their start.
        if (animatorSet != null) animatorSet.end();
        pendingCancel = cancel;
        // The list is shared by all callbacks, so it must be emptied before they append.
        animators.clear();
        for (AnimationCallback callback : callbacks) callback.onAnimate(oldFocus, newFocus);
        animatorSet = new AnimatorSet();
        animatorSet.playTogether(animators);
        animatorSet.setDuration(duration);
        animatorSet.setStartDelay(startDelay);
        animatorSet.start();
    }

    /**
     * While a list moves, the running animation stands at its end values.
     */
    @Override
    public void onScrollStart(View trigger, View previousView) {
        if (animatorSet != null) animatorSet.end();
    }

    @Override
    public void onScrollEnd(View prevView, View currentView) {
        // Animates from the view focused before the scroll to the one focused after it.
        onFocusAnimate(prevView, currentView, false);
    }

    protected native StateSnapshot createState(View fromView, View toView);

    /**
     * fromValue and toValue are widths in px; the height scales with the width. A view not laid out
     * yet counts as 1000 px wide.
     */
    protected List<Animator> createScaleAnimators(View view, int fromValue, int toValue) {
        // Worked example: a 200 px view gaining focus gets fromValue 200 and toValue 220, so
        // scaleX runs from 200/200 = 1.0 to 220/200 = 1.1; losing focus runs the reverse. Both
        // values are divided by the same width, so only their ratio to it matters.
        float width = widthOf(view);
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "scaleX", fromValue / width, toValue / width);
        animator.addUpdateListener(new FocusAnimator$5(this, animator));
        List<Animator> list = new ArrayList<Animator>();
        list.add(animator);
        return list;
    }

    protected List<Animator> createFocusAnimators(View fromView, boolean willFocus) {
        // The start value comes from the view's current scaleX, so a view already at 1.1 starts
        // from there instead of jumping to 1.
        int width = widthOf(fromView);
        return createScaleAnimators(fromView, Math.round(width * fromView.getScaleX()),
                willFocus ? Math.round(width * scaleFactor) : width);
    }

    private static int widthOf(View view) {
        // Keeps the division in createScaleAnimators away from zero for a view that has no width
        // yet.
        return view.getWidth() > 0 ? view.getWidth() : 1000;
    }

    public FocusAnimator() {
        // This order is the callback order in onFocusAnimate: the scroll listener first, then
        // shrink, grow and selection animators.
        callbacks.add(scrollCallback);
        callbacks.add(focusLostCallback);
        callbacks.add(focusGainedCallback);
        callbacks.add(selectionCallback);
    }

    @Override
    public void onItemRemoved(View previous, View current) {
        // The removed item is treated as the old focus, so it is scaled back while the new focus
        // grows.
        onFocusAnimate(previous, current, false);
    }

    protected native int[] computeLocation(View view);

    private class StateSnapshot {
        public boolean wasFocused;
        public View fromView;
        public View toView;
    }

    public interface AnimationCallback {
        void onAnimate(View oldFocus, View newFocus);
    }
}
