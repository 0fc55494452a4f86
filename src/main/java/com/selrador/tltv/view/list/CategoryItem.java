package com.selrador.tltv.view.list;

import java.util.ArrayList;

/**
 * One category of the channel list with its channels in list order.
 */
public class CategoryItem {
    public String name;
    public ArrayList<ChannelView> channels = new ArrayList<ChannelView>();

    public CategoryItem(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
