/*
 * Smooth-scrolls a RecyclerView just far enough to show a child that requests focus in full, and
 * reports the request handled so the default scroll does not also run.
 */
package com.zalvavik.widget.tv.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ali.fixHelper;

public class TvLinearLayoutManager extends LinearLayoutManager {
    private static String TAG;

    static {
        fixHelper.fixfunc(new int[]{2581, 2582});
        initStatics();
    }

    static void initStatics() {
        TAG = "TvLinearLayoutManager";
    }

    public TvLinearLayoutManager(Context context) {
        super(context);
    }


    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
    }

    @Override
    public boolean onRequestChildFocus(RecyclerView parent, RecyclerView.State state, View child, View focused) {
        OrientationHelper helper = OrientationHelper.createOrientationHelper(this, getOrientation());
        // Worked example with no padding: a child starting at -30 gives delta -30 and the list
        // scrolls back 30 px. A child whose start is inside gives 0, and then its end is checked:
        // an end of 1090 against an end bound of 1080 gives 10.
        int delta = Math.min(0, helper.getDecoratedStart(child) - helper.getStartAfterPadding());
        if (delta == 0) delta = Math.max(0, helper.getDecoratedEnd(child) - helper.getEndAfterPadding());
        if (getOrientation() == VERTICAL) parent.smoothScrollBy(0, delta); else parent.smoothScrollBy(delta, 0);
        return true;
    }
}
