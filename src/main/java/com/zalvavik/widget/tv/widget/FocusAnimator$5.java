/*
 * Keeps a view's scale uniform: on every frame of the scaleX animator made in
 * createScaleAnimators, it copies the animated Float onto the same view's scaleY. When assertions
 * are enabled for FocusAnimator, a null target throws AssertionError before the copy.
 */
package com.zalvavik.widget.tv.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;

import com.ali.fixHelper;

class FocusAnimator$5
        implements ValueAnimator.AnimatorUpdateListener
{

    private static boolean assertionsOff = false;

    final FocusAnimator owner;

    final ObjectAnimator animator;

    static
    {
        fixHelper.fixfunc(new int[]{2741, 1});
        initStatics();
    }

    FocusAnimator$5(FocusAnimator focusanimator, ObjectAnimator objectanimator)
    {
        owner = focusanimator;
        animator = objectanimator;
    }

    static void initStatics()
    {
        // desiredAssertionStatus is read once, when this class loads.
        assertionsOff = !FocusAnimator.class.desiredAssertionStatus();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueanimator)
    {
        View view = (View) animator.getTarget();
        if (!assertionsOff && view == null) throw new AssertionError();
        view.setScaleY((Float) animator.getAnimatedValue());
    }
}
