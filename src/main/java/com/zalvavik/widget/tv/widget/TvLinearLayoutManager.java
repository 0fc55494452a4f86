package com.zalvavik.widget.tv.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ali.fixHelper;

public class TvLinearLayoutManager extends LinearLayoutManager {
    /**
     * Set only by initStatics, which the static block calls once. TAG is null until that call.
     */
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


    /**
     * RecyclerView calls this on every layout pass. It must add the visible children through the
     * recycler.
     */
    @Override
    public native void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state);

    /**
     * Returning true tells RecyclerView that the manager has handled scrolling to the newly
     * focused child.
     */
    @Override
    public native boolean onRequestChildFocus(RecyclerView parent, RecyclerView.State state, View child, View focused);
}
