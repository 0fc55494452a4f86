package com.selrador.tltv.util.update;

import com.ali.fixHelper;
import com.alibaba.fastjson.JSONObject;

public class UpdateChecker {

    private boolean checking = false;

    private static UpdateChecker instance;

    private ResultListener listener;

    private UpdateInfo info;

    static {
        fixHelper.fixfunc(new int[]{1512, 1513, 1514, 1515});
    }

    /**
     * Created on the first call and reused afterwards; the null check is not synchronized.
     */
    public static UpdateChecker getInstance() {
        if (instance == null) {
            instance = new UpdateChecker();
        }
        return instance;
    }

    public native void a(ResultListener listener);

    public native UpdateInfo a();

    public native boolean a(String updateUrl);

    private native String b(String url);

    private class ParseThread extends Thread {

        private String content;

        static {
            fixHelper.fixfunc(new int[]{614, 615, 616, 617});
        }

        /**
         * b(url) runs here, on the thread that constructs this object, not inside run().
         */
        public ParseThread(String url) {
            content = UpdateChecker.this.b(url);
        }

        @Override
        public native void run();

        private native UpdateInfo a(String content);

        private native UpdateInfo.Group b(JSONObject groupObj);

        private native UpdateInfo.Item a(JSONObject itemObj);
    }

    public interface ResultListener {

        /**
         * Receives the success flag together with the checker, so the listener can read its state.
         */
        void onResult(boolean successful, UpdateChecker checker);
    }
}
