package com.selrador.tltv.view;

import android.app.Activity;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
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

            // While the bar is moved, the time text follows it.
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    backTime.setText(b(progress) + " / " + b(seekBar.getMax()));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                seekBarTouched = true;
            }

            // Letting go asks the activity, through the handler, to seek the playing stream to b().
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                seekBarTouched = false;
                if (playing) {
                    handler.sendEmptyMessage(R.id.seekBar);
                }
            }
        });
    }

    public native boolean a();

    public native void c();

    public native void d();

    public native void e();

    public native void f();

    // h:mm:ss
    private String b(long milliseconds) {
        long seconds = milliseconds / 1000;
        return String.format("%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    // A stream with a duration can be sought: the bar shows; a live one hides it.
    public void b(boolean seekable) {
        playing = seekable;
        a(seekable);
    }

    // The seek bar follows the position unless it is being moved.
    public void a(long position) {
        if (!seekBarTouched) {
            seekBar.setProgress((int) position);
        }
        backTime.setText(b(seekBar.getProgress()) + " / " + b(seekBar.getMax()));
    }

    /**
     * The playing stream's position and duration in milliseconds; a duration of 0 or less (live)
     * hides the bar.
     */
    public void a(long position, long duration) {
        b(duration > 0);
        if (duration > 0) {
            seekBar.setMax((int) duration);
            a(position);
        }
    }

    @Override
    public native boolean a(int keyCode, KeyEvent event);

    @Override
    public void a(boolean visible) {
        this.visible = visible;
        backBar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    // The position the seek bar points at, in milliseconds.
    public long b() {
        return seekBar.getProgress();
    }
}
