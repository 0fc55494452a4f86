package com.selrador.tltv.data;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selrador.tltv.util.net.HttpRequest;
import com.selrador.tltv.view.list.CategoryItem;
import com.selrador.tltv.view.list.ChannelView;

import java.util.ArrayList;

/**
 * The channel list read from the server, as a JSON object
 * {"channels":[{"num":1,"name":"...","category":"...","urls":["...","..."]}, ...]}.
 * Categories keep the order in which they first appear, channels the order of the list.
 */
public class ChannelManager {
    private ArrayList<CategoryItem> categories = new ArrayList<CategoryItem>();
    private ArrayList<ChannelView> channels = new ArrayList<ChannelView>();

    /**
     * Fetches and parses the list at url on the calling thread, so callers run it off the main
     * thread. Returns false when the server gives nothing or the list holds no channel.
     */
    public boolean a(String url) {
        String content = HttpRequest.fetch(url);
        ArrayList<CategoryItem> newCategories = new ArrayList<CategoryItem>();
        ArrayList<ChannelView> newChannels = new ArrayList<ChannelView>();
        if (content != null && content.length() > 0) {
            JSONArray list = JSON.parseObject(content).getJSONArray("channels");
            for (int i = 0; list != null && i < list.size(); i++) {
                JSONObject channelJson = list.getJSONObject(i);
                ChannelView channel = new ChannelView(channelJson.getIntValue("num"), channelJson.getString("name"),
                        channelJson.getString("category"));
                channel.urls.addAll(channelJson.getJSONArray("urls").toJavaList(String.class));
                CategoryItem category = null;
                for (CategoryItem item : newCategories) {
                    if (item.name.equals(channel.category)) {
                        category = item;
                    }
                }
                if (category == null) {
                    category = new CategoryItem(channel.category);
                    newCategories.add(category);
                }
                category.channels.add(channel);
                newChannels.add(channel);
            }
        }
        categories = newCategories;
        channels = newChannels;
        return !channels.isEmpty();
    }

    public ArrayList<CategoryItem> a() {
        return categories;
    }

    /**
     * All channels in list order.
     */
    public ArrayList<ChannelView> b() {
        return channels;
    }

    /**
     * The channel with this number, or null when none has it.
     */
    public ChannelView a(int num) {
        for (ChannelView channel : channels) {
            if (channel.num == num) {
                return channel;
            }
        }
        return null;
    }
}
