package com.selrador.tltv.util.update;

import com.ali.fixHelper;

import java.util.ArrayList;

/**
 * Result built from parsed update JSON: a list of groups, each with a name and its items.
 */
public class UpdateInfo {

    private ArrayList<Group> groups;

    static {
        fixHelper.fixfunc(new int[]{1475, 1476});
    }

    public native ArrayList<Group> a();

    public native void a(ArrayList<Group> groups);

    /**
     * One named section holding its own list of items.
     */
    public static class Group {

        private String name;

        private ArrayList<Item> entries;

        static {
            fixHelper.fixfunc(new int[]{1635, 1636, 1637, 1638});
        }

        public native String a();

        public native void a(String name);

        public native void a(ArrayList<Item> entries);

        public native ArrayList<Item> b();
    }

    /**
     * One entry with text fields, a file link, an optional tag and a featured flag.
     */
    public static class Item {

        private String title;

        private String date;

        private String description;

        private FileLink link;

        private String author;

        private Tag tag;

        /**
         * Stays false unless it is set explicitly.
         */
        private boolean featured = false;

        static {
            fixHelper.fixfunc(new int[]{1623, 1624, 1625, 1626, 1627, 1628, 1629, 1630, 1631, 1632, 1633, 1634});
        }

        public native String a();

        public native void a(FileLink link);

        public native void a(Tag tag);

        public native void a(String value);

        public native void a(boolean featured);

        public native String b();

        public native void b(String value);

        public native FileLink c();

        public native void c(String value);

        public native Tag d();

        public native void d(String value);

        public native boolean e();
    }

    /**
     * A simple name and value pair attached to an item.
     */
    public static class Tag {

        private String name;

        private String value;

        static {
            fixHelper.fixfunc(new int[]{1670, 1671, 1672});
        }

        public native String a();

        public native void a(String name);

        public native void b(String value);
    }

    /**
     * Holds a url together with a path for the same file.
     */
    public static class FileLink {

        private String url;

        private String path;

        static {
            fixHelper.fixfunc(new int[]{1619, 1620, 1621});
        }

        public native String a();

        public native void a(String url);

        public native void b(String path);
    }
}
