/*
 * Shows or hides the activity's tips layout. a(boolean) records the flag that BaseView.i() reports
 * and sets the layout to VISIBLE or GONE, so hidden tips take no space.
 */
package com.selrador.tltv.view;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import com.tlmv.R;

public class TipsView extends BaseView {
    private LinearLayout tipsLayout;

    public TipsView(Activity activity, Handler handler) {
        super(activity, handler);
        tipsLayout = (LinearLayout) activity.findViewById(R.id.tips);
    }

    @Override
    public void a(boolean visible) {
        this.visible = visible;
        tipsLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
