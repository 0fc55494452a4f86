/*
 * Follows a RecyclerView's scroll after focus moved into it. While the list moves, each state
 * change ends the owner's running animation. When the list comes to rest, the listener removes
 * itself and replays the focus animation from previousView to currentView.
 */
package com.zalvavik.widget.tv.widget;

import android.support.v7.widget.RecyclerView;

import com.ali.fixHelper;

class FocusAnimator$6 extends RecyclerView.OnScrollListener
{

    final FocusAnimator owner;

    static
    {
        fixHelper.fixfunc(new int[]{2746, 1});
    }

    FocusAnimator$6(FocusAnimator focusanimator)
    {
        owner = focusanimator;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerview, int newState)
    {
        if (newState != RecyclerView.SCROLL_STATE_IDLE) {
            owner.onScrollStart(recyclerview, owner.currentView);
            return;
        }
        recyclerview.removeOnScrollListener(this);
        owner.onScrollEnd(owner.previousView, owner.currentView);
    }

}
