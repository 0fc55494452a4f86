package com.zalvavik.widget.tv.widget;

import android.view.View;
import android.widget.AbsListView;

import com.ali.fixHelper;

/**
 * Layout-change listener bound to one FocusAnimator$4 and one AbsListView. Both references are
 * final and set only in the constructor.
 */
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

    /**
     * The new bounds come first, then the old bounds, each as left, top, right, bottom.
     */
    @Override
    public void onLayoutChange(View view, int i, int j, int k, int l, int i1, int j1, int k1, int l1)
    {
        val$listView.removeOnLayoutChangeListener(this);
        this$1.owner.onScrollStart(val$listView, this$1.owner.previousView);
    }

}
