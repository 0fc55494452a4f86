/*
 * Implements net.youmi.android.nm.b.a_2 with four native methods and holds only the activity it
 * was made for.
 */
package com.selrador.tltv;

import com.ali.fixHelper;

class SplashActivity$2
        implements net.youmi.android.nm.b.a_2
{

    final SplashActivity activity;

    static
    {
        fixHelper.fixfunc(new int[]{2463, 2464, 2465, 2466});
    }

    SplashActivity$2(SplashActivity splashactivity)
    {
        activity = splashactivity;
    }

    @Override
    public native void a();

    @Override
    public native void b();

    @Override
    public native void a(int i);

    @Override
    public native void a(boolean flag);
}
