/*
 * Moves focus in a grid when RecyclerView's own focus search finds no view. onFocusSearchFailed
 * finds the adapter position next to the focused item and scrolls one row or column if the move
 * runs along the orientation. It then returns the view at that position. A move past the first or
 * last item returns null.
 */
package com.zalvavik.widget.tv.widget;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import com.ali.fixHelper;

public class TvGridLayoutManagerScrolling extends GridLayoutManager {
    static {
        fixHelper.fixfunc(new int[]{2317, 2318, 2319, 2320});
    }

    public TvGridLayoutManagerScrolling(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public TvGridLayoutManagerScrolling(Context context, int spanCount) {
        super(context, spanCount);
    }

    public TvGridLayoutManagerScrolling(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    /**
     * True when direction runs along orientation.
     */
    private boolean isScrollable(int orientation, int direction) {
        return orientation == VERTICAL ? direction == View.FOCUS_UP || direction == View.FOCUS_DOWN
                : direction == View.FOCUS_LEFT || direction == View.FOCUS_RIGHT;
    }

    /**
     * One row (or column) of children, negative toward the start.
     */
    protected int getScrollDelta(int direction) {
        // Takes the size from the first child; onFocusSearchFailed calls this only after finding a
        // focused item, so a child exists.
        View child = getChildAt(0);
        int size = getOrientation() == VERTICAL ? getDecoratedMeasuredHeight(child) : getDecoratedMeasuredWidth(child);
        return direction == View.FOCUS_UP || direction == View.FOCUS_LEFT ? -size : size;
    }

    /**
     * The adapter position next to pos in direction: a whole span count along the orientation,
     * one across it.
     */
    protected int computeScrollTarget(int pos, int direction) {
        // Worked example, vertical with span count 4: FOCUS_DOWN from position 9 gives 13,
        // FOCUS_RIGHT gives 10, and FOCUS_UP from 2 gives -2, which onFocusSearchFailed rejects.
        int step = isScrollable(getOrientation(), direction) ? getSpanCount() : 1;
        return direction == View.FOCUS_UP || direction == View.FOCUS_LEFT ? pos - step : pos + step;
    }

    @Override
    public View onFocusSearchFailed(View focused, int direction, RecyclerView.Recycler recycler, RecyclerView.State state) {
        View item = findContainingItemView(focused);
        if (item == null) return null;
        int target = computeScrollTarget(getPosition(item), direction);
        // A target outside 0..itemCount-1 means the edge of the grid was reached.
        if (target < 0 || target >= state.getItemCount()) return null;
        if (isScrollable(getOrientation(), direction)) {
            if (getOrientation() == VERTICAL) scrollVerticallyBy(getScrollDelta(direction), recycler, state);
            else scrollHorizontallyBy(getScrollDelta(direction), recycler, state);
        }
        // findViewByPosition returns null if the target is still not laid out after the scroll.
        return findViewByPosition(target);
    }


}
