package com.selrador.tltv.view;

import android.app.Activity;
import android.os.Handler;
import android.view.KeyEvent;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ali.fixHelper;
import com.tlmv.R;

public class ControlBarView extends BaseView {
    private LinearLayout backBar;
    private SeekBar seekBar;
    /**
     * Both flags start false: nothing is playing and the bar is not being dragged.
     */
    private boolean playing = false;
    private boolean seekBarTouched = false;
    private TextView backTime;

    // native method bodies are provided through fixHelper
    static {
        fixHelper.fixfunc(new int[]{3053, 3054, 3055, 3056, 3057, 3058, 3059, 3060, 3061, 3062, 3063});
    }

    // static accessors for the nested classes
    static boolean access$2000(ControlBarView view) {
        return view.playing;
    }

    /**
     * Returns the value it stores, so a nested class can use the assignment as an expression.
     */
    static boolean access$2100(ControlBarView view, boolean playing) {
        view.playing = playing;
        return playing;
    }

    public ControlBarView(Activity activity, Handler handler) {
        super(activity, handler);
        // The activity's layout must already hold back_bar, backtime and seekBar; a missing
        // seekBar makes the listener call below throw NullPointerException.
        backBar = (LinearLayout) activity.findViewById(R.id.back_bar);
        backTime = (TextView) activity.findViewById(R.id.backtime);
        seekBar = (SeekBar) activity.findViewById(R.id.seekBar);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            static {
                fixHelper.fixfunc(new int[]{589, 590, 591});
            }

            @Override
            public native void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser);

            @Override
            public native void onStartTrackingTouch(SeekBar seekBar);

            @Override
            public native void onStopTrackingTouch(SeekBar seekBar);
        });
    }

    public native boolean a();

    public native void c();

    public native void d();

    public native void e();

    public native void f();

    private native String b(long milliseconds);

    public native void b(boolean seekable);

    public native void a(long position);

    @Override
    public native boolean a(int keyCode, KeyEvent event);

    @Override
    public native void a(boolean visible);

    public native long b();
}
