package com.selrador.tltv.view.list;

import java.util.ArrayList;

/**
 * One channel of the list: its number, name, category and the stream URLs (sources) it can be
 * played from, in the order they are tried.
 */
public class ChannelView {
    public int num;
    public String name;
    public String category;
    public ArrayList<String> urls = new ArrayList<String>();

    public ChannelView(int num, String name, String category) {
        this.num = num;
        this.name = name;
        this.category = category;
    }

    /**
     * The row text of the channel list.
     */
    @Override
    public String toString() {
        return num + " " + name;
    }
}
