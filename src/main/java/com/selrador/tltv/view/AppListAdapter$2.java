/*
 * Runnable that AppListAdapter starts on a new thread for each bound row: run hands the captured
 * item, title view and icon view to adapter.a, which loads the icon on this thread and posts the
 * bitmap to the icon view.
 */
package com.selrador.tltv.view;

import android.annotation.SuppressLint;
import android.widget.ImageView;
import android.widget.TextView;

import com.ali.fixHelper;
import com.selrador.tltv.util.update.UpdateInfo;

class AppListAdapter$2 implements Runnable {
    final AppListAdapter adapter;
    final UpdateInfo.Item item;
    final TextView textView;
    final ImageView imageView;

    static {
        fixHelper.fixfunc(new int[]{902, 1});
    }

    AppListAdapter$2(AppListAdapter adapter, UpdateInfo.Item item, TextView textView, ImageView imageView) {
        this.adapter = adapter;
        this.item = item;
        this.textView = textView;
        this.imageView = imageView;
    }

    @Override
    @SuppressLint({"SdCardPath", "SimpleDateFormat"})
    public void run() {
        adapter.a(item, textView, imageView);
    }
}
