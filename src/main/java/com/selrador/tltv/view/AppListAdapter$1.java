/*
 * Click listener that keeps the adapter passed to its constructor; its onClick is declared native.
 */
package com.selrador.tltv.view;

import android.view.View;

import com.ali.fixHelper;

class AppListAdapter$1 implements View.OnClickListener {
    final AppListAdapter adapter;

    static {
        fixHelper.fixfunc(new int[]{888, 1});
    }

    AppListAdapter$1(AppListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public native void onClick(View v);
}
