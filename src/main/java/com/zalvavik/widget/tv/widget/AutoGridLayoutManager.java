package com.zalvavik.widget.tv.widget;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.ali.fixHelper;

/**
 * Grid layout manager with its own measuring; spanSizeHint and spanCountHint start at 0, and
 * neither constructor sets them.
 */
public class AutoGridLayoutManager extends GridLayoutManager{
    private int spanSizeHint = 0;
    private int spanCountHint = 0;

    static {
        // Runs once when the class is initialised, before either constructor or onMeasure can run.
        fixHelper.fixfunc(new int[]{1538, 1});
    }

    public AutoGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public AutoGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    @Override
    public native void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int wSpec, int hSpec);

}
