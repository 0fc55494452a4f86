/*
 * Holds a parsed update list as a tree. UpdateInfo keeps a list of Group; each Group has a name
 * and a list of Item. Each Item has a title, a package name, a FileLink with url and md5, a Tag
 * with the icon url, and an installed flag. UpdateChecker fills the tree through the setters,
 * which store the references they are given, so later changes to a passed list show through the
 * getter.
 */
package com.selrador.tltv.util.update;

import com.ali.fixHelper;

import java.util.ArrayList;

public class UpdateInfo {

    /**
     * Null until a(ArrayList) is called; UpdateChecker's parser always sets it, possibly to an
     * empty list.
     */
    private ArrayList<Group> groups;

    static {
        fixHelper.fixfunc(new int[]{1475, 1476});
    }

    public ArrayList<Group> a() {
        return groups;
    }

    public void a(ArrayList<Group> groups) {
        this.groups = groups;
    }

    public static class Group {

        private String name;

        /**
         * Item list for this group, the same list object that was passed to a(ArrayList).
         */
        private ArrayList<Item> entries;

        static {
            fixHelper.fixfunc(new int[]{1635, 1636, 1637, 1638});
        }

        public native String a();

        public void a(String name) {
            this.name = name;
        }

        public void a(ArrayList<Item> entries) {
            this.entries = entries;
        }

        public ArrayList<Item> b() {
            return entries;
        }
    }

    /**
     * One entry: title and package name, the APK's file link, the icon (tag) and whether the
     * package is installed.
     */
    public static class Item {

        private String title;

        private String packageName;

        private String date;

        private String description;

        private FileLink link;

        private String author;

        private Tag tag;

        /**
         * Stays false unless a(boolean) is called; the parser in UpdateChecker does not set it.
         */
        private boolean installed = false;

        static {
            fixHelper.fixfunc(new int[]{1623, 1624, 1625, 1626, 1627, 1628, 1629, 1630, 1631, 1632, 1633, 1634});
        }

        public String a() {
            return title;
        }

        public void a(FileLink link) {
            this.link = link;
        }

        public void a(Tag tag) {
            this.tag = tag;
        }

        /**
         * The one-argument a overloads (FileLink, Tag, String, boolean) are chosen by the static
         * type of the argument, so passing null needs a cast.
         */
        public void a(String title) {
            this.title = title;
        }

        public void a(boolean installed) {
            this.installed = installed;
        }

        public String b() {
            return packageName;
        }

        public void b(String packageName) {
            this.packageName = packageName;
        }

        public FileLink c() {
            return link;
        }

        public native void c(String value);

        public Tag d() {
            return tag;
        }

        public native void d(String value);

        public boolean e() {
            return installed;
        }
    }

    /**
     * An item's icon: its url, and a value that nothing reads.
     */
    public static class Tag {

        private String url;

        private String value;

        static {
            fixHelper.fixfunc(new int[]{1670, 1671, 1672});
        }

        public String a() {
            return url;
        }

        public void a(String url) {
            this.url = url;
        }

        public native void b(String value);
    }

    /**
     * Holds a file's url together with its md5 checksum.
     */
    public static class FileLink {

        private String url;

        /**
         * Stored exactly as given, with no format check here.
         */
        private String md5;

        static {
            fixHelper.fixfunc(new int[]{1619, 1620, 1621});
        }

        public String a() {
            return url;
        }

        public void a(String url) {
            this.url = url;
        }

        public String b() {
            return md5;
        }

        public void b(String md5) {
            this.md5 = md5;
        }
    }
}
