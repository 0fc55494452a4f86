// Stand-in for the ad SDK's base ad view (com.jalnotra.AdSdk) that the ad views extend: holds their sizes and request state; a request answers with no ad.
package com.jalnotra;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Message;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.jalnotra.obj.AdInfo;
import com.jalnotra.obj.AdRequest;

import java.util.concurrent.Executor;

public class AdSdk extends RelativeLayout {
    protected static int batteryLevel;
    protected static SpreadEventListener eventListener;
    public Executor executor = AsyncTask.SERIAL_EXECUTOR;
    protected AdInfo adInfo;
    protected int adType, adSize, adStyle, adWidth, adHeight, orientation, testMode;
    protected int screenWidth, screenHeight;

    public AdSdk(Context context) {
        super(context);
    }

    public static void initialize(Context context) {
    }

    protected static String buildSign(AdRequest request) {
        return "";
    }

    protected static String makeToken(AdRequest request) {
        return "";
    }

    protected static String createToken(AdRequest request) {
        return "";
    }

    protected String getToken(AdRequest request) {
        return "";
    }

    protected String buildReportParams(AdRequest request, AdInfo ad, int i, int j, int k) {
        return "";
    }

    protected String getRequestType(int displayType) {
        return String.valueOf(displayType);
    }

    protected String getAdCode(int adType) {
        return String.valueOf(adType);
    }

    /** No ad is shown, so adWidth and adHeight stay as they are. */
    protected void calcAdSize() {
    }

    protected void handleMessage(Message msg) {
    }

    protected void a(Message msg) {
    }

    protected void handleAdTouch(MotionEvent event, int x, int y, String link) {
    }

    protected void dispatchTouch(MotionEvent event, int x, int y, String link) {
    }

    protected void a(MotionEvent event, int x, int y, String link) {
    }

    protected boolean handleResponse(Object response) {
        return false;
    }

    protected boolean canShow(Object obj) {
        return false;
    }

    protected boolean a(Object obj) {
        return false;
    }

    protected boolean handleResult(Object result) {
        return false;
    }

    protected boolean isReady(Object obj) {
        return false;
    }

    protected boolean b(Object obj) {
        return false;
    }

    public interface SpreadEventListener {
    }

    /** Sends nothing: no ad comes back. */
    public class RequestTask implements Runnable {
        public RequestTask(String params, String type, int what) {
        }

        public RequestTask(String cachedData, int what) {
        }

        @Override
        public void run() {
        }
    }
}
