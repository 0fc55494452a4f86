/*
 * ViewFlipper subclass whose one change is a native onDetachedFromWindow override, run when the
 * flipper is removed from its window.
 */
package com.jd.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ViewFlipper;

import com.ali.fixHelper;

public class AdViewFlipper extends ViewFlipper {

    static {
        // binds the native method bodies of this class
        fixHelper.fixfunc(new int[]{1225, 1});
    }

    public AdViewFlipper(Context context) {
        // Delegates with null attributes, so both constructors end in the same super call.
        this(context, null);
    }

    public AdViewFlipper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

	@Override
	protected native void onDetachedFromWindow();
}
