package com.zalvavik.widget.tv.widget;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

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

    /**
     * spanSizeHint is taken once from the width of the first child laid out, so the first pass
     * keeps the given span count; spanCountHint is the span count that fits wSpec's width.
     */
    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int wSpec, int hSpec) {
        if (spanSizeHint == 0 && getChildCount() > 0) spanSizeHint = getDecoratedMeasuredWidth(getChildAt(0));
        if (spanSizeHint > 0) {
            spanCountHint = Math.max(1, (View.MeasureSpec.getSize(wSpec) - getPaddingLeft() - getPaddingRight()) / spanSizeHint);
            setSpanCount(spanCountHint);
        }
        super.onMeasure(recycler, state, wSpec, hSpec);
    }

}
