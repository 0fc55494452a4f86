/*
 * Runs once after the next layout of a list. It removes itself first so later layouts do not call
 * it, then tells the FocusAnimator reached through this$1 that a scroll started, which ends that
 * animator's running set, with previousView as the view.
 */
package com.zalvavik.widget.tv.widget;

import android.view.View;
import android.widget.AbsListView;

import com.ali.fixHelper;

class FocusAnimator$4$1 implements View.OnLayoutChangeListener {

    final FocusAnimator$4 this$1;

    final AbsListView val$listView;

    static {
        fixHelper.fixfunc(new int[]{2682, 1});
    }

    FocusAnimator$4$1(FocusAnimator$4 focusanimator4, AbsListView abslistview)
    {
        this$1 = focusanimator4;
        val$listView = abslistview;
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop,
            int oldRight, int oldBottom)
    {
        val$listView.removeOnLayoutChangeListener(this);
        this$1.owner.onScrollStart(val$listView, this$1.owner.previousView);
    }

}
