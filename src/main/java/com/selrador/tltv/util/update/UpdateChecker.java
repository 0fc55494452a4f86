/*
 * Downloads an update list from a URL and turns its JSON into an UpdateInfo for a registered
 * listener. getInstance hands out one lazily created instance. a(ResultListener) must be called
 * before a(String), because run calls the listener without a null check. A ParseThread builds the
 * groups and items, stores them in info, clears checking and reports whether parsing gave a
 * result; a() then returns that info.
 */
package com.selrador.tltv.util.update;

import com.ali.fixHelper;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selrador.tltv.util.net.HttpRequest;

import java.util.ArrayList;

public class UpdateChecker {

    /**
     * Set by a(String) and cleared at the end of ParseThread.run; while set, a(String) returns
     * false.
     */
    private boolean checking = false;

    private static UpdateChecker instance;

    private ResultListener listener;

    /**
     * Stays null until a check finishes, and is null again when parsing gives no result.
     */
    private UpdateInfo info;

    static {
        fixHelper.fixfunc(new int[]{1512, 1513, 1514, 1515});
    }

    public static UpdateChecker getInstance() {
        if (instance == null) {
            instance = new UpdateChecker();
        }
        return instance;
    }

    public void a(ResultListener listener) {
        this.listener = listener;
    }

    public UpdateInfo a() {
        return info;
    }

    /**
     * Fetches the list on the calling thread, then parses it on a ParseThread that reports to the
     * listener. False while an earlier check is still running.
     */
    public boolean a(String updateUrl) {
        if (checking) {
            return false;
        }
        checking = true;
        new ParseThread(updateUrl).start();
        return true;
    }

    /**
     * HttpRequest.fetch turns any failure into "", never null.
     */
    private String b(String url) {
        return HttpRequest.fetch(url);
    }

    private class ParseThread extends Thread {

        private String content;

        static {
            fixHelper.fixfunc(new int[]{614, 615, 616, 617});
        }

        public ParseThread(String url) {
            content = UpdateChecker.this.b(url);
        }

        @Override
        public void run() {
            info = a(content);
            // checking is cleared before the listener runs, so the listener may start a new check
            // from onResult.
            checking = false;
            // successful is true exactly when info is non-null. The listener runs on the
            // ParseThread, not on the thread that called a(String).
            listener.onResult(info != null, UpdateChecker.this);
        }

        // null when there is no content (a failed fetch gives ""); content that is not a JSON object
        // throws.
        private UpdateInfo a(String content) {
            // For example,
            // {"groups":[{"name":"Apps","items":[{"title":"T","package":"p","icon":"i","url":"u","md5":"m"}]}]}
            // gives one Group named Apps holding one Item.
            JSONObject root = JSON.parseObject(content);
            if (root == null) {
                return null;
            }
            // Groups, and the items within each group, keep the order of their JSON arrays.
            ArrayList<UpdateInfo.Group> groups = new ArrayList<>();
            JSONArray array = root.getJSONArray("groups");
            for (int i = 0; i < array.size(); i++) {
                groups.add(b(array.getJSONObject(i)));
            }
            UpdateInfo info = new UpdateInfo();
            info.a(groups);
            return info;
        }

        private UpdateInfo.Group b(JSONObject groupObj) {
            UpdateInfo.Group group = new UpdateInfo.Group();
            group.a(groupObj.getString("name"));
            ArrayList<UpdateInfo.Item> items = new ArrayList<>();
            JSONArray array = groupObj.getJSONArray("items");
            for (int i = 0; i < array.size(); i++) {
                items.add(a(array.getJSONObject(i)));
            }
            group.a(items);
            return group;
        }

        /**
         * The icon string becomes a Tag's url, and url and md5 together form the FileLink;
         * installed keeps its default of false.
         */
        private UpdateInfo.Item a(JSONObject itemObj) {
            UpdateInfo.Item item = new UpdateInfo.Item();
            item.a(itemObj.getString("title"));
            item.b(itemObj.getString("package"));
            UpdateInfo.Tag icon = new UpdateInfo.Tag();
            icon.a(itemObj.getString("icon"));
            item.a(icon);
            UpdateInfo.FileLink link = new UpdateInfo.FileLink();
            link.a(itemObj.getString("url"));
            link.b(itemObj.getString("md5"));
            item.a(link);
            return item;
        }
    }

    public interface ResultListener {

        void onResult(boolean successful, UpdateChecker checker);
    }
}
