package com.selrador.tltv.view;

import android.app.Activity;
import android.os.Handler;
import android.widget.LinearLayout;

import com.tlmv.R;

public class TipsView extends BaseView {
    private LinearLayout tipsLayout;

    public TipsView(Activity activity, Handler handler) {
        super(activity, handler);
        // Null if the activity's current layout has no R.id.tips view.
        tipsLayout = (LinearLayout) activity.findViewById(R.id.tips);
    }
}
