/*
 * A TextView that adds nothing; its constructor takes the context and attribute set that layout
 * inflation supplies.
 */
package com.selrador.tltv.view.textview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class TlTVTextView extends TextView {

    public TlTVTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
