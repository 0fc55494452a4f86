/*
 * Runnable that pairs a MediaHelper owner with a file path, both fixed at construction, for its
 * native run method.
 */
package com.jalnotra.webview.permission;

import com.ali.fixHelper;

final class PermissionTask implements Runnable {
    private MediaHelper owner;
    private String path;

    static {
        fixHelper.fixfunc(new int[]{497, 1});
    }

    PermissionTask(MediaHelper owner, String path) {
        this.owner = owner;
        this.path = path;
    }

    @Override
    public native final void run();
}
