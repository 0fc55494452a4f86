package com.zalvavik.widget.tv.widget;

import android.view.View;
import android.widget.AbsListView;

/**
 * FocusAnimator's selection callback: a list view that takes focus gets a FocusAnimator$4$1,
 * which hears its next layout.
 */
class FocusAnimator$4 implements FocusAnimator.AnimationCallback {

    final FocusAnimator owner;

    FocusAnimator$4(FocusAnimator focusanimator)
    {
        owner = focusanimator;
    }

    @Override
    public void onAnimate(View oldFocus, View newFocus) {
        if (newFocus instanceof AbsListView) {
            newFocus.addOnLayoutChangeListener(new FocusAnimator$4$1(this, (AbsListView) newFocus));
        }
    }
}
