// Stand-in for the Youmi ad SDK's listener interface (net.youmi.android.nm.b.a_2), which SplashActivity$2 implements.
package net.youmi.android.nm.b;

public interface a_2 {
    void a();

    void b();

    void a(int i);

    void a(boolean flag);
}
