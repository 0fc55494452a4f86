package com.selrador.tltv.view.list;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

/**
 * Rows of lv_channel: one line "number name" per channel. The list is used as given, not copied.
 */
public class ChannelAdapter extends ArrayAdapter<ChannelView> {

    public ChannelAdapter(Context context, ArrayList<ChannelView> channels) {
        super(context, android.R.layout.simple_list_item_activated_1, channels);
    }
}
