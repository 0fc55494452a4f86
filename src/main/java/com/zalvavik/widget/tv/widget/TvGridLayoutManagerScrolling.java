package com.zalvavik.widget.tv.widget;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import com.ali.fixHelper;

/**
 * Grid layout manager with its own fallback for focus search. Every constructor only forwards to
 * GridLayoutManager, so the span and orientation rules are the superclass's.
 */
public class TvGridLayoutManagerScrolling extends GridLayoutManager {
    static {
        fixHelper.fixfunc(new int[]{2317, 2318, 2319, 2320});
    }

    /**
     * RecyclerView uses this four-argument form when the layout manager is named in XML layout
     * attributes.
     */
    public TvGridLayoutManagerScrolling(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public TvGridLayoutManagerScrolling(Context context, int spanCount) {
        super(context, spanCount);
    }

    public TvGridLayoutManagerScrolling(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    private native boolean isScrollable(int layoutDirection, int direction);

    protected native int getScrollDelta(int direction);

    protected native int computeScrollTarget(int pos, int direction);

    /**
     * RecyclerView calls this when no focusable view is found in the direction. Returning null
     * leaves focus where it is.
     */
    @Override
    public native View onFocusSearchFailed(View focused, int direction, RecyclerView.Recycler recycler, RecyclerView.State state);


}
