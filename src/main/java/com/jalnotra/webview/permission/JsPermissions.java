/*
 * Tracks which web-page features are allowed. Each instance copies five default names (calendar,
 * inlineVideo, sms, storePicture and tel) into its own list. The native is…Enabled methods then
 * answer one feature each.
 */
package com.jalnotra.webview.permission;

import android.content.Context;

import com.ali.fixHelper;

import java.util.ArrayList;
import java.util.Arrays;

final public class JsPermissions {

    private Context context;

    private ArrayList names;

    private static String[] defaultNames = null;

    static {
        fixHelper.fixfunc(new int[]{378, 379, 380, 381, 382});
        // Must run in the static block so that defaultNames is filled before any constructor reads
        // it, because Arrays.asList on a null array throws NullPointerException.
        initDefaultNames();
    }

    static void initDefaultNames() {
        defaultNames = new String[]{
                "calendar", "inlineVideo", "sms", "storePicture", "tel"
        };
    }

    public JsPermissions(Context context) {
        this.context = context;

        // Copying into a new ArrayList gives each instance its own resizable list, separate from
        // the array shared by all instances.
        names = new ArrayList(Arrays.asList(defaultNames));
    }

    /**
     * 是否允许使用日历
     *
     * @return 是否允许使用日历
     */
    public final native boolean isCalendarEnabled();

    /**
     * 是否允许使用内嵌视频
     *
     * @return 是否允许使用内嵌视频
     */
    public final native boolean isInlineVideoEnabled();

    /**
     * 是否允许使用短信
     *
     * @return 是否允许使用短信
     */
    public final native boolean isSmsEnabled();

    /**
     * 是否允许使用保存图片操作
     *
     * @return 是否允许使用保存图片操作
     */
    public final native boolean isStorePictureEnabled();

    /**
     * 是否允许使用拨打电话的功能
     *
     * @return 是否允许使用拨打电话的功能
     */
    public final native boolean isTelEnabled();
}
